/*
 * Gives every screen the same onCreate order: register with ActivityCollector, set the layout,
 * bind views, let the subclass create its presenter, attach it, then run initView, initData and
 * initListener. onDestroy detaches the presenter, unbinds the views and unregisters the screen.
 * Subclasses override only the hooks they need, and a screen with no presenter leaves the field
 * null. It also holds shared helpers for toasts, starting screens with optional extras and
 * switching the status bar to translucent.
 */
package com.example.fullenergy.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.example.fullenergy.utils.ActivityCollector;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every screen: inflates getLayoutId(), binds the views, creates the presenter in
 * initPresenter, attaches it, then runs the init hooks.
 */
public abstract class BaseActivity<P extends BasePresenter> extends SupportActivity implements BaseView {
    /**
     * Set by a subclass in initPresenter; it stays null for screens without one, and every use
     * below checks for that.
     */
    protected P presenter;
    protected Activity context;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityCollector.getInstance().addActivity(this);
        // The layout must be in place before ButterKnife.bind, or the annotated views cannot be
        // found; binding comes before every hook so that the hooks can use the bound fields.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initPresenter();
        // The presenter is attached before initView and initData, so requests started in those
        // hooks already have a view to report to.
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
        initData();
        initListener();
    }

    protected abstract int getLayoutId();

    protected void initPresenter() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    public void showShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * A null bundle starts the screen with no extras.
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityAndCloseThis(Class<?> cls) {
        openActivity(cls);
        // startActivity comes first, then finish; this screen leaves the back stack, so Back does
        // not return to it.
        finish();
    }

    public void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void setStatusBarTranslucent() {
        setStatusBarTranslucent(true);
    }

    protected void setStatusBarTranslucent(boolean translucent) {
        if (translucent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lets the content draw under the status bar; the false branch only clears the
            // translucent flag and leaves this layout flag set.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes the presenter's requests before the views are unbound, so a late answer is
        // not delivered to this screen.
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
        ActivityCollector.getInstance().removeActivity(this);
    }
}
