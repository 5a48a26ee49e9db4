/*
 * Shows battery cabinets as markers on an AMap map and lets the user open a popup and a ride route
 * to one of them. The first usable location fix is reverse geocoded, which yields an area code;
 * cabinets are then requested from the presenter and come back through updateUserAndCabinets.
 * updateCabinet reconciles those cabinets against curMarkers and curCabints, both keyed by cabinet
 * id, and each marker's title holds that id. Tapping a marker, or asking for recommendations,
 * starts asynchronous geocode and ride-route queries whose callbacks share the flags isClick,
 * isShowInfoWindow, isGetStartInfo and isSuggestMarker, so each flag must be set before its query
 * is sent. The EventBus subscriptions rely on the register call in initData and the unregister
 * call in onDestroyView.
 */
package com.example.fullenergy.fragment;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.example.fullenergy.R;
import com.example.fullenergy.amp.RideRouteOverlay;
import com.example.fullenergy.base.BaseFragment;
import com.example.fullenergy.bean.CabinetBean;
import com.example.fullenergy.bean.RecCabResponse;
import com.example.fullenergy.bean.UserAndCabinetResponse;
import com.example.fullenergy.contracts.IMapContract;
import com.example.fullenergy.eventbus.AutoNavEvent;
import com.example.fullenergy.eventbus.BackLocationEvent;
import com.example.fullenergy.eventbus.ClearMarker;
import com.example.fullenergy.eventbus.VerifyFinish;
import com.example.fullenergy.presenters.MapPresenter;
import com.example.fullenergy.utils.CabArithmeticUtil;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.widget.MarkerPopupWindow;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for camera, click, location, geocode and route callbacks and as the
 * presenter's view, so every asynchronous result lands on this one instance and reads the same
 * fields.
 */
