/*
 * Holds a list of id and house_type string pairs; HouseTBean extends this class, so any field
 * change here applies to both.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * 房型列表（GET_HOUSE_TYPE）
 */
public class FangxBean {
    public List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        public String id, house_type;

        public String getId() { return id; }
        public String getHouse_type() { return house_type; }
    }
}
