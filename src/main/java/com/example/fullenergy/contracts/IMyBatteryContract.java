/*
 * Pairs a view that takes a bound battery bean and a coupon list with a presenter typed on it,
 * which declares getUserInfo and chooseCouponLists.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.UserInfoBean;

import java.util.List;

public interface IMyBatteryContract {
    interface IMyBatteryView extends BaseView {
        void updateBattery(UserInfoBean.BindBatteryBean bindBatteryBean);
        void showCouponAlert(List<CouponBean> couponBeans);
    }

    abstract class IMyBatteryPresenter extends BasePresenter<IMyBatteryContract.IMyBatteryView> {

        public abstract void getUserInfo();

        public abstract void chooseCouponLists();

    }
}