public class MapFragment extends BaseFragment<IMapContract.IMapPresenter> implements AMap.InfoWindowAdapter,
        AMap.OnCameraChangeListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener, AMap.OnMyLocationChangeListener, GeocodeSearch.OnGeocodeSearchListener, RouteSearch.OnRouteSearchListener, IMapContract.IMapView {

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.ll_search_rec)
    LinearLayout llSearchRec;
    @BindView(R.id.iv_location)
    ImageView ivLocation;

    private AMap aMap;
    private GeocodeSearch geocodeSearch;
    /**
     * Filled by the first locating geocode, with its last two digits replaced by "00". While it is
     * empty, onResume and onGetUserInfo send no cabinet request, and showMarkerInfo compares each
     * cabinet's city id against it.
     */
    private String newAdCode = "";
    /**
     * Stays true from initData until the first fix with nonzero latitude and longitude, so only
     * one locating geocode is issued.
     */
    private boolean isFirst;
    /**
     * Keys are ride distances in meters, so firstEntry is the shortest route; two routes with
     * exactly equal distance share a key and the later one replaces the earlier.
     */
    private TreeMap<Float, RideRouteResult> disMap;  //推荐电柜距离集合
    /**
     * Camera target just before a marker tap; dismissing the popup animates back here at zoom 12.
     */
    private LatLng lastTarget;  //上次地图中心位置
    private RideRouteOverlay rideRouteOverlay;  //骑行路线覆盖物
    private View infoWindow = null;  //最近电柜路线信息框
    /**
     * Number of batch route answers still expected; onRideRouteSearched counts it down and draws
     * the nearest route once it drops below 1.
     */
    private int startNum;  //记录电柜数量
    private MarkerPopupWindow markerPopup;  //弹出信息框
    /**
     * Set when a marker tap or recommendation moves the camera, so onCameraChangeFinish skips one
     * cabinet reload; it is reset at the end of every onCameraChangeFinish.
     */
    private boolean isClick;  //是否点击位置
    /**
     * Marks the next ride-route answer as belonging to a tapped marker's info window rather than
     * to the recommendation batch.
     */
    private boolean isShowInfoWindow;  //是否显示第一个点,路线框在点上面显示
    private RouteSearch mRouteSearch;  //路径绘制服务
    private ProgressDialog progDialog;// 搜索时进度条
    /**
     * Marker per cabinet id, with the same keys as curCabints; null before the first non-empty
     * cabinet list and again after an empty one.
     */
    private Map<String, Marker> curMarkers;
    /**
     * Tells onRegeocodeSearched that the next answer is the popup's start address, not the
     * locating geocode.
     */
    private boolean isGetStartInfo;  //判断是不是获取起点的地址
    /**
     * Last known bean per cabinet id; its isShow value doubles as the removal mark inside
     * updateCabinet.
     */
    private Map<String, CabinetBean> curCabints;
    private List<RecCabResponse.ResultBean> recLists;  //保存推荐电柜
    /**
     * True when the tap comes from showLineOnMap, so the start point is curLoc instead of the
     * device location and the popup labels it "起点位置：".
     */
    private boolean isSuggestMarker;  //是否显示某一个marker信息
    /**
     * Strings from the latest location fix; they are handed to the popup for its own use.
     */
    private String locationLat;  //定位的纬度
    private String locationLong;  //定位的经度
    /**
     * Camera target from the latest finished move; null until a move finishes, and while null no
     * nearby recommendations can be requested.
     */
    private LatLng curLoc;  //地图中心点
    /**
     * Zoom from the last finished move; a different zoom on the next finish is treated as a zoom
     * gesture and sends no request.
     */
    private float curZoom;
    private float lastZoom;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_map;
    }

    @Override
    protected void initView() {
        presenter = new MapPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Subscribing here pairs with the unregister call in onDestroyView; all handlers below run
        // on the main thread.
        EventBus.getDefault().register(this);
        // The MapView lifecycle is forwarded from this fragment: onCreate here, then onResume,
        // onPause, onSaveInstanceState and onDestroy in the matching methods.
        map.onCreate(savedInstanceState);// 此方法必须调用
        // The search/recommend bar stays hidden until a non-empty cabinet list arrives.
        llSearchRec.setVisibility(View.GONE);
        isFirst = true;
        // The map is fetched once; setUpMap then applies the style, the location layer and every
        // listener.
        if (aMap == null) {
            aMap = map.getMap();
            setUpMap();
        }
    }

    @Override
    public void showMessage(String message) {
        showShort(message);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        openActivity(cls);
    }

    @Override
    public void updateUserAndCabinets(int type, UserAndCabinetResponse response) {
        // The type tells where the request came from: 1 from the locating geocode, 2 from onResume
        // and onGetUserInfo, 3 from camera moves and the back-to-location event.
        List<CabinetBean> cab_lists = response.getCab_lists();
        // The bar is shown only when cabinets exist and no marker popup is open.
        if (cab_lists != null && cab_lists.size() > 0 && !isShowing()) {
            llSearchRec.setVisibility(View.VISIBLE);
        }
        // Case 1 has no break, so it updates the cabinets and then also posts the user info as
        // case 2 does; case 3 only updates cabinets, and other types do nothing here.
        switch (type) {
            case 1:
                updateCabinet(cab_lists);
            case 2:
                updateUserInfo(response);
                break;
            case 3:
                updateCabinet(cab_lists);
                break;
        }
    }

    @Override
    public void setRecommendCab(RecCabResponse recCabResponse) {
        // Keeps only recommendations with flag 1 that already have a marker, because showLineOnMap
        // must open that marker later; if none remain, a toast is shown and no route is searched.
        List<RecCabResponse.ResultBean> recCabs = new CabArithmeticUtil().getResult(recCabResponse);
        if (recCabs == null) {
            showCustomLong("附近暂无推荐电柜");
        } else {
            List<RecCabResponse.ResultBean> list = new ArrayList<>();
            for (RecCabResponse.ResultBean bean : recCabs) {
                Marker marker = curMarkers == null ? null : curMarkers.get(bean.getId());
                boolean hasMarker = marker != null;
                if (bean.getFlag() == 1 && hasMarker) {
                    //添加在线且以有marker的电柜
                    list.add(bean);
                }
            }
            if(list.size() == 0)
            {
                showCustomLong("附近暂无推荐电柜");
            }else {
                getRecommedPath(list);
            }

        }
    }

    @Override
    public void setLogout(int type) {
        // Types 1 and 2 post an empty UserAndCabinetResponse to EventBus subscribers; other types
        // are ignored.
        switch (type) {
            case 1:
            case 2:
                UserAndCabinetResponse response = new UserAndCabinetResponse();
                EventBus.getDefault().post(response);
                break;
        }
    }

    private void updateUserInfo(UserAndCabinetResponse response) {
        //更新发送用户信息
        EventBus.getDefault().post(response);
    }

    //更新电柜信息
    private void updateCabinet(List<CabinetBean> data) {
        //清除上次的路线
        if (rideRouteOverlay != null) {
            // Any ride route drawn for an earlier recommendation is removed on every cabinet
            // update.
            rideRouteOverlay.removeFromMap();
        }
        //如果无商柜则清除所有marker
        if (data == null || data.size() == 0) {
            // aMap.clear removes every overlay, markers included; nulling both maps lets the next
            // non-empty list rebuild everything from scratch.
            aMap.clear();
            curCabints = null;
            curMarkers = null;
            return;
        }
        if (curCabints == null)
            curCabints = new HashMap<>();
        if (curMarkers == null)
            curMarkers = new HashMap<>();

        //每次请求设置所有商柜为不显示
        for (CabinetBean bean : curCabints.values()) {
            // Marks every known cabinet as hidden first; cabinets in this response then replace
            // their stored beans, so, as long as fresh beans do not carry 1 themselves, only
            // absent ones keep the mark and get removed below. Example: known A and B, response B
            // and C, so B is kept, C is added and A is removed.
            bean.setIsShow(1);
        }
        //设置显示的商柜
        MarkerOptions markerOptions = new MarkerOptions().anchor(0.5f, 0.9f).draggable(true);
        // The options built just above are reused for each new marker: addMark overwrites icon,
        // position, zIndex and title each time, and anchor 0.5, 0.9 puts the map point near the
        // bottom center of the icon.
        for (CabinetBean bean : data) {
            //逐个添加商柜,如果商柜存在，则只改变显示状态
            String id = bean.getId();  //商柜id
            CabinetBean cabinetBean = curCabints.get(id);
            if (cabinetBean != null) {
                // When the bean matches and its flag, surplus and hours type are the same, only
                // the stored bean is swapped; otherwise the existing marker's icon is rebuilt in
                // place.
                if (bean.equals(cabinetBean) && bean.getFlag().equals(cabinetBean.getFlag())
                        && bean.getSurplus() == cabinetBean.getSurplus()
                        && bean.getBusiness_hour_type().equals(cabinetBean.getBusiness_hour_type())) {
                    curCabints.put(id, bean);
                } else {
                    updateMarker(bean);
                }
            } else {
                addMark(bean, markerOptions);
            }
        }
        // Iterates over a copy because removeMarker deletes entries from curCabints during the
        // loop.
        List<CabinetBean> list = new ArrayList<>();
        list.addAll(curCabints.values());
        //移除要去不显示的商柜
        for (CabinetBean bean : list) {
            if (bean.getIsShow() == 1)
                removeMarker(bean);
        }
    }

    /*
     * 移除marker
     * */
    private void removeMarker(CabinetBean bean) {
        //移除marker 移除map集合
        String id = bean.getId();
        // Relies on both maps sharing keys: the marker leaves the map and both entries are
        // dropped.
        curMarkers.get(id).remove();
        curMarkers.remove(id);
        curCabints.remove(id);
    }

    /*
     * 更新marker
     * */
    private void updateMarker(CabinetBean bean) {
        //更新mark
        String id = bean.getId();
        // Only the icon changes here; the marker keeps its old position and zIndex. The old icon
        // bitmap is recycled before being replaced.
        Marker marker = curMarkers.get(id);
        //销毁之前的位图
        marker.getOptions().getIcon().recycle();

        // The badge shows the 48 and 60 counts added together, capped as text: 7 + 5 = 12 shows
        // "9+", and 4 + 3 shows "7".
        int surplus = bean.getSurplus48() + bean.getSurplus60();
        boolean isOnline = bean.getFlag().equals("1");
        boolean isflash = bean.getBusiness_hour_type().equals("1");
        View markerView = createMarkerView(surplus > 9 ? "9+" : surplus + "", false, isOnline, isflash);
        marker.setIcon(BitmapDescriptorFactory.fromView(markerView));
        curMarkers.put(id, marker);
        curCabints.put(id, bean);
    }

    /*
     * 添加marker
     * */
    private void addMark(CabinetBean bean, MarkerOptions markerOptions) {
        //添加mark
        LatLng latlng = new LatLng(Double.parseDouble(bean.getWei()), Double.parseDouble(bean.getJing()));  //经纬度
        int surplus = bean.getSurplus48() + bean.getSurplus60();  //可换电池
        boolean isOnline = bean.getFlag().equals("1");  //判断电柜是否在线
        boolean isflash = bean.getBusiness_hour_type().equals("1");  //判断电柜是否24时自助换电
        View markerView = createMarkerView(surplus > 9 ? "9+" : surplus + "", false, isOnline, isflash);
        markerOptions.icon(BitmapDescriptorFactory.fromView(markerView)).position(latlng);
        // Online cabinets get 2 + surplus, and offline ones always 1; for example, online with 3
        // batteries gives zIndex 5, so online cabinets with more batteries draw above the rest.
        markerOptions.zIndex(isOnline ? 1 + (surplus + 1) : 1); //设置zIndex为了判断是不是在线
        //添加mark到marker集合中
        String id = bean.getId();
        // The title carries the cabinet id, which onMarkerClick uses to look up the bean.
        markerOptions.title(bean.getId());
        Marker addMarker = aMap.addMarker(markerOptions);
        curMarkers.put(id, addMarker);
        curCabints.put(id, bean);
    }

    //创建marker view
    protected View createMarkerView(String content, boolean isSelect, boolean isOnline, boolean isFlash) {
        // Inflates a fresh view on every call, so each marker icon is built from its own view.
        // isSelect picks the larger variant, and every size goes through dip2px.
        View markerView;
        if (isOnline) {
            //加载在线电柜marker
            markerView = getLayoutInflater().inflate(R.layout.view_marker_online, null);

            ImageView ivOnline = markerView.findViewById(R.id.iv_marker_online);
            ImageView ivFlash = markerView.findViewById(R.id.iv_marker_flash);
            LinearLayout llCenter = markerView.findViewById(R.id.ll_center_info);
            TextView tvBatNum = markerView.findViewById(R.id.tv_bat_num);
            // The all-hours variant also lifts the centered count by an 8 dp bottom margin, or 11
            // dp when selected, to fit its different icon.
            if (isFlash) {
                //显示自动换电电柜
                int imgId = isSelect ? R.drawable.ic_marker_online24_big : R.drawable.ic_marker_online24;
                ivOnline.setImageResource(imgId);
                ViewGroup.MarginLayoutParams lParams = (ViewGroup.MarginLayoutParams) llCenter.getLayoutParams();
                lParams.setMargins(0, 0, 0, ScreenUtil.dip2px(activity, isSelect ? 11 : 8));
            } else
                ivOnline.setImageResource(isSelect ? R.drawable.ic_marker_online_big : R.drawable.ic_marker_online);
            ViewGroup.LayoutParams iParams = ivOnline.getLayoutParams();
            ViewGroup.LayoutParams fParams = ivFlash.getLayoutParams();
            if (isSelect) {
                //选中状态下的大小
                iParams.width = ScreenUtil.dip2px(activity, 52);
                iParams.height = ScreenUtil.dip2px(activity, 60);
                tvBatNum.setTextSize(ScreenUtil.dip2px(activity, 7));
                fParams.width = ScreenUtil.dip2px(activity, 12);
                fParams.height = ScreenUtil.dip2px(activity, 16);
            } else {
                //未选中状态下的大小
                iParams.width = ScreenUtil.dip2px(activity, 37);
                iParams.height = ScreenUtil.dip2px(activity, 43);
                tvBatNum.setTextSize(ScreenUtil.dip2px(activity, 5));
                fParams.width = ScreenUtil.dip2px(activity, 9);
                fParams.height = ScreenUtil.dip2px(activity, 11);
            }
            ivOnline.setLayoutParams(iParams);
            tvBatNum.setText(content);
        } else {
            //加载离线电柜marke
            markerView = getLayoutInflater().inflate(R.layout.view_marker_offline, null);
            ImageView ivMarker = markerView.findViewById(R.id.iv_marker);
            ViewGroup.LayoutParams params = ivMarker.getLayoutParams();
            if (isSelect) {
                //设置选中状态marker的大小
                ivMarker.setImageResource(R.drawable.ic_marker_unline_select_big);
                params.height = ScreenUtil.dip2px(activity, 52);
                params.width = ScreenUtil.dip2px(activity, 45);
            } else {
                //设置常规状态marker的大小
                ivMarker.setImageResource(R.drawable.ic_marker_unline_select);
                params.height = ScreenUtil.dip2px(activity, 32);
                params.width = ScreenUtil.dip2px(activity, 28);
            }
            ivMarker.setLayoutParams(params);
        }
        return markerView;
    }

    //保存地图状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView keep its own state in the same bundle as the fragment.
        map.onSaveInstanceState(outState);
    }

    //初始化
    private void setUpMap() {
        // Order: custom style first, then the location layer and the dot style, and last the
        // listeners and search services.
        setCustomMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏自带定位按钮
        aMap.setMyLocationEnabled(true);// 开启定位图层
        //添加自定义蓝点
        setupLocationStyle();

        setLocationLisenter();
    }

    // 加载本地文件做为内置样式
    private void setCustomMap() {
        // Both buffers stay null if opening or reading an asset fails, and are then passed to the
        // style options as they are.
        byte[] buffer = null;
        byte[] buffer2 = null;
        {
            InputStream is = null;
            InputStream is2 = null;
            try {
                is = activity.getAssets().open("style.data");
                // Each buffer is sized from available() and filled by a single read call.
                int lenght = is.available();
                buffer = new byte[lenght];
                is.read(buffer);

                is2 = activity.getAssets().open("style_extra.data");
                int lenght2 = is2.available();
                buffer2 = new byte[lenght2];
                is2.read(buffer2);


            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (is2 != null) {
                        is2.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Hands the two asset buffers to the map as its custom style and extra style data.
        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
        customMapStyleOptions.setStyleData(buffer);
        customMapStyleOptions.setStyleExtraData(buffer2);
        aMap.setCustomMapStyle(customMapStyleOptions);
    }

    // 设置定位监听
    private void setLocationLisenter() {
        // Every map callback goes to this fragment; the info window adapter hands out the shared
        // infoWindow view.
        aMap.setInfoWindowAdapter(this);  //设置自定义信息窗口
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMapLoadedListener(this);   //监听amap地图加载成功事件回调
        aMap.setOnMarkerClickListener(this);  //监听点击marker
        aMap.setOnMapClickListener(this);  //监听地图单击事件
        aMap.setOnCameraChangeListener(this);
        // The geocode and route services are created here, so any query method depends on setUpMap
        // having run.
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);  //地理编码
        mRouteSearch = new RouteSearch(this.getActivity());  //路径规划
        mRouteSearch.setRouteSearchListener(this);
    }

    private Bitmap setIcon(int resId, int w, int h) {
        // Scales the resource bitmap to w by h dp. For example, if dip2px turns 26 into 52 px and
        // the source is 104 px wide, scaleWidth is 0.5.
        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), resId);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 设置想要的大小
        int newWidth = ScreenUtil.dip2px(getActivity(), w);
        int newHeight = ScreenUtil.dip2px(getActivity(), h);
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    // 设置自定义定位蓝点
    private void setupLocationStyle() {
        Bitmap icon = setIcon(R.drawable.ic_marker2, 26, 26);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //设置定位蓝点的Style
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(icon));
        myLocationStyle.strokeWidth(0); // 设置圆形的边框粗细
        // Transparent stroke and fill hide the accuracy circle, leaving only the custom icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0)); // 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0)); // 设置圆形的填充颜色
        myLocationStyle.myLocationType(6);
        aMap.setMyLocationStyle(myLocationStyle);
        // Zoom 11 is the starting view before any location is known.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(11));//设置地图显示比例尺
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 隐藏默认的定位按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏放大缩小按钮
        aMap.getUiSettings().setTiltGesturesEnabled(false);//禁用倾斜手势
        aMap.getUiSettings().setRotateGesturesEnabled(false);//禁用旋转手势
        aMap.getUiSettings().setGestureScaleByMapCenter(true);  //手势缩放始终依照地图中心点
        aMap.getUiSettings().setLogoBottomMargin(-50);//隐藏logo
    }

    /*
     * 以当前定位点请求电柜，mType为请求类型
     * */
    public void setLocation(int mType) {
        // Without a location, only a toast is shown. The camera moves only when both coordinates
        // are nonzero, but the cabinet request is sent either way.
        if (aMap.getMyLocation() != null) {
            // 判断当前location是否有效
            if (aMap.getMyLocation().getLatitude() != 0 && aMap.getMyLocation().getLongitude() != 0) {
                LatLng cur = new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude());
                //地图动画移动到当前定位位置
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cur, 15));
            }
            //请求电柜数据
            presenter.getCabinets(aMap.getMyLocation().getLongitude() + "",
                    aMap.getMyLocation().getLatitude() + "", newAdCode, mType);
        } else {
            showShort("定位失败");
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The default info window is switched off first; showMarkerInfo turns it back on only for
        // an online cabinet in the same city.
        marker.setInfoWindowEnable(false);
        // Keeps the camera move caused by this tap from reloading cabinets in
        // onCameraChangeFinish.
        isClick = true;
        String id = marker.getTitle();
        // The id comes from the title set in addMark; every marker here is created there.
        CabinetBean bean = curCabints.get(id);
        //获取上步位置
        lastTarget = aMap.getCameraPosition().target;
        LatLng cur = new LatLng(Float.parseFloat(bean.getWei()), Float.parseFloat(bean.getJing()));
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cur, 15));
        showMarkerInfo(bean, marker);  //创建mark点击弹出框
        // Returning true consumes the tap, so the map's default marker handling does not run.
        return true;
    }

    private void showMarkerInfo(CabinetBean bean, Marker marker) {
        // Gives up when the activity is finishing, so no popup is built for a closing screen.
        if (activity.isFinishing()) {
            return;
        }
        if (markerPopup != null) {
            markerPopup.dismiss();
        }
        //获取弹出接口信息
        int surplus = bean.getSurplus48() + bean.getSurplus60();
        boolean isOnline = bean.getFlag().equals("1");
        boolean isFlash = bean.getBusiness_hour_type().equals("1");
        // Computed once and captured by the dismiss listener, so that listener can rebuild the
        // unselected icon.
        String content = surplus > 9 ? "9+" : surplus + "";
        markerPopup = new MarkerPopupWindow(activity);
        markerPopup.showPopupWindow(bean, locationLat, locationLong);
        llSearchRec.setVisibility(View.GONE);
        ivLocation.setVisibility(View.GONE);
        // On dismiss: restore the normal icon, hide the info window, show the bar and location
        // button again, and animate back to lastTarget at zoom 12.
        markerPopup.setOnDissmissLisenter(() -> {
            if (marker != null) {
                marker.getOptions().getIcon().recycle();
                marker.setIcon(BitmapDescriptorFactory.fromView(createMarkerView(content, false, isOnline, isFlash)));
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                }
            }
            if (!activity.isFinishing()) {
                llSearchRec.setVisibility(View.VISIBLE);
                ivLocation.setVisibility(View.VISIBLE);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lastTarget, 12.0f));
            }
        });
        if (marker != null) {
            // The unselected bitmap is recycled before the enlarged, selected icon replaces it.
            marker.getOptions().getIcon().recycle();
            //添加被选中状态下的电柜
            marker.setIcon(BitmapDescriptorFactory.fromView(createMarkerView(content, true, isOnline, isFlash)));
            // Only online cabinets get a start address, a route and an info window.
            if (bean.getFlag().equals("1")) {
                //逆地理编码获取起点地址
                isGetStartInfo = true;
                LatLonPoint point;
                // A recommendation uses the map center as its start point; a normal tap uses the
                // device location.
                if (isSuggestMarker) {
                    point = new LatLonPoint(curLoc.latitude, curLoc.longitude);
                } else {
                    point = new LatLonPoint(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude());
                }
                // Uses a 200 m search radius with AMap coordinates.
                RegeocodeQuery query = new RegeocodeQuery(point, 200f, "autonavi");
                geocodeSearch.getFromLocationAsyn(query);
                //判断是不是同城
                if (bean.getCity_id().equals(newAdCode)) {
                    // Set before the route query so its answer goes to setInfoWindow and does not
                    // count toward the recommendation batch.
                    isShowInfoWindow = true;
                    if (infoWindow == null) {
                        infoWindow = LayoutInflater.from(activity).inflate(R.layout.view_marker_infowindow, null);
                    }
                    // Stays hidden until setInfoWindow fills in the distance and makes it visible.
                    infoWindow.setVisibility(View.GONE);
                    //规划路线
                    LatLonPoint end = new LatLonPoint(Double.parseDouble(bean.getWei()), Double.parseDouble(bean.getJing()));
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(point, end);
                    RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery(fromAndTo, 4);
                    mRouteSearch.calculateRideRouteAsyn(rideRouteQuery);
                    marker.setInfoWindowEnable(true);
                    marker.showInfoWindow();
                } else {
                    marker.setInfoWindowEnable(false);
                    marker.hideInfoWindow();
                }
            } else {
                //离线电柜不显示信息框
                marker.setInfoWindowEnable(false);
                marker.hideInfoWindow();
            }
        }
    }

    /**
     * 获取到推荐电柜遍历
     */
    private void getRecommedPath(List<RecCabResponse.ResultBean> recCabs) {
        // Keeps the camera moves that follow from reloading cabinets.
        isClick = true;
        recLists = recCabs;
        //设置是起点位置还是当前位置
        LatLonPoint start;
        // Starts from the map center when one is known, otherwise from the device location.
        if (curLoc != null) {
            //更新地图后返回的地图的中心点
            start = new LatLonPoint(curLoc.latitude, curLoc.longitude);
        } else {
            start = new LatLonPoint(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude());
        }
        // Reused and cleared, so results from an earlier batch cannot win the distance comparison.
        if (disMap == null) {
            disMap = new TreeMap<>();
        } else {
            disMap.clear();
        }
        // Set before any query is sent so the callbacks count down from the full size; for
        // example, with 3 recommendations the nearest route is drawn after the third answer.
        startNum = recCabs.size();
        for (RecCabResponse.ResultBean bean : recCabs) {
            LatLonPoint end = new LatLonPoint(Double.parseDouble(bean.getWei()), Double.parseDouble(bean.getJing()));
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
            RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery(fromAndTo);
            mRouteSearch.calculateRideRouteAsyn(rideRouteQuery);
        }
        // The dialog cannot be cancelled by the user; it closes when the batch count reaches zero
        // or in onDestroyView.
        showDialog();
    }

    private void showDialog() {
        if (progDialog == null)
            progDialog = new ProgressDialog(getActivity());
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(false);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        //正在移动地图隐藏ll，用动画移动iv
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_tra_map);
        // While the map moves, the bar is hidden; the location button animates in unless a popup
        // is open.
        llSearchRec.setVisibility(View.GONE);
        if (isShowing()) {
            ivLocation.setVisibility(View.GONE);
        } else {
            ivLocation.startAnimation(animation);
            ivLocation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //移动地图完成显示ll和iv
        curLoc = cameraPosition.target;
        // A zoom change only records the new zoom. With the same zoom and no tap or
        // recommendation, a pan with no popup open requests cabinets of type 3 at the new center.
        if (cameraPosition.zoom != curZoom) {
            curZoom = cameraPosition.zoom;
            //缩放地图不用请求
        } else if (!isClick) {
            //点marker和点击推荐电柜不用重新请求电柜接口，其他需要
            if (!isShowing()) {
                //显示ivlocation
                ivLocation.setVisibility(View.VISIBLE);
                String latitude = curLoc.latitude + "";
                String longitude = curLoc.longitude + "";
                presenter.getCabinets(longitude, latitude, newAdCode, 3);
            }
        }
        if (!isShowing()) {
            // The bar comes back only if there are markers to act on.
            if (curMarkers != null && curMarkers.size() > 0)
                llSearchRec.setVisibility(View.VISIBLE);
            ivLocation.setVisibility(View.VISIBLE);
        }
        // Reset on every finish, so a tap or recommendation suppresses only the first move that
        // follows it.
        isClick = false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Closing the popup runs its dismiss listener, which restores the marker icon and the
        // camera.
        colseMarker();  //如果电柜弹框在显示，则关闭弹框
    }

    @Override
    public void onMapLoaded() {
        // The location button appears once the map has loaded.
        ivLocation.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMyLocationChange(Location location) {
        //开启定位服务将locataion信息赋值
        locationLat = location.getLatitude() + "";
        locationLong = location.getLongitude() + "";
        //判断是不是第一次有效定位
        if (isFirst && location.getLatitude() != 0 && location.getLongitude() != 0) {
            isFirst = false;
            LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
            RegeocodeQuery query = new RegeocodeQuery(point, 200f, "autonavi");
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    //获取附近推荐电柜
    @OnClick(R.id.iv_location)
    public void onViewClicked() {
        // Asks for recommended cabinets around the map center; the answer arrives in
        // setRecommendCab.
        if (curLoc != null) {
            presenter.getNearbyCabs(curLoc.latitude + "", curLoc.longitude + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickBackLocation(BackLocationEvent event) {
        // Moves back to the device location and reloads cabinets with type 3.
        if (event.isBack()) {
            setLocation(3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickAutoNav(AutoNavEvent event) {
        //获取推荐电柜,curloc空则获取不了电柜
        if (event.isGetNav() && curLoc != null)
            presenter.getNearbyCabs(curLoc.latitude + "", curLoc.longitude + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(ClearMarker clearMarker) {
        //清除地图上所有数据
        if (clearMarker.isLogout()) {
            // Removes every overlay; the maps are emptied rather than nulled, so the next update
            // adds all markers again.
            aMap.clear();
            // Both are null until cabinets have loaded, and again after an empty list.
            if (curCabints != null) {
                curCabints.clear();
                curMarkers.clear();
            }
            llSearchRec.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
        // Once an area code is known, cabinets and user info are refreshed with type 2 at the
        // device location.
        if (!TextUtils.isEmpty(newAdCode)) {
            //以当前定位重新请求电柜
            presenter.getCabinets(aMap.getMyLocation().getLongitude() + "",
                    aMap.getMyLocation().getLatitude() + "", newAdCode, 2);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onDestroyView() {
        // The popup is closed before the map is destroyed, because its dismiss listener changes
        // markers and the camera.
        colseMarker();
        if (map != null) {
            map.onDestroy();
        }
        dissmissDialog();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /*
     * 反向地理编码
     * */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int errorCode) {
        // 1000 is the success code; a failed search brings no address.
        if (errorCode != 1000) {
            return;
        }
        // isGetStartInfo separates two uses: the popup's start address, and the locating geocode
        // that sets the area code.
        RegeocodeAddress address = result.getRegeocodeAddress();
        //获取起点坐标位置
        if (isGetStartInfo) {
            // Cleared here and isSuggestMarker below, so the next answer falls back to the default
            // path.
            isGetStartInfo = false;
            // Takes the first nearby POI as the start address; with none in the radius it is empty.
            String startAddress = address.getPois().isEmpty() ? "" : address.getPois().get(0).getTitle();
            if (markerPopup != null) {
                if (isSuggestMarker) {
                    // The label depends on where the start point came from: the map center for a
                    // recommendation, the device location otherwise.
                    markerPopup.setStart("起点位置：", startAddress);
                } else {
                    markerPopup.setStart("您的位置：", startAddress);
                }
            }
            isSuggestMarker = false;
            return;
        }
        String ad_code = address.getAdCode();
        //后面两位替换为00
        newAdCode = ad_code.substring(0, ad_code.length() - 2) + "00";
        // The point is taken from the original query, so the cabinet request and the camera use
        // the exact geocoded location.
        LatLonPoint point = result.getRegeocodeQuery().getPoint();
        Log.e("yxs", "onRegeocodeSearched");
        presenter.getCabinets(point.getLongitude() + "", point.getLatitude() + "", newAdCode, 1);
        LatLng cur = new LatLng(point.getLatitude(), point.getLongitude());
        // Zooms to 11 over the located point; isClick is false here, so the move itself can also
        // trigger a type 3 request.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cur, 11));
    }


    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
        // Only the first path of a result is used. A tapped marker's route fills the info window
        // and returns without touching the batch count.
        if (errorCode == 1000) {
            if (rideRouteResult != null && rideRouteResult.getPaths() != null) {
                List<RidePath> ridePath = rideRouteResult.getPaths();
                float distance = ridePath.get(0).getDistance();
                if (isShowInfoWindow) {
                    //cur位置显示infowindow，curmarker里面的infowindow
                    isShowInfoWindow = false;
                    setInfoWindow(distance, ridePath.get(0).getDuration());
                    return;
                } else {
                    // A batch result is stored by distance for the nearest-route choice.
                    disMap.put(distance, rideRouteResult);
                }
            }
        }
        // A tapped marker's failed route ends its info window request; it is not part of a batch.
        if (isShowInfoWindow) {
            isShowInfoWindow = false;
            return;
        }
        // Failed batch answers are counted too, so the batch still completes; for example, 3
        // queries with one failure leave 2 entries, and the shortest is drawn after the third
        // answer.
        startNum--;
        // Any route drawn earlier is removed on every batch answer.
        if (rideRouteOverlay != null) {
            rideRouteOverlay.removeFromMap();
        }
        if (startNum < 1) {
            //最近距离的一般点击marker出精选电柜效果
            dissmissDialog();
            // When every batch query failed, only the dialog is closed and nothing is drawn.
            if (disMap != null && !disMap.isEmpty()) {
                RideRouteResult result = disMap.firstEntry().getValue();
                showLineOnMap(result);
            }
        }
    }

    private void setInfoWindow(float distance, long duration) {
        // Does nothing if no info window view has been inflated yet.
        if (infoWindow == null) {
            return;
        }
        infoWindow.setVisibility(View.VISIBLE);
        TextView textView = infoWindow.findViewById(R.id.tv_distance_remind);
        String content;
        // Under 1000 m the float is printed as it is, so 850 shows "骑行 850.0米"; 1500 shows "骑行
        // 1.5公里" after rounding to two decimals.
        if (distance < 1000) {
            content = "骑行 " + distance + "米";
        } else {
            double newDis = new BigDecimal(distance / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            content = "骑行 " + newDis + "公里";
        }
        // Over an hour, only the distance is shown; otherwise minutes are duration / 60 + 1, so
        // 125 s gives 3 and exactly 3600 s gives 61.
        if (duration > 60 * 60) {
            textView.setText(content);
        } else {
            int m = (int) duration / 60 + 1;
            textView.setText(content + ",约" + m + "分钟");
        }
    }


    //显示路线信息
    private void showLineOnMap(RideRouteResult result) {
        // Matches the route target to a recommendation within 0.0005 degrees in both axes. The
        // first match that has a marker is opened as if tapped, then its route is drawn and the
        // camera fits it.
        LatLonPoint p = result.getTargetPos();
        if (recLists != null) {
            //查找最近距离的电柜的详情信息
            for (RecCabResponse.ResultBean bean : recLists) {
                double latitude = Double.parseDouble(bean.getWei());
                double longitude = Double.parseDouble(bean.getJing());
                //忽略误差
                double latDiff = Math.abs(p.getLatitude() - latitude);
                double lngDiff = Math.abs(p.getLongitude() - longitude);
                if (latDiff < 0.0005 && lngDiff < 0.0005) {
                    Marker marker = curMarkers.get(bean.getId());
                    if (marker == null) {
                        continue;
                    }
                    // Set before onMarkerClick so showMarkerInfo starts from the map center and
                    // the popup shows the start-point label.
                    isSuggestMarker = true;
                    onMarkerClick(marker);  //手动点击marker
                    rideRouteOverlay = new RideRouteOverlay(
                            getActivity(), aMap, result.getPaths().get(0),
                            result.getStartPos(),
                            p);
                    rideRouteOverlay.removeFromMap();
                    rideRouteOverlay.addToMap();
                    rideRouteOverlay.zoomToSpan();
                    break;
                }
            }
        }
    }

    private void dissmissDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    public boolean isShowing() {
        // False when no popup has been created yet.
        if (markerPopup != null) {
            return markerPopup.isShowing();
        }
        return false;
    }

    public void colseMarker() {
        if (markerPopup != null) {
            markerPopup.dismiss();
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {//设置自定义infowindow
        //整个
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {//设置自定义infowindow
        //内容
        return infoWindow;
    }

    /**
     * 认证完成后重新请求电柜数据
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserInfo(VerifyFinish event) {
        // Refreshes cabinets and user info with type 2 only once the presenter, the map and the
        // area code are all ready.
        if (presenter != null && aMap != null && !TextUtils.isEmpty(newAdCode)) {
            presenter.getCabinets(aMap.getMyLocation().getLongitude() + "",
                    aMap.getMyLocation().getLatitude() + "", newAdCode, 2);
        }
    }
}
