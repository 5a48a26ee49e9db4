/*
 * The presenter requests a login SMS for a phone number, and the view's success callback receives
 * a mobile string.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface ILoginSmContract {
    interface ILoginSmView extends BaseView {
        void getSmSuccess(String mobile);
    }

    abstract class ILoginSmPresenter extends BasePresenter<ILoginSmView> {
        public abstract void getLoginSm(String phone);
    }
}
