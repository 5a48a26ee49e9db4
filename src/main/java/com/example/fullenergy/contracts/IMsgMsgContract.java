package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.MsgMsgBean;

import java.util.List;

/**
 * Message record contract whose presenter loads pages and sends an action per message.
 */
public interface IMsgMsgContract {
    interface IMsgMsgView extends BaseView {
          void updateMsgRecord(List<MsgMsgBean> mInfo);
    }

    abstract class IMsgMsgPresenter extends BasePresenter<IMsgMsgView> {


        public abstract void getMsgList(int page);

        public abstract void getMoreMsgList();

        /**
         * Sends a message id with an integer action flag; the meaning of each flag value lives in
         * the implementation.
         */
        public abstract void dealBack(String msgId, int action);
    }
}
