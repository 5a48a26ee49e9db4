/*
 * Declares a verification flow: a first submit with name and number, a resubmit with two files, a
 * pass step keyed by an int, and a status check. Results return through verifyResult and hasBind.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.HasBind;
import com.example.fullenergy.bean.VerifyResultBean;

import java.io.File;

public interface IAuthContract {
    interface IAuthView extends BaseView {
        //失败状态重新验证
        void verifyResult(VerifyResultBean result);

        void hasBind(HasBind result, boolean bind);
    }

    abstract class IAuthPresenter extends BasePresenter<IAuthView> {
        public abstract void firstVerify(String cardName,String cardNo);

        /**
         * The argument order here is card number then name, the reverse of firstVerify. Swapping
         * them still compiles because both are Strings.
         */
        public abstract void reVerify(String cardNo, String cardName, File file1, File file2);

        public abstract void verifyPass(int type);

        public abstract void resultCheck();
    }
}
