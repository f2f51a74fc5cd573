/*
 * Pairs an int id with a house_type string; here the id is numeric rather than text.
 */
package com.fenrebex.citysharehouse.bean;

/**
 * 房型（Index/house_type 的一项）
 */
public class HouseType {
    public int id;
    public String house_type;

    public int getId() { return id; }
    public String getHouse_type() { return house_type; }
}
