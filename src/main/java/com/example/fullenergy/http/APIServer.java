package com.example.fullenergy.http;

import com.example.fullenergy.bean.AliPayBean;
import com.example.fullenergy.bean.BuyBikeBean;
import com.example.fullenergy.bean.BuyResponse;
import com.example.fullenergy.bean.CabinetInfo;
import com.example.fullenergy.bean.CardInfoBean;
import com.example.fullenergy.bean.CardInfoBean2;
import com.example.fullenergy.bean.CardPackResponse;
import com.example.fullenergy.bean.CenterMsgResponse;
import com.example.fullenergy.bean.CheckOfflineBean;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.CouponMsgBean;
import com.example.fullenergy.bean.CouponResponse;
import com.example.fullenergy.bean.ExchageBean;
import com.example.fullenergy.bean.HasBind;
import com.example.fullenergy.bean.ImgYzmBean;
import com.example.fullenergy.bean.LoginBean;
import com.example.fullenergy.bean.LoginWxBean;
import com.example.fullenergy.bean.MsgMsgBean;
import com.example.fullenergy.bean.RecCabResponse;
import com.example.fullenergy.bean.RemindBean;
import com.example.fullenergy.bean.RenZhengBean;
import com.example.fullenergy.bean.RentBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.bean.SubletBean;
import com.example.fullenergy.bean.SuggestionBean;
import com.example.fullenergy.bean.SysTimeBean;
import com.example.fullenergy.bean.UserAndCabinetResponse;
import com.example.fullenergy.bean.UserInfoBean;
import com.example.fullenergy.bean.VerifyResultBean;
import com.example.fullenergy.bean.VersionBean;
import com.example.fullenergy.bean.WeChatPayBean;
import com.example.fullenergy.bean.WxInfoBean;
import com.example.fullenergy.bean.YiWangTongBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @description: [充电]
 **/
public interface APIServer {

    //设置登陆密码
    @POST("user/login/setloginpwd")
    Observable<ResultBean<LoginBean>> setLoginPwd(@Body RequestBody params);

    //充值下单
    @POST("user/shop/go_pay")
    Observable<ResultBean<AliPayBean>> goAliPay(@Body RequestBody params);
    //充值下单
    @POST("user/shop/go_pay_wx")
    Observable<ResultBean<WeChatPayBean>> goWxPay(@Body RequestBody params);
    //登录
    @POST("user/login/checkMobileCode")
    Observable<ResultBean<LoginBean>> checkSmLogin(@Body RequestBody params);
    //登录
    @POST("user/login/login")
    Observable<ResultBean<LoginBean>> login(@Body RequestBody params);

    //重置密码
    @POST("user/login/forgetpassword")
    Observable<ResultBean> restPwd(@Body RequestBody params);

    //获取短信验证码
    @POST("user/login/sendcode")
    Observable<ResultBean> getSmYzm(@Body RequestBody params);

    //注册
    @POST("user/login/register")
    Observable<ResultBean> register(@Body RequestBody params);
    //上传图像
    @POST("user/member/setavaterios")
    Observable<ResultBean> uploadHead(@Body RequestBody params);
    //验证身份证
    @POST("user/member/verifyIdcard")
    Observable<ResultBean<HasBind>> verifyIdcard(@Body RequestBody params);
    //验证身份证
    @POST("user/member/verifyIdcardCheck")
    Observable<ResultBean<VerifyResultBean>> verifyIdcardCheck(@Body RequestBody params);
    //验证身份证
    @POST("user/member/verifyIdcardReplace")
    Observable<ResultBean> verifyIdcardReplace(@Body RequestBody params);
    //修改姓名
    @POST("user/member/updateTname")
    Observable<ResultBean> updateName(@Body RequestBody params);
    //修改手机号
    @POST("user/member/updatephone")
    Observable<ResultBean> updatePhone(@Body RequestBody params);
    //修改性别
    @POST("user/member/updatesex")
    Observable<ResultBean> updateSex(@Body RequestBody params);
    //消息中心
    @POST("user/homepage/messagecenter")
    Observable<ResultBean<List<CenterMsgResponse.DataBean>>> messageCenter(@Body RequestBody params);
    //用户信息
    @POST("user/member/mycenter")
    Observable<ResultBean<UserInfoBean>> getUserInfo(@Body RequestBody params);
    //上传版本
    @POST("user/home/insertandversion")
    Observable<ResultBean> uploadVersion(@Body RequestBody params);
    //退出登录
    @POST("user/member/logout")
    Observable<ResultBean> logout(@Body RequestBody params);
    //检查更新
    @POST("user/home/version")
    Observable<ResultBean<VersionBean>> updateApp(@Body RequestBody params);
    //获取系统时间
    @POST("user/home/gettimestamp")
    Observable<ResultBean<SysTimeBean>> getSysTime(@Body RequestBody params);
    //一网通付
    @POST("api_new.php/shop/goPay_cmb")
    Observable<ResultBean<YiWangTongBean>> toZsPay(@Body RequestBody params);
    //一网通付
    @POST("user/shop/goPayCmb")
    Observable<ResultBean<YiWangTongBean>> toZsPay2(@Body RequestBody params);

