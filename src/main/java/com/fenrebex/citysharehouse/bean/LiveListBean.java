package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * 直播分类及各分类下的直播
 */
public class LiveListBean {
    public List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        public String broadcast_type, broadcast_type_name, more;
        public List<BroadcastListBean> broadcast_list;

        public String getBroadcast_type() { return broadcast_type; }
        public String getBroadcast_type_name() { return broadcast_type_name; }
        public String getMore() { return more; }
        public List<BroadcastListBean> getBroadcast_list() { return broadcast_list; }

        public static class BroadcastListBean {
            public String broadcast_name, broadcast_img, http_pullurl, broadcast_user_phone;

            public String getBroadcast_name() { return broadcast_name; }
            public String getBroadcast_img() { return broadcast_img; }
            public String getHttp_pullurl() { return http_pullurl; }
            public String getBroadcast_user_phone() { return broadcast_user_phone; }
        }
    }
}
