/*
 * Holds one total plus a list of rows. Each row keeps resident, ru_day, income_money, check_time
 * and end_time as strings and put_state as an int.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * 酒店管理：财务列表与合计
 */
public class GLCW {
    public DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * total is sent alongside the rows; nothing here sums the rows to check it.
         */
        public String total;
        public List<ListBean> list;

        public String getTotal() { return total; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            public String resident, ru_day, income_money, check_time, end_time;
            /**
             * put_state is the only int in a row, so it compares numerically while the other
             * fields compare as text.
             */
            public int put_state;

            public String getResident() { return resident; }
            public String getRu_day() { return ru_day; }
            public String getIncome_money() { return income_money; }
            public String getCheck_time() { return check_time; }
            public String getEnd_time() { return end_time; }
            public int getPut_state() { return put_state; }
        }
    }
}
