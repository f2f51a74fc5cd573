/*
 * The element type is shared with Comment, so any change to CommentBean's fields also changes this
 * list's items.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * 按标签筛选的评论，每项与 Comment.DataBean.CommentBean 相同
 */
public class CommentDate {
    public List<Comment.DataBean.CommentBean> data;

    public List<Comment.DataBean.CommentBean> getData() { return data; }
}
