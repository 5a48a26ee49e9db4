package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.ImgYzmBean;

public interface IFindExPwdContract {
    /**
     * Resetting the exchange password: an image code, then an SMS code, then a reset with a step
     * string.
     */
    interface IFindExPwdView extends BaseView {
        void showImgYzm(ImgYzmBean bean);

        void getSmSuccess();



        void getPwdSuccess();
    }

    abstract class IFindExPwdPresenter extends BasePresenter<IFindExPwdView> {
        public abstract void getImgCode();

        public abstract void getSmYzm(String mobile, String msg, String yzm);

        /**
         * The step argument tells the presenter which stage of the reset to run.
         */
        public abstract void resetExPwd(String msg, String info, String step);
    }
}
