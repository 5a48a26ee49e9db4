/*
 * Uses the same card list shape as ICardPackContract, with CardPackResponse.ListsBean items
 * filtered by a status string, but without the coupon pair.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.CardPackResponse;

import java.util.List;

public interface ICardRecordContract {
    interface ICardRecordView extends BaseView {
        void updateCardPack(List<CardPackResponse.ListsBean> cards);
    }

    abstract class ICardRecordPresenter extends BasePresenter<ICardRecordView> {
        public abstract void getCardList(String status);
    }
}
