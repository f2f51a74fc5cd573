/*
 * Part of the backend stand-in (see Backend.java): the wallet and "my orders". Per member: balance,
 * pay password and deposit paid (the members row's money, paypassword, deposits), bank cards with
 * the bank-number table (bank_cards, bank_bins), the Alipay account (alipay_accounts), recharges,
 * withdrawals and the account history (account_details: state 1 spending, 2 income, 3 deposit).
 * Payments: an order number (a room order, deposit, recharge, renewal or cleaning) is paid by
 * balance with the pay password, or through Alipay (signed with a key made at start) / WeChat,
 * confirmed by the Alipay callback. The member's room orders (table orders, state 1 unpaid, 2 paid,
 * 3 to rate, 4 rated, 5 checked out / unsubscribed) listed by state, renewal, share and rating (into
 * comments); detail, cancel, delete, bargain: OrderRoutes; check out: StayRoutes.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class WalletRoutes extends Routes {
    private static final String[] PAYABLE = {"orders", "deposits", "recharges", "renewals", "cleanings"};
    private final Random random = new Random();

    @Override
    protected void paths() {
        b.on("Myaccount/myaccount", r -> ok(account(r)));
        b.on("Myaccount/deta", r -> {
            List<JSONObject> rows = mine("account_details", r);
            rows.removeIf(d -> !d.getString("state").equals(r.get("state")));
            Collections.reverse(rows);
            return page(rows, r.getInt("next", 1));
        });
        // Recharge: an order to pay by Alipay or WeChat.
        b.on("Myaccount/recharge_order", r -> {
            BigDecimal total = amount(r.get("total"));
            if (total == null) return fail("请输入正确的金额");
            JSONObject o = Backend.json("order_number", number("CZ"), "member_id", r.get("member_id"), "total", total.toPlainString(), "state", "1");
            s.table("recharges").add(o);
            return ok(o);
        });
        b.on("Order/pay", r -> {
            JSONObject p = payable(r), c = s.object("pay");
            if (p.containsKey("error")) return fail(p.getString("error"));
            boolean ali = "al_pay".equals(r.get("pay_type"));
            if (!ali && !"wx_pay".equals(r.get("pay_type"))) return fail("请选择支付方式");
            p.put("pay_type", r.get("pay_type"));
            if (ali) return ok(Backend.json("ASE", alipayKey(), "order_number", p.get("order_number"), "appid", c.get("alipay_appid"),
                    "total", p.get("total"), "timeout_express", "15m", "notify_url", b.url() + c.getString("notify_url")));
            // The prepay_id here is only "wx" plus the next store id, and the nonce and timestamp
            // are not signed; with WeChat Pay the prepay_id is issued by WeChat's unified-order
            // call, and the app needs a signed parameter set to open the payment.
            return ok(Backend.json("appid", c.get("wx_appid"), "mch_id", c.get("mch_id"), "prepay_id", "wx" + s.newId(),
                    "nonce_str", Long.toHexString(random.nextLong()), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000)));
        });
        // Alipay's answer handed on by the app: only for an order sent to Alipay.
        b.on("Order/callback", r -> {
            // The order is marked paid as soon as the app reports back, and nothing from Alipay's
            // answer is read or verified; with Alipay, the payment result is posted by Alipay to
            // the notify_url, and the merchant checks its signature before treating the order as
            // paid.
            JSONObject p = payable(r);
            if (p.containsKey("error")) return fail(p.getString("error"));
            if (!"al_pay".equals(p.getString("pay_type"))) return fail("支付未完成");
            return ok("支付成功", paid(p, "支付宝"));
        });
        // Pay password: without one given, code 2 (none set) or 3 (set); with one, checks it and pays order_number.
        b.on("Base/clean_pay", r -> {
            String psw = wallet(r).getString("paypassword");
            if (r.get("paypassword").isEmpty()) return psw.isEmpty() ? code("2", "请先设置支付密码") : code("3", "请输入支付密码");
            return r.get("order_number").isEmpty() ? (psw.equals(r.get("paypassword")) ? ok("验证成功", null) : fail("支付密码错误")) : byBalance(r);
        });
        b.on("Accountpay/clean_pay", this::byBalance);
        b.on("Base/paypassword", r -> {
            if (!r.get("password").matches("\\d{6}")) return fail("请输入6位数字密码");
            if (!r.get("password").equals(r.get("towpassword"))) return fail("两次输入的密码不一致");
            wallet(r).put("paypassword", r.get("password"));
            return ok("支付密码设置成功", null);
        });
        // Bank card: identify the number, then name / ID / phone, then the code sent to the phone.
        b.on("Myaccount/bank_card", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : mine("bank_cards", r)) {
                if ("1".equals(c.getString("state"))) out.add(Backend.json("member_bank_card_id", c.get("id"), "bank_card", mask(c.getString("bank_card")),
                        "bank_name", c.get("bank"), "logo", c.get("logo"), "type", c.get("type")));
            }
            return ok(out);
        });
        b.on("Myaccount/add_bank_card_info", r -> {
            JSONObject bin = bin(r.get("bank_card"));
            return bin == null ? fail("请输入正确的银行卡号") : ok(Backend.json("bank_card", r.get("bank_card"), "type", bin.get("type"),
                    "nature", bin.get("nature"), "bank", bin.get("bank")));
        });
        b.on("Myaccount/add_bank_card_id_info", r -> {
            JSONObject bin = bin(r.get("bank_card"));
            if (bin == null) return fail("请输入正确的银行卡号");
            if (!r.get("id_card").matches("\\d{17}[\\dXx]")) return fail("身份证号码不正确");
            s.table("bank_cards").removeIf(c -> pending((JSONObject) c, r));
            JSONObject c = Backend.json("id", s.newId(), "member_id", r.get("member_id"), "bank_card", r.get("bank_card"), "bank", bin.get("bank"),
                    "type", bin.get("type"), "logo", bin.get("logo"), "realname", r.get("realname"), "mobile", r.get("mobile"),
                    "id_card", r.get("id_card"), "state", "0", "code", "");
            s.table("bank_cards").add(c);
            return ok(Backend.json("bank_card_id", c.get("id")));
        });
        b.on("Myaccount/smobile", r -> {
            JSONObject c = s.find("bank_cards", "id", r.get("bank_card_id"));
            if (c == null || !pending(c, r) || !c.getString("mobile").equals(r.get("mobile"))) return fail("请重新填写银行卡信息");
            c.put("code", String.format("%06d", random.nextInt(1000000)));
            return ok("验证码已发送", null);
        });
        // A right code binds the card in place of the member's earlier one.
        b.on("Myaccount/mobile", r -> {
            for (JSONObject c : mine("bank_cards", r)) {
                if (pending(c, r) && c.getString("mobile").equals(r.get("mobile")) && !c.getString("code").isEmpty() && c.getString("code").equals(r.get("yzm"))) {
                    s.table("bank_cards").removeIf(o -> o != c && r.get("member_id").equals(((JSONObject) o).getString("member_id")));
                    c.put("state", "1");
                    c.put("code", "");
                    return ok("绑定成功", null);
                }
            }
            return fail("验证码错误");
        });
        // Alipay account (one per member).
        b.on("Payment/getInfo", r -> {
            JSONObject a = alipay(r);
            return a == null ? fail("还没有支付宝账户") : ok(Backend.json("name", a.get("name"), "phone", a.get("phone"), "al_info", a.get("al_info")));
        });
        b.on("Payment/intoInfo", r -> alipay(r) != null ? fail("已有支付宝账户") : setAlipay(Backend.json("member_id", r.get("member_id")), r, true));
        b.on("Payment/updateInfo", r -> alipay(r) == null ? fail("还没有支付宝账户") : setAlipay(alipay(r), r, false));
        // Withdraw: the page data (to the bank card, else to the Alipay account), then the withdrawal.
        b.on("Myaccount/withdrawals", r -> {
            JSONObject w = Backend.json("money", wallet(r).getString("money")), card = card(r, null), a = alipay(r);
            if (card != null) w.putAll(Backend.json("member_bank_card_id", card.get("id"), "bank_name", card.get("bank"), "bank_card", mask(card.getString("bank_card"))));
            else if (a != null) w.putAll(Backend.json("name", a.get("name"), "phone", a.get("phone")));
            else return fail("请先绑定银行卡或支付宝账户");
            return ok(w);
        });
        b.on("Myaccount/withdrawals_sub", r -> {
            BigDecimal amount = amount(r.get("amount_money"));
            if (amount == null) return fail("请输入正确的金额");
            boolean toCard = !r.get("member_bank_card_id").isEmpty();
            JSONObject card = card(r, r.get("member_bank_card_id")), a = alipay(r);
            if (toCard ? card == null : a == null) return fail(toCard ? "银行卡不存在" : "请先添加支付宝账户");
            String to = toCard ? card.getString("bank") + "(" + mask(card.getString("bank_card")) + ")" : "支付宝(" + a.getString("al_info") + ")";
            if (!take(r.get("member_id"), amount)) return fail("余额不足");
            s.table("withdrawals").add(Backend.json("id", s.newId(), "member_id", r.get("member_id"), "amount", amount.toPlainString(), "to", to, "time", now()));
            detail(r.get("member_id"), "1", "提现到" + to, amount);
            return ok("提现申请已提交", null);
        });
        // Deposit back to the balance, once no paid stay is open.
        b.on("Myaccount/deta_dep_out", r -> {
            BigDecimal d = new BigDecimal(deposit(r.get("member_id")));
            if (d.signum() == 0) return fail("您还没有交押金");
            for (JSONObject o : mine("orders", r)) if ("2".equals(o.getString("state"))) return fail("您有未完成的订单，暂不能退押金");
            s.find("members", "id", r.get("member_id")).put("deposits", "0");
            wallet(r).put("money", new BigDecimal(wallet(r).getString("money")).add(d).toPlainString());
            detail(r.get("member_id"), "3", "退押金", d);
            return ok("押金已退回账户余额", account(r));
        });

        // My orders.
        b.on("Order/order", r -> orders(r, r.get("state")));
        b.on("Order/order_wei", r -> orders(r, "1"));
        b.on("Order/order_out", r -> orders(r, "5"));
        b.on("Order/comment_list", r -> orders(r, "4"));
        // Renewal: the next 30 nights (is_check 2 free, 1 taken), the price of a new end date, the order to pay.
        b.on("Order/hotelRenew", r -> {
            JSONObject o = order(r, "order_number", r.get("order_number"));
            if (o == null || !"2".equals(o.getString("state"))) return fail("该订单不能续住");
            JSONArray days = new JSONArray();
            for (LocalDate d = date(o.getString("end_time")), last = d.plusDays(30); d.isBefore(last); d = d.plusDays(1)) {
                days.add(Backend.json("date", d.toString(), "price", price(o).toPlainString(), "is_check", taken(o, d, d.plusDays(1)) ? 1 : 2));
            }
            return ok(days);
        });
        b.on("Order/hotelMoney", r -> {
            JSONObject o = order(r, "order_number", r.get("order_number"));
            String error = renewError(o, r.get("end_time"));
            return error != null ? fail(error) : ok(Backend.json("hotel_money", renewal(o, r.get("end_time")).toPlainString()));
        });
        b.on("Order/add_order_cont", r -> {
            JSONObject o = order(r, "order_number", r.get("order_number"));
            String error = renewError(o, r.get("end_time"));
            if (error != null) return fail(error);
            JSONObject x = Backend.json("order_number", number("XF"), "member_id", o.get("member_id"), "of", o.get("order_number"),
                    "end_time", date(r.get("end_time")).toString(), "total", renewal(o, r.get("end_time")).toPlainString(), "state", "1",
                    "del_time", System.currentTimeMillis() / 1000 + 15 * 60);
            for (String k : new String[]{"community", "hotel_home_name", "floor", "house_num", "cell_address"}) x.put(k, o.get(k));
            s.table("renewals").add(x);
            return ok(x);
        });
        b.on("Order/share", r -> {
            JSONObject o = order(r, "order_number", r.get("order_number"));
            return o == null ? fail("订单不存在") : ok(Backend.json("url", b.url() + "/gxf/api.php/WedView/share/order_number/" + o.get("order_number")));
        });
        // Rating: the tags of a score, then the review (tags, words, photos) of an order to rate.
        b.on("Order/revie", r -> {
            JSONArray tags = new JSONArray();
            for (Object t : s.table("estimate_tags")) {
                if (((JSONObject) t).getString("tion").equals(r.get("tion"))) tags.add(Backend.json("title", ((JSONObject) t).get("title"), "select", false));
            }
            return ok(tags);
        });
        b.on("Order/add_comment", r -> {
            JSONObject o = order(r, "id", r.get("id"));
            if (o == null || !"3".equals(o.getString("state"))) return fail("该订单不能评价");
            if (r.getInt("tion", 0) < 1 || r.getInt("tion", 0) > 5) return fail("请选择评分");
            JSONArray tags = new JSONArray(), img = new JSONArray();
            r.params.forEach((k, v) -> {
                if (k.startsWith("revie[")) tags.add(v.replaceAll("^\\[|]$", ""));
            });
            r.files.values().forEach(f -> img.add(s.keep(f)));
            JSONObject m = s.find("members", "id", r.get("member_id"));
            s.table("comments").add(Backend.json("id", s.newId(), "housing_id", o.get("housing_id"), "member_id", r.get("member_id"),
                    "order_id", o.get("id"), "content", r.get("content"), "check_time", o.get("check_time"), "release_time", LocalDate.now().toString(),
                    "house_type", o.get("house_type"), "reply", "", "types", o.get("type"), "tion", r.get("tion"), "tags", tags, "img", img,
                    "username", m == null ? "" : m.get("nickname"), "avatar", m == null ? "" : m.get("img")));
            o.put("state", "4");
            return ok("评价成功", null);
        });
    }

    // Payments.

    /** The member's unpaid row with the request's order_number, or {"error": why}. */
    private JSONObject payable(Backend.Request r) {
        for (String t : PAYABLE) {
            JSONObject p = s.find(t, "order_number", r.get("order_number"));
            if (p == null || !r.get("member_id").equals(p.getString("member_id"))) continue;
            if (!(t.equals("cleanings") ? "0" : "1").equals(p.getString("state"))) return Backend.json("error", "该订单已支付");
            if (p.getLongValue("del_time") > 0 && p.getLongValue("del_time") < System.currentTimeMillis() / 1000) return Backend.json("error", "订单已超过支付时间");
            return p;
        }
        return Backend.json("error", "订单不存在");
    }

    private JSONObject byBalance(Backend.Request r) {
        String psw = wallet(r).getString("paypassword");
        if (psw.isEmpty()) return code("2", "请先设置支付密码");
        if (!psw.equals(r.get("paypassword"))) return code("3", "支付密码错误");
        JSONObject p = payable(r);
        if (p.containsKey("error")) return fail(p.getString("error"));
        if (s.table("recharges").contains(p)) return fail("充值不能使用余额支付");
        if (!take(r.get("member_id"), p.getBigDecimal("total"))) return fail("余额不足");
        p.put("pay_type", "account");
        return ok("支付成功", paid(p, "余额"));
    }

    /** Marks p paid and does what its kind does; the history shows it. Answers its number and the balance left. */
    private JSONObject paid(JSONObject p, String way) {
        String t = "orders", member = p.getString("member_id");
        for (String x : PAYABLE) if (s.table(x).contains(p)) t = x;
        BigDecimal total = p.getBigDecimal("total");
        p.put("state", t.equals("cleanings") ? "1" : "2");
        if (t.equals("recharges")) {
            wallet(member).put("money", new BigDecimal(wallet(member).getString("money")).add(total).toPlainString());
            detail(member, "2", way + "充值", total);
        } else if (t.equals("deposits")) {
            s.find("members", "id", member).put("deposits", total.toPlainString());
            detail(member, "3", way + "交押金", total);
        } else {
            if (t.equals("renewals")) s.find("orders", "order_number", p.getString("of")).put("end_time", p.getString("end_time"));
            detail(member, "1", (t.equals("renewals") ? "续住 " : t.equals("cleanings") ? "保洁 " : "房费 ") + p.getString("order_number") + "（" + way + "）", total);
        }
        return Backend.json("order_number", p.getString("order_number"), "money", wallet(member).getString("money"));
    }

    private JSONObject account(Backend.Request r) {
        return Backend.json("money", wallet(r).getString("money"), "deposit", deposit(r.get("member_id")));
    }

    private JSONObject wallet(Backend.Request r) {
        return wallet(r.get("member_id"));
    }

    /** The members row, with no balance or pay password yet for a new member (an unknown member has none). */
    private JSONObject wallet(String member) {
        JSONObject m = s.find("members", "id", member);
        if (m == null) m = new JSONObject();
        m.putIfAbsent("money", "0");
        m.putIfAbsent("paypassword", "");
        return m;
    }

    /** Takes amount from the balance if it is there. */
    private boolean take(String member, BigDecimal amount) {
        BigDecimal money = new BigDecimal(wallet(member).getString("money"));
        if (money.compareTo(amount) < 0) return false;
        wallet(member).put("money", money.subtract(amount).toPlainString());
        return true;
    }

    private String deposit(String member) {
        JSONObject m = s.find("members", "id", member);
        return m == null || m.getString("deposits") == null ? "0" : m.getString("deposits");
    }

    private void detail(String member, String state, String title, BigDecimal money) {
        s.table("account_details").add(Backend.json("member_id", member, "state", state, "title", title, "money", money.toPlainString(), "time", now()));
    }

    /** A positive sum with at most two decimals, or null. */
    private static BigDecimal amount(String v) {
        return v.trim().matches("\\d{1,8}(\\.\\d{1,2})?") && new BigDecimal(v.trim()).signum() > 0 ? new BigDecimal(v.trim()) : null;
    }

    // Cards and accounts.

    private JSONObject bin(String card) {
        if (!card.matches("\\d{16,19}")) return null;
        for (Object o : s.table("bank_bins")) if (card.startsWith(((JSONObject) o).getString("bin"))) return (JSONObject) o;
        return null;
    }

    private static boolean pending(JSONObject c, Backend.Request r) {
        return "0".equals(c.getString("state")) && r.get("member_id").equals(c.getString("member_id"));
    }

    /** The member's bound card (with that id, if given). */
    private JSONObject card(Backend.Request r, String id) {
        for (JSONObject c : mine("bank_cards", r)) if ("1".equals(c.getString("state")) && (id == null || id.equals(c.getString("id")))) return c;
        return null;
    }

    private static String mask(String card) {
        return "**** **** **** " + card.substring(card.length() - 4);
    }

    private JSONObject alipay(Backend.Request r) {
        return s.find("alipay_accounts", "member_id", r.get("member_id"));
    }

    private JSONObject setAlipay(JSONObject a, Backend.Request r, boolean add) {
        JSONObject m = s.find("members", "id", r.get("member_id"));
        if (m == null) return fail("请先登录");
        if (r.get("name").trim().isEmpty() || r.get("al_info").trim().isEmpty()) return fail("请填写姓名和支付宝账号");
        a.putAll(Backend.json("name", r.get("name"), "al_info", r.get("al_info"), "phone", m.get("username")));
        if (add) s.table("alipay_accounts").add(a);
        return ok(add ? "添加成功" : "修改成功", null);
    }

    // Orders.

    /** One page of the member's orders in state, newest first. */
    private JSONObject orders(Backend.Request r, String state) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : mine("orders", r)) if (o.getString("state").equals(state)) rows.add(0, shown(o));
        return page(rows, r.getInt("next", 1));
    }

    /** Dates as the app sends them: yyyy-M-d, padded or not. */
    private static LocalDate date(String v) {
        return LocalDate.parse(v.trim(), DateTimeFormatter.ofPattern("yyyy-M-d"));
    }

    private static BigDecimal price(JSONObject o) {
        if (o.getString("price") != null) return o.getBigDecimal("price");
        long nights = Math.max(1, date(o.getString("check_time")).until(date(o.getString("end_time"))).getDays());
        return o.getBigDecimal("total").divide(BigDecimal.valueOf(nights), 2, RoundingMode.HALF_UP);
    }

    /** Whether another live order of the same house has a night in [from, to). */
    private boolean taken(JSONObject o, LocalDate from, LocalDate to) {
        for (Object x : s.table("orders")) {
            JSONObject other = (JSONObject) x;
            if (other == o || !o.getString("housing_id").equals(other.getString("housing_id")) || !"123".contains(other.getString("state"))) continue;
            if (from.isBefore(date(other.getString("end_time"))) && date(other.getString("check_time")).isBefore(to)) return true;
        }
        return false;
    }

    private String renewError(JSONObject o, String end) {
        if (o == null || !"2".equals(o.getString("state"))) return "该订单不能续住";
        try {
            if (!date(end).isAfter(date(o.getString("end_time")))) return "请选择离店日期";
        } catch (RuntimeException e) {
            return "请选择离店日期";
        }
        return taken(o, date(o.getString("end_time")), date(end)) ? "所选日期已被预订" : null;
    }

    private BigDecimal renewal(JSONObject o, String end) {
        return price(o).multiply(BigDecimal.valueOf(date(o.getString("end_time")).until(date(end)).getDays()));
    }

    private String number(String prefix) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + s.newId();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
