package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.ImgYzmBean;

/**
 * Registration contract: image code, then SMS code, then account creation.
 */
public interface IRegisterContract {


    interface IRegisterView extends BaseView {
        void getSmSuccess();
        void showImgYzm(ImgYzmBean imgYzmBean);

    }

    abstract class IRegisterPresenter extends BasePresenter<IRegisterView> {

       /**
        * Needs the image code and its key, both from getImgCode, before an SMS code is sent.
        */
       public abstract void getSmYzm(String phone, String imgCode, String imgKey);

        public abstract void getImgCode();

        public abstract void register(String phone, String smCode, String pwd);

    }
}
