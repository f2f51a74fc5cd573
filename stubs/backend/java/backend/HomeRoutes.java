/*
 * Part of the backend stand-in (see Backend.java): the home tab: banners, nearby houses (the
 * hotels' table houses), recommended articles, VIP merchants (unions), hot words and the search
 * over houses, articles and videos, the app version, and the door lock answer computed from the
 * user's current order (tables members, orders, locks).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

public class HomeRoutes extends Routes {
    @Override
    protected void paths() {
        b.on("Index/index_banner", r -> {
            JSONObject data = s.object("banner_info").clone();
            data.put("banner", rows("banners", o -> abs(o, "img", "web_view")));
            return ok(data);
        });
        // Articles and merchants nearest first (the nearby houses, Index/index_x: HotelRoutes).
        b.on("Index/article", r -> page(near(rows("articles", this::article), r, 0), r.getInt("next", 1)));
        b.on("WebUnion/getUnion", r -> page(near(rows("unions", this::union), r, 0), r.getInt("next", 1)));
        // The two home cards (merchants with an ad image), or one merchant by union_id.
        b.on("WebUnion/getUnion_adsense", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : rows("unions", this::union)) {
                if (r.get("union_id").isEmpty() ? !u.getString("ad_union_img").isEmpty() : r.get("union_id").equals(u.getString("union_id"))) out.add(u);
            }
            return out.isEmpty() ? fail("商户不存在") : ok(out);
        });
        b.on("Index/edition", r -> ok(abs(s.object("edition"), "url")));
        b.on("Index/getKeyWords", r -> {
            List<JSONObject> words = rows("hot_words", o -> o);
            words.sort(Comparator.comparingInt(o -> -o.getIntValue("count")));
            return ok(words);
        });
        b.on("Search/searchApp", r -> {
            String q = r.get("name").trim(), type = r.get("type");
            if (q.isEmpty()) return fail("请输入搜索内容");
            List<JSONObject> found = new ArrayList<>();
            if (type.equals("Hotel")) {
                for (JSONObject h : rows("houses", this::house)) if (has(q, h, "hotel_home_name", "cell_address", "deta_address", "city_name", "house_type")) found.add(h);
            } else if (type.equals("Article")) {
                for (JSONObject a : rows("articles", this::article)) if (has(q, a, "article_brief", "publisher", "labels")) found.add(a);
            } else if (type.equals("Video")) {
                for (JSONObject v : rows("videos", o -> abs(o, "v_cover", "v_src"))) if (has(q, v, "v_name", "v_content", "v_publisher")) found.add(v);
            } else {
                return fail("搜索类型错误");
            }
            return ok(Backend.json(type, found));
        });
        b.on("Getpass/getIos", r -> lock(r.get("phone")));
    }

    /**
     * The lock of the member's current order (paid, not checked out, not yet ended): code 1 with the
     * room and the server time; 2 no room yet (before the check-in day, or no lock set up); 3 the
     * lock is being upgraded; 4 no such order; 0 unknown phone.
     */
    private JSONObject lock(String phone) {
        JSONObject m = s.find("members", "username", phone);
        if (m == null) return fail("请先登录");
        String today = LocalDate.now().toString();
        JSONObject order = null;
        for (Object o : s.table("orders")) {
            JSONObject x = (JSONObject) o;
            if (m.getString("id").equals(x.getString("member_id")) && "2".equals(x.getString("state"))
                    && "0".equals(x.getString("out_state")) && day(x, "end_time").compareTo(today) >= 0) order = x;
        }
        if (order == null) return code("4", "您还没有待入住的订单");
        JSONObject l = s.find("locks", "housing_id", order.getString("housing_id"));
        if (day(order, "check_time").compareTo(today) > 0 || l == null) return code("2", "房间还未准备好");
        if ("0".equals(l.getString("state"))) return code("3", "系统升级中");
        JSONObject data = Backend.json("time", String.valueOf(System.currentTimeMillis() / 1000));
        for (String k : new String[]{"house_num", "hotel_home_name", "deta_address", "lat", "lng"}) data.put(k, order.getString(k));
        // The stay runs from 14:00 on the check-in day to 12:00 on the check-out day.
        data.put("check_time", day(order, "check_time") + " 14:00:00");
        data.put("end_time", day(order, "end_time") + " 12:00:00");
        for (String k : new String[]{"house_suo", "house_suo_time", "house_suo_number"}) data.put(k, l.getString(k));
        return ok(data);
    }

    private static String day(JSONObject o, String field) {
        String d = o.getString(field);
        return d == null ? "" : d.substring(0, Math.min(10, d.length()));
    }

    private List<JSONObject> rows(String table, Function<JSONObject, JSONObject> as) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table(table)) out.add(as.apply((JSONObject) o));
        return out;
    }

    /** A house as the lists show it: absolute image URLs, its facilities as key words. */
    private JSONObject house(JSONObject h) {
        JSONObject o = abs(h, "area_url");
        o.put("img", b.url() + h.getJSONArray("img").get(0));
        o.put("key_words", h.getJSONArray("conf"));
        return o;
    }

    private JSONObject article(JSONObject a) {
        JSONObject o = abs(a, "article_img", "web_view", "text_src");
        JSONArray labels = new JSONArray();
        for (Object l : a.getJSONArray("labels")) labels.add(Backend.json("article_label", l, "article_id", a.get("article_id")));
        o.put("article_label", labels);
        return o;
    }

    /** A merchant, with lat/lng taken from its landmark "lng,lat". */
    private JSONObject union(JSONObject u) {
        JSONObject o = abs(u, "union_print", "ad_union_img");
        String[] at = u.getString("union_landmark").split(",");
        o.put("lng", at[0]);
        o.put("lat", at[1]);
        return o;
    }

    /** A copy with the given paths made absolute URLs of the backend. */
    private JSONObject abs(JSONObject row, String... fields) {
        JSONObject o = row.clone();
        for (String f : fields) if (!o.getString(f).isEmpty()) o.put(f, b.url() + o.getString(f));
        return o;
    }

    private static boolean has(String q, JSONObject o, String... fields) {
        for (String f : fields) if (String.valueOf(o.get(f)).contains(q)) return true;
        return false;
    }

    /** The rows within km (0: any) of the request's lat/lng, with their distance, nearest first. */
    private static List<JSONObject> near(List<JSONObject> rows, Backend.Request r, double km) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : rows) {
            double lat1 = Math.toRadians(o.getDoubleValue("lat")), lat2 = Math.toRadians(number(r.get("lat")));
            double dLng = Math.toRadians(number(r.get("lng")) - o.getDoubleValue("lng"));
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            double d = 6371 * 2 * Math.asin(Math.sqrt(a));
            if (km > 0 && d > km) continue;
            o.put("distance", String.format(java.util.Locale.ROOT, "%.2f", d));
            out.add(o);
        }
        out.sort(Comparator.comparingDouble(o -> o.getDoubleValue("distance")));
        return out;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
