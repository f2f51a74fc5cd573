/*
 * Holds a list of saved goods. Each keeps goods_id, goods_name, collection_num, goods_price,
 * goods_img, is_self and goods_url as strings, read through getters.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * 收藏的商品（GoodsDetails/getCollectInfo）
 */
public class StoreCollectBean {
    public List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * is_self is a string flag, so testing it compares text rather than booleans.
         */
        public String goods_id, goods_name, collection_num, goods_price, goods_img, is_self, goods_url;

        public String getGoods_id() { return goods_id; }
        public String getGoods_name() { return goods_name; }
        public String getCollection_num() { return collection_num; }
        public String getGoods_price() { return goods_price; }
        public String getGoods_img() { return goods_img; }
        public String getIs_self() { return is_self; }
        public String getGoods_url() { return goods_url; }
    }
}
