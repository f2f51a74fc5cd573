/*
 * A mutable calendar cell made of five ints, all 0 until set. monthPosition has only a setter,
 * while the other four have both a getter and a setter.
 */
package com.fenrebex.citysharehouse.bean;

/**
 * 日历的一格：style 1 为月份标题，2 为某一天
 */
public class MonthTimeBean {
    private int year, month, day, style, monthPosition;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getStyle() { return style; }
    public void setStyle(int style) { this.style = style; }
    public void setMonthPosition(int monthPosition) { this.monthPosition = monthPosition; }
}
