/*
 * Part of the backend stand-in (see Backend.java): the member's stay. A stay is a paid room order
 * (state 2) the member has checked in to (out_state 1), from the table stays (seeded here, with the
 * field names of the room orders) or from the room orders (table orders). Check-in navigation, the
 * door key and its opening, cleaning orders (paid through WalletRoutes), calls for cleaning,
 * repairs, check out / unsubscribe of room orders with the red packet; system messages; live rooms
 * and their hosts; hotel staff with their hotel's orders and income.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class StayRoutes extends Routes {
    @Override
    protected void paths() {
        // Check-in navigation and the door.
        b.on("Openthedoor/check_in", r -> {
            JSONObject o = current(r.get("member_id"), null);
            if (o == null) return code("4", "您还没有入住的房间");
            JSONObject info = pick(o, "hotel_home_name", "house_type", "deta_address", "floor", "house_num", "lat", "lng");
            JSONObject d = Backend.json("housing_type", o.get("type"), "single", o.get("single"), "housing_info", info,
                    "check_time", o.get("check_time"), "end_time", o.get("end_time"), "diffdate", o.get("diffdate"),
                    "info_auth_state", faceNeeded(o) ? "1" : "0", "order_number", o.get("order_number"));
            if (!info.getString("house_num").isEmpty()) d.put("house_key_info", pick(o, "house_num"));
            return ok(d);
        });
        b.on("Openthedoor/face_recognition", r -> {
            JSONObject o = current(r.get("member_id"), null);
            if (o == null || !o.getString("order_number").equals(r.get("order_number"))) return fail("订单不存在");
            o.put("biz_no", "ZM" + s.newId());
            return ok(Backend.json("biz_no", o.get("biz_no"), "mercahntID", s.object("pay").get("zhima_merchant_id")));
        });
        b.on("Openthedoor/face_recognition_callback", r -> {
            for (JSONObject o : stays(r.get("member_id"))) {
                if (!o.getString("order_number").equals(r.get("order_number"))) continue;
                o.put("face_auth", "1");
                return ok("认证成功", null);
            }
            return fail("订单不存在");
        });
        b.on("Openthedoor/open_the_door", r -> {
            JSONObject o = current(r.get("member_id"), null);
            if (o == null) return code("4", "您还没有入住的房间");
            if (faceNeeded(o)) return fail("请先进行人脸识别");
            return ok(pick(o, "serviceid", "house_key_password"));
        });
        b.on("Openthedoor/open_callback", r -> {
            JSONObject o = current(r.get("member_id"), null);
            if (o == null) return fail("您还没有入住的房间");
            o.put("opened", o.getIntValue("opened") + 1);
            return ok("开门成功", null);
        });
        // Cleaning: the rooms, a room's order detail, a cleaning order and its payment, the history.
        b.on("Cleaning/cleaning", r -> rooms(r, "cleanings", "1", "cleaning"));
        b.on("Cleaning/details", r -> {
            JSONObject o = current(r.get("member_id"), r.get("id"));
            return o == null ? fail("订单不存在") : ok(details(o));
        });
        b.on("Cleaning/order_cleaning", r -> {
            JSONObject o = current(r.get("member_id"), r.get("id"));
            if (o == null) return fail("订单不存在");
            JSONObject c = null;
            for (JSONObject old : s.where("cleanings", "stay_id", o.getString("id"))) if ("0".equals(old.getString("state"))) c = old;
            if (c == null) {
                String id = s.newId();
                c = Backend.json("id", id, "member_id", o.get("member_id"), "stay_id", o.get("id"), "order_number", "BJ" + stamp() + id,
                        "total", s.object("cleaning_price").getString(o.getString("type")), "state", "0", "pay_type", "", "order_time", now());
                s.table("cleanings").add(c);
            }
            return ok(pick(c, "order_number", "total"));
        });
        b.on("Cleaning/cleaning_det", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : s.where("cleanings", "member_id", r.get("member_id"))) {
                JSONObject o = find(c.getString("stay_id"));
                if ("0".equals(c.getString("state")) || o == null) continue;
                JSONObject row = pick(o, "cell_address", "house_type", "hotel_home_name", "check_time", "end_time", "type");
                row.putAll(pick(c, "id", "order_number", "total", "state", "order_time"));
                rows.add(0, row);
            }
            return page(rows, r.getInt("next", 1));
        });
        // Calling cleaning for the room, and the room for the check-out screen.
        b.on("Retreat/ohousing_info", r -> {
            JSONObject o = current(r.get("member_id"), null);
            if (o == null) return fail("您还没有入住的房间");
            JSONObject d = pick(o, "housing_id", "house_type", "measure", "hotel_home_name", "hotel_home_id", "cell_address", "type",
                    "community", "floor", "house_num");
            d.put("id", o.get("housing_id"));
            d.put("order_id", o.get("id"));
            d.put("area_url", b.url() + o.getString("area_url"));
            return ok(d);
        });
        b.on("cleaning/call_clear", r -> {
            JSONObject o = current(r.get("member_id"), null);
            if (o == null || !o.getString("housing_id").equals(r.get("housing_id"))) return fail("您还没有入住的房间");
            s.table("cleaning_calls").add(Backend.json("member_id", r.get("member_id"), "stay_id", o.get("id"), "time", now()));
            return ok("已通知保洁人员，请稍候", null);
        });
        // Repairs: the rooms, filing a request (categories and 1-3 photos), the history.
        b.on("Guar/repair", r -> rooms(r, "repairs", "0", "repair"));
        b.on("Guar/repair_up", r -> {
            JSONObject o = current(r.get("member_id"), r.get("id"));
            if (o == null) return fail("订单不存在");
            if (r.get("out_type").isEmpty()) return fail("请选择电器类型");
            if (r.files.isEmpty()) return fail("请上传图片");
            JSONArray img = new JSONArray();
            for (byte[] f : r.files.values()) img.add(s.keep(f));
            s.table("repairs").add(Backend.json("id", s.newId(), "member_id", r.get("member_id"), "stay_id", o.get("id"),
                    "types", r.get("types"), "out_type", r.get("out_type"), "content", r.get("content"), "img", img,
                    "place_time", now(), "state", "0"));
            return ok("提交成功", null);
        });
        b.on("Guar/repair_det", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : s.where("repairs", "member_id", r.get("member_id"))) {
                JSONObject row = details(find(g.getString("stay_id")));
                row.putAll(pick(g, "place_time", "state"));
                rows.add(0, row);
            }
            return page(rows, r.getInt("next", 1));
        });
        // Check out during the stay, or unsubscribe before it, of the member's paid order: then being handled (state 5,
        // out_state_info_type 2 = check-out, 1 = unsubscribe); own orders (notmi 1) by out_housing, those booked for
        // another by out_order. A check-out of one's own of at least the red packet's amount gives a red packet to share.
        b.on("Retreat/out_housing", r -> out(r, "1"));
        b.on("Retreat/out_order", r -> out(r, "2"));
        // System messages: to everyone and to the member, newest first.
        b.on("Personal/system", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object n : s.table("system_news")) {
                String to = ((JSONObject) n).getString("member_id");
                if (to.isEmpty() || to.equals(r.get("member_id"))) rows.add(0, pick((JSONObject) n, "content", "crart_time"));
            }
            return page(rows, r.getInt("next", 1));
        });
        // Live rooms on air (of a type), and their hosts: login, the room, starting and ending.
        b.on("Broadcast/broadcast_list", r -> page(roomsOnAir(r.get("broadcast_type")), r.getInt("next", 1)));
        // The types with rooms on air: each with its count and its first four rooms.
        b.on("Broadcast/broadcastListInfo", r -> {
            JSONArray types = new JSONArray();
            for (Object t : s.table("live_types")) {
                List<JSONObject> rooms = roomsOnAir(((JSONObject) t).getString("broadcast_type"));
                if (rooms.isEmpty()) continue;
                JSONObject type = pick((JSONObject) t, "broadcast_type", "broadcast_type_name");
                type.put("more", String.valueOf(rooms.size()));
                type.put("broadcast_list", rooms.subList(0, Math.min(4, rooms.size())));
                types.add(type);
            }
            return ok(types);
        });
        b.on("Login/boradlogin", r -> {
            JSONObject live = s.find("lives", "username", r.get("username"));
            if (live == null || !live.getString("password").equals(r.get("password"))) return fail("账号或密码错误");
            return ok("登录成功", pick(live, "appkey"));
        });
        b.on("Broadcast/broadcast_index", r -> {
            JSONObject live = s.find("lives", "appkey", r.get("appkey"));
            if (live == null) return fail("直播间不存在");
            return ok(Backend.json("直播间", live.get("broadcast_name"), "主播", live.get("username"),
                    "状态", "1".equals(live.getString("state")) ? "直播中" : "未开播", "推流地址", b.url() + live.getString("stream")));
        });
        b.on("Broadcast/start_live", r -> onAir(r, "1", "已开始直播"));
        b.on("Broadcast/end_live", r -> onAir(r, "0", "已结束直播"));
        // Hotel staff: login, the hotel's room orders and its income.
        b.on("hotelRoom/hotel_login", r -> {
            JSONObject staff = s.find("hotel_staff", "username", r.get("username"));
            if (staff == null || !staff.getString("password").equals(r.get("password"))) return fail("账号或密码错误");
            return ok("登录成功", pick(staff, "hotel_home_id"));
        });
        b.on("hotelRoom/hotel_order", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : hotelOrders(r.get("hotel_home_id"))) {
                JSONObject row = pick(o, "resident", "total", "check_time", "end_time");
                row.put("state", o.getIntValue("state"));
                row.put("housing_info", pick(o, "house_type"));
                rows.add(0, row);
            }
            return list(rows, r.getInt("next", 1), null);
        });
        b.on("hotelRoom/hotel_income", r -> {
            List<JSONObject> rows = new ArrayList<>();
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (JSONObject o : hotelOrders(r.get("hotel_home_id"))) {
                if (o.getIntValue("state") < 2) continue;
                JSONObject row = pick(o, "resident", "check_time", "end_time");
                row.put("ru_day", o.getString("diffdate"));
                row.put("income_money", o.getString("total"));
                row.put("put_state", o.getIntValue("state") > 2 ? 1 : 0);
                total = total.add(o.getBigDecimal("total"));
                rows.add(0, row);
            }
            return list(rows, r.getInt("next", 1), total.toPlainString());
        });
    }

    /** A page of the member's rooms, flag "1" where a row of table for the stay is in state (a paid cleaning, an open repair). */
    private JSONObject rooms(Backend.Request r, String table, String state, String flag) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : stays(r.get("member_id"))) {
            boolean found = false;
            for (JSONObject x : s.where(table, "stay_id", o.getString("id"))) found |= state.equals(x.getString("state"));
            rows.add(Backend.json("id", o.get("id"), flag, found ? "1" : "0", "details", details(o)));
        }
        return page(rows, r.getInt("next", 1));
    }

    private JSONObject out(Backend.Request r, String notmi) {
        JSONObject o = find(r.get("id"));
        if (o == null || !r.get("member_id").equals(o.getString("member_id")) || !"2".equals(o.getString("state"))
                || !notmi.equals(o.getString("notmi"))) return fail("该订单不能退房");
        boolean in = "1".equals(o.getString("out_state"));
        o.putAll(Backend.json("out_state_info_type", in ? "2" : "1", "out_state_info", "1", "state", "5"));
        JSONObject packet = s.object("red_packet");
        boolean red = in && notmi.equals("1") && o.getDoubleValue("total") >= packet.getDoubleValue("min_total");
        return ok(in ? "退房成功" : "退订申请已提交", Backend.json("id", o.get("id"), "coupon_code", red ? "1" : "0",
                "coupon_url", red ? b.url() + packet.getString("url") + "?order_number=" + o.getString("order_number") : ""));
    }

    /** The member's stays (paid and checked in), from stays then the room orders. */
    private List<JSONObject> stays(String member) {
        List<JSONObject> out = new ArrayList<>();
        for (String t : new String[]{"stays", "orders"}) {
            for (Object row : s.table(t)) {
                JSONObject o = (JSONObject) row;
                if (member.equals(o.getString("member_id")) && "2".equals(o.getString("state")) && "1".equals(o.getString("out_state")))
                    out.add(o);
            }
        }
        return out;
    }

    /** The member's stay with that order id, or (id null) the first. */
    private JSONObject current(String member, String id) {
        for (JSONObject o : stays(member)) if (id == null || id.equals(o.getString("id"))) return o;
        return null;
    }

    private JSONObject find(String id) {
        JSONObject o = s.find("stays", "id", id);
        return o != null ? o : s.find("orders", "id", id);
    }

    private static boolean faceNeeded(JSONObject o) {
        return "1".equals(o.getString("info_auth_state")) && !"1".equals(o.getString("face_auth"));
    }

    /** A stay as the detail screens read it. */
    private JSONObject details(JSONObject o) {
        JSONObject d = pick(o, "total", "house_num", "cell_address", "type", "community", "floor", "deta_address", "house_type",
                "check_time", "end_time", "diffdate", "equip", "resident", "phone", "order_number", "order_time", "measure", "fast");
        d.put("area_url", b.url() + o.getString("area_url"));
        return d;
    }

    /** The room orders of a hotel (by the order's own hotel, else its house's). */
    private List<JSONObject> hotelOrders(String hotel) {
        List<JSONObject> out = new ArrayList<>();
        for (String t : new String[]{"stays", "orders"}) {
            for (Object row : s.table(t)) {
                JSONObject o = (JSONObject) row, h = s.find("houses", "id", String.valueOf(o.get("housing_id")));
                String id = o.containsKey("hotel_home_id") ? o.getString("hotel_home_id") : h == null ? "" : h.getString("hotel_home_id");
                if (!hotel.isEmpty() && hotel.equals(id)) out.add(o);
            }
        }
        return out;
    }

    /** One page of rows as data.list (with the total, if any), as the hotel staff screens read it. */
    private static JSONObject list(List<JSONObject> rows, int next, String total) {
        JSONObject p = page(rows, next);
        JSONObject d = Backend.json("list", p.get("data"));
        if (total != null) d.put("total", total);
        p.put("data", d);
        return p;
    }

    /** The live rooms on air, of type (any when empty), as the app's live lists read them. */
    private List<JSONObject> roomsOnAir(String type) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object l : s.table("lives")) {
            JSONObject live = (JSONObject) l;
            if (!"1".equals(live.getString("state"))) continue;
            if (!type.isEmpty() && !type.equals(live.getString("broadcast_type"))) continue;
            rows.add(Backend.json("broadcast_name", live.get("broadcast_name"), "broadcast_img", b.url() + live.getString("broadcast_img"),
                    "http_pullurl", b.url() + live.getString("stream"), "broadcast_user_phone", live.get("username")));
        }
        return rows;
    }

    private JSONObject onAir(Backend.Request r, String state, String info) {
        JSONObject live = s.find("lives", "appkey", r.get("appkey"));
        if (live == null) return fail("直播间不存在");
        live.put("state", state);
        return ok(info, null);
    }

    private static JSONObject pick(JSONObject o, String... keys) {
        JSONObject d = new JSONObject(true);
        for (String k : keys) d.put(k, o.get(k) == null ? "" : o.get(k));
        return d;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String stamp() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
    }
}
