/*
 * A title paired with a select flag. select starts false, and setSelect only stores the value it
 * is given.
 */
package com.fenrebex.citysharehouse.bean;

/**
 * 可勾选的标签（评价标签、报修类别）
 */
public class SignalBean {
    public String title;
    public boolean select;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
