/*
 * The presenter binds with a card number and password, and the view's success callback receives a
 * Class<?> rather than result data.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

public interface ICardBindContract {
    interface ICardBindView extends BaseView {
        void bindSuccess(Class<?> clz);
    }

    abstract class ICardBindPresenter extends BasePresenter<ICardBindView> {
        public abstract void bindCard(String cardNo, String cardPwd);
    }
}
