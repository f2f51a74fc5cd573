/*
 * Part of the backend stand-in (see Backend.java): the member's room orders (table orders, made by
 * booking or seeded; state 1 unpaid, 2 paid, 3 to rate, 4 rated, 5 unsubscribed / checked out,
 * 10 expired) listed by state, their detail, cancel, delete and the bargain with its web pages
 * (unsubscribe / check out: StayRoutes); the play & buy videos by type, with likes.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class OrderRoutes extends Routes {
    @Override
    protected void paths() {
        // state 9: all orders; newest first.
        b.on("OrderList/getHotelOrderList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : mine("orders", r)) {
                if (!"9".equals(r.get("state")) && !o.getString("state").equals(r.get("state"))) continue;
                JSONObject v = shown(o);
                v.put("check_time", o.getString("check_time") + " 00:00:00");
                v.put("end_time", o.getString("end_time") + " 00:00:00");
                rows.add(0, v);
            }
            return page(rows, r.getInt("next", 1));
        });
        b.on("Order/order_det", r -> {
            JSONObject o = order(r, "id", r.get("id"));
            return o == null ? fail("订单不存在") : ok(shown(o));
        });
        b.on("order/cancellation_order", r -> remove(order(r, "id", r.get("order_id")), "1", "取消成功"));
        b.on("Order/delOrder", r -> remove(order(r, "id", r.get("order_id")), "3", "删除成功"));
        // The member's own cut, once per paid order: code 8 with the amount, code 5 when already cut.
        b.on("CutPrice/selfCutPriceApp", r -> {
            JSONObject o = order(r, "order_number", r.get("order_number"));
            if (o == null || !"2".equals(o.getString("state")) || "4".equals(o.getString("cut_parameter"))) return fail("该订单不能砍价");
            if ("2".equals(o.getString("cut_parameter"))) return code("5", "您已经砍过价了");
            BigDecimal total = o.getBigDecimal("total"), cut = total.multiply(s.object("cut_price").getBigDecimal("rate")).setScale(2, RoundingMode.HALF_UP);
            o.put("cut_parameter", "2");
            o.put("cut_price", cut.toPlainString());
            JSONObject answer = code("8", "砍价成功");
            answer.put("data", Backend.json("state", "2", "cut_price", cut.toPlainString(), "total_price", total.toPlainString(),
                    "surplus_price", total.subtract(cut).toPlainString()));
            return answer;
        });
        // The bargain's web pages: the order's progress (with the link the app turns into its continue dialog) and the rules.
        b.on("CutPrice/targetWeb", r -> {
            JSONObject o = s.find("orders", "order_number", r.get("order_number"));
            if (o == null) return html("砍价", "<p>订单不存在</p>");
            return html("砍价进度", "<p>订单 " + o.getString("order_number") + "，订单金额 " + o.getString("total") + " 元</p><p>已砍 "
                    + (o.containsKey("cut_price") ? o.getString("cut_price") : "0") + " 元</p><a href=\"" + b.url()
                    + "/api.php/CutPrice/targetWeb/continueBargain.html\">继续砍价</a>");
        });
        b.on("CutPrice/getRule", r -> {
            StringBuilder rules = new StringBuilder("<ol>");
            for (Object rule : s.object("cut_price").getJSONArray("rule")) rules.append("<li>").append(rule).append("</li>");
            return html("砍价规则", rules.append("</ol>").toString());
        });
        // Video types, and one page of the videos of a type (all without one); is_top: liked by the member.
        b.on("index/get_video", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object x : s.table("videos")) {
                JSONObject v = ((JSONObject) x).clone();
                if (!r.get("type").isEmpty() && !v.getString("v_type").equals(r.get("type"))) continue;
                v.put("v_cover", b.url() + v.getString("v_cover"));
                v.put("v_src", b.url() + v.getString("v_src"));
                v.put("praise", v.getString("v_top"));
                v.put("is_top", like(v.getString("v_id"), r.get("member_id")) == null ? "0" : "1");
                rows.add(v);
            }
            JSONObject answer = page(rows, r.getInt("next", 1));
            answer.put("data", Backend.json("type", s.table("video_types"), "video", answer.get("data")));
            return answer;
        });
        b.on("index/set_top_video", r -> {
            JSONObject v = s.find("videos", "v_id", r.get("v_id"));
            if (v == null || r.get("member_id").isEmpty()) return fail("点赞失败");
            if (like(r.get("v_id"), r.get("member_id")) != null) return fail("您已经点过赞了");
            s.table("video_likes").add(Backend.json("v_id", r.get("v_id"), "member_id", r.get("member_id")));
            v.put("v_top", String.valueOf(v.getIntValue("v_top") + 1));
            return ok("点赞成功", v.getString("v_top"));
        });
    }

    private JSONObject remove(JSONObject o, String state, String info) {
        if (o == null || !state.equals(o.getString("state"))) return fail("操作失败");
        s.table("orders").remove(o);
        return ok(info, o.getString("id"));
    }

    private JSONObject like(String video, String member) {
        for (Object l : s.table("video_likes")) {
            JSONObject x = (JSONObject) l;
            if (x.getString("v_id").equals(video) && x.getString("member_id").equals(member)) return x;
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }
}
