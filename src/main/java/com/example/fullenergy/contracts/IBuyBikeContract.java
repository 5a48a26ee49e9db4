package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.BuyBikeBean;
import com.example.fullenergy.bean.CouponBean;

import java.util.List;

public interface IBuyBikeContract {
    /**
     * Purchase status lookup by type, plus a coupon choice list shown as an alert.
     */
    interface IBuyBikeView extends BaseView {
        void updateBuyStatu(BuyBikeBean statu);

        void showCouponAlert(List<CouponBean> data);
    }

    abstract class IBuyBikePresenter extends BasePresenter<IBuyBikeView> {
        /**
         * Takes the purchase type as a string.
         */
        public abstract void getBuyBikeState(String type);

        public abstract void chooseCouponLists();
    }
}
