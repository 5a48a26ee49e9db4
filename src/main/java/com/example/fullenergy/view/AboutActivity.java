package com.example.fullenergy.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.VersionBean;
import com.example.fullenergy.contracts.IAboutContract;
import com.example.fullenergy.presenters.AboutPresenter;
import com.example.fullenergy.utils.AppManageUtil;
import com.example.fullenergy.utils.FileManagerUtil;

/**
 * Acts as the view side of the About contract, so the presenter's callbacks land on the methods
 * below.
 */
public class AboutActivity extends BaseActivity<IAboutContract.IAboutPresenter>
        implements IAboutContract.IAboutView {


    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.tv_about_version)
    TextView tvAboutVersion;
    @BindView(R.id.ll_about_update)
    LinearLayout llAboutUpdate;
    @BindView(R.id.ll_about_agreement)
    LinearLayout llAboutAgreement;
    @BindView(R.id.ll_about_privacy)
    LinearLayout llAboutPrivacy;
    @BindView(R.id.ll_about_sublet)
    LinearLayout llAboutSublet;
    @BindView(R.id.ll_about_sublet_bat)
    LinearLayout llAboutSubletBat;

    /**
     * Supplies the presenter that the update row and the update callbacks rely on.
     */
    @Override
    protected void initPresenter() {
        presenter = new AboutPresenter();
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("关于我们");
        // Prefixes the installed version name with "V", so a name of 1.2.0 displays as V1.2.0.
        tvAboutVersion.setText("V"+ AppManageUtil.getAppVersionName());
    }

    @Override
    public void showMessage(String message){

        showShort(message);

    }
    @Override
    public void openTActivity(Class<?> activity) {
        openActivity(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * One handler serves all six clickable rows and picks the action from the clicked view's id.
     */
    @OnClick({R.id.iv_return, R.id.ll_about_update,R.id.ll_about_agreement,R.id.ll_about_privacy, R.id.ll_about_sublet, R.id.ll_about_sublet_bat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_about_update:
                // Passes the update check to the presenter and does nothing here with the result.
                presenter.updateApp();
                break;

            case R.id.ll_about_agreement:
                // AgreementActivity.initView reads the extras under exactly the keys "Title" and
                // "Url", so both keys must match there.
                Bundle agreementBundle = new Bundle();
                agreementBundle.putString("Title", "用户协议");
                agreementBundle.putString("Url", "https://api.service.example/page/xieyi.html");
                openActivity(AgreementActivity.class, agreementBundle);
                break;
            case R.id.ll_about_privacy:
                Bundle privacyBundle = new Bundle();
                privacyBundle.putString("Title", "隐私协议");
                privacyBundle.putString("Url", "https://api.service.example/page/xieyi_1.html");
                openActivity(AgreementActivity.class, privacyBundle);
                break;
            case R.id.ll_about_sublet:
                Bundle subletBundle = new Bundle();
                subletBundle.putString("Title", "租车协议");
                subletBundle.putString("Url", "https://app.service.example/page/rent_xieyi.html");
                openActivity(AgreementActivity.class, subletBundle);
                break;
            case R.id.ll_about_sublet_bat:
                Bundle subletBatBundle = new Bundle();
                subletBatBundle.putString("Title", "租电池协议");
                subletBatBundle.putString("Url", "https://h5.service.example/xieyi/xieyi_rentbat.html");
                openActivity(AgreementActivity.class, subletBatBundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void toDownLoadApk(String title, String url, String isForce) {

        // Registers the update receiver before the alert appears, so it is already in place if the
        // user accepts the download.
        FileManagerUtil.getInstance().registerUpdateReceiver();
        FileManagerUtil.getInstance().showUpdateAlert(this, title,url, isForce);

    }


    @Override
    public void checkUpdate(VersionBean bean) {
        // A null result ends the check silently, with no message to the user.
        if (bean == null) {
            return;
        }
        // The version string must be a plain integer; a non-numeric or null value makes parseInt
        // throw NumberFormatException.
        int version=Integer.parseInt(bean.getVersion());


        // Compares version codes, not names: a reported 15 against an installed 14 leads to the
        // download prompt, while an equal or lower code shows the already-latest message.
        if (version > AppManageUtil.getAppVersionCode()) {
            toDownLoadApk(bean.getVersion_name(), bean.getDownUrl(), bean.getIs_force());
        }else {
            showShort("当前已是最新版本");
        }
    }
}
