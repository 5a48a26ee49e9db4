/*
 * Shows the user's profile page: a header with avatar and masked phone, a four-column grid of
 * seven shortcut tiles, and panels for the active swap card, coupons and any bought, rented or
 * sublet vehicle. A profile comes either as a serialized "UserInfo" extra read in initView, or
 * through updateUserInfo, the contract's view method, after onResume asks the presenter with
 * getUserInfo. updateUserInfo edits the shared tile list and saves a numeric user type under
 * "UserType" in SharedPrefUtil. The click handlers later read that saved type to choose which
 * screen to open.
 */
package com.example.fullenergy.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.fullenergy.R;
import com.example.fullenergy.adapter.MineYiQiAdapter;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.MineYiQiBean;
import com.example.fullenergy.bean.UserInfoBean;
import com.example.fullenergy.bean.UserType;
import com.example.fullenergy.contracts.IUserCenterContract;
import com.example.fullenergy.presenters.UserCenterPresenter;
import com.example.fullenergy.utils.DateUtil;
import com.example.fullenergy.utils.PermissionUtil;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.utils.StringUtil;
import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class UserCenterActivity extends BaseActivity<IUserCenterContract.IUserCenterPresenter> implements IUserCenterContract.IUserCenterView {

    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_card_info)
    LinearLayout llCardInfo;
    @BindView(R.id.ll_coupon_info)
    LinearLayout llCouponInfo;
    @BindView(R.id.ll_open_info)
    LinearLayout llOpenInfo;
    @BindView(R.id.rc_mine_yiqi)
    RecyclerView rcMineYiqi;
    @BindView(R.id.iv_center_img)
    ImageView ivCenterImg;
    @BindView(R.id.tv_center_vip)
    TextView tvCenterVip;
    @BindView(R.id.tv_center_phone)
    TextView tvCenterPhone;
    @BindView(R.id.iv_center_vip)
    ImageView ivCenterVip;

    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_card_des)
    TextView tvCardDes;
    @BindView(R.id.tv_card_remind)
    TextView tvCardRemind;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.tv_coupon_des)
    TextView tvCouponDes;
    @BindView(R.id.tv_bike_remind)
    TextView tvBikeRemind;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;

    @BindView(R.id.tv_order_des)
    TextView tvOrderDes;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.iv_center_order_bg)
    ImageView ivCenterOrderBg;
    @BindView(R.id.fl_order_info)
    FrameLayout flOrderInfo;

    /**
     * Tiles shown in the grid, in the fixed order built in initView; updateUserInfo addresses them
     * by index (0 shop, 1 battery, 4 buy, 5 rent), so reordering the additions changes which tile
     * each branch shows or marks.
     */
    private List<MineYiQiBean> list;
    /**
     * Latest profile, from the launch extras or the last updateUserInfo; it is passed on to
     * UserInfoActivity and read by the battery tile, and stays null until one of those sources
     * supplies it.
     */
    private UserInfoBean userInfoBean;
    private MineYiQiAdapter gridRecAdapter;
    /**
     * True only between initView receiving a profile through the extras and the first onResume, so
     * that a fresh extra is not fetched again at once.
     */
    private boolean hasInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_center2;
    }

    @Override
    protected void initPresenter() {
        presenter = new UserCenterPresenter();
    }

    @Override
    protected void initView() {
        setStatusBarTranslucent();

        // The list must exist before the adapter is built from it, and before any updateUserInfo
        // call, which indexes into it.
        list = new ArrayList<>();
        list.add(new MineYiQiBean(R.drawable.ic_center_shop, "我的商城"));
        list.add(new MineYiQiBean(R.drawable.ic_center_bat, "我的电池"));
        list.add(new MineYiQiBean(R.drawable.ic_center_exchange, "换电记录"));
        list.add(new MineYiQiBean(R.drawable.ic_center_list, "我的订单"));
        list.add(new MineYiQiBean(R.drawable.ic_center_buy, "我要买车"));
        list.add(new MineYiQiBean(R.drawable.ic_center_rent, "我要租"));
        list.add(new MineYiQiBean(R.drawable.ic_center_suggestion, "意见反馈"));
        // Four columns, so the seven tiles fill one full row and three cells of a second.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        gridRecAdapter = new MineYiQiAdapter(this, list, R.layout.item_mine_yiqi);
        rcMineYiqi.setLayoutManager(manager);
        rcMineYiqi.setAdapter(gridRecAdapter);

        // The adapter reports the tapped tile's icon drawable id, which openMineItem uses as its
        // switch key, so each tile's icon must stay distinct.
        gridRecAdapter.setOnBtClickLisenter(new MineYiQiAdapter.OnBtClickLisenter() {
            @Override
            public void onClick(int itemIcon) {
                openMineItem(itemIcon);
            }
        });

        // If the extras hold no profile, the early return leaves hasInfo false and the first
        // onResume fetches one.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userInfoBean = (UserInfoBean) bundle.getSerializable("UserInfo");
            if (userInfoBean == null) {
                return;
            }
            updateUserInfo(userInfoBean);
            hasInfo = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: launched with a profile, initView shows it and sets hasInfo; the first onResume
        // only clears the flag, and every later resume, such as returning from UserInfoActivity,
        // calls getUserInfo to refresh the page.
        if (hasInfo) {
            hasInfo = false;
        } else {
            presenter.getUserInfo();
        }
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        openActivity(cls);
    }

    /**
     * The avatar and the open-info row both open UserInfoActivity with the current profile, which
     * is null if none has arrived yet.
     */
    @OnClick({R.id.ll_open_info, R.id.tv_card_name, R.id.ll_card_info, R.id.ll_coupon_info, R.id.fl_order_info, R.id.ll_set, R.id.iv_center_img, R.id.ll_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_set:
                openActivity(SetActivity.class);
                break;
            case R.id.ll_card_info:
                StatService.onEvent(context, "YQ0010", "点击按钮");
                openActivity(CardPackActivity.class);
                break;
            case R.id.ll_coupon_info:
                openActivity(CouponPackActivity.class);
                break;
            case R.id.fl_order_info:
                // Reads the type last saved by updateUserInfo: 3 opens BuyBikeActivity, 4 through
                // 19 open SubletActivity, and any other value, such as 33, 34 or the default 0,
                // makes the tap do nothing.
                int userType = SharedPrefUtil.getInt("UserType", 0);
                if (userType == 3) {
                    openActivity(BuyBikeActivity.class);
                } else if (userType > 3 && userType < 20) {
                    openActivity(SubletActivity.class);
                }
                break;
            case R.id.tv_card_name:
                openActivity(CardShopActivity.class);
                break;
            case R.id.iv_center_img:
                Bundle bundle = new Bundle();
                bundle.putSerializable("UserInfo", userInfoBean);
                openActivity(UserInfoActivity.class, bundle);
                break;
            case R.id.ll_open_info:
                Bundle bundleInfo = new Bundle();
                bundleInfo.putSerializable("UserInfo", userInfoBean);
                openActivity(UserInfoActivity.class, bundleInfo);
                break;
        }
    }

    /**
     * Dispatches a grid tap by the tile's icon drawable id; most branches log a StatService event
     * before navigating, and the battery, buy and rent branches pick their target from the bound
     * battery or the saved user type.
     */
    private void openMineItem(int itemIcon) {
        switch (itemIcon) {
            case R.drawable.ic_center_shop:
                StatService.onEvent(context, "YQ0014", "点击按钮");
                openActivity(CardShopActivity.class);
                break;
            case R.drawable.ic_center_bat:
                StatService.onEvent(context, "YQ0012", "点击按钮");
                // Without the profile (opened without it, and the fetch not back) the tap does
                // nothing until updateUserInfo has run.
                if (userInfoBean == null) {
                    break;
                }
                // A bound battery's id and untie flag are handed to MyBatteryActivity under
                // "Battery_Id" and "Untie_Flag".
                if (userInfoBean.getBind_battery() != null) {
                    String battery_id = userInfoBean.getBind_battery().getBattery_id();
                    int untie_flag = userInfoBean.getBind_battery().getUntie_flag();
                    Bundle bundle = new Bundle();
                    bundle.putString("Battery_Id", battery_id);
                    bundle.putInt("Untie_Flag", untie_flag);
                    openActivity(MyBatteryActivity.class, bundle);
                } else {
                    // Without a bound battery, types above 2 except 18 may bind one; types 0, 1, 2
                    // and 18 go to CantBindActivity. Example: type 17 opens BatteryBindActivity.
                    int type = SharedPrefUtil.getInt("UserType", 0);
                    if (type > 2 && type != 18) {
                        openActivity(BatteryBindActivity.class);
                    } else {
                        openActivity(CantBindActivity.class);
                    }
                }
                break;
            case R.drawable.ic_center_exchange:
                //检查读写权限
                if (!PermissionUtil.checkStoragePermissions(context)) {
                    // Only a toast is shown; no permission request is made from here.
                    showShort("请在权限管理中打开读写存储权限");
                } else {
                    StatService.onEvent(context, "YQ0013", "点击按钮");
                    openActivity(ExRecordActivity.class);
                }
                break;
            case R.drawable.ic_center_list:
                StatService.onEvent(context, "YQ0011", "点击按钮");
                openActivity(BuyRecordActivity.class);
                break;
            case R.drawable.ic_center_buy:
                StatService.onEvent(context, "YQ0015", "点击按钮");
                // Only type 3, which updateUserInfo sets when buy_flag is 1, counts as having
                // bought a bike.
                boolean boughtBike = SharedPrefUtil.getInt("UserType", 0) == 3;
                openActivity(boughtBike ? BuyBikeActivity.class : UnBuyBikeActivity.class);
                break;
            case R.drawable.ic_center_rent:
                int userType = SharedPrefUtil.getInt("UserType", 0);
                // Only types 17 to 19 open SubletActivity; in this class 17 and 18 come from the
                // sublet flag in updateUserInfo.
                if (userType > 16 && userType < 20) {
                    // Stores the milliseconds elapsed since the "CheckTime" value in the default
                    // MMKV store; with no stored value the default 0 makes this the full current
                    // epoch time.
                    SharedPrefUtil.putLong("Show_Sublet_Time", System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong("CheckTime", 0L));
                    openActivity(SubletActivity.class);
                } else {
                    openActivity(UnSubletActivity.class);
                }
                break;
            case R.drawable.ic_center_suggestion:
                StatService.onEvent(context, "YQ0020", "点击按钮");
                openActivity(SuggestionActivity.class);
                break;
        }
    }


    /**
     * Applies a profile in three parts: header and membership panel, swap-card panel, then coupon
     * panel. The membership branch is the first match in the order buy, rent, small_admin, small,
     * then sublet, so a profile with both buy_flag and rent_flag at 1 is shown as a buyer.
     */
    @Override
    public void updateUserInfo(UserInfoBean bean) {
        // Stored first so that taps after this call see the new profile.
        userInfoBean = bean;
        if (TextUtils.isEmpty(bean.getPhoto())) {
            ivCenterImg.setImageResource(R.drawable.ic_main_mine);
        } else {
            // Placeholder and error image are both the default icon, so a failed load still shows
            // an avatar, cropped to a circle like the loaded one.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_main_mine)
                    .error(R.drawable.ic_main_mine)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop();
            Glide.with(this).load(bean.getPhoto()).apply(options).into(ivCenterImg);
        }
        // "Bind_Flag" is true only when bind_flag is exactly 1.
        SharedPrefUtil.putBoolean("Bind_Flag", bean.getBind_flag() == 1);
        String phone = bean.getMobile();
        SharedPrefUtil.putString("UserMobile", phone);
        // The full number is saved while only the masked form is displayed.
        tvCenterPhone.setText(StringUtil.addStarMobile(phone));
        UserType type = new UserType();
        // A plain member keeps the visitor (1) or registered (2) type that home saved; any other
        // saved type is from flags this profile no longer has.
        type.setType(SharedPrefUtil.getInt("UserType", 0) == 2 ? 2 : 1);
        // Type codes by branch: buy 3, rent 4, small_admin 33, small 34, sublet flag 1 gives 17
        // and flag 2 gives 18; otherwise the 1 or 2 chosen above stays.
        boolean Buy_Flag = bean.getBuy_flag() == 1;
        if (Buy_Flag) {
            type.setType(3);
            tvCenterVip.setText("买车会员");
            // Tiles 4 and 5 get visibility value 1 in every branch except a plain member without
            // the entity flag; the meaning of the value lies in MineYiQiAdapter.
            list.get(4).setVisibility(1);
            list.get(5).setVisibility(1);
            // A bind_bubble of 1 puts a bind-battery reminder on the battery tile; the
            // sublet-tenant branch does the same.
            if (bean.getBind_bubble() == 1) {
                list.get(1).setShowRemind(true);
                list.get(1).setRemind("绑电池");
            }
            flOrderInfo.setVisibility(View.VISIBLE);
            tvBikeRemind.setVisibility(View.GONE);
            tvOrderName.setText("您已购买一辆电动车 >");
            tvOrderDes.setText("骑行请注意安全，易骑为您提供换电服务");
            tvOrderDes.setTextColor(Color.parseColor("#FF477C6B"));
            tvOrderTime.setText("购买时间：" + bean.getBuyCarTime());
            ivCenterOrderBg.setImageResource(R.drawable.bg_center_order1);
        } else if (bean.getRent_flag() == 1) {
            type.setType(4);
            tvCenterVip.setText("租车会员");
            list.get(0).setVisibility(1);
            list.get(4).setVisibility(1);
            list.get(5).setVisibility(1);
            UserInfoBean.UsingRentCardBean Card = bean.getUsing_rent_card();
            // An is_cancel of 1 hides the order panel; otherwise the panel shows the end time and,
            // through setSurplusTime, a reminder when few days remain.
            boolean hide = Card.getIs_cancel() == 1;
            if (hide) {
                flOrderInfo.setVisibility(View.GONE);
            } else {
                flOrderInfo.setVisibility(View.VISIBLE);
                tvOrderName.setText("您已租用一辆电动车 >");
                tvOrderDes.setText("租期内您可享受无限次换电服务");
                tvOrderDes.setTextColor(Color.parseColor("#FF477C6B"));
                String time = Card.getEnd_time();
                setSurplusTime(time);
                tvOrderTime.setText(time + " 到期");
                ivCenterOrderBg.setImageResource(R.drawable.bg_center_order1);
            }
        } else if (bean.getSmall_admin_flag() == 1) {
            // The only branch that sets tile 0 to value 0 and renames it, here to the enterprise
            // shop label.
            type.setType(33);
            tvCenterVip.setText("企业用户");
            flOrderInfo.setVisibility(View.GONE);
            list.get(0).setVisibility(0);
            list.get(0).setName("企业商城");
            list.get(4).setVisibility(1);
            list.get(5).setVisibility(1);
        } else if (bean.getSmall_flag() == 1) {
            type.setType(34);
            tvCenterVip.setText("企业用户");
            flOrderInfo.setVisibility(View.GONE);
            list.get(0).setVisibility(1);
            list.get(4).setVisibility(1);
            list.get(5).setVisibility(1);
        } else {
            // Sublet type is saved for every user reaching this branch; a value of 1 picks the
            // vehicle wording and image in setSubletView, any other the battery ones.
            int sublet_type = bean.getSubletType();
            SharedPrefUtil.putInt("Sublet_Type", sublet_type);
            int Sublet_Flag = bean.getSubletFlag();
            UserInfoBean.UsingSublet Using_Sublet = bean.getUsing_sublet();
            if (Sublet_Flag == 1) {    //租户
                type.setType(17);
                if (bean.getBind_bubble() == 1) {
                    list.get(1).setShowRemind(true);
                    list.get(1).setRemind("绑电池");
                }
                String time = Using_Sublet.getEnd_time();
                setSurplusTime(time);
                setSubletView(sublet_type == 1);
                flOrderInfo.setVisibility(View.VISIBLE);
                tvOrderDes.setText("租期内您可享受换电服务");
                tvOrderDes.setTextColor(Color.parseColor("#FF477C6B"));
                tvOrderTime.setText(time + " 到期");
            } else if (Sublet_Flag == 2) {
                type.setType(18);
                flOrderInfo.setVisibility(View.VISIBLE);
                tvBikeRemind.setVisibility(View.VISIBLE);
                // Status "3" selects the stop wording in the badge and description; any other
                // status the expiry wording.
                boolean stopped = Using_Sublet.getStatus().equals("3");
                tvBikeRemind.setText(stopped ? "商家停租" : "已到期");
                tvOrderDes.setText("租期已到，请联系商家续租或归还车辆");
                tvOrderDes.setText((stopped ? "商家停租" : "租期已到") + "，请联系商家续租或归还" + (sublet_type == 1 ? "车辆" : "电池"));
                tvOrderDes.setTextColor(Color.parseColor("#FFFF9300"));
                // The order time is hidden since the lease has already ended.
                tvOrderTime.setVisibility(View.GONE);
                setSubletView(sublet_type == 1);
                ivCenterOrderBg.setImageResource(sublet_type == 1 ? R.drawable.bg_center_order1 : R.drawable.bg_center_order);
            } else {
                // Resets the value the rent tile writes for sublet users, so a plain member keeps
                // none.
                SharedPrefUtil.putLong("Show_Sublet_Time", 0L);
                tvCenterVip.setText("普通会员");
                flOrderInfo.setVisibility(View.GONE);
                boolean Entity_Flag = (bean.getEntityFlag() == 1);
                if (Entity_Flag) {
                    list.get(4).setVisibility(1);
                    list.get(5).setVisibility(1);
                }
            }
        }
        // The adapter is refreshed only after every branch has edited the tiles, and the type is
        // saved afterwards for onViewClicked and openMineItem to read.
        gridRecAdapter.updateDate(list);
        gridRecAdapter.notifyDataSetChanged();
        SharedPrefUtil.putInt("UserType", type.getType());

        // Card type "1" shows remaining uses, "2" hides the description and may show the expiry
        // reminder, "3" shows both; a null type means no active card.
        UserInfoBean.UsingCardBean usingCard = bean.getUsing_card();
        if (usingCard.getType() != null) {
            tvCardName.setText(usingCard.getCard_name());
            tvCardName.setTextColor(getResources().getColor(R.color.color_FF3E3E3E));
            tvCardName.setClickable(false);
            if (usingCard.getType().equals("1")) {
                tvCardDes.setVisibility(View.VISIBLE);
                //次卡
                String html = "剩余<b><big><font color='#373D52'>" + usingCard.getSurplus_num() + "</font></big></b>次";
                tvCardDes.setText(Html.fromHtml(html));
                tvCardRemind.setVisibility(View.INVISIBLE);
            } else if (usingCard.getType().equals("2")) {
                //时长卡

                //提醒时间
                String time = usingCard.getEx_time();
                tvCardDes.setVisibility(View.GONE);
                // On a ParseException the reminder keeps whatever visibility it had before.
                try {
                    int day = DateUtil.checkTime(time, "yyyy-MM-dd HH:mm:ss");
                    // Example: checkTime returning 2 shows the reminder; 3 or more leaves it
                    // invisible.
                    tvCardRemind.setVisibility(day < 3 ? View.VISIBLE : View.INVISIBLE);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (usingCard.getType().equals("3")) {
                tvCardDes.setVisibility(View.VISIBLE);
                //提醒时间
                String exTime = usingCard.getEx_time();
                String html = "剩余<b><font color='#373D52'>" + usingCard.getSurplus_num() + "</font></b>次";
                tvCardDes.setText(Html.fromHtml(html));
                try {
                    int day = DateUtil.checkTime(exTime, "yyyy-MM-dd HH:mm:ss");
                    tvCardRemind.setVisibility(day < 3 ? View.VISIBLE : View.INVISIBLE);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // With no card, types 4 and 34 get a non-clickable no-card label; all others get a
            // clickable shop link, which onViewClicked routes to CardShopActivity.
            tvCardDes.setVisibility(View.GONE);
            tvCardRemind.setVisibility(View.INVISIBLE);
            if (type.getType() == 4 || type.getType() == 34) {
                tvCardName.setText("暂无可用换电卡");
                tvCardName.setClickable(false);
            } else {
                tvCardName.setText("去商城购买 >");
                tvCardName.setClickable(true);
            }
        }

        UserInfoBean.CouponCount countCoupon = bean.getCoupon_count();
        // A null coupon_count shows the same no-coupon text as a zero count.
        if (countCoupon != null) {
            int count = countCoupon.getTotal_count();
            if (count > 0) {
                String html = "<font color='#373D52'>" + count + "</font>张未使用";
                tvCouponNum.setText(Html.fromHtml(html));
            } else {
                tvCouponNum.setText("没有可用优惠券");
            }
            // The due-soon line appears only for a positive count, e.g. 2 gives "2张即将到期".
            int duCount = countCoupon.getDue_count();
            if (duCount > 0) {
                tvCouponDes.setVisibility(View.VISIBLE);
                String des = duCount + "张即将到期";
                tvCouponDes.setText(des);
            } else {
                tvCouponDes.setVisibility(View.GONE);
            }
        } else {
            tvCouponNum.setText("没有可用优惠券");
            tvCouponDes.setVisibility(View.GONE);
        }
    }

    /**
     * 设置剩余时间
     *
     * @param endTime 到期时间
     */
    private void setSurplusTime(String endTime) {
        // Starting at -1 means a parse failure falls into the hide branch below.
        int day = -1;
        try {
            //判断剩余时长
            day = DateUtil.checkTime(endTime, "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The badge shows only for 0 to 4. Example: day 2 shows DateUtil.updateTime(2) as text;
        // day 5 or -1 hides it.
        if (day < 5 && day > -1) {
            tvBikeRemind.setVisibility(View.VISIBLE);
            String remind = DateUtil.updateTime(day);
            tvBikeRemind.setText(remind);
        } else {
            tvBikeRemind.setVisibility(View.GONE);
        }
    }

    /**
     * Sets sublet wording and background by isCar and marks tiles 4 and 5, as the buy and rent
     * branches do directly.
     */
    private void setSubletView(boolean isCar) {
        tvCenterVip.setText(isCar ? "租车会员" : "租电会员");
        tvOrderName.setText(isCar ? "您已租用一辆电动车 >" : "您已租用一块电池 >");
        ivCenterOrderBg.setImageResource(isCar ? R.drawable.bg_center_order1 : R.drawable.bg_center_order);
        list.get(4).setVisibility(1);
        list.get(5).setVisibility(1);
    }
}
