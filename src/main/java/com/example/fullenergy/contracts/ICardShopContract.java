/*
 * Paged list: getCards takes an explicit page and getMoreCards takes none, so the implementation
 * tracks the next page, and each call feeds showCards.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.CardInfoBean;

import java.util.List;

public interface ICardShopContract {
    interface ICardShopView extends BaseView {
        void showCards(List<CardInfoBean> list);
    }

    abstract class ICardShopPresenter extends BasePresenter<ICardShopView> {
        public abstract void getCards(int page);

        public abstract void getMoreCards();
    }
}
