/*
 * Holds one listing record as string fields plus float lat and lng coordinates, and lets Android
 * pass it between components inside a Parcel. The CREATOR rebuilds an instance through the
 * protected Parcel constructor, which reads values back in exactly the order writeToParcel wrote
 * them, so any field added to one must be added at the same position in the other. The remaining
 * methods are plain getters and setters with no checks, so string fields may hold null and setters
 * accept any value.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class  AvailabilityBean implements Parcelable {
    private String apply_time;
    private String area_url;
    private String cell_address;
    private String community;
    private String conf;
    private String distance;
    private String house_type;
    private String id;
    private String label;
    private String measure;
    private String mon_price;
    private String price;
    private String qua_price;
    private String score;
    private String single;
    private String hotel_home_name;
    private String type;
    private String week_price;
    private String num;
    /**
     * lat and lng are floats, so they stay 0 when never set and keep only about seven significant
     * digits.
     */
    private float lat;
    private float lng;

    public String getHousing_name() {
        return housing_name;
    }

    public void setHousing_name(String housing_name) {
        this.housing_name = housing_name;
    }

    public String getHotel_home_name() {
        return hotel_home_name;
    }

    public void setHotel_home_name(String hotel_home_name) {
        this.hotel_home_name = hotel_home_name;
    }

    /**
     * housing_name and flicker are declared below the accessors but are still parceled, as the
     * last two values after lng.
     */
    private String housing_name;

    public String getFlicker() {
        return flicker;
    }

    public void setFlicker(String flicker) {
        this.flicker = flicker;
    }

    private String flicker;

    public AvailabilityBean() {
    }

    /**
     * Reads nineteen strings from apply_time through num, then lat and lng as floats, then
     * housing_name and flicker, mirroring writeToParcel step for step. Reading in any other order
     * would shift every later value into the wrong field, or read a float's bytes as a string.
     */
    protected AvailabilityBean(Parcel in) {
        apply_time = in.readString();
        area_url = in.readString();
        cell_address = in.readString();
        community = in.readString();
        conf = in.readString();
        distance = in.readString();
        house_type = in.readString();
        id = in.readString();
        label = in.readString();
        measure = in.readString();
        mon_price = in.readString();
        price = in.readString();
        qua_price = in.readString();
        score = in.readString();
        single = in.readString();
        // hotel_home_name sits between single and type here, matching its place in the field list
        // and in writeToParcel.
        hotel_home_name = in.readString();
        type = in.readString();
        week_price = in.readString();
        num = in.readString();
        lat = in.readFloat();
        lng = in.readFloat();
        housing_name = in.readString();
        flicker = in.readString();

    }

    /**
     * Android's Parcelable contract looks up this static field by name to rebuild instances and
     * arrays; newArray only allocates an array of the given size whose slots start as null.
     */
    public static final Creator<AvailabilityBean> CREATOR = new Creator<AvailabilityBean>() {
        @Override
        public AvailabilityBean createFromParcel(Parcel in) {
            return new AvailabilityBean(in);
        }

        @Override
        public AvailabilityBean[] newArray(int size) {
            return new AvailabilityBean[size];
        }
    };


    /**
     * Writes the fields in the order the Parcel constructor reads them. writeString accepts null
     * and readString returns it as null, so unset text fields survive the round trip. flags is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apply_time);
        dest.writeString(area_url);
        dest.writeString(cell_address);
        dest.writeString(community);
        dest.writeString(conf);
        dest.writeString(distance);
        dest.writeString(house_type);
        dest.writeString(id);
        dest.writeString(label);
        dest.writeString(measure);
        dest.writeString(mon_price);
        dest.writeString(price);
        dest.writeString(qua_price);
        dest.writeString(score);
        dest.writeString(single);
        dest.writeString(hotel_home_name);
        dest.writeString(type);
        dest.writeString(week_price);
        dest.writeString(num);
        // The two coordinates go in as floats, not strings, so the reading side must use readFloat
        // at this same position.
        dest.writeFloat(lat);
        dest.writeFloat(lng);
        dest.writeString(housing_name);
        dest.writeString(flicker);
    }

    /**
     * Returns 0 because no field is a file descriptor that needs special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

     public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getArea_url() {
        return area_url;
    }

    public void setArea_url(String area_url) {
        this.area_url = area_url;
    }

    public String getCell_address() {
        return cell_address;
    }

    public void setCell_address(String cell_address) {
        this.cell_address = cell_address;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getConf() {
        return conf;
    }

    public void setConf(String conf) {
        this.conf = conf;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    /**
     * Prices are kept as the strings that were set, with no parsing, rounding or formatting in
     * this class.
     */
    public String getMon_price() {
        return mon_price;
    }

    public void setMon_price(String mon_price) {
        this.mon_price = mon_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQua_price() {
        return qua_price;
    }

    public void setQua_price(String qua_price) {
        this.qua_price = qua_price;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSingle() {
        return single;
    }

    public void setSingle(String single) {
        this.single = single;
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Returns 0 for a record whose coordinates were never set or parceled.
     */
    public float getLat() {
        return lat;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public float getLng() {
        return lng;
    }

    public void setLng(float lng) {
        this.lng = lng;
    }
}
