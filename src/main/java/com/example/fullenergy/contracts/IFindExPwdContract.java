package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.ImgYzmBean;

public interface IFindExPwdContract {
    /**
     * Resetting the exchange password: an image code, then an SMS code, then a reset with the new
     * password twice.
     */
    interface IFindExPwdView extends BaseView {
        void showImgYzm(ImgYzmBean bean);

        void getSmSuccess();



        void getPwdSuccess();
    }

    abstract class IFindExPwdPresenter extends BasePresenter<IFindExPwdView> {
        public abstract void getImgCode();

        public abstract void getSmYzm(String type, String mobile, String captcha);

        /**
         * Takes the SMS code and the new password twice.
         */
        public abstract void resetExPwd(String code, String password, String passwordAgain);
    }
}
