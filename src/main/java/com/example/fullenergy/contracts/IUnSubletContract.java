/*
 * Pairs a view whose checkResult takes an int type with a presenter typed on it, whose
 * scanSubletCode takes an id string and an int num.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface IUnSubletContract {

    interface IView extends BaseView {

        void checkResult(int type);
    }

    abstract class IPresenter extends BasePresenter<IUnSubletContract.IView> {


        public abstract void scanSubletCode( String id, int num);
    }

}
