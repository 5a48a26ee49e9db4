package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface IBatteryBindContract {
    /**
     * Three scan callbacks carry the same barcode with different extra data: none, a dialog text,
     * or a coupon text.
     */
    interface IBatteryBindView extends BaseView {
        //扫码成功
        void scanSuccess(String barCode);

        void scanSuccess2(String message, String barCode);

        void scanSuccess3(String message, String barCode);
    }

    abstract class IBatteryBindPresenter extends BasePresenter<IBatteryBindView> {
        public abstract void bindBar(String barCode);
    }
}
