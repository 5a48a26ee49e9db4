/*
 * Pairs a view declaring getSmSuccess, updateResult and showImgYzm with a presenter typed on it
 * that declares updatePhone, getSmYzm and getImgCode.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.ImgYzmBean;

public interface IResetPhoneContract {
    interface IResetPhoneView extends BaseView {
        void getSmSuccess();
        void updateResult();
        void showImgYzm(ImgYzmBean imgYzmBean);

    }

    abstract class IResetPhonePresenter extends BasePresenter<IResetPhoneView> {


        public abstract void updatePhone(String phone, String smCode);

        /**
         * Takes the type, the phone and the image code as plain strings.
         */
        public abstract void getSmYzm(String type, String phone, String imgCode);

        public abstract void getImgCode();

    }
}
