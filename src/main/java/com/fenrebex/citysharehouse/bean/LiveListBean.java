/*
 * LiveListBean only nests DataBean: one category's broadcast_type, broadcast_type_name and more
 * strings plus its broadcast list, whose element class adds nothing to ZhiBoBean.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * 直播分类及各分类下的直播
 */
public class LiveListBean {
    public static class DataBean {
        public String broadcast_type, broadcast_type_name, more;
        public List<BroadcastListBean> broadcast_list;

        public String getBroadcast_type() { return broadcast_type; }
        public String getBroadcast_type_name() { return broadcast_type_name; }
        public String getMore() { return more; }
        public List<BroadcastListBean> getBroadcast_list() { return broadcast_list; }

        /** 一个直播，同 ZhiBoBean */
        public static class BroadcastListBean extends ZhiBoBean {
        }
    }
}
