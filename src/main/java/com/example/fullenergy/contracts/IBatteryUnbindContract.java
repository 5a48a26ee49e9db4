/*
 * unBindBar takes an int type, a battery id and a free-text reason, while the view's only callback
 * signals success and carries no data.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface IBatteryUnbindContract {
    interface IBatteryUnbindView extends BaseView {
        void submitSucess();
    }

    abstract class IUnBatteryPresenter extends BasePresenter<IBatteryUnbindView> {
        public abstract void unBindBar(int type, String batteryId, String reason);
    }
}
