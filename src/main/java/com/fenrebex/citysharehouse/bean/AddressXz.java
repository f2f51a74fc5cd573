/*
 * Holds a list of entries. Each keeps id, consignee, tel_phone, address_details, city and
 * is_default as strings, through public fields and getters.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * 收货地址列表（GoodsAddress/getAllAddress）
 */
public class AddressXz {
    public List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * is_default is text, so a default test is a string comparison.
         */
        public String id, consignee, tel_phone, address_details, city, is_default;

        public String getId() { return id; }
        public String getConsignee() { return consignee; }
        public String getTel_phone() { return tel_phone; }
        public String getAddress_details() { return address_details; }
        public String getCity() { return city; }
        public String getIs_default() { return is_default; }
    }
}
