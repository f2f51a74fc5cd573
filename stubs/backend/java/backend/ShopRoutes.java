/*
 * Part of the backend stand-in (see Backend.java): the shop. Catalogs and goods, collections, cart
 * lines with check state and quantity, addresses with one default, and store orders: placed
 * (status 1), paid when the pay service notifies (2), shipped as seeded (3), received (4),
 * cancelled or deleted. Totals are computed from the goods' prices.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public class ShopRoutes extends Routes {
    @Override
    protected void paths() {
        // Goods: the first three of each catalog, one catalog's goods paged, one goods' details.
        b.on("Goods/getNewGoods", req -> {
            JSONArray data = new JSONArray();
            for (JSONObject c : rows("goods_catalogs", r -> true)) {
                List<JSONObject> goods = goodsOf(c.getString("id"));
                data.add(Backend.json("id", c.get("id"), "catalog_name", c.get("catalog_name"),
                        "goods_info", goods.subList(0, Math.min(3, goods.size()))));
            }
            return ok(data);
        });
        b.on("Goods/getMoreGoods", req -> page(goodsOf(req.get("catalog_id")), req.getInt("next", 1)));
        b.on("Goods/getGoodsDetails", req -> {
            JSONObject g = s.find("goods", "id", req.get("goods_id"));
            if (g == null) return fail("商品不存在");
            JSONObject o = goods(g);
            o.putAll(Backend.json("province", g.get("province"), "city", g.get("city"), "spec", g.get("spec"),
                    "web_view", b.url() + g.getString("web_view")));
            return ok(o);
        });

        // Collections: data "1" when collected; changeCollection toggles.
        b.on("GoodsDetails/getCollection", req -> ok(collection(req) == null ? "0" : "1"));
        b.on("GoodsDetails/changeCollection", req -> {
            if (req.get("member_id").isEmpty()) return fail("请先登录");
            JSONObject c = collection(req);
            if (c != null) s.table("goods_collections").remove(c);
            else s.table("goods_collections").add(Backend.json("member_id", req.get("member_id"), "goods_id", req.get("goods_id")));
            return ok(c != null ? "已取消收藏" : "收藏成功", null);
        });
        b.on("GoodsDetails/getCollectInfo", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : mine("goods_collections", req)) list.add(goods(s.find("goods", "id", c.getString("goods_id"))));
            return page(list, req.getInt("next", 1));
        });

        // Cart.
        b.on("GoodsShopCart/intoShopCart", req -> {
            if (req.get("member_id").isEmpty()) return fail("请先登录");
            if (s.find("goods", "id", req.get("goods_id")) == null) return fail("商品不存在");
            JSONObject l = first(mine("shop_cart", req), r -> req.get("goods_id").equals(r.getString("goods_id")));
            if (l != null) l.put("num", String.valueOf(l.getIntValue("num") + 1));
            else s.table("shop_cart").add(Backend.json("shop_cart_id", s.newId(), "member_id", req.get("member_id"),
                    "goods_id", req.get("goods_id"), "num", "1", "is_check", "1"));
            return ok("加入购物车成功", null);
        });
        b.on("GoodsShopCart/getShopCart", req -> {
            JSONArray data = new JSONArray();
            for (JSONObject l : mine("shop_cart", req)) data.add(cartLine(l));
            return ok(data);
        });
        b.on("GoodsShopCart/changeCheck", req -> {
            JSONObject l = line(req);
            if (l == null) return fail("购物车中没有该商品");
            l.put("is_check", checked(l) ? "0" : "1");
            return ok(null);
        });
        b.on("GoodsShopCart/changeAllCheck", req -> {
            List<JSONObject> lines = mine("shop_cart", req);
            boolean all = lines.stream().allMatch(this::checked);
            lines.forEach(l -> l.put("is_check", all ? "0" : "1"));
            return ok(null);
        });
        b.on("GoodsShopCart/changeCartNum", req -> {
            JSONObject l = line(req);
            if (l == null) return fail("购物车中没有该商品");
            if (req.getInt("num", 0) < 1) return fail("数量不能小于1");
            l.put("num", String.valueOf(req.getInt("num", 0)));
            return ok(null);
        });
        // Deletes the checked lines.
        b.on("GoodsShopCart/delShopCart", req -> {
            List<JSONObject> lines = rows("shop_cart", l -> mine(l, req) && checked(l));
            if (lines.isEmpty()) return fail("请选择要删除的商品");
            s.table("shop_cart").removeAll(lines);
            return ok("删除成功", null);
        });

        // Addresses: addAddress adds, or saves the one given by id; one default per member.
        b.on("GoodsAddress/getAllAddress", req -> ok(array(mine("goods_addresses", req))));
        b.on("GoodsAddress/addAddress", req -> {
            if (req.get("member_id").isEmpty()) return fail("请先登录");
            JSONObject a = address(req, req.get("id"));
            if (a == null && !req.get("id").isEmpty()) return fail("地址不存在");
            if (a == null) s.table("goods_addresses").add(a = Backend.json("id", s.newId(), "member_id", req.get("member_id")));
            for (String k : new String[]{"consignee", "tel_phone", "city", "address_details"}) a.put(k, req.get(k));
            a.put("is_default", "0");
            if ("1".equals(req.get("is_default")) || defaultAddress(req) == null) setDefault(a);
            return ok("保存成功", null);
        });
        b.on("GoodsAddress/changeAddress", req -> {
            JSONObject a = address(req, req.get("id"));
            if (a == null) return fail("地址不存在");
            setDefault(a);
            return ok("已设为默认地址", null);
        });
        b.on("GoodsAddress/delAddress", req -> {
            JSONObject a = address(req, req.get("id"));
            if (a == null) return fail("地址不存在");
            s.table("goods_addresses").remove(a);
            List<JSONObject> rest = mine("goods_addresses", req);
            if ("1".equals(a.getString("is_default")) && !rest.isEmpty()) setDefault(rest.get(0));
            return ok("删除成功", null);
        });

        // Orders: what to confirm (one goods bought now, or the checked cart lines), placing, paying.
        b.on("GoodsOrder/getDirectInfo", req -> {
            JSONObject g = s.find("goods", "id", req.get("goods_id"));
            if (g == null) return fail("商品不存在");
            JSONObject l = goods(g);
            l.put("num", "1");
            return ok(Backend.json("address_info", addressInfo(req), "info", array(Collections.singletonList(l))));
        });
        b.on("GoodsOrder/getOrder", req -> {
            JSONArray info = new JSONArray();
            for (JSONObject l : mine("shop_cart", req)) if (checked(l)) info.add(cartLine(l));
            return ok(Backend.json("address_info", addressInfo(req), "info", info));
        });
        // goods_info=[{goods_id,num,message}] or cart_info=[{cart_id,message[,num]}] (JSON strings)
        b.on("GoodsOrder/intoOrder", req -> {
            if (req.get("member_id").isEmpty()) return fail("请先登录");
            if (address(req, req.get("address_id")) == null) return fail("请选择收货地址");
            boolean cart = req.params.containsKey("cart_info");
            JSONArray items = JSON.parseArray(req.get(cart ? "cart_info" : "goods_info"));
            if (items == null || items.isEmpty()) return fail("请选择商品");
            JSONArray lines = new JSONArray();
            List<JSONObject> used = new ArrayList<>();
            double total = 0;
            for (Object o : items) {
                JSONObject it = (JSONObject) o;
                JSONObject src = cart ? first(mine("shop_cart", req), l -> l.getString("shop_cart_id").equals(it.getString("cart_id"))) : it;
                JSONObject g = src == null ? null : s.find("goods", "id", src.getString("goods_id"));
                if (g == null) return fail("商品不存在");
                int num = Integer.parseInt(it.containsKey("num") ? it.getString("num") : src.getString("num"));
                if (num < 1) return fail("数量不能小于1");
                total += num * g.getDoubleValue("goods_price");
                lines.add(Backend.json("goods_id", g.get("id"), "num", String.valueOf(num), "message", it.getString("message")));
                used.add(src);
            }
            if (cart) s.table("shop_cart").removeAll(used);
            String number = "2018" + s.newId(), sum = String.format(Locale.ROOT, "%.2f", total);
            s.table("goods_orders").add(Backend.json("order_number", number, "member_id", req.get("member_id"),
                    "address_id", req.get("address_id"), "status", "1", "total", sum, "goods_info", lines));
            return ok("下单成功", Backend.json("order_number", number, "total", sum));
        });
        // What the app hands to Alipay (signed with ASE) or WeChat; the order is paid on notify.
        b.on("GoodsOrder/pay", req -> {
            JSONObject o = order(req, "1");
            if (o == null) return fail("订单不存在或已付款");
            if ("al_pay".equals(req.get("pay_type"))) return ok(Backend.json("ASE", alipayKey(), "appid", "2018000000000001",
                    "order_number", o.get("order_number"), "total", o.get("total"), "timeout_express", "30m",
                    "notify_url", b.url() + "/api.php/GoodsOrder/notify"));
            // The WeChat reply is built locally: the prepay_id is "wx" plus the order number, and
            // no sign or package field is returned. Real WeChat Pay is different: its unified
            // order call issues the prepay_id, and the app's payment request must carry a sign
            // computed over its fields.
            if ("wx_pay".equals(req.get("pay_type"))) return ok(Backend.json("appid", "wx0000000000000001", "mch_id", "1000000001",
                    "prepay_id", "wx" + o.get("order_number"), "nonce_str", s.newId(),
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000)));
            return fail("请选择支付方式");
        });
        // The pay service's asynchronous notice that an order was paid.
        b.on("GoodsOrder/notify", req -> {
            JSONObject o = s.find("goods_orders", "order_number", req.get("out_trade_no"));
            if (o == null || !"1".equals(o.getString("status"))) return "fail";
            o.put("status", "2");
            return "success";
        });

        // Store orders by status, newest first, and the moves between states.
        b.on("GoodsOrder/getOrderInfo", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : mine("goods_orders", req)) {
                if (!req.get("status").equals(o.getString("status"))) continue;
                JSONArray goods = new JSONArray();
                for (Object i : o.getJSONArray("goods_info")) {
                    JSONObject g = goods(s.find("goods", "id", ((JSONObject) i).getString("goods_id")));
                    g.put("num", ((JSONObject) i).get("num"));
                    goods.add(g);
                }
                list.add(0, Backend.json("order_number", o.get("order_number"), "total", o.get("total"), "status", o.get("status"), "goods_info", goods));
            }
            return page(list, req.getInt("next", 1));
        });
        b.on("GoodsOrder/cancelOrder", req -> remove(order(req, "1"), "订单已取消"));
        b.on("GoodsOrder/delOrder", req -> remove(order(req, "4"), "订单已删除"));
        b.on("GoodsOrder/getExpress", req -> {
            JSONObject o = order(req, "3");
            return o == null || o.get("express") == null ? fail("暂无物流信息") : ok(o.getJSONObject("express"));
        });
        b.on("GoodsOrder/sureOrder", req -> {
            JSONObject o = order(req, "3");
            if (o == null) return fail("订单不存在");
            o.put("status", "4");
            return ok("已确认收货", null);
        });
    }

    /** A goods row as the app reads it: images as absolute URLs, collection_num counted. */
    private JSONObject goods(JSONObject g) {
        String id = g.getString("id");
        return Backend.json("id", id, "goods_id", id, "goods_name", g.get("goods_name"), "goods_price", g.get("goods_price"),
                "goods_img", b.url() + g.getString("goods_img"), "address", g.get("city"), "is_self", g.get("is_self"),
                "is_free_mail", g.get("is_free_mail"), "goods_url", g.containsKey("goods_url") ? b.url() + g.getString("goods_url") : "",
                "collection_num", String.valueOf(rows("goods_collections", c -> id.equals(c.getString("goods_id"))).size()));
    }

    private List<JSONObject> goodsOf(String catalog) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : rows("goods", r -> catalog.equals(r.getString("catalog_id")))) list.add(goods(g));
        return list;
    }

    private JSONObject cartLine(JSONObject l) {
        JSONObject o = goods(s.find("goods", "id", l.getString("goods_id")));
        o.putAll(Backend.json("shop_cart_id", l.get("shop_cart_id"), "num", l.get("num"), "is_check", l.get("is_check")));
        return o;
    }

    private boolean checked(JSONObject line) {
        return "1".equals(line.getString("is_check"));
    }

    private JSONObject line(Backend.Request req) {
        return first(mine("shop_cart", req), l -> l.getString("shop_cart_id").equals(req.get("shop_cart_id")));
    }

    private JSONObject collection(Backend.Request req) {
        return first(mine("goods_collections", req), c -> c.getString("goods_id").equals(req.get("goods_id")));
    }

    private JSONObject address(Backend.Request req, String id) {
        return first(mine("goods_addresses", req), a -> a.getString("id").equals(id));
    }

    private JSONObject defaultAddress(Backend.Request req) {
        return first(mine("goods_addresses", req), a -> "1".equals(a.getString("is_default")));
    }

    private JSONObject addressInfo(Backend.Request req) {
        JSONObject a = defaultAddress(req);
        return a == null ? new JSONObject() : a;
    }

    private void setDefault(JSONObject a) {
        for (JSONObject r : rows("goods_addresses", r -> r.getString("member_id").equals(a.getString("member_id")))) r.put("is_default", "0");
        a.put("is_default", "1");
    }

    /** The member's order of that number, if it has that status. */
    private JSONObject order(Backend.Request req, String status) {
        return first(mine("goods_orders", req), o -> o.getString("order_number").equals(req.get("order_number"))
                && status.equals(o.getString("status")));
    }

    private Object remove(JSONObject order, String info) {
        if (order == null) return fail("订单不存在");
        s.table("goods_orders").remove(order);
        return ok(info, null);
    }

    private List<JSONObject> rows(String table, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (Object r : s.table(table)) if (p.test((JSONObject) r)) out.add((JSONObject) r);
        return out;
    }

    private static boolean mine(JSONObject row, Backend.Request req) {
        return req.get("member_id").equals(row.getString("member_id"));
    }

    private static JSONObject first(List<JSONObject> rows, Predicate<JSONObject> p) {
        for (JSONObject r : rows) if (p.test(r)) return r;
        return null;
    }

    private static JSONArray array(List<JSONObject> rows) {
        JSONArray a = new JSONArray();
        a.addAll(rows);
        return a;
    }
}
