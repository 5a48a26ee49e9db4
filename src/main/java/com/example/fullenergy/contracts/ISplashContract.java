/*
 * Declares an empty splash view and an empty presenter typed on it; neither adds any members.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface ISplashContract {
    interface ISplashView extends BaseView {

    }

    abstract class ISplashPresenter extends BasePresenter<ISplashContract.ISplashView> {

    }
}
