/*
 * Tabbed, paged coupon list: getCouponList takes a type and page, and getMoreCouponList takes a
 * tag. updateData returns the tab, the coupons and an unused count, and a coupon can be applied by
 * id.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.CouponBean;

import java.util.List;

public interface ICouponPackContract {
    interface ICouponPackView extends BaseView {
        void updateData(int tab, List<CouponBean> data,int unusedCount);
    }

    abstract class ICouponPackPresenter extends BasePresenter<ICouponPackView> {
        public abstract void getCouponList(int type,int page);
        public abstract void getMoreCouponList(int tag);

        public abstract void useTimeDelayCoupon(String couponId);
    }
}
