/*
 * Part of the backend stand-in (see Backend.java): hotels (type 1) and communities/apartments
 * (type 2) in table houses, with their areas, landmarks, house types, reviews and collections;
 * searches and filters over them; the booking: preview priced from the nightly prices and the
 * member's coupons, then room orders (table orders, state "1" = unpaid); the deposit order and the
 * Zhima credit result of the booking gate; the member's invoice titles.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HotelRoutes extends Routes {
    @Override
    protected void paths() {
        b.on("Index/house_type", r -> ok(s.where("house_types", "type", r.get("type"))));
        b.on("Index/community", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject a : s.where("areas", "city", r.get("city"))) out.add(Backend.json("code", a.get("code"), "titie", a.get("titie")));
            return ok(out);
        });
        b.on("Index/landmark", r -> ok(s.where("landmarks", "community", r.get("community"))));
        // Keyword search (city and community by name), listing with filters (by code), the map's
        // nearby houses, the home page's nearby and recommended list.
        b.on("Hotel/sou_crux", r -> page(search("1", r), r.getInt("next", 1)));
        b.on("Resi/sou_crux", r -> page(search("2", r), r.getInt("next", 1)));
        b.on("Hotel/sou", r -> page(search("1", r), r.getInt("next", 1)));
        b.on("Resi/sou", r -> page(search("2", r), r.getInt("next", 1)));
        b.on("Hotel/Hotelnearby", r -> ok(nearby("1", r)));
        b.on("Resi/Resinearby", r -> ok(nearby("2", r)));
        b.on("Index/index_x", r -> page(nearby(null, r), r.getInt("next", 1)));
        b.on("Hotel/housing_det", r -> {
            JSONObject h = s.find("houses", "id", r.get("id"));
            if (h == null) return fail("房屋不存在");
            JSONObject o = item(h, r);
            JSONArray img = new JSONArray(), faci = new JSONArray(), conf = new JSONArray();
            for (Object p : h.getJSONArray("img")) img.add(Backend.json("img", b.url() + p));
            for (Object f : h.getJSONArray("faci")) faci.add(Backend.json("faci", ((JSONObject) f).get("faci"), "img", b.url() + ((JSONObject) f).get("img")));
            for (Object c : h.getJSONArray("conf")) conf.add(Backend.json("conf", c));
            o.put("img", img);
            o.put("faci", faci);
            o.put("conf", conf);
            o.put("video", h.getString("video").isEmpty() ? "" : b.url() + h.getString("video"));
            o.put("collection", collection(r.get("member_id"), h.getString("id")) == null ? 0 : 1);
            o.put("is_free", busy(h, r) ? "0" : "1");
            o.put("member", member(r.get("member_id")));
            return ok(o);
        });
        b.on("Collection/add_collection", r -> {
            if (s.find("houses", "id", r.get("id")) == null || r.get("member_id").isEmpty()) return fail("收藏失败");
            if (collection(r.get("member_id"), r.get("id")) != null) return fail("已收藏");
            JSONObject c = Backend.json("id", s.newId(), "member_id", r.get("member_id"), "housing_id", r.get("id"));
            s.table("collections").add(c);
            return ok("收藏成功", c);
        });
        b.on("Resi/comment_hou", r -> {
            JSONArray list = new JSONArray();
            Map<String, Integer> tags = new LinkedHashMap<>();
            for (JSONObject c : s.where("comments", "housing_id", r.get("id"))) {
                for (Object t : c.getJSONArray("tags")) tags.merge((String) t, 1, Integer::sum);
                if (!r.get("title").isEmpty() && !c.getJSONArray("tags").contains(r.get("title"))) continue;
                JSONObject o = c.clone();
                JSONArray img = new JSONArray();
                for (Object p : c.getJSONArray("img")) img.add(Backend.json("img", b.url() + p));
                o.put("img", img);
                o.put("member", Backend.json("username", c.get("username"), "img", b.url() + c.get("avatar")));
                list.add(o);
            }
            if (!r.get("title").isEmpty()) return ok(list);
            JSONArray whole = new JSONArray();
            tags.forEach((t, n) -> whole.add(Backend.json("title", t, "num", n)));
            return ok(Backend.json("comment", list, "whole", whole));
        });
        b.on("Order/pre_order", r -> {
            JSONObject h = s.find("houses", "id", r.get("id"));
            String error = h == null ? "房屋不存在" : stayError(h, r);
            if (error != null) return fail(error);
            JSONObject m = member(r.get("member_id"));
            if ("0".equals(m.getString("auth"))) return code("8", "您还未实名认证");
            JSONObject o = stay(h, r);
            o.put("member", m);
            o.put("notice_of_occupancy", b.url() + h.getString("notice_of_occupancy"));
            JSONArray coupons = new JSONArray();
            for (JSONObject c : s.where("coupons", "member_id", r.get("member_id"))) {
                if (!"0".equals(c.getString("state"))) continue;
                JSONObject v = c.clone();
                v.put("yesc", usable(c, o.getDoubleValue("total")) ? 1 : 0);
                coupons.add(v);
            }
            o.put("coupon", coupons);
            return ok(o);
        });
        Backend.Handler addOrder = r -> {
            JSONObject h = s.find("houses", "id", r.get("id"));
            String error = h == null ? "房屋不存在" : stayError(h, r);
            if (error != null) return fail(error);
            JSONObject m = member(r.get("member_id"));
            if ("0".equals(m.getString("auth"))) return code("8", "您还未实名认证");
            boolean other = r.path.toLowerCase().endsWith("notmi");
            if (other && (r.get("resident").isEmpty() || r.get("phone").isEmpty())) return fail("请填写入住人姓名和电话");
            JSONObject o = stay(h, r);
            double total = o.getDoubleValue("total");
            JSONObject coupon = null;
            if (!r.get("coupon_id").isEmpty()) {
                for (JSONObject c : s.where("coupons", "member_id", r.get("member_id"))) if (c.getString("id").equals(r.get("coupon_id"))) coupon = c;
                if (coupon == null || !"0".equals(coupon.getString("state")) || !usable(coupon, total)) return fail("该优惠券不可用");
                coupon.put("state", "1");
                total -= coupon.getDoubleValue("money");
            }
            String id = s.newId();
            o.putAll(Backend.json("id", id, "order_number", "HO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id,
                    "member_id", r.get("member_id"), "notmi", other ? "2" : "1", "state", "1", "pay_type", "", "total_x", o.get("total"),
                    "total", money(total), "coupon_id", r.get("coupon_id"), "del_time", (int) (System.currentTimeMillis() / 1000) + 15 * 60,
                    "order_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "housing_id", h.get("id"),
                    "resident", other ? r.get("resident") : r.get("realname"), "phone", other ? r.get("phone") : m.get("username"),
                    "realname", r.get("realname"), "co_resident", r.get("co_resident"), "co_idcard", r.get("co_idcard"),
                    "invoice", r.get("invoice"), "invoice_type", r.get("invoice_type"), "mail", r.get("mail"), "out_state", "0"));
            for (String k : new String[]{"type", "fast", "cell_address", "measure", "house_type", "community", "single", "area_url",
                    "floor", "house_num", "deta_address", "lat", "lng"}) o.put(k, h.get(k));
            o.remove("day_money");
            s.table("orders").add(o);
            return ok("下单成功", o);
        };
        b.on("Order/add_order", addOrder);
        b.on("Order/add_order_notmi", addOrder);
        // The booking gate: the new member's deposit order, and Zhima credit authorisation.
        b.on("Myaccount/sub_deposit", r -> {
            if (r.get("member_id").isEmpty()) return fail("请先登录");
            String id = s.newId();
            JSONObject d = Backend.json("id", id, "order_number", "YJ" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id,
                    "member_id", r.get("member_id"), "total", s.object("deposit").getString("total"), "state", "1");
            s.table("deposits").add(d);
            return ok(d);
        });
        b.on("Hotel/testZhimaAuthInfoAuthorize", r -> r.get("member_id").isEmpty() ? fail("请先登录")
                : ok(Backend.json("url", b.url() + "/zhima/authorize?member_id=" + r.get("member_id"))));
        // The authorisation page hands back params (the member) and sign (here "s" + params); a
        // member whose sign matches is admitted.
        b.on("Zhima/getResulttest", r -> {
            JSONObject m = s.find("members", "id", r.get("params"));
            if (m == null || !r.get("sign").equals("s" + r.get("params"))) return fail("芝麻信用授权失败");
            m.put("is_admittance", "Y");
            return ok("授权成功", new JSONArray());
        });
    }

    /** Houses of the type matching the request's filters; a city or community given by code or name. */
    private List<JSONObject> search(String type, Backend.Request r) {
        List<JSONObject> out = new ArrayList<>();
        double min = r.getInt("min_price", 0), max = r.getInt("max_price", 0);
        String q = r.get("content"), km = r.get("km"), mark = r.get("landmark");
        for (JSONObject h : s.where("houses", "type", type)) {
            double price = h.getDoubleValue("price");
            if (!in(r.get("city"), h, "city", "city_name") || !in(r.get("community"), h, "community_code", "community")
                    || !q.isEmpty() && !(h.getString("hotel_home_name") + h.getString("cell_address") + h.getString("deta_address")).contains(q)
                    || r.getInt("house_type", 0) != 0 && r.getInt("house_type", 0) != h.getIntValue("house_type_id")
                    || !mark.isEmpty() && !mark.equals(h.getString("landmark"))
                    || !km.isEmpty() && distance(h, r) > Double.parseDouble(km)
                    || price < min || max > 0 && price > max || busy(h, r)) continue;
            out.add(item(h, r));
        }
        Comparator<JSONObject> by = null;
        switch (r.get("sort")) {
            case "1": by = Comparator.comparingDouble(o -> o.getDoubleValue("distance")); break;
            case "2": by = Comparator.comparingDouble(o -> -o.getDoubleValue("score")); break;
            case "3": by = Comparator.comparingDouble(o -> o.getDoubleValue("price")); break;
            case "4": by = Comparator.comparingDouble(o -> -o.getDoubleValue("price")); break;
        }
        if (by != null) out.sort(by);
        return out;
    }

    private static boolean in(String value, JSONObject h, String... fields) {
        if (value.isEmpty()) return true;
        for (String f : fields) if (value.equals(h.getString(f))) return true;
        return false;
    }

    /** Houses (of the type, or all) within 10 km of lat/lng, nearest first. */
    private List<JSONObject> nearby(String type, Backend.Request r) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table("houses")) {
            JSONObject h = (JSONObject) o;
            if ((type == null || type.equals(h.getString("type"))) && distance(h, r) <= 10) out.add(item(h, r));
        }
        out.sort(Comparator.comparingDouble(o -> o.getDoubleValue("distance")));
        return out;
    }

    /** A house as the lists show it: absolute image URLs, distance, review count, tags. */
    private JSONObject item(JSONObject h, Backend.Request r) {
        JSONObject o = h.clone();
        o.remove("busy");
        o.put("distance", String.format("%.2f", distance(h, r)));
        o.put("area_url", b.url() + h.getString("area_url"));
        o.put("img", b.url() + h.getJSONArray("img").get(0));
        o.put("num", String.valueOf(s.where("comments", "housing_id", h.getString("id")).size()));
        JSONArray conf = new JSONArray();
        for (Object c : h.getJSONArray("conf")) conf.add(Backend.json("conf", c));
        o.put("conf", conf.toJSONString());
        o.put("key_words", h.getJSONArray("conf"));
        return o;
    }

    private static double distance(JSONObject h, Backend.Request r) {
        double lat1 = Math.toRadians(h.getDoubleValue("lat")), lat2 = Math.toRadians(number(r.get("lat")));
        double dLng = Math.toRadians(number(r.get("lng")) - h.getDoubleValue("lng"));
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JSONObject collection(String member, String house) {
        for (JSONObject c : s.where("collections", "member_id", member)) if (house.equals(c.getString("housing_id"))) return c;
        return null;
    }

    /** The member as the booking reads it; a field the members row lacks is that of a new member. */
    private JSONObject member(String id) {
        JSONObject m = id.isEmpty() ? null : s.find("members", "id", id), o = new JSONObject(true);
        String[][] fields = {{"auth", "0"}, {"deposits", "0"}, {"is_admittance", "N"}, {"username", ""}, {"realname", ""}};
        for (String[] f : fields) o.put(f[0], m != null && m.getString(f[0]) != null ? m.getString(f[0]) : f[1]);
        return o;
    }

    /** The nights from check_time to end_time, or null when the dates are missing or wrong. */
    private static List<LocalDate> nights(Backend.Request r) {
        try {
            List<LocalDate> out = new ArrayList<>();
            for (LocalDate d = LocalDate.parse(r.get("check_time")); d.isBefore(LocalDate.parse(r.get("end_time"))); d = d.plusDays(1)) out.add(d);
            return out;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether one of the asked nights is taken: a busy date of the house, or an order on it. */
    private boolean busy(JSONObject h, Backend.Request r) {
        List<LocalDate> nights = nights(r);
        if (nights == null) return false;
        for (LocalDate d : nights) {
            if (h.getJSONArray("busy").contains(d.toString())) return true;
            for (JSONObject o : s.where("orders", "housing_id", h.getString("id"))) {
                if (java.util.Arrays.asList("1", "2", "3").contains(o.getString("state")) && !d.isBefore(LocalDate.parse(o.getString("check_time")))
                        && d.isBefore(LocalDate.parse(o.getString("end_time")))) return true;
            }
        }
        return false;
    }

    private String stayError(JSONObject h, Backend.Request r) {
        List<LocalDate> nights = nights(r);
        if (nights == null) return "请选择入住和离店日期";
        if (nights.isEmpty()) return "离店日期须晚于入住日期";
        if (nights.get(0).isBefore(LocalDate.now())) return "入住日期不能早于今天";
        return busy(h, r) ? "您选择的时间段已被其他用户预订" : null;
    }

    /** The stay priced night by night (Friday and Saturday at the weekend price, if the house has one). */
    private JSONObject stay(JSONObject h, Backend.Request r) {
        JSONArray days = new JSONArray();
        double total = 0;
        for (LocalDate d : nights(r)) {
            boolean weekend = d.getDayOfWeek() == DayOfWeek.FRIDAY || d.getDayOfWeek() == DayOfWeek.SATURDAY;
            String price = weekend && h.containsKey("weekend_price") ? h.getString("weekend_price") : h.getString("price");
            total += Double.parseDouble(price);
            days.add(Backend.json("day_date", d.toString(), "day_money", price));
        }
        return Backend.json("id", h.get("id"), "hotel_home_name", h.get("hotel_home_name"), "cell_address", h.get("cell_address"),
                "check_time", r.get("check_time"), "end_time", r.get("end_time"), "diffdate", days.size() + "晚",
                "price", h.get("price"), "total", money(total), "day_money", days);
    }

    private static boolean usable(JSONObject coupon, double total) {
        return total >= coupon.getDoubleValue("condition") && !LocalDate.parse(coupon.getString("end_time")).isBefore(LocalDate.now());
    }

    private static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }
}
