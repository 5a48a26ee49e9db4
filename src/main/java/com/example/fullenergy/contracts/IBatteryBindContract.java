package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface IBatteryBindContract {
    /**
     * Three scan callbacks carry the same barcode with different extra data: none, an interval, or
     * an operation type.
     */
    interface IBatteryBindView extends BaseView {
        //扫码成功
        void scanSuccess(String barCode);

        void scanSuccess2(String barCode, String interval);

        void scanSuccess3(String barcode, String optType);
    }

    abstract class IBatteryBindPresenter extends BasePresenter<IBatteryBindView> {
        public abstract void bindBar(String barCode);
    }
}
