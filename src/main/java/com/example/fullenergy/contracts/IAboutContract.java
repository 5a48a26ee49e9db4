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
         * Receives the version name, the download url and whether the update is forced.
         */
        void toDownLoadApk(String title, String url, String isForce);
    }

    abstract class IAboutPresenter extends BasePresenter<IAboutView> {
        public abstract void updateApp();
    }
}
