/*
 * Part of the backend stand-in (see Backend.java): the house owner's side. A released listing
 * (table listings) is stored under review (state "1"; "2" = online); the owner's houses (houses
 * with member_id) and their paid orders (orders, state other than "1"), today's and by payment
 * date; the house's state ("5" = guest out, "3"/"4" = staying) and clean_state ("1" = cleaned)
 * change on the owner's check-out and cleaning confirmations. Also the areas of a city.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class OwnerRoutes extends Routes {
    @Override
    protected void paths() {
        b.on("Housing/add_housing", r -> {
            if (r.get("member_id").isEmpty()) return fail("请先登录");
            boolean community = "2".equals(r.get("type"));
            for (String k : (community ? "cont phone city community cell_address deta_address floor house_num" : "cont phone city community cell_address deta_address").split(" "))
                if (r.get(k).isEmpty()) return fail("请填写完整的房源信息");
            JSONObject area = s.find("areas", "code", r.get("community"));
            JSONObject l = Backend.json("id", s.newId(), "member_id", r.get("member_id"), "cont", r.get("cont"), "phone", r.get("phone"),
                    "city", r.get("city"), "community_code", r.get("community"), "community", area == null ? r.get("community") : area.get("titie"),
                    "type", community ? "2" : "1", "cell_address", r.get("cell_address"), "deta_address", r.get("deta_address"),
                    "floor", r.get("floor"), "house_num", r.get("house_num"), "house_type", r.get("house_type"), "state", "1");
            s.table("listings").add(l);
            return ok("提交成功，请等待审核", l);
        });
        b.on("Housing/ad_housing", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject l : s.where("listings", "member_id", r.get("member_id"))) if (l.getString("state").equals(r.get("state"))) out.add(l);
            return page(out, r.getInt("next", 1));
        });
        b.on("Housing/housing_list_mi", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject h : s.where("houses", "member_id", r.get("member_id"))) out.add(Backend.json("id", h.get("id"),
                    "hotel_home_id", h.get("hotel_home_id"), "type", h.get("type"), "community", h.get("community"),
                    "hotel_home_name", h.get("hotel_home_name"), "floor", h.get("floor")));
            return page(out, r.getInt("next", 1));
        });
        b.on("Housing/housing_info_decc", r -> {
            JSONObject h = own(r.get("id"), r.get("member_id"));
            if (h == null) return fail("房屋不存在");
            String today = LocalDate.now().toString();
            JSONObject o = page(paid(h, today, today), r.getInt("next", 1));
            o.put("data", Backend.json("order", o.get("data"), "housing", Backend.json("order_id", h.get("order_id"),
                    "area_url", b.url() + h.getString("area_url"), "hotel_home_name", h.get("hotel_home_name"),
                    "deta_address", h.get("deta_address"), "state", h.get("state"), "clean_state", h.get("clean_state"))));
            return o;
        });
        b.on("Housing/housing_order", r -> {
            JSONObject h = own(r.get("id"), r.get("member_id"));
            if (h == null) return fail("房屋不存在");
            DateTimeFormatter f = DateTimeFormatter.ofPattern("y-M-d");
            try {
                return page(paid(h, LocalDate.parse(r.get("check_time"), f).toString(), LocalDate.parse(r.get("end_time"), f).toString()), r.getInt("next", 1));
            } catch (RuntimeException e) {
                return fail("日期格式错误");
            }
        });
        // The owner confirms the guest's check-out (house state "5"); the house is free again and waits for cleaning.
        b.on("housing/order_out_back", r -> {
            JSONObject h = current(r);
            if (h == null) return fail("订单不存在");
            if (!"5".equals(h.getString("state"))) return fail("客人尚未退房");
            h.putAll(Backend.json("state", "0", "clean_state", "0", "order_id", ""));
            return ok("已确认退房", new JSONObject());
        });
        // The owner confirms the cleaner's work done during a stay.
        b.on("housing/back_clear_order", r -> {
            JSONObject h = current(r);
            if (h == null) return fail("订单不存在");
            if (!"1".equals(h.getString("clean_state")) || !java.util.Arrays.asList("3", "4").contains(h.getString("state"))) return fail("保洁尚未完成");
            h.put("clean_state", "2");
            return ok("已确认保洁", new JSONObject());
        });
    }

    /** The member's own house of that id, or null. */
    private JSONObject own(String id, String member) {
        JSONObject h = s.find("houses", "id", id);
        return h != null && !member.isEmpty() && member.equals(h.getString("member_id")) ? h : null;
    }

    /** The member's house whose current order is order_id, or null. */
    private JSONObject current(Backend.Request r) {
        if (r.get("order_id").isEmpty()) return null;
        for (JSONObject h : s.where("houses", "order_id", r.get("order_id"))) if (r.get("member_id").equals(h.getString("member_id"))) return h;
        return null;
    }

    /** The house's paid orders whose payment day lies in [from, to] (yyyy-MM-dd), as the rows the app reads. */
    private List<JSONObject> paid(JSONObject h, String from, String to) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : s.where("orders", "housing_id", h.getString("id"))) {
            String time = o.getString("payment_time") != null ? o.getString("payment_time") : o.getString("order_time");
            if ("1".equals(o.getString("state")) || time == null || time.substring(0, 10).compareTo(from) < 0 || time.substring(0, 10).compareTo(to) > 0) continue;
            out.add(Backend.json("house_type", o.get("house_type"), "payment_time", time, "total", o.get("total"),
                    "check_time", o.get("check_time"), "end_time", o.get("end_time")));
        }
        return out;
    }
}
