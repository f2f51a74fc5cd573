/*
 * Holds a list of orders. Each order keeps order_number, total and status as strings plus a
 * goods_info list, and each goods line keeps goods_name, num, goods_price and goods_img as
 * strings.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * 商城订单列表（GoodsOrder/getOrderInfo）
 */
public class AccountPaidBean {
    public List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * Amounts and status are text, so any arithmetic or status test parses or compares
         * strings.
         */
        public String order_number, total, status;
        public List<GoodsInfoBean> goods_info;

        public String getOrder_number() { return order_number; }
        public String getTotal() { return total; }
        public String getStatus() { return status; }
        public List<GoodsInfoBean> getGoods_info() { return goods_info; }

        public static class GoodsInfoBean {
            public String goods_name, num, goods_price, goods_img;

            public String getGoods_name() { return goods_name; }
            public String getNum() { return num; }
            public String getGoods_price() { return goods_price; }
            public String getGoods_img() { return goods_img; }
        }
    }
}