    //获取推荐柜机
    @POST("user/homepage/getrecommendcablists")
    Observable<ResultBean<RecCabResponse>> getRecommendCabLists(@Body RequestBody params);
    //柜机详情
    @POST("user/homepage/cabinetinfo")
    Observable<ResultBean<CabinetInfo>> getCabinetInfo(@Body RequestBody params);
    //领取优惠券
    @POST("user/homepage/drawcoupon")
    Observable<ResultBean> drawCoupon(@Body RequestBody params);
    //主页获取柜机
    @POST("user/homepage/index")
    Observable<ResultBean<UserAndCabinetResponse>> getCabinets(@Body RequestBody params);

    //处理取消申请
    @POST("user/homepage/dealcancelapply")
    Observable<ResultBean> dealCancelApply(@Body RequestBody params);
    //优惠券活动
    @POST("user/homepage/couponactivity")
    Observable<ResultBean<List<CouponMsgBean>>> getCouponActivity(@Body RequestBody params);
    //微信登录获取微信信息
    @POST("user/login/getWxToken")
    Observable<ResultBean<LoginWxBean>> getWxToken(@Body RequestBody params);

    //微信登陆 检查验证码
    @POST("user/login/checkMobileCode_Wx")
    Observable<ResultBean<LoginBean>> checkWxCode(@Body RequestBody params);
    //获取微信登录结果
    @POST("user/login/getWxLoginResult")
    Observable<ResultBean<LoginBean>> getWxLoginResult(@Body RequestBody params);


    //查看认证信息
    @POST("user/member/checkIdCard")
    Observable<ResultBean<RenZhengBean>> checkIdCard(@Body RequestBody params);

    //提交认证信息
    @POST("user/member/subCardInfo")
    Observable<ResultBean> subIdCard(@Body MultipartBody multipartBody);
    //扫码登录
    @POST("index.php/Login/login")
    Observable<ResultBean> scanLogin(@Body RequestBody params);
    //离线登录检查
    @POST("index.php/Login/loginOffline")
    Observable<ResultBean<CheckOfflineBean>> checkOffline(@Body RequestBody params);
    //上传离线换电数据
    @POST("api_cabv4.php/Charg/uploadOffInfo")
    Observable<ResultBean> uploadOffInfo(@Body RequestBody params);



    //图形验证码
    @POST("user/login/getyzm")
    Observable<ResultBean<ImgYzmBean>> getImgYzm(@Body RequestBody params);

    //校验图形验证码
    @POST("user/login/displayimgcode")
    Observable<ResultBean<String>> checkImgYzm(@Body RequestBody params);

    //消息
    @POST("user/homepage/messagecenter")
    Observable<ResultBean<List<MsgMsgBean>>> getMsg(@Body RequestBody params);

    //审核通过
    @POST("admin/userVerify/pass")
    Observable<ResultBean> pass(@Body RequestBody params);

    //校验验证码后重置密码
    @POST("user/login/checkpasscode")
    Observable<ResultBean> turn2RestPwd(@Body RequestBody params);

    //上传推送注册id
    @POST("user/login/setregistrationid")
    Observable<ResultBean> uploadRegistrationId(@Body RequestBody params);


