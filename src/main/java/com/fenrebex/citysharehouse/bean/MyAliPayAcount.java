/*
 * Three public strings, name, phone and al_info, each with a getter and no setter.
 */
package com.fenrebex.citysharehouse.bean;

/**
 * 支付宝账户
 */
public class MyAliPayAcount {
    public String name, phone, al_info;

    public String getName() { return name; }
    public String getPhone() { return phone; }
    public String getAl_info() { return al_info; }
}
