/*
 * Models the confirm-order reply: data pairs one shipping address (address_info) with the list of
 * goods lines (info) to be ordered. The nesting follows the reply: StoreOrder.data, then
 * data.address_info and data.info. Every leaf value is a String, read through getters that return
 * the public fields.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * 确认订单：收货地址和商品（GoodsOrder/getDirectInfo、getOrder）
 */
public class StoreOrder {
    public DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        public AddressInfoBean address_info;
        public List<InfoBean> info;

        public AddressInfoBean getAddress_info() { return address_info; }
        public List<InfoBean> getInfo() { return info; }

        public static class AddressInfoBean {
            public String id, consignee, tel_phone, address_details;

            public String getId() { return id; }
            public String getConsignee() { return consignee; }
            public String getTel_phone() { return tel_phone; }
            public String getAddress_details() { return address_details; }
        }

        public static class InfoBean {
            /**
             * num and goods_price are Strings, so any line or order total must be parsed by the
             * caller; fields the parser does not fill stay null.
             */
            public String id, shop_cart_id, goods_img, goods_name, collection_num, goods_price, num;

            public String getId() { return id; }
            public String getShop_cart_id() { return shop_cart_id; }
            public String getGoods_img() { return goods_img; }
            public String getGoods_name() { return goods_name; }
            public String getCollection_num() { return collection_num; }
            public String getGoods_price() { return goods_price; }
            public String getNum() { return num; }
        }
    }
}
