/*
 * Stand-in for the app's backend servers (they can't be had here): the account endpoints of the
 * local backend — user/login/* (password, SMS code, WeChat, captcha, password reset),
 * user/home/* (time, version) and user/member/* (profile, verification, passwords, WeChat
 * binding, feedback).
 */
package server;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static server.BackendServer.map;
import static server.Store.DAY;
import static server.Store.MIN;
import static server.Store.fmt;
import static server.Store.now;

final class AccountRoutes {
    private AccountRoutes() {}

    static void register(BackendServer s) {
        Store db = s.db;
        // ---- user/login ----
        s.on("user/login/login", r -> {
            Store.User u = db.byMobile(r.s("mobile"));
            if (u == null) throw Reply.err("该手机号未注册");
            if (u.password.isEmpty() || !u.password.equals(r.s("password"))) throw Reply.err("手机号或密码错误");
            return Reply.ok("登录成功", login(db, u));
        });
        s.on("user/login/sendcode", r -> {
            if (!r.s("mobile").matches("1\\d{10}")) throw Reply.err("请输入正确的手机号");
            if ("1".equals(r.s("type")) && !db.checkCaptcha(r.s("captcha"))) throw Reply.err("图形验证码错误");
            db.sendSms(r.s("mobile"));
            return Reply.ok("验证码已发送", null);
        });
        s.on("user/login/checkMobileCode", r -> {
            String m = r.s("mobile");
            if (!db.checkSms(m, r.s("code"))) throw Reply.err("验证码错误或已过期");
            Store.User u = db.byMobile(m);
            return codeLogin(db, u != null ? u : db.newUser(m));
        });
        s.on("user/login/setloginpwd", r -> {
            Store.User u = db.byMobile(r.s("mobile"));
            if (u == null || now() - u.pwdAt > 30 * MIN) throw new Reply(300, "验证已失效，请重新登录", null);
            u.password = newPassword(r.s("password"), r.s("password"));
            u.pwdAt = 0;
            return Reply.ok("设置成功", login(db, u));
        });
        s.on("user/login/getWxToken", r -> {
            if (r.s("code").isEmpty()) throw Reply.err("微信授权失败");
            String t = Store.hex(16);
            db.wxTokens.put(t, r.s("code"));
            return map("wx_token", t);
        });
        s.on("user/login/getWxLoginResult", r -> {
            String wx = db.wxTokens.get(r.s("wx_token"));
            if (wx == null) throw Reply.err("微信授权已失效，请重新授权");
            Store.User u = db.byWx(wx);
            return u == null ? new Reply(102, "请绑定手机号", map("wx_token", r.s("wx_token"))) : codeLogin(db, u);
        });
        s.on("user/login/checkMobileCode_Wx", r -> {
            String wx = db.wxTokens.get(r.s("wx_token")), m = r.s("mobile");
            if (wx == null) throw new Reply(300, "微信授权已失效，请重新登录", null);
            if (!db.smsOk(m, r.s("code"))) throw Reply.err("验证码错误或已过期");
            Store.User u = db.byMobile(m), owner = db.byWx(wx);
            if (owner != null && owner != u || u != null && u.wx != null && !u.wx.equals(wx)) throw Reply.err("该手机号或微信已绑定其他账号");
            db.checkSms(m, r.s("code"));
            if (u == null) u = db.newUser(m);
            u.wx = wx;
            u.wx_nickname = "微信用户";
            return codeLogin(db, u);
        });
        s.on("user/login/getyzm", r -> {
            String path = "captcha/" + (++db.seq) + ".png";
            s.files.put(path, BackendServer.png(db.newCaptcha(), 0xF2F4F8));
            return map("img_url", s.abs(path));
        });
        s.on("user/login/displayimgcode", r -> db.captcha);
        s.on("user/login/checkpasscode", r -> {
            Store.User u = db.byMobile(r.s("mobile"));
            if (u == null) throw Reply.err("该手机号未注册");
            if (!db.checkSms(u.mobile, r.s("code"))) throw Reply.err("验证码错误或已过期");
            u.resetAt = now();
            return Reply.ok("验证成功", null);
        });
        s.on("user/login/forgetpassword", r -> {
            Store.User u = db.byMobile(r.s("mobile"));
            if (u == null || now() - u.resetAt > 30 * MIN) throw Reply.err("请先验证手机号");
            u.password = newPassword(r.s("password"), r.s("password"));
            u.resetAt = 0;
            u.token = null;
            return Reply.ok("密码重置成功，请重新登录", null);
        });
        s.on("user/login/register", r -> {
            String m = r.s("mobile");
            if (db.byMobile(m) != null) throw Reply.err("该手机号已注册");
            if (!db.checkSms(m, r.s("code"))) throw Reply.err("验证码错误或已过期");
            String p = newPassword(r.s("password"), r.s("password"));
            db.newUser(m).password = p;
            return Reply.ok("注册成功", null);
        });
        s.on("user/login/setregistrationid", r -> {
            r.user().registration_id = r.s("registrationId");
            return null;
        });

        // ---- user/home ----
        s.on("user/home/gettimestamp", r -> map("timestamp", now()));
        s.on("user/home/version", r -> map("version", db.version.get("version"), "version_name", db.version.get("version_name"),
                "downUrl", s.abs(db.version.get("downUrl")), "is_force", db.version.get("is_force")));
        s.on("user/home/insertandversion", r -> {
            Store.User u = db.byMobile(r.s("mobile"));
            if (u == null) throw Reply.err("用户不存在");
            u.app_version = r.s("version");
            return null;
        });

        // ---- user/member ----
        s.on("user/member/logout", r -> {
            r.user().token = null;
            return Reply.ok("退出成功", null);
        });
        s.on("user/member/mycenter", r -> userInfo(db, r.user()));
        s.on("user/member/verifyIdcardCheck", r -> {
            Store.Verify v = r.user().verify;
            return map("status", v.status, "realname", v.realname, "reason", v.reason, "create_time", v.create_time);
        });
        s.on("user/member/verifyIdcard", r -> {
            Store.User u = r.user();
            String name = r.s("realname"), id = idNumber(r, u);
            for (Store.User o : db.users)
                if (o != u && o.verify.status == 2 && o.verify.card_id.equals(id))
                    return Reply.ok("该身份证已认证其他账号", map("has", 1, "has_mobile", o.mobile.substring(0, 3) + "****" + o.mobile.substring(7),
                            "has_idcard", id.substring(0, 3) + "***********" + id.substring(14), "inputName", name, "inputCarId", id));
            verify(u, 2, name, id);
            return Reply.ok("认证成功", map("has", 0, "inputName", name, "inputCarId", id));
        });
        s.on("user/member/verifyIdcardReplace", r -> {
            Store.User u = r.user();
            photos(s, r, u);
            return Reply.ok("提交成功，请等待审核", null);
        });
        s.on("user/member/subCardInfo", r -> {
            Store.User u = r.user();
            boolean first = u.verify.card_face.isEmpty();
            photos(s, r, u);
            String gift = db.gifts.get("verify");
            if (!first || gift == null) return Reply.ok("提交成功，请等待审核", null);
            db.give(u, gift);
            return new Reply(102, "提交成功，获赠优惠券一张", null);
        });
        s.on("user/member/checkIdCard", r -> {
            Store.Verify v = r.user().verify;
            if (v.status == 0) throw Reply.err("暂无认证信息");
            return map("realaname", v.realname, "card_id", v.card_id);
        });
        s.on("user/member/setavaterios", r -> {
            Store.User u = r.user();
            if (r.files.isEmpty() && r.s("photo").isEmpty()) throw Reply.err("请选择头像");
            u.photo = r.files.isEmpty() ? s.keep("avatar.jpg", Base64.getMimeDecoder().decode(r.s("photo")))
                    : s.keep(r, r.files.keySet().iterator().next());
            return Reply.ok("上传成功", u.photo);
        });
        s.on("user/member/updatesex", r -> {
            if (!r.s("sex").matches("[男女]")) throw Reply.err("请选择性别");
            r.user().sex = r.s("sex");
            return Reply.ok("修改成功", null);
        });
        s.on("user/member/updatephone", r -> {
            Store.User u = r.user();
            String m = r.s("mobile");
            if (m.equals(u.mobile)) throw Reply.err("新手机号不能与原手机号相同");
            if (db.byMobile(m) != null) throw Reply.err("该手机号已注册");
            if (!db.checkSms(m, r.s("sms_code"))) throw Reply.err("验证码错误或已过期");
            u.mobile = m;
            u.token = null;
            return Reply.ok("手机号修改成功，请重新登录", null);
        });
        s.on("user/member/updateLoginPassword", r -> {
            Store.User u = r.user();
            if (!u.password.equals(r.s("old_pass"))) throw Reply.err("原密码错误");
            u.password = newPassword(r.s("pass"), r.s("c_pass"));
            u.token = null;
            return Reply.ok("密码修改成功，请重新登录", null);
        });
        s.on("user/member/forgetChangePassword", r -> {
            Store.User u = r.user();
            String p = swapPassword(r.s("password"), r.s("c_password"));
            if (!db.checkSms(u.mobile, r.s("code"))) throw Reply.err("验证码错误或已过期");
            u.swap_password = p;
            return Reply.ok("换电密码设置成功", null);
        });
        s.on("user/member/weChatAccountInfo", r -> {
            Store.User u = r.user();
            return map("nickname", u.wx == null ? "" : u.wx_nickname, "bind_weChat", u.wx == null ? 2 : 1);
        });
        s.on("user/member/bindWeChatAccount", r -> {
            Store.User u = r.user();
            if (r.s("code").isEmpty()) throw Reply.err("微信授权失败");
            if (u.wx != null) throw Reply.err("您已绑定微信");
            if (db.byWx(r.s("code")) != null) throw Reply.err("该微信已绑定其他账号");
            u.wx = r.s("code");
            u.wx_nickname = "微信用户";
            return Reply.ok("绑定成功", null);
        });
        s.on("user/member/unbindWeChat", r -> {
            Store.User u = r.user();
            if (u.wx == null) throw Reply.err("您未绑定微信");
            u.wx = null;
            return Reply.ok("解绑成功", null);
        });
        s.on("user/member/suggestionTypeLists", r -> {
            r.user();
            return BackendServer.page(db.suggestion_types, r);
        });
        s.on("user/member/feedSuggestion", r -> {
            Store.User u = r.user();
            String type = r.s("type"), text = r.s("content");
            boolean known = false;
            for (Store.Topic t : db.suggestion_types) known |= type.equals(t.id);
            if (!known) throw Reply.err("请选择问题类型");
            if (text.isEmpty() || text.length() > 200) throw Reply.err("请填写200字以内的问题描述");
            u.feedback.add(0, map("type", type, "content", text, "time", fmt(now())));
            return Reply.ok("提交成功，感谢您的反馈", null);
        });
    }

