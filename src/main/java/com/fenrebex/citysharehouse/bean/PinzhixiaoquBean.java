/*
 * Holds 18 String fields, among them several price fields, score, distance and address details,
 * and passes them between Android components as a Parcel. Callers either build the object with the
 * no-argument constructor and setters or get it from CREATOR, which reads a Parcel produced by
 * writeToParcel. Both Parcel methods follow one fixed field order that ends with flicker, and no
 * method parses or checks any value.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 品质小区实体类
 */

public class PinzhixiaoquBean implements Parcelable {

    /**
     * flicker is declared first but is the last value in both Parcel methods, after community; any
     * new field must keep that pairing in both methods.
     */
    private String flicker;

    public String getFlicker() {
        return flicker;
    }

    public void setFlicker(String flicker) {
        this.flicker = flicker;
    }

    /**
     * All values, including week_price, mon_price, qua_price, price, score and distance, are
     * Strings, so sorting or arithmetic on them needs parsing by the caller; null passes through
     * the Parcel unchanged.
     */
    private String type;
    private String week_price;
    private String mon_price;
    private String qua_price;
    private String area_url;
    private String id;
    private String score;
    private String cell_address;
    private String house_type;
    private String measure;
    private String price;
    private String single;
    private String apply_time;
    private String hotel_home_id;
    private String distance;
    private String conf;
    private String community;

    /**
     * Leaves all fields null so they can be filled through setters.
     */
    public PinzhixiaoquBean() {

    }

    /**
     * Reads the 18 Strings in the order writeToParcel writes them, and each readString takes the
     * next entry. If the read of apply_time were dropped, hotel_home_id would receive the
     * apply_time text, distance would receive the hotel_home_id text, and so on down the list.
     */
    protected PinzhixiaoquBean(Parcel in) {
        type = in.readString();
        week_price = in.readString();
        mon_price = in.readString();
        qua_price = in.readString();
        area_url = in.readString();
        id = in.readString();
        score = in.readString();
        cell_address = in.readString();
        house_type = in.readString();
        measure = in.readString();
        price = in.readString();
        single = in.readString();
        apply_time = in.readString();
        hotel_home_id = in.readString();
        distance = in.readString();
        conf = in.readString();
        community = in.readString();
        // Read last to match the final write in writeToParcel.
        flicker=in.readString();
    }

    /**
     * Prints every field except flicker.
     */
    @Override
    public String toString() {
        return "PinzhixiaoquBean{" +
                "type='" + type + '\'' +
                ", week_price='" + week_price + '\'' +
                ", mon_price='" + mon_price + '\'' +
                ", qua_price='" + qua_price + '\'' +
                ", area_url='" + area_url + '\'' +
                ", id='" + id + '\'' +
                ", score='" + score + '\'' +
                ", cell_address='" + cell_address + '\'' +
                ", house_type='" + house_type + '\'' +
                ", measure='" + measure + '\'' +
                ", price='" + price + '\'' +
                ", single='" + single + '\'' +
                ", apply_time='" + apply_time + '\'' +
                ", hotel_home_id='" + hotel_home_id + '\'' +
                ", distance='" + distance + '\'' +
                ", conf='" + conf + '\'' +
                ", community='" + community + '\'' +
                '}';
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWeek_price() {
        return week_price;
    }

    public void setWeek_price(String week_price) {
        this.week_price = week_price;
    }

    public String getMon_price() {
        return mon_price;
    }

    public void setMon_price(String mon_price) {
        this.mon_price = mon_price;
    }

    public String getQua_price() {
        return qua_price;
    }

    public void setQua_price(String qua_price) {
        this.qua_price = qua_price;
    }

    public String getArea_url() {
        return area_url;
    }

    public void setArea_url(String area_url) {
        this.area_url = area_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCell_address() {
        return cell_address;
    }

    public void setCell_address(String cell_address) {
        this.cell_address = cell_address;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSingle() {
        return single;
    }

    public void setSingle(String single) {
        this.single = single;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getHotel_home_id() {
        return hotel_home_id;
    }

    public void setHotel_home_id(String hotel_home_id) {
        this.hotel_home_id = hotel_home_id;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getConf() {
        return conf;
    }

    public void setConf(String conf) {
        this.conf = conf;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    /**
     * Android rebuilds instances through this static CREATOR; createFromParcel delegates to the
     * protected constructor, and newArray returns an array whose slots start as null.
     */
    public static final Creator<PinzhixiaoquBean> CREATOR = new Creator<PinzhixiaoquBean>() {
        @Override
        public PinzhixiaoquBean createFromParcel(Parcel in) {
            return new PinzhixiaoquBean(in);
        }

        @Override
        public PinzhixiaoquBean[] newArray(int size) {
            return new PinzhixiaoquBean[size];
        }
    };

    /**
     * Returns 0 since only Strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same 18-step order the Parcel constructor reads; flags is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(week_price);
        dest.writeString(mon_price);
        dest.writeString(qua_price);
        dest.writeString(area_url);
        dest.writeString(id);
        dest.writeString(score);
        dest.writeString(cell_address);
        dest.writeString(house_type);
        dest.writeString(measure);
        dest.writeString(price);
        dest.writeString(single);
        dest.writeString(apply_time);
        dest.writeString(hotel_home_id);
        dest.writeString(distance);
        dest.writeString(conf);
        dest.writeString(community);
        dest.writeString(flicker);
    }
}
