package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.VersionBean;

/**
 * Pairs the about screen with the presenter that checks for an app update.
 */
public interface IAboutContract {

    interface IAboutView extends BaseView {
        void checkUpdate(VersionBean versionBean);

        /**
         * Receives both a url and a realUrl, so the view can tell the two apart.
         */
        void toDownLoadApk(String msg, String url, String realUrl);
    }

    abstract class IAboutPresenter extends BasePresenter<IAboutView> {
        public abstract void updateApp();
    }
}
