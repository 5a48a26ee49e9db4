/*
 * Pairs a view that opens a target activity with a Bundle with a presenter typed on that view,
 * whose one method sets a login password for a mobile.
 */
package com.example.fullenergy.contracts;

import android.os.Bundle;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface ISetLoginPwdContract {
    interface ISetLoginPwdView extends BaseView {
       void openTActivity(Class<?> targetActivity, Bundle bundle);
    }

    abstract class ISetLoginPwdPresenter extends BasePresenter<ISetLoginPwdContract.ISetLoginPwdView> {


        /**
         * Takes the mobile and the new password.
         */
        public abstract void setLoginPwd(String mobile, String password);

    }
}