    static Map<String, Object> login(Store db, Store.User u) { return map("token", db.login(u), "mobile", u.mobile); }

    /** A code (or WeChat) login: 100 with a token, or 101 while the account has no password. */
    static Reply codeLogin(Store db, Store.User u) {
        if (!u.password.isEmpty()) return Reply.ok("登录成功", login(db, u));
        u.pwdAt = now();
        return new Reply(101, "请设置登录密码", map("mobile", u.mobile));
    }

    static String newPassword(String p, String again) {
        if (!p.equals(again)) throw Reply.err("两次输入的密码不一致");
        if (p.length() < 6 || p.length() > 20) throw Reply.err("密码长度为6-20位");
        return p;
    }

    static String swapPassword(String p, String again) {
        if (!p.equals(again)) throw Reply.err("两次输入的密码不一致");
        if (!p.matches("\\d{6}")) throw Reply.err("换电密码为6位数字");
        return p;
    }

    /** The ID number sent, checked: 18 characters with a good check digit and birth date, 16 or older. */
    static String idNumber(BackendServer.Req r, Store.User u) {
        String id = r.s("card_id").toUpperCase();
        if (u.verify.status == 2) throw Reply.err("您已通过实名认证");
        if (r.s("realname").isEmpty() || !id.matches("\\d{17}[\\dX]")) throw Reply.err("身份证号与姓名不匹配");
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) throw Reply.err("身份证号与姓名不匹配");
        if (Period.between(LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE), LocalDate.now()).getYears() < 16)
            throw Reply.err("未满16岁不能进行实名认证");
        return id;
    }

    static void verify(Store.User u, int status, String name, String id) {
        u.verify.status = status;
        u.verify.realname = name;
        u.verify.card_id = id;
        u.verify.reason = "";
        u.verify.create_time = fmt(now());
    }

    /** Verification with ID photos (parts card_face, card_hand): under review until admin passes it. */
    static void photos(BackendServer s, BackendServer.Req r, Store.User u) {
        String id = idNumber(r, u);
        if (u.verify.status == 1) throw Reply.err("认证信息审核中，请耐心等待");
        if (!r.files.containsKey("card_face") || !r.files.containsKey("card_hand")) throw Reply.err("请上传身份证照片");
        verify(u, 1, r.s("realname"), id);
        u.verify.card_face = s.keep(r, "card_face");
        u.verify.card_hand = s.keep(r, "card_hand");
    }

    static Store.Msg message(Store db, Store.User u, String type) {
        Store.Msg m = new Store.Msg();
        m.id = "" + (++db.seq);
        m.type = type;
        m.create_time = fmt(now());
        u.messages.add(0, m);
        return m;
    }

    /** The user centre's bind-battery bubble (home shows it as bubble_flag): a bike but no battery. */
    static int bindBubble(Store.User u) { return (u.buy_flag == 1 || subletFlag(u) == 1) && u.battery == null ? 1 : 0; }

    /** 0 none, 1 running, 2 ended (expired or stopped by the merchant). */
    static int subletFlag(Store.User u) { return u.sublet == null ? 0 : "1".equals(Store.leaseStatus(u.sublet)) ? 1 : 2; }

    static Map<String, Object> couponView(Store.Coupon c) {
        boolean early = Store.ms(c.effec_start_time) > now();
        return map("id", c.id, "coupon_name", c.coupon_name, "coupon_desc", c.coupon_desc, "coupon_type", c.coupon_type,
                "coupon_use", c.coupon_use, "effec_start_time", c.effec_start_time, "effec_end_time", c.effec_end_time,
                "useful_flag", early ? 2 : 1, "unableReason", early ? "未到使用时间" : "");
    }

    /** The member centre (UserInfoBean). */
    static Map<String, Object> userInfo(Store db, Store.User u) {
        Store.Card k = db.inUse(u);
        int total = 0, due = 0;
        for (Store.Coupon c : u.coupons) if (Store.state(c) == 1) { total++; if (Store.dueSoon(c)) due++; }
        Integer v = u.battery == null ? null : db.volts.get(u.battery);
        return map("photo", u.photo, "nickname", u.nickname, "mobile", u.mobile, "realname", u.verify.realname, "sex", u.sex,
                "buy_flag", u.buy_flag, "rent_flag", u.rent == null ? 0 : 1, "bind_flag", u.battery == null ? 0 : 1,
                "has_change_pwd", u.swap_password.isEmpty() ? 0 : 1, "small_admin_flag", u.small_admin_flag, "small_flag", u.small_flag,
                "entityFlag", u.entity_flag, "subletFlag", subletFlag(u), "subletType", u.sublet == null ? 1 : u.sublet.type,
                "bind_bubble", bindBubble(u), "buyCarTime", u.buy_time,
                "bind_battery", u.battery == null ? null : map("battery_id", u.battery, "untie_flag", u.untie_flag, "time", u.battery_time, "type", v + "V锂电池"),
                "using_card", k == null ? map() : map("num", k.num, "surplus_num", k.buy_member, "card_name", k.card_name, "type", k.card_type,
                        "bind_time", k.bind_time, "ex_time", k.timecard_exp_time, "time_area", k.time_area),
                "using_rent_card", u.rent == null ? null : map("is_cancel", u.rent.is_cancel, "start_time", u.rent.start_time, "end_time", u.rent.end_time),
                "using_sublet", u.sublet == null ? null : map("status", Store.leaseStatus(u.sublet), "start_time", u.sublet.start_time, "end_time", u.sublet.end_time),
                "coupon_count", map("total_count", total, "due_count", due));
    }

    /** The user part of the home page (UserAndCabinetResponse). */
    static Map<String, Object> homeUser(Store db, Store.User u) {
        List<Object> soon = new ArrayList<>();
        for (Store.Coupon c : u.coupons) if (Store.dueSoon(c)) soon.add(couponView(c));
        Store.Card k = db.inUse(u);
        boolean cardSoon = k != null && (!"1".equals(k.card_type) && Store.ms(k.timecard_exp_time) < now() + 3 * DAY
                || !"2".equals(k.card_type) && k.buy_member <= 2);
        boolean unread = false, verified = u.verify.status == 2;
        for (Store.Msg m : u.messages) unread |= !m.read;
        int sublet = subletFlag(u);
        if (sublet == 1 && Store.ms(u.sublet.end_time) < now() + 3 * DAY) sublet = 3;
        boolean pure = u.buy_flag == 0 && u.rent == null && u.sublet == null && u.small_flag == 0 && u.small_admin_flag == 0
                && u.battery == null && u.cards.isEmpty();
        return map("mobile", u.mobile, "photo", u.photo, "messageCenter_flag", unread ? 1 : 0, "buy_flag", u.buy_flag,
                "card_flag", u.cards.isEmpty() ? 0 : 1, "bind_flag", u.battery == null ? 0 : 1, "rent_flag", u.rent == null ? 0 : 1,
                "ident_flag", verified ? 1 : 0, "idcard_status", verified ? 1 : 0, "small_flag", u.small_flag,
                "small_admin_flag", u.small_admin_flag, "pureRegistration_flag", pure ? 1 : 0, "bubble_flag", bindBubble(u),
                "surplusType", u.battery == null ? "" : "" + db.volts.get(u.battery), "sublet_flag", sublet,
                "couponLists", map("soonExpireCoupon_count", soon.size(), "lists", soon), "soonExpireCard_flag", cardSoon ? 1 : 0);
    }
}
