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
         * Each go*Pay call takes a card id and a coupon bind id and answers through the matching
         * request* view callback.
         */
        public abstract void goAliPay(String cardId, String couponBindId);
        public abstract void goZsPay(String cardId, String couponBindId);
        public abstract void goWxPay(String cardId, String couponBindId);
        /**
         * Looks up a card by id and answers through payDetailInfo.
         */
        public abstract void payDetailInfo(String cardId);
        public abstract void resultCheck();
        /**
         * Checks the outcome for a trade number; success is reported through buyCardSuccess.
         */
        public abstract void checkPayResult(String outTradeNo);

    }
}
