/*
 * Three public strings, title, money and time, each read through a getter; money is text.
 */
package com.fenrebex.citysharehouse.bean;

/**
 * 账户明细（消费、收入、押金）的一条
 */
public class SelfDetailBean {
    public String title, money, time;

    public String getTitle() { return title; }
    public String getMoney() { return money; }
    public String getTime() { return time; }
}
