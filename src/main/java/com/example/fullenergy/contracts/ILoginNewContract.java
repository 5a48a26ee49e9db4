package com.example.fullenergy.contracts;

import android.os.Bundle;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface ILoginNewContract {
    /**
     * Login screen with an image code check, WeChat login by auth code, and a system time request.
     */
    interface ILoginNewView extends BaseView {
        void openTActivityAndBundle(Class<?> targetActivity, Bundle bundle);
    }

    abstract class ILoginNewPresenter extends BasePresenter<ILoginNewView> {

        public abstract void checkImgYzm(Class<?> targetActivity);

        public abstract void goWxLogin(String code);

        public abstract void getSysTime();
    }
}
