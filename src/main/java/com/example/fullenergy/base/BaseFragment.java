/*
 * Same lifecycle pattern as BaseActivity, with three differences. There is no initPresenter hook:
 * initView must create the presenter, and it is attached right after initView. initData receives
 * the saved state. The presenter is detached and the views are unbound in onDestroyView rather
 * than onDestroy, because a fragment can outlive its view and get a new one.
 */
package com.example.fullenergy.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of every fragment: inflates getLayoutId(), binds the views, lets initView create the
 * presenter, attaches it, then calls initData.
 */
public abstract class BaseFragment<P extends BasePresenter> extends SupportFragment implements BaseView {
    protected P presenter;
    protected Context context;
    protected Activity activity;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Assumes the host is an Activity; context and activity are then the same object, and both
        // are null until onAttach runs.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is attached only if initView set it; a presenter created later is never
        // attached here.
        initView();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initData(savedInstanceState);
        return view;
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    public Context getMContext() {
        return context;
    }

    public void showShort(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showCustomLong(String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        // A long toast centred on the screen instead of placed at the bottom.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityAndCloseThis(Class<?> cls) {
        openActivity(cls);
        // Finishes the host activity, not just this fragment.
        activity.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
    }
}
