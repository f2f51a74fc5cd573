/*
 * OrderBeans only nests DataBean: area_url, cell_address, house_type, check_time, end_time and
 * total, all strings, exposed through public fields and getters.
 */
package com.fenrebex.citysharehouse.bean;

/**
 * 已评价的订单
 */
public class OrderBeans {

    public static class DataBean {
        public String area_url, cell_address, house_type, check_time, end_time, total;

        public String getArea_url() { return area_url; }
        public String getCell_address() { return cell_address; }
        public String getHouse_type() { return house_type; }
        public String getCheck_time() { return check_time; }
        public String getEnd_time() { return end_time; }
        public String getTotal() { return total; }
    }
}
