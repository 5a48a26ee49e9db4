package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.RentBean;
import com.example.fullenergy.bean.SubletBean;

/**
 * Sublet contract that loads rent and sublet details by mobile.
 */
public interface ISubletContract {

    interface IView extends BaseView {

        void updateRentInfo(RentBean rentBean);
        void updateSubletInfo(SubletBean subletBean);

    }

    abstract class IPresenter extends BasePresenter<IView> {

        /**
         * Both getters take the same mobile string and answer through separate callbacks.
         */
        public abstract void getSubletInfo(String mobile);
        public abstract void getRentInfo(String mobile);

    }
}
