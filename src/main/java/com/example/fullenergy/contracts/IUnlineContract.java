/*
 * Pairs IUnlineView with IUnlinePresenter, typed on it, around ReplaceBatteryBean records.
 * checkOffline takes a code string and one record, and each check callback on the view takes a
 * code string as well. uploadOffInfo takes a JSON string together with a list of records.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.CheckOfflineBean;
import com.example.fullenergy.greendao.ReplaceBatteryBean;

import java.util.List;

public interface IUnlineContract {
    interface IUnlineView extends BaseView {
       /**
        * Takes a CheckOfflineBean, unlike checkSuccess and checkMobile, which take a
        * ReplaceBatteryBean.
        */
       void checkFail(String code,CheckOfflineBean checkOfflineBean);
        void checkSuccess(String code,ReplaceBatteryBean replaceBatteryBean);
        void checkMobile(String code,ReplaceBatteryBean replaceBatteryBean);
       void uploadSuccess(List<ReplaceBatteryBean> replaceBatteryBeans);
    }

    abstract class IUnlinePresenter extends BasePresenter<IUnlineContract.IUnlineView> {

        public abstract void checkOffline(String code, ReplaceBatteryBean replaceBatteryBean);

        /**
         * Uploads a list of records as JSON; uploadSuccess returns the list that was sent.
         */
        public abstract void uploadOffInfo(String json, List<ReplaceBatteryBean> replaceBatteryBeans);
    }
}
