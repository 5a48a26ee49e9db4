/*
 * Fetches one card's details by string id and hands them to the view as a CardInfoBean2, not the
 * CardInfoBean used by ICardShopContract.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.CardInfoBean2;

public interface ICardPayContract {
    interface ICardPayView extends BaseView {
        void showCardInfo(CardInfoBean2 info);
    }

    abstract class ICardPayPresenter extends BasePresenter<ICardPayView> {
        public abstract void getCardInfo(String cardId);
    }
}
