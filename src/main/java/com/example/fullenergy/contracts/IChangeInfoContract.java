/*
 * The presenter submits a new name string, and the view's updateSuccess receives a string back
 * once the update succeeds.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface IChangeInfoContract {
    interface IChangeInfoView extends BaseView {
        void updateSuccess(String info);
    }

    abstract class IChangeInfoPresenter extends BasePresenter<IChangeInfoView> {
        public abstract void updateName(String name);
    }
}
