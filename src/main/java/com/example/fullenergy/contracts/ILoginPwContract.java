/*
 * Login by mobile and password whose only added view callback opens a target Activity with a
 * Bundle, like ILoginContract but without checkImgYzm.
 */
package com.example.fullenergy.contracts;

import android.os.Bundle;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface ILoginPwContract {
    interface ILoginPwView extends BaseView {
        void openTActivityAndBundle(Class<?> targetActivity, Bundle bundle);


    }

    abstract class ILoginPwPresenter extends BasePresenter<ILoginPwView> {
        public abstract void login(String mobile, String psw);
    }
}
