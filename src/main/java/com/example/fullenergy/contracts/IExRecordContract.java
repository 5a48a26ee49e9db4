/*
 * Paged record list, loaded with an explicit page or a no-argument next-page call. It also uploads
 * stored ReplaceBatteryBean entries from the greendao package, and the view's uploadSuccess
 * receives a list of the same type.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.ExchageBean;
import com.example.fullenergy.greendao.ReplaceBatteryBean;

import java.util.List;

public interface IExRecordContract {
    interface IExRecordView extends BaseView {
        void updateRecord(List<ExchageBean> data);

        void uploadSuccess(List<ReplaceBatteryBean> batteries);
    }

    abstract class IExRecordPresenter extends BasePresenter<IExRecordView> {
        public abstract void getExRecord(int page);

        public abstract void getMoreExRecord();

        /**
         * Sends the stored battery swap list as JSON along with the list itself.
         */
        public abstract void uploadOffInfo(String json,List<ReplaceBatteryBean> batteries);
    }
}
