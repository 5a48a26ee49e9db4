/*
 * Pairs a view with two callbacks, the first taking a CouponBean list and the second an error
 * string, with a presenter typed on that view.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.CouponBean;

import java.util.List;

/**
 * Share page contract that claims coupons by coupon id.
 */
public interface IWebShareContract {

    interface IView extends BaseView {
        void showDrawSuccess(List<CouponBean> couponBeans);
        void showDrawFail(String error);
    }

    abstract class IPresenter extends BasePresenter<IWebShareContract.IView> {


        public abstract void getCoupon(String couponId);
    }
}
