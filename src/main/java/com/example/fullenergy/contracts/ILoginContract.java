/*
 * Password login plus an image-code check that is given a target Activity class; the view's only
 * added callback opens a target Activity with a Bundle.
 */
package com.example.fullenergy.contracts;

import android.os.Bundle;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface ILoginContract {
    interface ILoginView extends BaseView {
        void openTActivityAndBundle(Class<?> targetActivity, Bundle bundle);


    }

    abstract class ILoginPresenter extends BasePresenter<ILoginView> {
        public abstract void login(String mobile, String psw);

        public abstract void checkImgYzm(Class<?> targetActivity);
    }
}
