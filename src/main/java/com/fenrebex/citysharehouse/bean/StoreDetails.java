/*
 * Holds one goods record: id, goods_img, goods_name, goods_price, is_free_mail, province, city and
 * web_view strings, plus a list of spec name and content pairs.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * 商品详情（Goods/getGoodsDetails）
 */
public class StoreDetails {
    public DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * is_free_mail is text, so a flag test is a string comparison.
         */
        public String id, goods_img, goods_name, goods_price, is_free_mail, province, city, web_view;
        /**
         * spec stays null until assigned; each SpecBean is one spec_name and spec_content pair.
         */
        public List<SpecBean> spec;

        public String getId() { return id; }
        public String getGoods_img() { return goods_img; }
        public String getGoods_name() { return goods_name; }
        public String getGoods_price() { return goods_price; }
        public String getIs_free_mail() { return is_free_mail; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getWeb_view() { return web_view; }
        public List<SpecBean> getSpec() { return spec; }

        public static class SpecBean {
            public String spec_name, spec_content;

            public String getSpec_name() { return spec_name; }
            public String getSpec_content() { return spec_content; }
        }
    }
}
