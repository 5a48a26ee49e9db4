/*
 * Stand-in for the app's backend servers (they can't be had here): the service endpoints of the
 * local backend — home map and messages (user/homepage/*), shop and payment (user/shop/*),
 * cards, coupons, orders, swap records and batteries (user/myResource/*),
 * merchants' bike sales and rentals (user/bindBusiness/*), activity coupons, cabinet scan and
 * offline swaps (index.php/Login/*, api_cabv4.php/Charg/*), and the admin routes through which the
 * other parties decide: the reviewer (identity, battery unbinding) and the merchant (bike sales,
 * rentals). Payment providers are not called: orders stay unpaid until the provider's notice (admin/pay/notify).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static server.AccountRoutes.couponView;
import static server.BackendServer.map;
import static server.BackendServer.page;
import static server.Store.DAY;
import static server.Store.count;
import static server.Store.fmt;
import static server.Store.now;

final class ServiceRoutes {
    private ServiceRoutes() {}

    static void register(BackendServer s) {
        Store db = s.db;
        // ---- user/homepage ----
        s.on("user/homepage/index", r -> {
            Store.User u = r.opt();
            int flag = r.i("flag", 1);
            if (u == null && flag == 2) return new Reply(350, "未登录", null);
            List<Object> cabs = new ArrayList<>();
            if (flag != 2) for (Store.Cabinet c : db.near(r.s("jing"), r.s("wei"))) cabs.add(cabinet(c));
            Map<String, Object> m = u == null ? map("mobile", "") : AccountRoutes.homeUser(db, u);
            m.put("cab_lists", cabs);
            return m;
        });
        s.on("user/homepage/getrecommendcablists", r -> {
            Store.User u = r.user();
            Integer v = u.battery == null ? null : db.volts.get(u.battery);
            List<Store.Cabinet> near = new ArrayList<>();
            for (Store.Cabinet c : db.near(r.s("jing"), r.s("wei")))
                if ("1".equals(c.flag) && count(c, v == null ? 0 : v, 50, 100) > 0) near.add(c);
            List<Object> byDistance = new ArrayList<>();
            for (Store.Cabinet c : near) byDistance.add(recommended(c, v));
            return map("resultFlag", near.isEmpty() ? "0" : "1", "result1", byDistance);
        });
        s.on("user/homepage/cabinetinfo", r -> {
            r.user();
            Store.Cabinet c = db.cabinet(r.s("id"));
            if (c == null) throw Reply.err("电柜不存在");
            List<String> imgs = new ArrayList<>();
            for (String i : c.imgs) imgs.add(s.abs(i));
            Map<String, Object> m = map("cabinet_name", c.cabinet_name, "cabinet_number", c.cabinet_number, "address", c.address,
                    "mobile", c.mobile, "jing", c.jing, "wei", c.wei, "replace_num", "" + c.replace_num, "business_hour_type", c.business_hour_type,
                    "start_time", c.start_time, "end_time", c.end_time, "battery_voltage", Store.voltages(c), "imgSet", imgs);
            for (int v : new int[]{48, 60}) {
                m.put("surplus" + v, count(c, v, 100, 100));
                m.put("surplus" + v + "_eighty", count(c, v, 81, 99));
                m.put("surplus" + v + "_fifty", count(c, v, 50, 80));
            }
            return m;
        });
        s.on("user/homepage/couponactivity", r -> {
            r.user();
            List<Object> l = new ArrayList<>();
            for (Store.Activity a : db.activities)
                if (a.days <= 0) l.add(map("id", a.id, "type", a.type, "title", a.title, "thumb", s.abs(a.thumb), "url", s.abs(a.url),
                        "act_name", a.act_name, "act_small_image", s.abs(a.act_small_image), "act_url", s.abs(a.act_url), "start_time", fmt(now() + a.days * DAY)));
            return page(l, r);
        });
        s.on("user/homepage/messagecenter", r -> {
            List<Store.Msg> l = page(r.user().messages, r);
            for (Store.Msg m : l) { m.read = true; m.url = s.abs(m.url); }
            return l;
        });
        s.on("user/homepage/dealcancelapply", r -> {
            Store.User u = r.user();
            Store.Msg m = null;
            for (Store.Msg x : u.messages) if (x.id.equals(r.s("id")) && "4".equals(x.type)) m = x;
            if (m == null) throw Reply.err("消息不存在");
            if (!"1".equals(m.apply_status)) throw Reply.err("该申请已处理");
            boolean confirm = r.i("action", 0) == 1;
            m.apply_status = confirm ? "2" : "3";   // overdue stays "1": the app shows the outcome
            if (confirm && u.sublet != null) u.sublet = null;
            else if (confirm) u.rent = null;
            return Reply.ok(confirm ? "已确认退车" : "已拒绝退车申请", null);
        });
        s.on("user/homepage/drawcoupon", r -> {
            Store.User u = r.user();
            Store.Activity a = null;
            for (Store.Activity x : db.activities) if (x.id.equals(r.s("id")) && x.coupon != null) a = x;
            if (a == null) throw Reply.err("活动不存在");
            draw(db, u, a.coupon);
            return Reply.ok("领取成功", null);
        });
        s.on("user/advertising/appcoupon", r -> {
            Store.User u = r.user();
            if (db.template(r.s("id")) == null) throw Reply.err("优惠券不存在");
            List<Object> l = new ArrayList<>();
            l.add(couponView(draw(db, u, r.s("id"))));
            return Reply.ok("领取成功", l);
        });

        // ---- user/shop ----
        s.on("user/shop/shopLists", r -> {
            r.user();
            List<Object> l = new ArrayList<>();
            for (Store.Goods g : db.goods) l.add(goods(s, g));
            return page(l, r);
        });
        s.on("user/shop/goodsInfo", r -> {
            r.user();
            Store.Goods g = db.goods(r.i("id", -1));
            if (g == null) throw Reply.err("商品不存在");
            return goods(s, g);
        });
        s.on("user/shop/chooseCouponLists", r -> {
            List<Object> l = new ArrayList<>();
            for (Store.Coupon c : r.user().coupons) if (Store.usable(c) && !"3".equals(c.coupon_type)) l.add(couponView(c));
            return l;
        });
        // The order string is built and signed here with the stub's MD5 sign and no key. Alipay's
        // app payment is different: its order string carries a sign_type field and an RSA2
        // signature made with the merchant's private key.
        s.on("user/shop/go_pay", r -> {
            Store.Order o = order(db, r, "alipay");
            Map<String, Object> p = new TreeMap<>(map("app_id", db.pay.get("alipay_app_id"), "method", "alipay.trade.app.pay", "charset", "utf-8",
                    "timestamp", fmt(now()), "biz_content", Store.GSON.toJson(map("out_trade_no", o.out_trade_no, "total_amount", o.price, "subject", o.gname))));
            StringBuilder info = new StringBuilder();
            for (Map.Entry<String, Object> e : p.entrySet()) info.append(e.getKey()).append('=').append(URLEncoder.encode("" + e.getValue(), "UTF-8")).append('&');
            return map("orderInfo", info.append("sign=").append(sign(p)).toString(), "out_trade_no", o.out_trade_no);
        });
        s.on("user/shop/go_pay_wx", r -> {
            Store.Order o = order(db, r, "wechat");
            Map<String, Object> p = new TreeMap<>(map("appid", db.pay.get("wx_app_id"), "partnerid", db.pay.get("wx_partner_id"),
                    "prepayid", "wx" + Store.hex(14), "package", "Sign=WXPay", "noncestr", Store.hex(16), "timestamp", "" + now() / 1000));
            p.put("sign", sign(p));
            p.put("out_trade_no", o.out_trade_no);
            return p;
        });
        s.on("user/shop/goPayCmb", r -> {
            Store.Order o = order(db, r, "cmb");
            Map<String, Object> req = map("orderNo", o.out_trade_no, "amount", o.price, "date", LocalDateTime.now().format(DateTimeFormatter.BASIC_ISO_DATE));
            return map("url", db.pay.get("cmb_h5_url"), "out_trade_no", o.out_trade_no,
                    "jsonRequestData", Store.GSON.toJson(map("version", "1.0", "charset", "UTF-8", "sign", sign(new TreeMap<>(req)), "reqData", req)));
        });
        s.on("user/shop/getPayResult", r -> {
            Store.User u = r.user();
            Store.Order o = db.orders.get(r.s("out_trade_no"));
            if (o == null || o.user != u) throw Reply.err("订单不存在");
            if (!o.paid) throw Reply.err("订单未支付");
            return new Reply(o.gift ? 100 : 102, "支付成功", null);
        });

        // ---- user/myResource ----
        s.on("user/myResource/cardLists", r -> {
            Store.User u = r.user();
            db.inUse(u);
            boolean record = "2".equals(r.s("flag"));
            List<Store.Card> l = new ArrayList<>();
            for (Store.Card c : u.cards) if (!record || !"1".equals(c.status)) l.add(c);
            l.sort(Comparator.comparingInt(c -> "312".indexOf(c.status)));   // in use, waiting, used
            return l;
        });
        s.on("user/myResource/bindEntityCard", r -> {
            Store.User u = r.user();
            Store.EntityCard e = null;
            for (Store.EntityCard x : db.entity_cards) if (x.number.equals(r.s("card_number").replace(" ", ""))) e = x;
            if (e == null || !e.pass.equals(r.s("card_pass"))) throw Reply.err("卡号或密码错误");
            if (e.used) throw Reply.err("该卡已被绑定");
            e.used = true;
            db.addCard(u, db.goods(e.goods));
            if (e.coupon == null) return Reply.ok("绑定成功", null);
            db.give(u, e.coupon);
            return new Reply(102, "绑定成功，获赠优惠券一张", null);
        });
        s.on("user/myResource/couponLists", r -> {
            Store.User u = r.user();
            int type = r.i("flag", 1), unused = 0;
            List<Object> l = new ArrayList<>();
            for (Store.Coupon c : u.coupons) {
                if (Store.state(c) == type) l.add(couponView(c));
                if (Store.state(c) == 1) unused++;
            }
            return map("lists", page(l, r), "unused_count", unused);
        });
        s.on("user/myResource/useTimeDelayCoupon", r -> {
            Store.User u = r.user();
            Store.Coupon c = db.coupon(u, r.s("id"));
            if (c == null || !"3".equals(c.coupon_type) || !Store.usable(c)) throw Reply.err("该优惠券不可用");
            Store.Card k = db.inUse(u);
            if (k == null || "1".equals(k.card_type)) throw Reply.err("暂无可延期的换电卡");
            k.timecard_exp_time = fmt(Store.ms(k.timecard_exp_time) + Integer.parseInt(c.coupon_use.split(",")[0]) * DAY);
            c.status = 2;
            return Reply.ok("延期成功，有效期至" + k.timecard_exp_time, null);
        });
        s.on("user/myResource/orderLists", r -> {
            List<Object> l = new ArrayList<>();
            for (Store.Order o : r.user().orders) if (o.paid) l.add(map("cname", o.cname, "gname", o.gname, "price", o.price, "time", o.time, "type", o.type));
            return page(l, r);
        });
        s.on("user/myResource/replaceRecord", r -> page(r.user().swaps, r));
        s.on("user/myResource/bindBattery", r -> {
            Store.User u = r.user();
            String id = r.s("battery_id");
            if (u.battery != null) throw Reply.err("您已绑定电池");
            if (!db.volts.containsKey(id)) throw Reply.err("电池编号不存在");
            for (Store.User o : db.users) if (id.equals(o.battery)) throw Reply.err("该电池已被绑定");
            for (Store.Cabinet c : db.cabinets) for (Store.Bat b : c.stock) if (b.id.equals(id)) throw Reply.err("该电池在电柜中，不能绑定");
            u.battery = id;
            u.battery_time = fmt(now());
            String gift = db.gifts.get("bind");
            boolean had = false;
            for (Store.Coupon c : u.coupons) had |= c.of.equals(gift);
            if (gift != null && !had) return new Reply(102, "绑定电池赠送" + db.give(u, gift).coupon_name + "一张", null);
            if (db.inUse(u) == null && !Store.active(u.rent) && !Store.active(u.sublet))
                return new Reply(101, "您还没有可用的换电卡，购买换电卡后即可换电", null);
            return Reply.ok("绑定成功", null);
        });
        s.on("user/myResource/applyUntieBattery", r -> {
            Store.User u = r.user();
            if (u.battery == null || !u.battery.equals(r.s("battery_id"))) throw Reply.err("电池信息不符");
            if (u.untie_flag == 1) throw Reply.err("解绑申请审核中，请耐心等待");
            if (r.i("type", 0) < 1 || r.i("type", 0) > 4) throw Reply.err("请选择解绑原因");
            if (r.i("type", 0) == 4 && r.s("reason").length() < 10) throw Reply.err("请填写不少于10个字的原因");
            u.untie_flag = 1;
            u.untieType = r.s("type");
            u.untieReason = r.s("reason");
            u.untieTime = fmt(now());
            return Reply.ok("解绑申请已提交，请等待审核", null);
        });

        // ---- user/bindBusiness ----
        s.on("user/bindBusiness/remindUntie", r -> {
            Store.User u = r.user();
            return map("bind_battery", u.battery == null ? "暂无绑定电池" : u.battery, "remind_flag", u.battery == null ? 0 : 1);
        });
        s.on("user/bindBusiness/bindBusiness", r -> {
            Store.User u = r.user();
            Store.Merchant m = db.merchant(r.s("qrcode"));
            if (m == null || !"seller".equals(m.kind)) throw Reply.err("无效的商家二维码");
            if (u.buy_flag == 1) throw Reply.err("您已购买过电动车");
            return Reply.ok("请等待商家确认", pending(db, u, m, "buy", 1).id);
        });
        // business_id: the merchant's code the app scanned
        s.on("user/bindBusiness/checkBindResult", r -> answer(db, r.user(), "buy", r.s("business_id"), "申请不存在"));
        s.on("user/bindBusiness/checkBuyStatus", r -> {
            Store.User u = r.user();
            Store.Merchant m = db.merchant(String.valueOf(u.merchant));
            if (u.buy_flag != 1 || m == null) throw Reply.err("暂无购车信息");
            long left = (Store.ms(u.buy_time) + m.reward * DAY - now()) / 1000;
            return map("sell", 1, "bind_battery", u.battery == null ? "0" : "1", "row", map("start_time", u.buy_time),
                    "companyname", m.companyname, "mobile", m.mobile, "address", m.address,
                    "effect_reward_time", m.reward > 0 && u.battery == null && left > 0 ? "" + left : "");
        });
        s.on("user/bindBusiness/subletInfo", r -> {
            Store.Lease l = r.user().sublet;
            if (l == null) throw Reply.err("暂无转租信息");
            Store.Merchant m = db.merchant(l.merchant);
            return map("subletType", l.type, "status", Store.leaseStatus(l), "end_time", "" + Store.ms(l.end_time) / 1000,
                    "business_name", m.companyname, "business_mobile", m.mobile, "address", m.address);
        });
        s.on("user/bindBusiness/checkRentStatus", r -> {
            Store.Lease l = r.user().rent;
            if (l == null) throw Reply.err("暂无租车信息");
            Store.Merchant m = db.merchant(l.merchant);
            return map("end_time", l.end_time, "companyname", m.companyname, "mobile", m.mobile, "address", m.address);
        });
        s.on("user/bindBusiness/scanSubletCode", r -> {
            Store.User u = r.user();
            Store.Merchant m = db.merchant(r.s("id"));
            if (m == null || !"rental".equals(m.kind)) throw Reply.err("无效的转租二维码");
            if (Store.active(u.sublet)) throw Reply.err("您已有进行中的转租");
            pending(db, u, m, "sublet", r.i("num", 1) == 2 ? 2 : 1);
            return Reply.ok("请等待商家确认", null);
        });
        s.on("user/bindBusiness/checkSubletResult", r -> answer(db, r.user(), "sublet", null, "暂无转租申请"));

        // ---- cabinets: scan login and offline swaps ----
        s.on("index.php/Login/login", r -> {
            Store.User u = r.user();
            Store.Cabinet c = db.cabinet(r.s("cabinetId"));
            if (c == null) throw Reply.err("无效的电柜二维码");
            if (!"1".equals(c.flag)) throw Reply.err("电柜离线，请使用离线换电");
            if (!Store.open(c)) throw Reply.err("不在电柜营业时间内（" + c.start_time + "-" + c.end_time + "）");
            if (u.battery == null) throw Reply.err("请先绑定电池");
            if (u.untie_flag == 1) throw Reply.err("电池解绑审核中，暂不能换电");
            Store.Bat out = db.best(c, db.volts.get(u.battery));
            if (out == null) throw Reply.err("电柜暂无可换电池");
            db.swap(u, c, out, 20, "1", null, now());
            return Reply.ok("扫码成功，请按电柜提示放入电池", null);
        });
        s.on("index.php/Login/loginOffline", r -> {
            Store.User u = r.user();
            String info = r.s("info");
            JsonObject o = Store.GSON.fromJson(info, JsonObject.class);
            Store.Cabinet c = db.cabinet(str(o, "d"));
            if (!u.mobile.equals(str(o, "a"))) return offline(1, "电柜中登录账号与APP登录账号不符合，请在退出后重新登录");
            if (c == null) return offline(2, "电柜不存在");
            boolean inCabinet = false;
            for (Store.Bat b : c.stock) inCabinet |= b.id.equals(str(o, "c"));
            if (swapped(u, str(o, "k")) || !inCabinet || !str(o, "b").equals(u.battery)) return offline(99, "离线码校验失败");
            return Reply.ok("校验成功", map("errorCode", 0, "errorMessage", ""));
        });
        s.on("api_cabv4.php/Charg/uploadOffInfo", r -> {
            Store.User u = r.user();
            for (JsonElement e : Store.GSON.fromJson(r.s("info"), JsonArray.class)) {
                JsonObject o = e.getAsJsonObject();
                Store.Cabinet c = db.cabinet(str(o, "cabinet_number"));
                if (swapped(u, str(o, "replaceCode")) || c == null || !u.mobile.equals(str(o, "mobile"))) continue;
                Store.Bat out = null;
                for (Store.Bat b : c.stock) if (b.id.equals(str(o, "new_battery"))) out = b;
                if (out == null) out = new Store.Bat(str(o, "new_battery"), db.volts.containsKey(u.battery) ? db.volts.get(u.battery) : 48, o.get("new_soc").getAsInt());
                db.swap(u, c, out, o.get("yuan_soc").getAsInt(), "2", str(o, "replaceCode"), o.get("end_time").getAsLong());
            }
            return Reply.ok("上传成功", null);
        });

        // ---- admin: what the other parties decide (mobile: the user; type 1 yes, 2 no with a reason) ----
        // The reviewer: an identity verification under review passes or is denied.
        s.on("admin/userVerify/pass", r -> {
            Store.User u = r.s("mobile").isEmpty() ? r.user() : db.byMobile(r.s("mobile"));
            if (u == null) throw Reply.err("用户不存在");
            if (u.verify.status != 1) throw Reply.err("该用户没有待审核的认证");
            boolean pass = r.i("type", 1) != 2;
            u.verify.status = pass ? 2 : 3;
            u.verify.reason = pass ? "" : r.s("reason");
            if (!pass) AccountRoutes.message(db, u, "5").verify_msg = u.verify.reason;
            return Reply.ok(pass ? "审核通过" : "审核未通过", null);
        });
        // The reviewer: a battery unbind application passes (the battery is unbound) or is denied; a type-1 message tells the user.
        s.on("admin/untieBattery/check", r -> {
            Store.User u = db.byMobile(r.s("mobile"));
            if (u == null || u.untie_flag != 1) throw Reply.err("该用户没有待审核的解绑申请");
            boolean pass = r.i("type", 1) != 2;
            Store.Msg m = AccountRoutes.message(db, u, "1");
            m.title = "电池解绑审核结果";
            m.battery = u.battery;
            m.untie_pass = pass ? "1" : "0";
            m.reason = pass ? "" : r.s("reason");
            if (pass) u.battery = null;
            u.untie_flag = 0;
            return Reply.ok(pass ? "审核通过" : "审核未通过", null);
        });
        // The payment provider: its notice that an order is paid; refused when the order's coupon is already spent.
        s.on("admin/pay/notify", r -> {
            Store.Order o = db.orders.get(r.s("out_trade_no"));
            if (o == null) throw Reply.err("订单不存在");
            if (!o.paid) db.markPaid(o);
            return Reply.ok("已支付", null);
        });
        // The merchant (code): confirms or declines the user's bike purchase or rental waiting for it.
        s.on("admin/business/confirm", r -> {
            Store.User u = db.byMobile(r.s("mobile"));
            Store.Pending p = null;
            for (Store.Pending x : db.pendings.values()) if (x.user == u && x.m.code.equals(r.s("code")) && x.answer == null) p = x;
            if (p == null) throw Reply.err("没有待确认的申请");
            if (r.i("type", 1) == 2) p.answer = new Reply(201, "商家拒绝了您的申请：" + r.s("reason"), null);
            else if ("buy".equals(p.kind)) p.answer = sold(db, u, p.m);
            else {
                u.sublet = new Store.Lease();
                u.sublet.merchant = p.m.code;
                u.sublet.type = p.type;
                u.sublet.start_time = fmt(now());
                u.sublet.end_time = fmt(now() + p.m.days * DAY);
                p.answer = Reply.ok("商家已确认", null);
            }
            return Reply.ok(p.answer.code == 201 ? "已拒绝" : "已确认", null);
        });
    }

    /** The merchant confirmed a bike sale: the purchase is the user's, with the merchant's coupon (102) or reward hint (101). */
    static Reply sold(Store db, Store.User u, Store.Merchant m) {
        u.buy_flag = 1;
        u.buy_time = fmt(now());
        u.merchant = m.code;
        Store.Order o = new Store.Order();
        o.out_trade_no = "B" + (++db.seq);
        o.type = 1; o.cname = m.companyname; o.gname = "电动车"; o.price = ""; o.time = u.buy_time; o.paid = true; o.user = u;
        u.orders.add(0, o);
        if (m.coupon != null) return new Reply(102, db.give(u, m.coupon).coupon_name, null);
        if (m.reward > 0) return new Reply(101, "请在" + m.reward + "天内绑定电池，领取换电奖励", null);
        return Reply.ok("商家已确认", null);
    }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }
    /** Whether an offline swap code was already used (each works once). */
    static boolean swapped(Store.User u, String code) { for (Store.Swap w : u.swaps) if (code.equals(w.code)) return true; return false; }
    static Reply offline(int code, String msg) { return new Reply(200, msg, map("errorCode", code, "errorMessage", msg)); }

    static Map<String, Object> cabinet(Store.Cabinet c) {
        return map("id", c.id, "flag", c.flag, "surplus", count(c, 0, 50, 100), "surplus48", count(c, 48, 100, 100), "surplus60", count(c, 60, 100, 100),
                "business_hour_type", c.business_hour_type, "start_time", c.start_time, "end_time", c.end_time, "jing", c.jing, "wei", c.wei,
                "city_id", c.city_id, "cabinet_name", c.cabinet_name, "address", c.address, "battery_voltage", Store.voltages(c),
                "mobile", c.mobile, "cabinet_number", c.cabinet_number);
    }

    static Map<String, Object> recommended(Store.Cabinet c, Integer volt) {
        int v = volt == null ? 0 : volt;
        return map("id", c.id, "cabinet_name", c.cabinet_name, "address", c.address, "mobile", c.mobile, "cabinet_number", c.cabinet_number,
                "jing", c.jing, "wei", c.wei, "flag", 1, "surplus", count(c, v, 50, 100), "full_surplus", count(c, v, 100, 100),
                "eighty_surplus", count(c, v, 81, 99), "sixty_surplus", count(c, v, 60, 80));
    }

    static Map<String, Object> goods(BackendServer s, Store.Goods g) {
        return map("id", g.id, "goodsname", g.goodsname, "intro", g.intro, "content", g.intro, "price", g.price, "cost_price", g.cost_price,
                "thumb", s.abs(g.thumb), "true_discount", g.true_discount, "is_add_discount_content", g.is_add_discount_content,
                "discount_content", g.discount_content, "use_content", g.use_content, "payment", g.payment, "company", g.company,
                "cmbPayActivityLists", new ArrayList<>());
    }

    /** An activity's coupon, once per user. */
    static Store.Coupon draw(Store db, Store.User u, String tpl) {
        for (Store.Coupon c : u.coupons) if (tpl.equals(c.of)) throw Reply.err("您已领取过该优惠券");
        return db.give(u, tpl);
    }

    /** An unpaid order for goods id (with coupon_bind_id when sent). */
    static Store.Order order(Store db, BackendServer.Req r, String channel) {
        Store.User u = r.user();
        Store.Goods g = db.goods(r.i("id", -1));
        if (g == null) throw Reply.err("商品不存在");
        Store.Coupon c = r.s("coupon_bind_id").isEmpty() ? null : db.coupon(u, r.s("coupon_bind_id"));
        if (!r.s("coupon_bind_id").isEmpty() && (c == null || !Store.usable(c))) throw Reply.err("该优惠券不可用");
        Store.Order o = new Store.Order();
        o.out_trade_no = "FE" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++db.seq);
        o.channel = channel;
        o.goods = g.id;
        o.gname = g.goodsname;
        o.price = Store.price(g, c);
        o.coupon = c == null ? null : c.id;
        o.time = fmt(now());
        o.user = u;
        db.orders.put(o.out_trade_no, o);
        u.orders.add(0, o);
        db.lastOrder = o.out_trade_no;
        return o;
    }

    /** A request to a merchant; it replaces the user's earlier one of its kind. */
    static Store.Pending pending(Store db, Store.User u, Store.Merchant m, String kind, int type) {
        db.pendings.values().removeIf(x -> x.user == u && kind.equals(x.kind));
        Store.Pending p = new Store.Pending();
        p.id = "" + (++db.seq);
        p.kind = kind; p.user = u; p.m = m; p.type = type;
        db.pendings.put(p.id, p);
        return p;
    }

    /** The merchant's answer to the user's request of a kind (to merchant code, when given); 200 while it waits for one. */
    static Reply answer(Store db, Store.User u, String kind, String code, String none) {
        for (Store.Pending p : db.pendings.values())
            if (p.user == u && kind.equals(p.kind) && (code == null || p.m.code.equals(code))) return p.answer == null ? Reply.err("等待商家确认") : p.answer;
        throw Reply.err(none);
    }

    /** MD5 over the sorted k=v pairs, as the pay channels sign their payloads. */
    static String sign(Map<String, Object> sorted) throws Exception {
        // Every pair gets a trailing &, and no merchant key is added before hashing. WeChat Pay's
        // MD5 signature is different: it joins the sorted pairs with &, ends the string with &key=
        // and the merchant's API key, and then takes the uppercase MD5.
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, Object> e : sorted.entrySet()) b.append(e.getKey()).append('=').append(e.getValue()).append('&');
        byte[] d = MessageDigest.getInstance("MD5").digest(b.toString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, d));
    }
}
