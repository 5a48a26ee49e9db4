package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.ImgYzmBean;

public interface IForgetPwdContract2 {
    /**
     * A second forgot-password flow that resets in place, with the new password, rather than opening
     * another screen.
     */
    interface IForgetPwdView2 extends BaseView {
        void showImgYzm(ImgYzmBean bean);

        void getSmSuccess();
    }

    abstract class IForgetPwdPresenter2 extends BasePresenter<IForgetPwdView2> {
        public abstract void getImgCode();

        public abstract void getSmYzm(String type, String mobile, String captcha);

        public abstract void resetPwd(String mobile, String code,String password);
    }
}
