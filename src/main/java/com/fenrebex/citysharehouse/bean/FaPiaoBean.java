/*
 * Holds a list of entries with type, title, phone and address strings, exposed through public
 * fields and getters; the list stays null until assigned.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * 发票抬头列表
 */
public class FaPiaoBean {
    public List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        public String type, title, phone, address;

        public String getType() { return type; }
        public String getTitle() { return title; }
        public String getPhone() { return phone; }
        public String getAddress() { return address; }
    }
}
