/*
 * Article only nests the row type: each DataBean keeps article_img, publisher and article_brief as
 * strings plus a list of labels.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * 文章（文章列表的一项）
 */
public class Article {

    public static class DataBean {
        public String article_img, publisher, article_brief;
        public List<ArticleLabelBean> article_label;

        public String getArticle_img() { return article_img; }
        public String getPublisher() { return publisher; }
        public String getArticle_brief() { return article_brief; }
        public List<ArticleLabelBean> getArticle_label() { return article_label; }

        /**
         * Each label is a one-field wrapper around its text, so the label list is not a list of
         * plain strings.
         */
        public static class ArticleLabelBean {
            public String article_label;

            public String getArticle_label() { return article_label; }
        }
    }
}
