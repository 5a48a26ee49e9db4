/*
 * Pairs a view that shows a coupon alert from a CouponBean list with a presenter typed on that
 * view, whose only method is chooseCouponLists.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.CouponBean;

import java.util.List;

public interface IPayOkContract {
    interface IPayOkView extends BaseView {
        void showCouponAlert(List<CouponBean> couponBeans);
    }

    abstract class IPayOkPresenter extends BasePresenter<IPayOkContract.IPayOkView> {

        public abstract void chooseCouponLists();

    }
}
