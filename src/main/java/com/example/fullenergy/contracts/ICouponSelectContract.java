/*
 * A no-argument presenter call loads the coupons to choose from and hands them to the view as a
 * CouponBean list through updateCouponList.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.CouponBean;

import java.util.List;

public interface ICouponSelectContract {
    interface ICouponSelectView extends BaseView {
        void updateCouponList(List<CouponBean> data);
    }

    abstract class ICouponSelectPresenter extends BasePresenter<ICouponSelectView> {
        public abstract void chooseCouponLists();
    }
}
