/*
 * HotelDetail itself only nests DataBean, which holds a list of day_date and day_money string
 * pairs.
 */
package com.fenrebex.citysharehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 房源详情中的每日房价；DataBean 经 Intent 以 Serializable 传递
 */
public class HotelDetail {

    public static class DataBean implements Serializable {
        public List<DayMoneyBean> day_money;

        public List<DayMoneyBean> getDay_money() { return day_money; }

        /**
         * DayMoneyBean is Serializable as well, because serializing a DataBean also serializes
         * every element of its list.
         */
        public static class DayMoneyBean implements Serializable {
            public String day_date, day_money;

            public String getDay_date() { return day_date; }
            public String getDay_money() { return day_money; }
        }
    }
}
