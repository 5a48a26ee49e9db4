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
        void setLogout(int num);
        void updateUserAndCabinets(int num, UserAndCabinetResponse uac);
        void setRecommendCab(RecCabResponse recCabResponse);
    }

     abstract class IMapPresenter extends BasePresenter<IMapContract.IMapView> {

        public abstract void getNearbyCabs(String lon, String lat);

        /**
         * Takes latitude and longitude as strings plus a city id; the order of the two coordinates
         * differs from getNearbyCabs.
         */
        public abstract void getCabinets(String latitude, String longitude,String lon, int city_id);

    }
}
