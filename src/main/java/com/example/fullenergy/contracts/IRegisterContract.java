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
        * Takes the image code from getImgCode last; an empty one is left out of the request.
        */
       public abstract void getSmYzm(String type, String phone, String imgCode);

        public abstract void getImgCode();

        public abstract void register(String phone, String smCode, String pwd);

    }
}