    //绑定租车/购车
    @POST("user/bindBusiness/bindBusiness")
    Observable<ResultBean> requestBuyBike(@Body RequestBody params);
    //获取商城所有卡
    @POST("user/shop/shopLists")
    Observable<ResultBean<List<CardInfoBean>>> getShopCards(@Body RequestBody params);
    //获取我的卡
    @POST("user/myResource/cardLists")
    Observable<ResultBean<List<CardPackResponse.ListsBean>>> getCardList(@Body RequestBody params);
    //绑定实体卡
    @POST("user/myResource/bindEntityCard")
    Observable<ResultBean> bindCard(@Body RequestBody params);
    //支付结果查询
    @POST("user/shop/getPayResult")
    Observable<ResultBean> checkPayResult(@Body RequestBody params);
    //绑定微信
    @POST("user/member/bindWeChatAccount")
    Observable<ResultBean> bindWeChatAccount(@Body RequestBody params);
    //获取分电信息
    @POST("user/bindBusiness/subletInfo")
    Observable<ResultBean<SubletBean>> getSubletInfo(@Body RequestBody params);
    //我要分电 扫码确认
    @POST("user/bindBusiness/scanSubletCode")
    Observable<ResultBean> scanSubletCode(@Body RequestBody params);
    //获取用户优惠券
    @POST("user/myResource/couponLists")
    Observable<ResultBean<CouponResponse>> getCouponLists(@Body RequestBody params);
    //使用时间券
    @POST("user/myResource/useTimeDelayCoupon")
    Observable<ResultBean> useTimeDelayCoupon(@Body RequestBody params);
    //查看微信授权信息
    @POST("user/member/weChatAccountInfo")
    Observable<ResultBean<WxInfoBean>> weChatAccountInfo(@Body RequestBody params);
    //解绑微信
    @POST("user/member/unbindWeChat")
    Observable<ResultBean> unbindWeChat(@Body RequestBody params);
    //查看订单
    @POST("user/myResource/orderLists")
    Observable<ResultBean<List<BuyResponse.DataBean>>> getBuyList(@Body RequestBody params);
    //获取购买或者租赁的状态
    @POST("user/bindBusiness/checkBuyStatus")
    Observable<ResultBean<BuyBikeBean>> getBuyBikeState(@Body RequestBody params);
    //卡券详情
    @POST("user/shop/goodsInfo")
    Observable<ResultBean<CardInfoBean2>> getGoodsInfo(@Body RequestBody params);
    //卡券详情
    @POST("user/shop/goodsInfo")
    Observable<ResultBean<CardInfoBean>> getCardInfo(@Body RequestBody params);
    //建议类型列表
    @POST("user/member/suggestionTypeLists")
    Observable<ResultBean<List<SuggestionBean>>> getSuggestions(@Body RequestBody params);
    //提交用户建议
    @POST("user/member/feedSuggestion")
    Observable<ResultBean> feedSuggestion(@Body RequestBody params);
    //修改登陆密码
    @POST("user/member/updateLoginPassword")
    Observable<ResultBean> updateLoginPassword(@Body RequestBody params);
    //修改密码
    @POST("user/member/updateChangePassword")
    Observable<ResultBean> updateChangePassword(@Body RequestBody params);
    //忘记密码
    @POST("user/member/forgetChangePassword")
    Observable<ResultBean> findExPwd(@Body RequestBody params);
    //获取租赁状态
    @POST("user/bindBusiness/checkRentStatus")
    Observable<ResultBean<RentBean>> getRentInfo(@Body RequestBody params);
    //换电记录
    @POST("user/myResource/replaceRecord")
    Observable<ResultBean<List<ExchageBean>>> getExchangeList(@Body RequestBody params);
    //绑定电池
    @POST("user/myResource/bindBattery")
    Observable<ResultBean> bindBattery(@Body RequestBody params);
    //申请解绑电池
    @POST("user/myResource/applyUntieBattery")
    Observable<ResultBean> unbindBattery(@Body RequestBody params);
    //购买前检查提醒解绑
    @POST("user/bindBusiness/remindUntie")
    Observable<ResultBean<RemindBean>> CheckRemindBeforeBuy(@Body RequestBody params);
    //绑定结果查询
    @POST("user/bindBusiness/checkBindResult")
    Observable<ResultBean> checkResult(@Body RequestBody params);
    //活动优惠券
    @POST("user/advertising/appcoupon")
    Observable<ResultBean<List<CouponBean>>> getCouponFromAct(@Body RequestBody params);
    //可选优惠券列表
    @POST("user/shop/chooseCouponLists")
    Observable<ResultBean<List<CouponBean>>> chooseCouponLists(@Body RequestBody params);
    //查询我要分电结果
    @POST("user/bindBusiness/checkSubletResult")
    Observable<ResultBean> checkSubletResult(@Body RequestBody params);

}
