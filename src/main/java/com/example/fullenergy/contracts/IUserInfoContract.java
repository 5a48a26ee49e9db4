package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.UserInfoBean;
import com.example.fullenergy.bean.VerifyResultBean;

/**
 * Profile contract covering avatar, sex and verification state.
 */
public interface IUserInfoContract {
    interface IUserInfoView extends BaseView {
       void updateUserInfo(UserInfoBean userInfoBean);
        void updateHead2(String url);
        void updateSex(String sex);
        void verifyResult(VerifyResultBean verifyResultBean);
    }

    abstract class IUserInfoPresenter extends BasePresenter<IUserInfoContract.IUserInfoView> {

        public abstract void getUserInfo();

        /**
         * Sends sex with the avatar; updateHead2 returns the new image url.
         */
        public abstract void uploadHead2(String sex, String headImg);

        /**
         * Avatar-only upload without the sex field.
         */
        public abstract void uploadHead3(String headImg);

        public abstract void updateSex(String sex);

        public abstract void verifyResultCheck();

        /**
         * Receives the activity class to open after the image check.
         */
        public abstract void checkImgYzm(Class<?> targetActivity);
    }

}
