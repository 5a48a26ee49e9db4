/*
 * Declares a lookup of one cabinet by string id, with the result handed to the view as a single
 * CabinetInfo object.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.CabinetInfo;

public interface ICabinetInfoContract {
    interface ICabinetInfoView extends BaseView {
        void updateCabinetInfo(CabinetInfo info);
    }

    abstract class ICabinetInfoPresenter extends BasePresenter<ICabinetInfoView> {
        public abstract void getCabinetInfo(String cabinetId);
    }
}
