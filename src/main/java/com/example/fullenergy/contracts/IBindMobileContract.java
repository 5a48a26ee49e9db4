package com.example.fullenergy.contracts;

import android.os.Bundle;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface IBindMobileContract {
    /**
     * Binding a mobile number: first an SMS code, then a bind call with the code and a WeChat token.
     */
    interface IBindMobileView extends BaseView {
        void getSmSuccess();

        void openTActivity(Class<?> targetActivity, Bundle bundle);

        /**
         * Shown with a message when the bind finds another account.
         */
        void showBindOther(String msg);
    }

    abstract class IBindMobilePresenter extends BasePresenter<IBindMobileView> {

        public abstract void getSmCode(String mobile);

        public abstract void bindMobile(String mobile, String smsCode, String wxToken);
    }
}
