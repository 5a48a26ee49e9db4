package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.RecCabResponse;
import com.example.fullenergy.bean.UserAndCabinetResponse;

/**
 * Map screen contract: the presenter loads cabinet data and pushes it to IMapView.
 */
public interface IMapContract {
     interface IMapView extends BaseView {
        void setLogout(int flag);
        void updateUserAndCabinets(int flag, UserAndCabinetResponse uac);
        void setRecommendCab(RecCabResponse recCabResponse);
    }

     abstract class IMapPresenter extends BasePresenter<IMapContract.IMapView> {

        public abstract void getNearbyCabs(String lat, String lon);

        /**
         * Takes longitude and latitude as strings, a city code and a flag; the order of the two
         * coordinates differs from getNearbyCabs.
         */
        public abstract void getCabinets(String lon, String lat,String cityCode, int flag);

    }
}
