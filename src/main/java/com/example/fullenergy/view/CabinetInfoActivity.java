/*
 * Shows the details of one battery-swap cabinet, identified by the intent extra "Cabinet_Id".
 * initView asks the presenter for the cabinet and keeps the marker and current-location
 * coordinates from the intent. updateCabinetInfo then fills the name, address, opening hours, the
 * battery counts for each voltage section, the contact phone and an image banner. Click handlers
 * use that state: navigation needs the stored coordinates, and copying and calling read back the
 * number and phone shown on screen. Navigation offers a picker for the installed map apps or falls
 * back to a browser map.
 */
package com.example.fullenergy.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.CabinetInfo;
import com.example.fullenergy.contracts.ICabinetInfoContract;
import com.example.fullenergy.presenters.CabinetInfoPresenter;
import com.example.fullenergy.utils.CallNumUtil;
import com.example.fullenergy.utils.DateUtil;
import com.example.fullenergy.utils.MapUtils;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.example.fullenergy.widget.NetworkImageHolderView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 *  站点信息
 */
public class CabinetInfoActivity extends BaseActivity<ICabinetInfoContract.ICabinetInfoPresenter> implements ICabinetInfoContract.ICabinetInfoView {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_cabinet_name)
    TextView tvCabinetName;
    @BindView(R.id.tv_cabinet_num)
    TextView tvCabinetNum;
    @BindView(R.id.tv_bat_total_exchange)
    TextView tvBatTotalExchange;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.tv_cabinet_address)
    TextView tvCabinetAddress;
    @BindView(R.id.iv_cabinet_open_24)
    ImageView ivCabinetOpen24;
    @BindView(R.id.tv_cabinet_open_time)
    TextView tvCabinetOpenTime;
    @BindView(R.id.ll_surplus_48)
    LinearLayout llSurplus48;
    @BindView(R.id.ll_surplus_60)
    LinearLayout llSurplus60;
    @BindView(R.id.tv_qty_full_60)
    TextView tvQtyFull60;
    @BindView(R.id.tv_qty_80_60)
    TextView tvQty8060;
    @BindView(R.id.tv_qty_50_60)
    TextView tvQty5060;
    @BindView(R.id.tv_qty_full_48)
    TextView tvQtyFull48;
    @BindView(R.id.tv_qty_80_48)
    TextView tvQty8048;
    @BindView(R.id.tv_qty_50_48)
    TextView tvQty5048;
    @BindView(R.id.tv_cabinet_navi)
    TextView tvCabinetNavi;
    @BindView(R.id.tv_cabinet_phone)
    TextView tvCabinetPhone;
    @BindView(R.id.tv_copy_cabinet)
    TextView tvCopyCabinet;
    @BindView(R.id.tv_marker_call)
    TextView tvMarkerCall;

    /**
     * Destination coordinates from the intent, kept as strings and passed unchanged to every
     * navigation call.
     */
    private String markerLat;
    private String markerLong;
    /**
     * Start coordinates, used only by the browser-map fallback.
     */
    private String locationLat;
    private String locationLong;


    @Override
    protected void initPresenter() {
        presenter = new CabinetInfoPresenter();
    }

    @Override
    protected void initView() {
        // Without a cabinet id there is nothing to load, so the screen closes straight away and no
        // presenter call is made.
        String cabinetId = getIntent().getStringExtra("Cabinet_Id");

        if (cabinetId == null) {
            finish();
        } else {
            presenter.getCabinetInfo(cabinetId);

            markerLat = getIntent().getStringExtra("Marker_lat");
            markerLong = getIntent().getStringExtra("Marker_long");
            locationLat = getIntent().getStringExtra("Location_lat");
            locationLong = getIntent().getStringExtra("Location_long");

            // Fills the phone field before the cabinet data arrives, so the call button always has
            // a number to show.
            tvCabinetPhone.setText("4000000000");
        }
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> activity) {

    }

    @Override
    public void updateCabinetInfo(CabinetInfo cabinetInfo) {

        // First step: each voltage section is shown only when the voltage string contains its
        // number. For example "48V/60V" shows both sections, and null hides both.
        String battery_voltage = cabinetInfo.getBattery_voltage();
        if (battery_voltage == null) {
            llSurplus48.setVisibility(View.GONE);
            llSurplus60.setVisibility(View.GONE);
        } else {
            llSurplus48.setVisibility(battery_voltage.contains("48") ? View.VISIBLE : View.GONE);
            llSurplus60.setVisibility(battery_voltage.contains("60") ? View.VISIBLE : View.GONE);
        }

        // Second step: the stored binding type narrows the sections to the user's own. For example
        // 48 hides the 60 section, and any other value, such as the default 0, leaves the first
        // step's choice unchanged.
        int bindType = SharedPrefUtil.getInt("Bind_Type", 0);
        if (bindType == 48) {
            llSurplus60.setVisibility(View.GONE);
        } else if (bindType == 60){
            llSurplus48.setVisibility(View.GONE);
        }

        // Counts are filled only for sections still visible after both steps.
        if (llSurplus48.getVisibility() == View.VISIBLE) {
            set48(cabinetInfo);
        }
        if (llSurplus60.getVisibility() == View.VISIBLE){
            set60(cabinetInfo);
        }



        tvCabinetName.setText(cabinetInfo.getCabinet_name());
        tvCabinetNum.setText(cabinetInfo.getCabinet_number());
        tvBatTotalExchange.setText("历史换电：" + cabinetInfo.getReplace_num() + "次");
        tvCabinetAddress.setText(cabinetInfo.getAddress());

        // Type "1" shows the round-the-clock icon. Any other value shows a time range, which
        // requires non-null start and end times of at least three characters each.
        if ("1".equals(cabinetInfo.getBusiness_hour_type())) {
            tvCabinetOpenTime.setVisibility(View.GONE);
            ivCabinetOpen24.setVisibility(View.VISIBLE);
        } else {
            tvCabinetOpenTime.setVisibility(View.VISIBLE);
            ivCabinetOpen24.setVisibility(View.GONE);
            String start_time = cabinetInfo.getStart_time();
            String end_time = cabinetInfo.getEnd_time();
            // Drops the last three characters of each time, so "08:30:00" becomes "08:30" and the
            // range reads "08:30-21:00".
            String st = start_time.substring(0, start_time.length() - 3);
            String et = end_time.substring(0, end_time.length() - 3);
            tvCabinetOpenTime.setText(st + "-" + et);
        }

        long nowTime = System.currentTimeMillis();
        // The stored "CheckTime" defaults to 0, so with nothing saved the elapsed span is the
        // whole current epoch time.
        long lastTime = MMKV.defaultMMKV().decodeLong("CheckTime", 0);
        // DateUtil.getH turns the elapsed milliseconds into an hour string, which is parsed as an
        // int. A non-numeric result would throw NumberFormatException.
        int hour = Integer.parseInt(DateUtil.getH(nowTime - lastTime));
        // Hours from 20 through 23 and from 0 through 8 keep the fixed number. Hours 9 through 19
        // show the cabinet's own mobile.
        if (hour >= 20 || hour < 9) {
            tvCabinetPhone.setText("4000000000");
        } else {
            tvCabinetPhone.setText(cabinetInfo.getMobile());
        }
        showBannerView(cabinetInfo.getImgSet());
    }

    /**
     * Builds three HTML snippets, each with a label, a line break and a large count. Only the
     * full-charge count is colored. Html.fromHtml turns the tags into styled text.
     */
    private void set60(CabinetInfo cabinetInfo) {
        String full = "100%电量<br><font color='#00BE83'><big>" + cabinetInfo.getSurplus60() + "</big></font> 块";
        String eighty = "81~99%电量<br><font><big>" + cabinetInfo.getSurplus60_eighty() + "</big></font> 块";
        String fifty = "50~80%电量<br><font><big>" + cabinetInfo.getSurplus60_fifty() + "</big></font> 块";
        tvQtyFull60.setText(Html.fromHtml(full));
        tvQty8060.setText(Html.fromHtml(eighty));
        tvQty5060.setText(Html.fromHtml(fifty));
    }

    /**
     * Same layout as set60, but reads the 48 counts and fills the 48 views.
     */
    private void set48(CabinetInfo cabinetInfo) {
        String full = "100%电量<br><font color='#00BE83'><big>" + cabinetInfo.getSurplus48() + "</big></font> 块";
        String eighty = "81~99%电量<br><font><big>" + cabinetInfo.getSurplus48_eighty() + "</big></font> 块";
        String fifty = "50~80%电量<br><font><big>" + cabinetInfo.getSurplus48_fifty() + "</big></font> 块";
        tvQtyFull48.setText(Html.fromHtml(full));
        tvQty8048.setText(Html.fromHtml(eighty));
        tvQty5048.setText(Html.fromHtml(fifty));
    }

    @OnClick({R.id.iv_return, R.id.tv_cabinet_navi, R.id.tv_copy_cabinet, R.id.tv_marker_call})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_cabinet_navi:
                // The picker is shown when at least one of the three map packages is installed.
                // Otherwise a browser map routes from the current location to the marker.
                if (MapUtils.isAvilible(context, "com.tencent.map")
                        || MapUtils.isAvilible(context, "com.baidu.BaiduMap")
                        || MapUtils.isAvilible(context, "com.autonavi.minimap")) {
                    // Showing a dialog on a finishing activity would fail, so the picker is
                    // skipped in that case.
                    if (!context.isFinishing()) {
                        showMapAlert();
                    }
                } else {
                    MapUtils.openBrowserMap(context, locationLat, locationLong, "起点", markerLat, markerLong, "目的地");
                }
                break;
            case R.id.tv_copy_cabinet:
                // Copies the text currently shown, so it holds whatever updateCabinetInfo last
                // set, or is empty before data arrives.
                String cabNum = tvCabinetNum.getText().toString();
                ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData textCd = ClipData.newPlainText("text", cabNum);
                manager.setPrimaryClip(textCd);
                // Reads the clipboard back and shows the success toast only when the copied text
                // is found in it.
                if (manager.getPrimaryClip().getItemAt(0).getText().toString().contains(cabNum)) {
                    showShort("复制" + cabNum + "成功");
                }
                break;
            case R.id.tv_marker_call:
                // The phone is read from the screen, so the call uses whichever number the hour
                // check chose.
                String phone = tvCabinetPhone.getText().toString();
                showAlartDialog(phone);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog only shows the number. Dialing happens only when OK is pressed, and both buttons
     * close the dialog.
     */
    private void showAlartDialog(String phone) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_server)
                .setText(R.id.tv_alert_title, "站点电话")
                .setText(R.id.tv_alert_msg, phone)
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40f))
                .show();
        alertDialog.setOnClickListener(R.id.tv_alert_ok, view -> {
            CallNumUtil.callNum(context, phone);
            alertDialog.dismiss();
        });
        alertDialog.setOnClickListener(R.id.tv_alert_cancel, view -> alertDialog.dismiss());
    }

    private void showBannerView(List<String> list) {

        // An empty or null list is replaced by a list holding one null entry, so the banner still
        // gets one page to show.
        List<String> bannerList = null;
        if (list == null || list.size() == 0) {
            bannerList = new ArrayList<>();
            bannerList.add(null);
        } else {
            bannerList = list;
        }

        if (convenientBanner == null) {
            convenientBanner = new ConvenientBanner(this);
        }
        // Each page is built by NetworkImageHolderView from view_convenient_banner. The two
        // indicator drawables are the normal and the focused dot, in that order.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new NetworkImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.view_convenient_banner;
            }
        },bannerList)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});

        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * Opens a bottom sheet with one entry per map app and hides the entry of any app that is not
     * installed. Because the caller only opens it when at least one app exists, at least one entry
     * stays visible.
     */
    private void showMapAlert() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_navi)
                .fullWidth()
                .fromBottom(true)
                .show();

        final TextView tvAmap = dialog.getView(R.id.tv_navi_amap);
        TextView tvTencel = dialog.getView(R.id.tv_navi_tencel);
        TextView tvBaidu = dialog.getView(R.id.tv_navi_baidu);

        if (!MapUtils.isAvilible(context, "com.autonavi.minimap")) {
            tvAmap.setVisibility(View.GONE);
        }
        if (!MapUtils.isAvilible(context, "com.tencent.map")) {
            tvTencel.setVisibility(View.GONE);
        }
        if (!MapUtils.isAvilible(context, "com.baidu.BaiduMap")) {
            tvBaidu.setVisibility(View.GONE);
        }

        // Each map entry launches its app with the marker coordinates only, with no start point,
        // and then closes the sheet.
        dialog.setOnClickListener(R.id.tv_navi_amap, v -> {
            MapUtils.getGaoDeMapUri(context, markerLat, markerLong);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_navi_tencel, v -> {
            MapUtils.getTencelMapUri(context, markerLat, markerLong);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_navi_baidu, v -> {
            MapUtils.getBaiduMapUri(context, markerLat, markerLong);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_navi_cancel, v -> {
            dialog.dismiss();
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Layout used by the base class to build the screen before binding and initView run.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cabinet_info2;
    }
}
