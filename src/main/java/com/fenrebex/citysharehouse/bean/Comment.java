/*
 * Mirrors a comment payload: data holds one list of comments and one list of label counts. Each
 * comment keeps its text, times, ids and reply as strings, its author as a nested MemberBean and
 * its pictures as a list of ImgBean. Public fields and getters expose everything, and most comment
 * fields also have setters.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * 房源评论（Index/comment）：评论列表和各标签的条数
 */
public class Comment {
    public DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Both lists start as null and stay null unless assigned, so callers check them before
         * iterating.
         */
        public List<CommentBean> comment;
        public List<WholeBean> whole;

        public List<CommentBean> getComment() { return comment; }
        public List<WholeBean> getWhole() { return whole; }

        public static class WholeBean {
            /**
             * num is a count held as text, so it is shown as it is or parsed before any
             * arithmetic.
             */
            public String title, num;

            public String getTitle() { return title; }
            public String getNum() { return num; }
        }

        public static class CommentBean {
            /**
             * All ten scalar fields are strings, ids and times included, so any numeric or date
             * use parses them first.
             */
            public String content, check_time, housing_id, id, order_id, member_id, release_time, house_type, types, reply;
            public MemberBean member;
            public List<ImgBean> img;

            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public String getCheck_time() { return check_time; }
            public void setCheck_time(String check_time) { this.check_time = check_time; }
            public String getHousing_id() { return housing_id; }
            public void setHousing_id(String housing_id) { this.housing_id = housing_id; }
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getOrder_id() { return order_id; }
            public void setOrder_id(String order_id) { this.order_id = order_id; }
            public String getMember_id() { return member_id; }
            public void setMember_id(String member_id) { this.member_id = member_id; }
            public String getRelease_time() { return release_time; }
            public void setRelease_time(String release_time) { this.release_time = release_time; }
            public String getHouse_type() { return house_type; }
            public void setHouse_type(String house_type) { this.house_type = house_type; }
            public String getTypes() { return types; }
            public void setTypes(String types) { this.types = types; }
            /**
             * reply has a getter but no setter, so only the public field can set it.
             */
            public String getReply() { return reply; }
            public MemberBean getMember() { return member; }
            public void setMember(MemberBean member) { this.member = member; }
            public List<ImgBean> getImg() { return img; }
            public void setImg(List<ImgBean> img) { this.img = img; }

            public static class MemberBean {
                /**
                 * The author has two strings, img and username, each with a getter and setter.
                 */
                public String img, username;

                public String getImg() { return img; }
                public void setImg(String img) { this.img = img; }
                public String getUsername() { return username; }
                public void setUsername(String username) { this.username = username; }
            }

            public static class ImgBean {
                /**
                 * Each picture is a one-field wrapper, so a comment's picture list holds these
                 * objects rather than strings.
                 */
                public String img;

                public String getImg() { return img; }
                public void setImg(String img) { this.img = img; }
            }
        }
    }
}
