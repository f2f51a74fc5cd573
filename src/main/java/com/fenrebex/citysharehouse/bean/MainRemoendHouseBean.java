/*
 * Eight string fields with getters for one listed house. distance and price are text, so any
 * sorting or arithmetic on them parses first.
 */
package com.fenrebex.citysharehouse.bean;

/**
 * 首页推荐房源
 */
public class MainRemoendHouseBean {
    public String id, type, img, hotel_home_name, house_type, deta_address, distance, price;

    public String getId() { return id; }
    public String getType() { return type; }
    public String getImg() { return img; }
    public String getHotel_home_name() { return hotel_home_name; }
    public String getHouse_type() { return house_type; }
    public String getDeta_address() { return deta_address; }
    public String getDistance() { return distance; }
    public String getPrice() { return price; }
}
