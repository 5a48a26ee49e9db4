/*
 * Pairs an empty view with a presenter typed on it, whose one method, resetPwd, takes a mobile
 * string and a password string.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface IResetPwdContract {
    interface IResetPwdView extends BaseView {
    }

    abstract class IResetPwdPresenter extends BasePresenter<IResetPwdContract.IResetPwdView> {
       /**
        * Takes the mobile and the new password.
        */
       public  abstract  void resetPwd(String mobile,String pwd);

    }
}
