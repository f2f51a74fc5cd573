/*
 * Only the nested OrderBean carries data; the outer class has no fields. Each element of the order
 * array is read straight into an OrderBean, whose times and total stay Strings.
 */
package com.fenrebex.citysharehouse.bean;

/**
 * 房屋今日明细（Housing/housing_info_decc）；页面只按 order 数组解析
 */
public class TodayMingXiBean {

    public static class OrderBean {
        public String house_type, payment_time, total, check_time, end_time;

        public String getHouse_type() { return house_type; }
        public String getPayment_time() { return payment_time; }
        public String getTotal() { return total; }
        public String getCheck_time() { return check_time; }
        public String getEnd_time() { return end_time; }
    }
}
