/*
 * Declares an empty IView and an empty IPresenter typed on that view.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface IOfflineContract {

    interface IView extends BaseView {

    }

    abstract class IPresenter extends BasePresenter<IView> {

    }

}
