/*
 * Pairs a view that takes CenterMsgResponse.DataBean items with a presenter typed on it, which
 * loads pages and acts on single records.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.CenterMsgResponse;

import java.util.List;

public interface IMsgRecordContract {
    interface IMsgRecordView extends BaseView {
          void updateMsgRecord(List<CenterMsgResponse.DataBean> mInfo);
    }

    abstract class IMsgRecordPresenter extends BasePresenter<IMsgRecordView> {


        /**
         * Takes the page number directly, while getMoreMsgList takes no argument.
         */
        public abstract void getMsgList(int page);

        public abstract void getMoreMsgList();

        /**
         * Sends a message id with an integer action flag for that record.
         */
        public abstract void dealBack(String msgId, int action);
    }
}
