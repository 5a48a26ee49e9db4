/*
 * Pairs a view that takes a UserInfoBean with a presenter typed on it, whose only method is
 * getUserInfo.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.UserInfoBean;

public interface IUserCenterContract {
    interface IUserCenterView extends BaseView {
        void updateUserInfo(UserInfoBean userInfoBean);
    }

    abstract class IUserCenterPresenter extends BasePresenter<IUserCenterContract.IUserCenterView> {

        public abstract void getUserInfo();

    }
}
