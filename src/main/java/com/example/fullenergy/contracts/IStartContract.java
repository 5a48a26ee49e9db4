/*
 * Pairs a view whose one method opens a target activity with a Bundle with a presenter typed on it
 * that declares getSysTime and checkLogin.
 */
package com.example.fullenergy.contracts;

import android.os.Bundle;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface IStartContract {
    interface IStartView extends BaseView {
        void openTActivityAndBundle(Class<?> targetActivity, Bundle bundle);
    }

    abstract class IStartPresenter extends BasePresenter<IStartContract.IStartView> {

        public abstract void getSysTime();

        public abstract void checkLogin();

    }
}
