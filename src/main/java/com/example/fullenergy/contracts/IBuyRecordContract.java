/*
 * Paged records: getBuyRecord takes an explicit page, but getMoreBuyRecord takes none, so the
 * implementation must track the current page itself.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.BuyResponse;

import java.util.List;

public interface IBuyRecordContract {


    interface IBuyRecordView extends BaseView {
        void updateRecord(List<BuyResponse.DataBean> record);
    }

    abstract class IBuyRecordPresenter extends BasePresenter<IBuyRecordView> {
        public abstract void getBuyRecord(int page);

        public abstract void getMoreBuyRecord();
    }
}
