/*
 * Pairs a user info view with a presenter typed on it. The presenter declares user info fetching,
 * two avatar uploads, a sex update, a verify check and checkImgYzm. The view declares callbacks
 * for a UserInfoBean, an avatar url, a sex string and a VerifyResultBean.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.UserInfoBean;
import com.example.fullenergy.bean.VerifyResultBean;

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
         * Sends the avatar as base64; updateHead2 returns the local image url.
         */
        public abstract void uploadHead2(String base64, String headImg);

        /**
         * Avatar upload as an image file.
         */
        public abstract void uploadHead3(String headImg);

        /**
         * Takes sex as a string, the same type that updateSex on the view takes.
         */
        public abstract void updateSex(String sex);

        public abstract void verifyResultCheck();

        public abstract void checkImgYzm(Class<?> targetActivity);
    }

}
