/*
 * Card list filtered by a status string, plus a coupon list the view shows as an alert. The same
 * chooseCouponLists and showCouponAlert pair appears in ICheckIDContract.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.CardPackResponse;
import com.example.fullenergy.bean.CouponBean;

import java.util.List;

public interface ICardPackContract {
    interface ICardPackView extends BaseView {
        void updateCardPack(List<CardPackResponse.ListsBean> cards);

        void showCouponAlert(List<CouponBean> data);
    }

    abstract class ICardPackPresenter extends BasePresenter<ICardPackView> {
        public abstract void getCardList(String status);

        public abstract void chooseCouponLists();
    }
}
