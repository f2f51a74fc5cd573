/*
 * Part of the backend stand-in (see Backend.java): the account ("me" tab): log in, register and
 * passwords with codes it issues (table codes), real-name check, profile, my collection, coupons,
 * invoice titles, QR code, FAQ and feedback. Owns the members table.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AccountRoutes extends Routes {
    private final Random random = new Random();

    @Override
    protected void paths() {
        b.on("Index/login", req -> {
            JSONObject m = s.find("members", "username", req.get("username"));
            if (m == null || !m.getString("password").equals(req.get("password"))) return fail("账号或密码错误");
            return ok("登录成功", self(m));
        });
        b.on("Index/registeryzm", req -> s.find("members", "username", req.get("username")) != null
                ? code("2", "该手机号已注册") : issue(req.get("username"), "register"));
        b.on("Index/register", req -> {
            String phone = req.get("username");
            if (s.find("members", "username", phone) != null) return code("2", "该手机号已注册");
            if (!used(phone, "register", req.get("yzm"))) return code("2", "验证码错误");
            if (!req.get("password").equals(req.get("rmpassword"))) return code("2", "两次输入的密码不一致");
            boolean auth = "YESAUTO".equals(req.get("type"));
            s.table("members").add(Backend.json("id", s.newId(), "username", phone, "password", req.get("password"),
                    "nickname", phone, "img", "", "auth", auth ? "1" : "0", "state", "1",
                    "cert_name", auth ? req.get("cert_name") : "", "cert_no", auth ? req.get("cert_no") : ""));
            return ok("注册成功", null);
        });
        b.on("Password/foryzm", req -> s.find("members", "username", req.get("username")) == null
                ? fail("该手机号未注册") : issue(req.get("username"), "forget"));
        b.on("Password/forpassword", req -> {
            JSONObject m = s.find("members", "username", req.get("username"));
            if (m == null) return fail("该手机号未注册");
            return setPassword(m, "forget", req);
        });
        b.on("Password/upyzm", req -> {
            JSONObject m = s.find("members", "id", req.get("member_id"));
            return m == null ? fail("请先登录") : issue(m.getString("username"), "password");
        });
        b.on("Password/uppassword", req -> {
            JSONObject m = s.find("members", "id", req.get("member_id"));
            return m == null ? fail("请先登录") : setPassword(m, "password", req);
        });
        // Zhima certification: a business number for the name and ID number, then the outcome.
        b.on("Index/biz_no", req -> {
            if (req.get("cert_name").trim().isEmpty() || !req.get("cert_no").matches("\\d{17}[\\dXx]"))
                return fail("姓名或身份证号码不正确");
            String biz = "ZM" + s.newId();
            s.table("certifications").add(Backend.json("biz_no", biz, "cert_name", req.get("cert_name"), "cert_no", req.get("cert_no")));
            return ok(Backend.json("biz_no", biz, "mercahntID", s.object("zhima").getString("merchant_id")));
        });
        b.on("Index/auth", req -> {
            JSONObject m = s.find("members", "id", req.get("member_id"));
            if (m == null) return fail("请先登录");
            if (s.find("certifications", "cert_no", req.get("cert_no")) == null) return fail("请先实名认证");
            m.put("auth", "1");
            m.put("cert_name", req.get("cert_name"));
            m.put("cert_no", req.get("cert_no"));
            return ok("认证成功", null);
        });
        // Profile.
        b.on("Personal/personal", req -> {
            JSONObject m = s.find("members", "id", req.get("member_id"));
            return m == null ? fail("请先登录") : ok(self(m));
        });
        b.on("Personal/upnickname", req -> {
            JSONObject m = s.find("members", "id", req.get("member_id"));
            if (m == null) return fail("请先登录");
            if (req.get("nickname").trim().isEmpty()) return fail("昵称不能为空");
            m.put("nickname", req.get("nickname"));
            return ok("修改成功", null);
        });
        b.on("Personal/upimg", req -> {
            JSONObject m = s.find("members", "id", req.get("member_id"));
            if (m == null) return fail("请先登录");
            if (!req.files.containsKey("img")) return fail("请选择图片");
            m.put("img", s.keep(req.files.get("img")));
            return ok("修改成功", Backend.json("img", b.url() + m.getString("img")));
        });
        b.on("Setup/upphoneyzm", req -> {
            if (s.find("members", "id", req.get("member_id")) == null) return fail("请先登录");
            return s.find("members", "username", req.get("username")) != null
                    ? fail("该手机号已注册") : issue(req.get("username"), "phone");
        });
        b.on("Setup/upphone", req -> {
            JSONObject m = s.find("members", "id", req.get("member_id"));
            if (m == null) return fail("请先登录");
            if (!used(req.get("username"), "phone", req.get("yzm"))) return fail("验证码错误");
            m.put("username", req.get("username"));
            return ok("修改成功", null);
        });
        // My collection: the saved rows, completed from the houses table where it holds the house.
        b.on("Collection/collection", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : mine("collections", req)) {
                JSONObject row = new JSONObject(c);
                JSONObject house = s.find("houses", "id", c.getString("housing_id"));
                if (house != null) row.putAll(house);
                row.put("id", c.getString("id"));
                row.put("housing_id", c.getString("housing_id"));
                row.put("type", c.getString("type"));
                rows.add(row);
            }
            return page(rows, req.getInt("next", 1));
        });
        b.on("Collection/del_collection", req -> {
            boolean removed = s.table("collections").removeIf(c -> req.get("member_id").equals(((JSONObject) c).getString("member_id"))
                    && req.get("id").equals(((JSONObject) c).getString("housing_id")));
            return removed ? ok("已取消收藏", null) : fail("没有该收藏");
        });
        b.on("Coupon/coupon", req -> ok(mine("coupons", req)));
        // Invoice titles.
        b.on("Personal/invoice", req -> page(mine("invoices", req), req.getInt("next", 1)));
        b.on("Personal/get_invoice", req -> {
            JSONObject i = invoice(req);
            return i == null ? fail("没有该发票抬头") : ok(i);
        });
        b.on("Personal/add_invoice", req -> {
            if (s.find("members", "id", req.get("member_id")) == null) return fail("请先登录");
            JSONObject i = Backend.json("id", s.newId(), "member_id", req.get("member_id"));
            s.table("invoices").add(fillInvoice(i, req));
            return ok("添加成功", null);
        });
        b.on("Personal/up_invoice", req -> {
            JSONObject i = invoice(req);
            if (i == null) return fail("没有该发票抬头");
            fillInvoice(i, req);
            return ok("修改成功", null);
        });
        b.on("Myaccount/dimensional_code", req -> {
            JSONObject m = s.find("members", "id", req.get("member_id"));
            return m == null ? fail("请先登录") : ok(Backend.json("qr_code", "/Uploads/qrcode/" + m.getString("id") + ".png",
                    "url", b.url() + "/gxf/index.php/Share/register/member_id/" + m.getString("id")));
        });
        b.on("Setup/problem", req -> ok(s.table("problems")));
        b.on("Setup/opinion", req -> {
            if (req.get("content").trim().isEmpty()) return fail("请填写您的问题");
            JSONArray imgs = new JSONArray();
            req.files.values().forEach(f -> imgs.add(s.keep(f)));
            s.table("feedback").add(Backend.json("id", s.newId(), "member_id", req.get("member_id"), "phone", req.get("phone"),
                    "contacts", req.get("contacts"), "content", req.get("content"), "img", imgs));
            return ok("提交成功", null);
        });
    }

    /** The profile fields the app reads; images as absolute URLs. */
    private JSONObject self(JSONObject m) {
        int unread = 0;
        for (Object n : s.table("system_news")) {
            JSONObject news = (JSONObject) n;
            if (m.getString("id").equals(news.getString("member_id")) && !"1".equals(news.getString("read"))) unread++;
        }
        String img = m.getString("img");
        return Backend.json("id", m.getString("id"), "username", m.getString("username"), "nickname", m.getString("nickname"),
                "img", img.isEmpty() ? "" : b.url() + img, "auth", m.getString("auth"), "state", m.getString("state"),
                "system_count", String.valueOf(unread), "admin_phone", s.object("service").getString("admin_phone"));
    }

    /** Issues a 6-digit code for phone and purpose (kind), replacing an earlier one. */
    private JSONObject issue(String phone, String kind) {
        s.table("codes").removeIf(c -> phone.equals(((JSONObject) c).getString("phone")) && kind.equals(((JSONObject) c).getString("kind")));
        s.table("codes").add(Backend.json("phone", phone, "kind", kind, "code", String.format("%06d", random.nextInt(1000000))));
        return ok("验证码已发送", null);
    }

    /** Whether code is the one issued for phone and kind; a right code is used up. */
    private boolean used(String phone, String kind, String code) {
        return !code.isEmpty() && s.table("codes").removeIf(c -> phone.equals(((JSONObject) c).getString("phone"))
                && kind.equals(((JSONObject) c).getString("kind")) && code.equals(((JSONObject) c).getString("code")));
    }

    private JSONObject setPassword(JSONObject m, String kind, Backend.Request req) {
        if (!req.get("password").equals(req.get("rmpassword"))) return fail("两次输入的密码不一致");
        if (!used(m.getString("username"), kind, req.get("yzm"))) return fail("验证码错误");
        m.put("password", req.get("password"));
        return ok("密码修改成功", null);
    }

    private JSONObject invoice(Backend.Request req) {
        JSONObject i = s.find("invoices", "id", req.get("id"));
        return i != null && req.get("member_id").equals(i.getString("member_id")) ? i : null;
    }

    /** Type "1" (company) keeps all fields, others title, phone and address. */
    private static JSONObject fillInvoice(JSONObject i, Backend.Request req) {
        boolean company = "1".equals(req.get("type"));
        i.put("type", company ? "1" : "2");
        for (String f : new String[]{"title", "duty", "credit_code", "phone", "address", "open_hu", "bank_account"}) {
            boolean personal = f.equals("title") || f.equals("phone") || f.equals("address");
            i.put(f, company || personal ? req.get(f) : "");
        }
        return i;
    }
}
