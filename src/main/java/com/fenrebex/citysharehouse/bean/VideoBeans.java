/*
 * Models the video page reply, where data carries both the video list and the category list, so
 * one request fills both. VideoBean keeps each clip's cover, source, publisher and text as
 * Strings. TypeBean pairs a category id with its name.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * 视频及视频分类
 */
public class VideoBeans {
    public DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        public List<VideoBean> video;
        public List<TypeBean> type;

        public List<VideoBean> getVideo() { return video; }
        public List<TypeBean> getType() { return type; }

        public static class VideoBean {
            /**
             * v_top and is_top are separate String fields, and neither is interpreted here.
             */
            public String v_id, v_name, v_top, v_publisher, v_cover, v_src, is_top, v_content;

            public String getV_id() { return v_id; }
            public String getV_name() { return v_name; }
            public String getV_top() { return v_top; }
            public String getV_publisher() { return v_publisher; }
            public String getV_cover() { return v_cover; }
            public String getV_src() { return v_src; }
            public String getIs_top() { return is_top; }
            public String getV_content() { return v_content; }
        }

        public static class TypeBean {
            public String t_id, t_name;

            public String getT_id() { return t_id; }
            public String getT_name() { return t_name; }
        }
    }
}
