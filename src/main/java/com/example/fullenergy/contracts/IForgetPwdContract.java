/*
 * Forgot-password flow in three steps: fetch an image code, request an SMS code with the captcha,
 * then pass the mobile and SMS code on. Unlike IForgetPwdContract2, it continues through
 * openTActivity2 with a Bundle instead of resetting here.
 */
package com.example.fullenergy.contracts;

import android.os.Bundle;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.ImgYzmBean;

public interface IForgetPwdContract {
    interface IForgetPwdView extends BaseView {
        void showImgYzm(ImgYzmBean bean);

        void getSmSuccess();

        void openTActivity2(Class<?> targetActivity, Bundle bundle);
    }

    abstract class IForgetPwdPresenter extends BasePresenter<IForgetPwdView> {
        public abstract void getImgCode();

        public abstract void getSmYzm(String type, String mobile, String captcha);

        /**
         * Moves on to the reset screen with the given mobile and SMS code.
         */
        public abstract void turn2ResetPwd(String mobile, String code);
    }
}
