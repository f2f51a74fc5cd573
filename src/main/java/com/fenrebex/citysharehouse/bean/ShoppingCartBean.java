/*
 * Holds a list of cart rows. Each row keeps shop_cart_id, goods_id, goods_img, goods_name,
 * collection_num, goods_price, num and is_check as strings.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * 购物车（GoodsShopCart/getShopCart）
 */
public class ShoppingCartBean {
    public List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * num and is_check are strings, so totals or selection tests must parse them or compare
         * them as text.
         */
        public String shop_cart_id, goods_id, goods_img, goods_name, collection_num, goods_price, num, is_check;

        public String getShop_cart_id() { return shop_cart_id; }
        public String getGoods_id() { return goods_id; }
        public String getGoods_img() { return goods_img; }
        public String getGoods_name() { return goods_name; }
        public String getCollection_num() { return collection_num; }
        public String getGoods_price() { return goods_price; }
        public String getNum() { return num; }
        public String getIs_check() { return is_check; }
    }
}
