/*
 * One system message: its text and its time, both kept as Strings.
 */
package com.fenrebex.citysharehouse.bean;

/**
 * 系统消息
 */
public class SystemBean {
    public String content, crart_time;

    public String getContent() { return content; }
    public String getCrart_time() { return crart_time; }
}
