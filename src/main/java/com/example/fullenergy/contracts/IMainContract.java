/*
 * Defines the main screen's pair of contracts. IMainView is a BaseView with callbacks for coupon
 * alerts, verification results, icon bubbles, version checks and opening another activity.
 * IMainPresenter is a BasePresenter typed on IMainView, with abstract methods for user info,
 * coupons, verification, version upload, registration id, scan login and update checks.
 */
package com.example.fullenergy.contracts;

import android.os.Bundle;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.VerifyResultBean;
import com.example.fullenergy.bean.VersionBean;

import java.util.List;

public interface IMainContract {
    interface IMainView extends BaseView {
        void checkShowBuyAlert();

        void showCouponAlert(List<CouponBean> couponBeans);

        void verifyResult(VerifyResultBean verifyResultBean);

        void updateIconBubble();

        /**
         * Takes a VersionBean, while goCheckUpdate below takes nothing.
         */
        void checkUpdate(VersionBean versionBean);

        /**
         * Takes the activity class to open and a Bundle of extras for it.
         */
        void openTActivity(Class<?> targetActivity, Bundle bundle);

        void goCheckUpdate();
    }

    abstract class IMainPresenter extends BasePresenter<IMainContract.IMainView> {

        public abstract void getUserInfo();

        public abstract void chooseCouponLists();

        public abstract void VerifyResult();

        public abstract void uploadVersion();

        public abstract void setRegistrationId();

        /**
         * Takes the cabinet id and login token as plain strings; no format is checked here.
         */
        public abstract void scanLogin2(String cabId, String token);

        public abstract void checkUpdate();

    }
}
