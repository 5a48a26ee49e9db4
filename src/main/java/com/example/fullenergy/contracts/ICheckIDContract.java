/*
 * The view and presenter types are named IRenZheng rather than after the file. checkID takes no
 * argument and returns a RenZhengBean through updateID, beside the shared coupon-choice pair.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.RenZhengBean;

import java.util.List;

public interface ICheckIDContract {
    interface IRenZhengView extends BaseView {
        void updateID(RenZhengBean renZhengBean);

        void showCouponAlert(List<CouponBean> data);
    }

    abstract class IRenZhengPresenter extends BasePresenter<IRenZhengView> {
        public abstract void checkID();
        public abstract void chooseCouponLists();
    }
}
