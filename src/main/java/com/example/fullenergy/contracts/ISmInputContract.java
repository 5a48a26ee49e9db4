/*
 * Pairs a view declaring getSmSuccess and openTActivity with a presenter typed on it, which
 * declares checkLogin taking a phone and a code.
 */
package com.example.fullenergy.contracts;

import android.os.Bundle;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface ISmInputContract {
    interface ISmInputView extends BaseView {
        void getSmSuccess();
        void openTActivity(Class<?> targetActivity, Bundle bundle);

    }

    abstract class ISmInputPresenter extends BasePresenter<ISmInputContract.ISmInputView> {

       public abstract void checkLogin(String phone, String smCode);
        /**
         * Takes only the phone, without the type or image code that getSmYzm takes elsewhere.
         */
        public abstract void getSmYzm(String phone);

    }
}
