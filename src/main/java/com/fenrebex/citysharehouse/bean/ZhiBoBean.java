/*
 * One live stream: its name, cover image, http_pullurl address and the broadcaster's phone, all
 * kept as Strings.
 */
package com.fenrebex.citysharehouse.bean;

/**
 * 一个直播
 */
public class ZhiBoBean {
    public String broadcast_name, broadcast_img, http_pullurl, broadcast_user_phone;

    public String getBroadcast_name() { return broadcast_name; }
    public String getBroadcast_img() { return broadcast_img; }
    public String getHttp_pullurl() { return http_pullurl; }
    public String getBroadcast_user_phone() { return broadcast_user_phone; }
}
