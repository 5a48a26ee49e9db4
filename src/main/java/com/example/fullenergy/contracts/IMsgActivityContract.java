/*
 * Pairs a view that takes a CouponMsgBean list with a presenter typed on that view, which loads a
 * numbered page or the next one.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.CouponMsgBean;

import java.util.List;

public interface IMsgActivityContract {
    interface IMsgActivityView extends BaseView {
      void updateMsg(List<CouponMsgBean> mInfo);
    }

    abstract class IMsgActivityPresenter extends BasePresenter<IMsgActivityView> {

        public abstract void getMsgList(int page);

        public abstract void getMoreMsgList();

    }
}
