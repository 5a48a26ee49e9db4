/*
 * Pairs a view that shows a SuggestionBean list and has a successFeed callback with a presenter
 * typed on it, which sends a suggestion by type and content and loads a page by number.
 */
package com.example.fullenergy.contracts;

import com.example.fullenergy.base.BasePresenter;
import com.example.fullenergy.base.BaseView;
import com.example.fullenergy.bean.SuggestionBean;

import java.util.List;

public interface ISuggestionContract {

    interface ISuggestionView extends BaseView {
        void showSuggestion(List<SuggestionBean> suggestion);
        void successFeed();
    }

    abstract class ISuggestionPresenter extends BasePresenter<ISuggestionContract.ISuggestionView> {

        public abstract void feedSuggestion(String type, String content);

        public abstract void getSuggestions(int page);

    }
}
