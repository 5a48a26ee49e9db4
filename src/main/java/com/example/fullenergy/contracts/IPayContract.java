package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.AliPayBean;
import com.example.fullenergy.bean.CardInfoBean2;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.VerifyResultBean;
import com.example.fullenergy.bean.WeChatPayBean;
import com.example.fullenergy.bean.YiWangTongBean;

import java.util.List;

/**
 * Payment contract covering coupon pricing, three payment channels, order detail and result
 * checks.
 */
public interface IPayContract {
    interface IPayView extends BaseView {
        void getBestPrice(List<CouponBean> couponBeans);
        void requestWxPay(WeChatPayBean weChatPayBean);

        void requestZsPay(YiWangTongBean yiWangTongBean);
        void requsetAliPay(AliPayBean aliPayBean);
        void payDetailInfo(CardInfoBean2 cardInfoBean2);
        void verifyResult(VerifyResultBean verifyResultBean);
        void buyCardSuccess();
    }

    abstract class IPayPresenter extends BasePresenter<IPayView> {

        public abstract void chooseCouponLists();
        /**
         * Each go*Pay call takes a type and a card id and answers through the matching request*
         * view callback.
         */
        public abstract void goAliPay(String type, String cardId);
        public abstract void goZsPay(String type, String cardId);
        public abstract void goWxPay(String type, String cardId);
        /**
         * Looks up an order by message order id and answers through payDetailInfo.
         */
        public abstract void payDetailInfo(String msgOrderId);
        public abstract void resultCheck();
        /**
         * Checks the outcome for a coupon card id; success is reported through buyCardSuccess.
         */
        public abstract void checkPayResult(String couponCardId);

    }
}
