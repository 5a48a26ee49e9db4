/*
 * Pairs a view that adds no callbacks to BaseView with an abstract presenter, bound through
 * BasePresenter's type parameter, that declares two operations.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface IAgreementContract {
    interface IAgreementView extends BaseView {
    }

    abstract class IAgreementPresenter extends BasePresenter<IAgreementView> {
        public abstract void getCoupon(String id);
        public abstract void chooseCouponLists();
    }
}
