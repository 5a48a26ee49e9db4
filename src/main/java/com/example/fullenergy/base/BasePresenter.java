package com.example.fullenergy.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base: holds its screen while attached and ends its requests when the screen goes.
 */
public abstract class BasePresenter<V extends BaseView> {
    /**
     * Set by attachView; detachView leaves it in place.
     */
    protected V view;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(V view) {
        this.view = view;
    }

    /**
     * clear() cancels the pending subscriptions but keeps the set usable, so requests added after
     * a later attach still run.
     */
    public void detachView() {
        subscriptions.clear();
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
