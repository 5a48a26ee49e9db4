/*
 * Pairs an empty view with a presenter that takes an activity class for checkImgYzm, and the old,
 * new and confirm passwords for resetLoginPwd.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface IResetLoginPwdContract {
    interface IResetLoginPwdView extends BaseView {
    }

    abstract class IResetLoginPwdPresenter extends BasePresenter<IResetLoginPwdContract.IResetLoginPwdView> {

        public abstract void checkImgYzm(Class<?> targetActivity);

        public abstract void resetLoginPwd(String oldPwd, String newPwd, String confirmPwd);

    }
}
