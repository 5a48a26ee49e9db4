/*
 * Declares an empty view and an empty presenter typed on that view.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface IMsgContract {
    interface IMsgView extends BaseView {
    }

    abstract class IMsgPresenter extends BasePresenter<IMsgView> {

    }
}
