/*
 * Holds a list of order rows. Each keeps resident, total, check_time and end_time as strings,
 * state as an int, and a nested housing_info whose only field is house_type.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * 酒店管理：订单列表
 */
public class GLDD {
    public DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        public List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            public String resident, total, check_time, end_time;
            public int state;
            /**
             * housing_info can be null, so reading the house type needs a null check on it first.
             */
            public HousingInfoBean housing_info;

            public String getResident() { return resident; }
            public String getTotal() { return total; }
            public String getCheck_time() { return check_time; }
            public String getEnd_time() { return end_time; }
            public int getState() { return state; }
            public HousingInfoBean getHousing_info() { return housing_info; }

            public static class HousingInfoBean {
                public String house_type;

                public String getHouse_type() { return house_type; }
            }
        }
    }
}
