/*
 * Holds a list of catalogs, each with an id, a catalog_name and a goods_info list.
 */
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
        /**
         * Each element is a GoodsInfoBean, which adds nothing to StoreList.DataBean, so it carries
         * exactly that class's fields.
         */
        public List<GoodsInfoBean> goods_info;

        public String getId() { return id; }
        public String getCatalog_name() { return catalog_name; }
        public List<GoodsInfoBean> getGoods_info() { return goods_info; }

        /** A goods row, as one catalog's list gives it. */
        public static class GoodsInfoBean extends StoreList.DataBean {
        }
    }
}
