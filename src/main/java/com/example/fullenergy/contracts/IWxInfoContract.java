/*
 * Pairs a view that takes a WxInfoBean with a presenter typed on it, which declares getWxInfo,
 * goBindWx taking a code string, and unbindWx with no argument.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.WxInfoBean;

public interface IWxInfoContract {
    interface IWxInfoView extends BaseView {
       void updateWxInfo(WxInfoBean wxInfoBean);
    }

    abstract class IWxInfoPresenter extends BasePresenter<IWxInfoContract.IWxInfoView> {

        public abstract void getWxInfo();

        public abstract void goBindWx(String code);

        public abstract void unbindWx();
    }
}
