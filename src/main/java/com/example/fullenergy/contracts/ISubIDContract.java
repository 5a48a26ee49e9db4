/*
 * Pairs a view with a subIdSuccess callback and a presenter typed on it, whose SubID takes two
 * Files, face and hand, plus name and id strings.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;

import java.io.File;

public interface ISubIDContract {
    interface ISubIDView extends BaseView {
        void subIdSuccess();
    }

    abstract class ISubIDPresenter extends BasePresenter<ISubIDView> {

        public abstract void SubID(File face, File hand,String name, String id);
    }
}
