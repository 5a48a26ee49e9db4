/*
 * Stand-in for the app's backend servers (they can't be had here): the state the local backend
 * keeps in memory — users, codes, tokens, cabinets, cards, coupons, orders, messages, swap
 * records, requests waiting for a merchant — seeded from stubs/server/seed.json, and the domain
 * rules the endpoints share.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    static final long MIN = 60000L, DAY = 86400000L;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RND = new SecureRandom();

    // ---- seeded: field names are the keys of seed.json ----
    public String captcha = "1";        // "1": flows ask for the image captcha
    public Map<String, String> version = new HashMap<>();
    public Map<String, String> pay = new HashMap<>();     // app ids of the pay channels, the bank's H5 pay page
    public Map<String, String> gifts = new HashMap<>();   // event (verify, bind) -> coupon id
    public Map<String, String> pages = new HashMap<>();   // path -> html served on GET
    public List<Coupon> coupons = new ArrayList<>();      // coupon templates
    public List<Goods> goods = new ArrayList<>();
    public List<EntityCard> entity_cards = new ArrayList<>();
    public List<Bat> batteries = new ArrayList<>();       // batteries sold, not in a cabinet
    public List<Merchant> merchants = new ArrayList<>();
    public List<Cabinet> cabinets = new ArrayList<>();
    public List<Activity> activities = new ArrayList<>();
    public List<Topic> suggestion_types = new ArrayList<>();
    public List<User> users = new ArrayList<>();

    // ---- runtime ----
    final transient Map<String, Code> sms = new HashMap<>();        // mobile -> last code sent
    final transient List<Code> captchas = new ArrayList<>();
    final transient Map<String, String> wxTokens = new HashMap<>(); // wx_token -> WeChat account (its code)
    final transient Map<String, Order> orders = new LinkedHashMap<>();
    final transient Map<String, Pending> pendings = new HashMap<>();
    final transient Map<String, Integer> volts = new HashMap<>();   // battery id -> voltage
    transient String lastOrder;
    transient int seq;

    public static class User {
        public String mobile, password = "", swap_password = "", nickname = "", sex = "", photo = "";
        public String wx, wx_nickname = "", battery, battery_time, buy_time, merchant, registration_id, app_version;
        public int untie_flag, buy_flag, small_flag, small_admin_flag, entity_flag;
        public Verify verify = new Verify();
        public Lease rent, sublet;
        public List<Card> cards = new ArrayList<>();
        public List<Coupon> coupons = new ArrayList<>();
        public List<Msg> messages = new ArrayList<>();
        public List<Swap> swaps = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        public List<Map<String, Object>> feedback = new ArrayList<>();
        public transient String token;
        transient long resetAt, pwdAt;   // forgot-password check passed / code login pending a password
        transient String untieType, untieReason, untieTime;   // the unbind application under review
    }
    public static class Verify { public int status; public String realname = "", card_id = "", reason = "", card_face = "", card_hand = "", create_time = ""; }
    public static class Lease { public String merchant, status = "1", start_time, end_time; public int type = 1, days = 30, is_cancel = 2; }
    public static class Card {
        public int goods, num, buy_member, time_area;
        public String card_name, card_type, status = "1", timecard_exp_time = "", end_time = "", bind_time = "";
    }
    public static class Coupon {
        public String id, of, coupon_name, coupon_desc, coupon_type, coupon_use, effec_start_time, effec_end_time;
        public int days = 30, from, status = 1;   // template: valid days, start offset in days; 1 unused 2 used
    }
    public static class Msg {
        public String id = "", type = "", title = "", thumb = "", url = "", create_time = "", battery = "", untie_pass = "",
                reason = "", card_name = "", has_give = "", overdue = "", apply_status = "", verify_msg = "";
        public int ago;   // seed: minutes before start
        public boolean read;
    }
    public static class Swap { public String cabinet_name, cabinet_number, end_time, new_battery, old_battery, type, code; }
    public static class Order {
        public String out_trade_no, channel, gname, cname, price, time, coupon;
        public int type = 2, goods;
        public boolean paid, gift;
        transient User user;
    }
    public static class Goods {
        public int id, true_discount, num, time_area, is_add_discount_content;
        public String goodsname, intro, price, cost_price, thumb, card_type, company, payment, use_content = "", discount_content = "", coupon;
    }
    public static class EntityCard { public String number, pass, coupon; public int goods; public boolean used; }
    public static class Bat { public String id; public int v, soc; Bat() {} Bat(String id, int v, int soc) { this.id = id; this.v = v; this.soc = soc; } }
    public static class Merchant { public String code, kind, companyname, mobile, address, coupon; public int reward, days = 30; }
    public static class Cabinet {
        public String id, cabinet_number, cabinet_name, address, jing, wei, mobile, city_id = "330100", flag = "1",
                business_hour_type = "1", start_time = "00:00:00", end_time = "23:59:59";
        public int replace_num;
        public List<Integer> b48 = new ArrayList<>(), b60 = new ArrayList<>();   // seed: SOC of each battery
        public List<String> imgs = new ArrayList<>();
        transient List<Bat> stock = new ArrayList<>();
    }
    public static class Topic { public String id, name; }
    public static class Activity { public String id, title, thumb, url, act_name, act_small_image, act_url, coupon; public int type = 1, days; }
    static class Code { final String code; final long at; Code(String code) { this.code = code; at = now(); } }
    static class Pending { String id, kind; User user; Merchant m; int type; Reply answer; }   // answer: the merchant's, once given

    static Store load() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/server/seed.json");
        if (in == null) in = new FileInputStream(new File(System.getProperty("fullenergy.seed", "stubs/server/seed.json")));
        try (InputStreamReader r = new InputStreamReader(in, "UTF-8")) {
            Store s = GSON.fromJson(r, Store.class);
            s.init();
            return s;
        }
    }

    private void init() {
        long now = now();
        for (Bat b : batteries) volts.put(b.id, b.v);
        for (Cabinet c : cabinets) {
            for (int soc : c.b48) stock(c, 48, soc);
            for (int soc : c.b60) stock(c, 60, soc);
        }
        for (User u : users) {
            List<Card> cs = u.cards;
            List<Coupon> cps = u.coupons;
            u.cards = new ArrayList<>();
            u.coupons = new ArrayList<>();
            for (Card c : cs) addCard(u, goods(c.goods));
            for (Coupon c : cps) give(u, c.of).status = c.status;
            for (Msg m : u.messages) { m.id = "" + (++seq); m.create_time = fmt(now - m.ago * MIN); }
            if (u.battery != null && u.battery_time == null) u.battery_time = fmt(now - 30 * DAY);
            if (u.buy_flag == 1 && u.buy_time == null) u.buy_time = fmt(now - 10 * DAY);
            if (u.verify.status != 0 && u.verify.create_time.isEmpty()) u.verify.create_time = fmt(now - 2 * DAY);
            for (Lease l : new Lease[]{u.rent, u.sublet}) if (l != null) { l.start_time = fmt(now - DAY); l.end_time = fmt(now + l.days * DAY); }
        }
    }

    void stock(Cabinet c, int v, int soc) {
        Bat b = new Bat(String.format("%d9%013d", v, ++seq), v, soc);
        volts.put(b.id, v);
        c.stock.add(b);
    }

    // ---- time ----
    static long now() { return System.currentTimeMillis(); }
    static String fmt(long ms) { return F.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault())); }
    static long ms(String s) { return s == null || s.isEmpty() ? 0 : LocalDateTime.parse(s, F).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(); }
    static String hex(int bytes) { StringBuilder b = new StringBuilder(); for (int i = 0; i < bytes; i++) b.append(String.format("%02x", RND.nextInt(256))); return b.toString(); }

    // ---- lookups ----
    User byMobile(String m) { for (User u : users) if (u.mobile.equals(m)) return u; return null; }
    User byToken(String t) { if (t != null && !t.isEmpty()) for (User u : users) if (t.equals(u.token)) return u; return null; }
    User byWx(String wx) { for (User u : users) if (wx.equals(u.wx)) return u; return null; }
    Goods goods(int id) { for (Goods g : goods) if (g.id == id) return g; return null; }
    Coupon template(String id) { for (Coupon c : coupons) if (c.id.equals(id)) return c; return null; }
    Merchant merchant(String code) { for (Merchant m : merchants) if (m.code.equals(code)) return m; return null; }
    Cabinet cabinet(String idOrNumber) { for (Cabinet c : cabinets) if (c.id.equals(idOrNumber) || c.cabinet_number.equals(idOrNumber)) return c; return null; }

    User newUser(String mobile) { User u = new User(); u.mobile = mobile; users.add(u); return u; }
    String login(User u) { return u.token = hex(16); }

    // ---- codes ----
    String sendSms(String mobile) {
        String code = String.format("%06d", RND.nextInt(1000000));
        sms.put(mobile, new Code(code));
        System.out.println("[sms] " + mobile + " code " + code);
        return code;
    }
    /** A code is good once, for 10 minutes: smsOk only looks, checkSms uses it up. */
    boolean smsOk(String mobile, String code) {
        Code c = sms.get(mobile);
        return c != null && c.code.equals(code) && now() - c.at <= 10 * MIN;
    }
    boolean checkSms(String mobile, String code) {
        if (!smsOk(mobile, code)) return false;
        sms.remove(mobile);
        return true;
    }
    String newCaptcha() { Code c = new Code(String.format("%04d", RND.nextInt(10000))); captchas.add(c); return c.code; }
    boolean checkCaptcha(String code) {
        for (Iterator<Code> it = captchas.iterator(); it.hasNext(); ) {
            Code c = it.next();
            if (now() - c.at > 5 * MIN) it.remove();
            else if (c.code.equals(code)) { it.remove(); return true; }
        }
        return false;
    }

    // ---- cards ----
    Card addCard(User u, Goods g) {
        Card c = new Card();
        c.goods = g.id; c.card_name = g.goodsname; c.card_type = g.card_type; c.num = c.buy_member = g.num; c.time_area = g.time_area;
        u.cards.add(c);
        inUse(u);
        return c;
    }
    /** The card in use ("3"): a spent or expired one is closed ("2") and the next waiting one ("1") starts. */
    Card inUse(User u) {
        long now = now();
        for (Card c : u.cards) if ("3".equals(c.status)) {
            boolean spent = !"2".equals(c.card_type) && c.buy_member <= 0, over = !"1".equals(c.card_type) && ms(c.timecard_exp_time) < now;
            if (!spent && !over) return c;
            c.status = "2";
            c.end_time = fmt(now);
        }
        for (Card c : u.cards) if ("1".equals(c.status)) {
            c.status = "3";
            c.bind_time = fmt(now);
            c.timecard_exp_time = "1".equals(c.card_type) ? "" : fmt(now + c.time_area * DAY);
            return c;
        }
        return null;
    }

    // ---- coupons ----
    Coupon give(User u, String tpl) {
        Coupon t = template(tpl), c = GSON.fromJson(GSON.toJson(t), Coupon.class);
        long from = now() + t.from * DAY;
        c.id = "" + (++seq);
        c.of = tpl;
        c.effec_start_time = fmt(from);
        c.effec_end_time = fmt(from + t.days * DAY);
        u.coupons.add(c);
        return c;
    }
    /** 1 unused, 2 used, 3 expired. */
    static int state(Coupon c) { return c.status == 1 && ms(c.effec_end_time) < now() ? 3 : c.status; }
    static boolean usable(Coupon c) { return state(c) == 1 && ms(c.effec_start_time) <= now(); }
    static boolean dueSoon(Coupon c) { return state(c) == 1 && ms(c.effec_end_time) < now() + 3 * DAY; }
    Coupon coupon(User u, String id) { for (Coupon c : u.coupons) if (c.id.equals(id)) return c; return null; }

    /** Price of goods after a coupon: type 1 "threshold,off", type 2 "discount" (8.5 = 85%). */
    static String price(Goods g, Coupon c) {
        BigDecimal p = new BigDecimal(g.price);
        if (c != null && "1".equals(c.coupon_type)) {
            String[] use = c.coupon_use.split(",");
            if (p.compareTo(new BigDecimal(use[0])) < 0) throw Reply.err("未达到优惠券使用门槛");
            p = p.subtract(new BigDecimal(use[1])).max(new BigDecimal("0.01"));
        } else if (c != null && "2".equals(c.coupon_type)) p = p.multiply(new BigDecimal(c.coupon_use)).divide(BigDecimal.TEN);
        else if (c != null) throw Reply.err("该优惠券不能用于购卡");
        return p.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A paid order puts the card in the user's pack (and the coupon the goods give, if any); its coupon must still be unused. */
    void markPaid(Order o) {
        Goods g = goods(o.goods);
        if (o.coupon != null && coupon(o.user, o.coupon).status != 1) throw Reply.err("优惠券已使用");
        o.paid = true;
        o.gift = g.coupon != null;
        o.time = fmt(now());
        if (o.coupon != null) coupon(o.user, o.coupon).status = 2;
        addCard(o.user, g);
        if (o.gift) give(o.user, g.coupon);
    }

    // ---- leases ----
    static String leaseStatus(Lease l) { return "1".equals(l.status) && ms(l.end_time) < now() ? "2" : l.status; }
    static boolean active(Lease l) { return l != null && "1".equals(leaseStatus(l)) && l.is_cancel != 1; }

    // ---- cabinets and swaps ----
    static int count(Cabinet c, int v, int lo, int hi) {
        int n = 0;
        for (Bat b : c.stock) if ((v == 0 || b.v == v) && b.soc >= lo && b.soc <= hi) n++;
        return n;
    }
    static boolean open(Cabinet c) {
        if ("1".equals(c.business_hour_type)) return true;
        String t = LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        return c.start_time.compareTo(c.end_time) <= 0 ? t.compareTo(c.start_time) >= 0 && t.compareTo(c.end_time) <= 0
                : t.compareTo(c.start_time) >= 0 || t.compareTo(c.end_time) <= 0;
    }
    static String voltages(Cabinet c) { return (c.b48.isEmpty() ? "" : "48") + (c.b48.isEmpty() || c.b60.isEmpty() ? "" : ",") + (c.b60.isEmpty() ? "" : "60"); }

    /**
     * The battery out of the cabinet becomes the user's and the old one goes in with the given
     * charge; the card in use pays (an online swap needs one, type "1").
     */
    Swap swap(User u, Cabinet c, Bat out, int oldSoc, String type, String code, long at) {
        boolean free = active(u.rent) || active(u.sublet);
        Card k = free ? null : inUse(u);
        if (k == null && !free && "1".equals(type)) throw Reply.err("暂无可用换电卡，请先购买换电卡");
        if (k != null && !"2".equals(k.card_type)) k.buy_member--;
        c.stock.remove(out);
        if (u.battery != null) c.stock.add(new Bat(u.battery, volts.containsKey(u.battery) ? volts.get(u.battery) : out.v, oldSoc));
        volts.put(out.id, out.v);
        Swap s = new Swap();
        s.cabinet_name = c.cabinet_name; s.cabinet_number = c.cabinet_number; s.end_time = fmt(at);
        s.old_battery = u.battery; s.new_battery = out.id; s.type = type; s.code = code;
        u.battery = out.id;
        c.replace_num++;
        u.swaps.add(0, s);
        return s;
    }
    Bat best(Cabinet c, int v) {
        Bat best = null;
        for (Bat b : c.stock) if (b.v == v && b.soc >= 50 && (best == null || b.soc > best.soc)) best = b;
        return best;
    }

    static double km(String jing1, String wei1, String jing2, String wei2) {
        double la1 = Math.toRadians(Double.parseDouble(wei1)), la2 = Math.toRadians(Double.parseDouble(wei2));
        double dla = la2 - la1, dlo = Math.toRadians(Double.parseDouble(jing2) - Double.parseDouble(jing1));
        double a = Math.pow(Math.sin(dla / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dlo / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
    /** Cabinets within 20 km of a point, nearest first (all of them when no point is sent). */
    List<Cabinet> near(String jing, String wei) {
        List<Cabinet> l = new ArrayList<>();
        for (Cabinet c : cabinets) if (jing.isEmpty() || wei.isEmpty() || km(jing, wei, c.jing, c.wei) <= 20) l.add(c);
        if (!jing.isEmpty() && !wei.isEmpty()) l.sort(Comparator.comparingDouble(c -> km(jing, wei, c.jing, c.wei)));
        return l;
    }
}
