/*
 * getResult takes a type string and an id, answered by checkAgain or one of three busConfirmed
 * variants that each receive an id. getSubletResult is answered by subletSuccess or
 * checkSubletAgain.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface ICheckResultContract {
    interface ICheckResultView extends BaseView {
        void checkAgain();

        void busConfirmed(String id);

        void busConfirmed2(String id);

        void busConfirmed3(String id);

        void subletSuccess();

        void checkSubletAgain();
    }

    abstract class ICheckResultPresenter extends BasePresenter<ICheckResultView> {
        public abstract void getResult(String type, String id);

        public abstract void getSubletResult();
    }
}
