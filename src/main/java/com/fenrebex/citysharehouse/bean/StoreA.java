package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * 商城首页：分类及其商品（Goods/getNewGoods）
 */
public class StoreA {
    public List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        public String id, catalog_name;
        public List<GoodsInfoBean> goods_info;

        public String getId() { return id; }
        public String getCatalog_name() { return catalog_name; }
        public List<GoodsInfoBean> getGoods_info() { return goods_info; }

        public static class GoodsInfoBean {
            public String id, goods_img, goods_name, address, goods_price, is_self, is_free_mail, goods_url;

            public String getId() { return id; }
            public String getGoods_img() { return goods_img; }
            public String getGoods_name() { return goods_name; }
            public String getAddress() { return address; }
            public String getGoods_price() { return goods_price; }
            public String getIs_self() { return is_self; }
            public String getIs_free_mail() { return is_free_mail; }
            public String getGoods_url() { return goods_url; }
        }
    }
}
