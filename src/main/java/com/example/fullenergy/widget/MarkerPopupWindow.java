/*
 * Shows a bottom popup describing one cabinet from a CabinetBean and wires its actions.
 * showPopupWindow inflates the layout, fills the views and picks one of two layouts. Online
 * cabinets show battery counts per voltage and may show a closing-soon or low-stock reminder;
 * offline ones show the cabinet number and a closed label instead. The navigation, detail and call
 * buttons lead to showMapAlert, openActivity and showAlartDialog. showPopupWindow must run before
 * setStart or dismiss, because it creates the window and the start views those methods use.
 */
package com.example.fullenergy.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.fullenergy.R;
import com.example.fullenergy.bean.CabinetBean;
import com.example.fullenergy.utils.CallNumUtil;
import com.example.fullenergy.utils.DateUtil;
import com.example.fullenergy.utils.MapUtils;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.example.fullenergy.view.CabinetInfoActivity;
import com.tencent.mmkv.MMKV;

import java.text.ParseException;

public class MarkerPopupWindow{
    private Context mContext;
    /**
     * Created anew on every showPopupWindow call and null until the first one, which isShowing
     * checks.
     */
    private PopupWindow tPopupWindow;
    private OnDissmissLisenter onDissmissLisenter;
    private TextView tvMarkerStartAddress;
    private LinearLayout llStart;
    private LinearLayout llRemind;
    private TextView tvRemindMsg;



    public MarkerPopupWindow(Context context) {
        this.mContext=context;
    }

