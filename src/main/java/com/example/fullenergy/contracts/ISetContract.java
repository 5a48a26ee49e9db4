/*
 * Pairs ISetView, which declares logout and a VerifyResultBean callback, with ISetPresenter, typed
 * on it, which declares logout, checkImgYzm and resultCheck.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.VerifyResultBean;

public interface ISetContract {
    interface ISetView extends BaseView {
       void logout();
       void verifyResult(VerifyResultBean verifyResultBean);
    }

    abstract class ISetPresenter extends BasePresenter<ISetContract.ISetView> {

        public abstract void logout();
        public abstract void checkImgYzm(Class<?> targetActivity);
        public abstract void resultCheck();
    }

}
