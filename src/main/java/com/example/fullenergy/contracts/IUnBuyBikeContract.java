/*
 * Pairs a view with getRemindSuccess, which takes a RemindBean and a user id, and scanSuccess,
 * which takes a Bundle, with a presenter typed on it.
 */
package com.example.fullenergy.contracts;

import android.os.Bundle;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.RemindBean;

public interface IUnBuyBikeContract {
    interface IView extends BaseView {
        void getRemindSuccess(RemindBean remindBean, String userId);

        void scanSuccess(Bundle bundle);
    }

    abstract class IPresenter extends BasePresenter<IView> {
        public   abstract void CheckRemindBeforeBuy(String userId);

        /**
         * Takes the qrcode string first, then the user id.
         */
        public abstract void requestBuyBike(String qrcode, String userId);

    }

}
