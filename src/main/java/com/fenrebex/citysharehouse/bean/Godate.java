/*
 * Holds a list of per-day entries, each with date and price strings and an int is_check.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * 续住可选日期（Order/hotelRenew）：date 为 yyyy-MM-dd，is_check 为 2 表示可订，其它为已租
 */
public class Godate {
    public List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        public String date, price;
        /**
         * is_check is an int, so tests against its values are numeric comparisons.
         */
        public int is_check;

        public String getDate() { return date; }
        public String getPrice() { return price; }
        public int getIs_check() { return is_check; }
    }
}
