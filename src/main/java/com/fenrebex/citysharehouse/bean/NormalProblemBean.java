/*
 * Two public strings, title and content, read through getters, with no setters.
 */
package com.fenrebex.citysharehouse.bean;

/**
 * 常见问题：问题与解答
 */
public class NormalProblemBean {
    public String title, content;

    public String getTitle() { return title; }
    public String getContent() { return content; }
}