    public void showPopupWindow(final CabinetBean cabinet, final String locationLat, final String locationLong){
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_popupwindow_marker, null);
        // The focusable flag passed here is turned off again below, so the popup does not take
        // focus.
        tPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);

        tPopupWindow.setOutsideTouchable(false);
        tPopupWindow.setTouchable(true);
        tPopupWindow.setFocusable(false);
        tPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        llStart=view.findViewById(R.id.ll_start);
        tvMarkerStartAddress = view.findViewById(R.id.tv_marker_start_address);
        llRemind = view.findViewById(R.id.ll_remind);
        tvRemindMsg = view.findViewById(R.id.tv_remind_msg);

        LinearLayout llCabinetInfo= view.findViewById(R.id.ll_cabinet_info);
        TextView tvName = view.findViewById(R.id.tv_marker_name);
        TextView tvAddress = view.findViewById(R.id.tv_marker_address);
        TextView tvNum = view.findViewById(R.id.tv_marker_num);
        TextView tvOpenTime = view.findViewById(R.id.tv_marker_open_time);
        ImageView ivOpen24 = view.findViewById(R.id.iv_marker_open_24);
        ImageView ivOpenDetail=view.findViewById(R.id.iv_open_detail);
        LinearLayout llBottomBar = view.findViewById(R.id.ll_bottom_bar);
        LinearLayout llCall = view.findViewById(R.id.ll_marker_call);
        LinearLayout llNavi = view.findViewById(R.id.ll_marker_navi);
        LinearLayout llSurplus60 = view.findViewById(R.id.ll_surplus_60);
        TextView tvSurplus60 = view.findViewById(R.id.tv_surplus_60);
        LinearLayout llSurplus48 = view.findViewById(R.id.ll_surplus_48);
        TextView tvSurplus48 = view.findViewById(R.id.tv_surplus_48);
        LinearLayout llBatteryInfo = view.findViewById(R.id.ll_battery_info);
        TextView tvClose = view.findViewById(R.id.tv_marker_close);


        tvName.setText(cabinet.getCabinet_name());
        tvAddress.setText("电柜地址："+cabinet.getAddress());
        // Type "1" hides the opening hours and shows the all-day icon below. Flag "1" selects the
        // online layout and makes the detail page reachable.
        boolean is24h=cabinet.getBusiness_hour_type().equals("1");
        final boolean isOnline=cabinet.getFlag().equals("1");

        if(isOnline){

            tvNum.setVisibility(View.GONE);
            String battery_voltage = cabinet.getBattery_voltage();
            // With no voltage string both count rows are hidden; otherwise each row shows when the
            // string contains "48" or "60".
            if(battery_voltage==null){
                llSurplus48.setVisibility(View.GONE);
                llSurplus60.setVisibility(View.GONE);
            }else{
                llSurplus48.setVisibility(battery_voltage.contains("48")?View.VISIBLE:View.GONE);
                llSurplus60.setVisibility(battery_voltage.contains("60")?View.VISIBLE:View.GONE);
            }
            // A stored bind type of 48 or 60 then hides the other voltage's row; any other value
            // leaves both rows as set above.
            int bindType = SharedPrefUtil.getInt("Bind_Type", 0);
            if(bindType==48){
                llSurplus60.setVisibility(View.GONE);
            }else if(bindType==60){
                llSurplus48.setVisibility(View.GONE);
            }
            //显示电池余量
            int surplus48 = cabinet.getSurplus48();
            int surplus60 = cabinet.getSurplus60();
            tvSurplus48.setText(surplus48+"");
            tvSurplus60.setText(surplus60+"");

            //统计可换电池数
            int surplusCount=0;
            // Only visible rows count: with both rows shown, 1 battery at 48 and 0 at 60 give 1,
            // which triggers the low-stock reminder below.
            if(llSurplus48.getVisibility()==View.VISIBLE){
                surplusCount+=surplus48;
            }
            if(llSurplus60.getVisibility()==View.VISIBLE){
                surplusCount+=surplus60;
            }

            //设置提醒
            int userType = SharedPrefUtil.getInt("UserType", 0);
            // User type 2 skips every reminder, and also the name width and detail icon set at the
            // end of this block.
            if(userType!=2){
                remind:{
                    if(!is24h){
                        // Device time is corrected by the stored CheckTime offset and turned into
                        // a time of day. It is then parsed with the same HH:mm:ss pattern as the
                        // closing time, so the two can be subtracted.
                        String time = DateUtil.getHMS(System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong("CheckTime", 0));
                        String end_time = cabinet.getEnd_time();
                        try {

                            long endTimeL = DateUtil.stringToLong(end_time, "HH:mm:ss");
                            long timeL = DateUtil.stringToLong(time, "HH:mm:ss");
                            long forwardTime = endTimeL - timeL;
                            // 1800000 ms is 30 minutes: closing at 22:00:00 with a time of
                            // 21:45:00 gives 900000 and shows the reminder. Breaking out of the
                            // labelled block then skips the low-stock check and the width and icon
                            // setup.
                            if(forwardTime>0&&forwardTime<1800000){
                                llRemind.setVisibility(View.VISIBLE);
                                tvRemindMsg.setText(Html.fromHtml("<font color='#FF8300'>该电柜今日即将停业，</font>，请合理安排您的行程~"));
                                break remind;
                            }
                        } catch (ParseException e) {
                            // An unparsable time only skips the closing-soon check; the low-stock
                            // check still runs.
                            e.printStackTrace();
                        }

                    }

                    // Fewer than two countable batteries, zero included, shows the low-stock
                    // reminder.
                    if(surplusCount<2){
                        llRemind.setVisibility(View.VISIBLE);
                        tvRemindMsg.setText(Html.fromHtml("<font color='#FF8300'>该电柜可换电池数较少，</font>请合理安排您的行程~"));

                    }
                    DisplayMetrics dm = new DisplayMetrics();
                    ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // Leaves 78dp of the screen width beside the name; the cast requires the
                    // context to be an Activity.
                    tvName.setMaxWidth(dm.widthPixels-ScreenUtil.dip2px(mContext,78));
                    ivOpenDetail.setVisibility(View.VISIBLE);
                }
            }
        }else{
            // Offline cabinets lose the start row, reminder, action bar and battery info, and show
            // the closed label and cabinet number instead.
            llStart.setVisibility(View.GONE);
            llRemind.setVisibility(View.GONE);
            llBottomBar.setVisibility(View.GONE);
            llBatteryInfo.setVisibility(View.GONE);
            tvClose.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText("电柜编号："+cabinet.getCabinet_number());
            ivOpenDetail.setVisibility(View.GONE);
        }

        if(is24h){
            tvOpenTime.setVisibility(View.GONE);
            ivOpen24.setVisibility(View.VISIBLE);
        }else{
            tvOpenTime.setVisibility(View.VISIBLE);
            String start_time = cabinet.getStart_time();
            String end_time = cabinet.getEnd_time();
            // Drops the last three characters of each time, so "08:00:00" and "22:00:00" show as
            // "08:00-22:00". Both strings need at least three characters.
            tvOpenTime.setText(start_time.substring(0,start_time.length()-3)+"-"+end_time.substring(0,end_time.length()-3));
            ivOpen24.setVisibility(View.GONE);
        }

        //导航
        llNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed right after the chooser or browser is opened.
                showMapAlert(cabinet,locationLat,locationLong);
                dismiss();
            }
        });
        //打开详情页
        llCabinetInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail page opens only for online cabinets; taps on offline ones do nothing.
                if(isOnline){
                    openActivity(cabinet,locationLat,locationLong);
                }

            }
        });
        //打电话
        llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlartDialog(cabinet.getMobile());
            }
        });

        // Overrides the wrap-content width from the constructor so the popup spans the screen.
        tPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        tPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        tPopupWindow.setAnimationStyle(R.style.anim_popup_select_vertical);
        tPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        tPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener is called without a null check, so one must be set through
                // setOnDissmissLisenter before the popup is dismissed.
                onDissmissLisenter.onDissmiss();
            }
        });
    }
    /**
     * The cabinet's getWei and getJing values go out as the marker latitude and longitude extras,
     * next to the user's location strings as passed in.
     */
    private void openActivity(CabinetBean Cabinet,String locationLat,String locationLong){
        Intent intent = new Intent(mContext,CabinetInfoActivity.class);
        intent.putExtra("Cabinet_Id",Cabinet.getId());
        intent.putExtra("Marker_lat",Cabinet.getWei());
        intent.putExtra("Marker_long",Cabinet.getJing());
        intent.putExtra("Location_lat",locationLat);
        intent.putExtra("Location_long",locationLong);
        mContext.startActivity(intent);

    }
    /**
     * Requires a prior showPopupWindow, since the window is created there.
     */
    public void dismiss(){
        tPopupWindow.dismiss();
    }
    public boolean isShowing(){
        if(tPopupWindow==null){
            return false;
        }else{
            return tPopupWindow.isShowing();
        }
    }



    private void showAlartDialog(String phone){
        //判断当前是否在客服工作时间（9点至20点），非客服时间改拨服务热线
        String service_phone = phone;
        // The hour comes from device time corrected by the stored CheckTime offset. Hours 8 or 20
        // pick the fixed hotline, while 9 through 19 keep the cabinet's phone.
        long checkTimeOffset = MMKV.defaultMMKV().decodeLong("CheckTime", 0);
        long time = System.currentTimeMillis() - checkTimeOffset;
        String h = DateUtil.getH(time);
        int hour = Integer.parseInt(h);
        if(hour>=20||hour<9){
            service_phone = "4001234567";
        }

        // Final copy of the chosen number for the confirm listener; the same number is shown as
        // the dialog message.
        final String phoneToCall = service_phone;
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setContentView(R.layout.view_alert_server)
                .setText(R.id.tv_alert_title,"联系商家")
                .setText(R.id.tv_alert_msg,service_phone)//客服电话号码

                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(mContext,40))
                .show();
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallNumUtil.callNum(mContext,phoneToCall);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.tv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showMapAlert(final CabinetBean cabinet, final String locationLat, final String locationLong){
        // The chooser appears when at least one of the three map app packages is installed, and
        // each option whose app is missing is hidden.
        if(MapUtils.isAvilible(mContext, "com.tencent.map")
                ||MapUtils.isAvilible(mContext, "com.baidu.BaiduMap")
                ||MapUtils.isAvilible(mContext, "com.autonavi.minimap")){
            final AlertDialog dialog = new AlertDialog.Builder(mContext)
                    .setContentView(R.layout.view_alert_navi)
                    .fullWidth()
                    .fromBottom(true)
                    .show();
            TextView tvAmap = dialog.getView(R.id.tv_navi_amap);
            TextView tvTencel = dialog.getView(R.id.tv_navi_tencel);
            TextView tvBaidu = dialog.getView(R.id.tv_navi_baidu);
            if(!MapUtils.isAvilible(mContext, "com.autonavi.minimap")){
                tvAmap.setVisibility(View.GONE);
            }
            if(!MapUtils.isAvilible(mContext, "com.tencent.map")){
                tvTencel.setVisibility(View.GONE);
            }
            if(!MapUtils.isAvilible(mContext, "com.baidu.BaiduMap")){
                tvBaidu.setVisibility(View.GONE);
            }

            dialog.setOnClickListener(R.id.tv_navi_amap, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapUtils.getGaoDeMapUri(mContext,
                            cabinet.getWei(),
                            cabinet.getJing());
                    dialog.dismiss();
                }
            });
            dialog.setOnClickListener(R.id.tv_navi_tencel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapUtils.getTencelMapUri(mContext,
                            cabinet.getWei(),
                            cabinet.getJing());
                    dialog.dismiss();
                }
            });
            dialog.setOnClickListener(R.id.tv_navi_baidu, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapUtils.getBaiduMapUri(mContext,
                            cabinet.getWei(),
                            cabinet.getJing());
                    dialog.dismiss();
                }
            });
            dialog.setOnClickListener(R.id.tv_navi_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }else{
            // Without any of those apps, a browser map routes from the user's location, labelled
            // as the start, to the cabinet, labelled as the destination.
            MapUtils.openBrowserMap(mContext,
                    locationLat,
                    locationLong,
                    "起点",
                    cabinet.getWei(),
                    cabinet.getJing(),
                    "目的地");
        }
    }
    public interface OnDissmissLisenter{
        void onDissmiss();
    }
    public void setOnDissmissLisenter(OnDissmissLisenter onDissmissLisenter){
        this.onDissmissLisenter=onDissmissLisenter;
    }

    /**
     * Uses views found in showPopupWindow, so it must be called after it. The label and address
     * are joined and followed by a suffix meaning nearby.
     */
    public void setStart(String startLabel,String startAddress){
        llStart.setVisibility(View.VISIBLE);
        tvMarkerStartAddress.setText(startLabel+startAddress+"附近");
    }
}
