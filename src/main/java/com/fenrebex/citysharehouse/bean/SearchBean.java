/*
 * Carries every search criterion as 3 ints and 14 strings, all changed through getters and
 * setters. initData fills the two date strings with today and tomorrow. writeToParcel and the
 * Parcel constructor copy the fields in one fixed order, ints first, so the bean can be passed
 * between screens.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 找房的搜索条件：在筛选、列表与详情页之间传递（Parcelable）
 */
public class SearchBean implements Parcelable {
    /** 1 酒店，2 小区；页码；房型 id */
    private int type, next, houseType;
    /** isdt "1" 表示从列表进入详情；br 酒店页打开的栏目；types 区域筛选类别（1 距离，2 地标）；km 距离或地标 id；sorting 排序 */
    private String isdt, br, check_time, end_time, types, sorting, km, city, code, community, communitycode, maxPrice, minPrice, content;

    /**
     * All ints start at 0 and all strings at null; initData gives the default dates.
     */
    public SearchBean() {
    }

    /**
     * 默认入住今天、离店明天
     */
    public static void initData(SearchBean bean) {
        // The pattern yields zero-padded year-month-day text, so two dates made by it compare in
        // calendar order as plain strings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // A single clock read feeds both dates, so the two instants are exactly 24 hours apart.
        long now = System.currentTimeMillis();
        bean.check_time = format.format(new Date(now));
        // 24*60*60*1000L is 86,400,000 ms, one day, and the L suffix keeps the sum in long
        // arithmetic. Both dates are formatted in the device's default time zone.
        bean.end_time = format.format(new Date(now + 24 * 60 * 60 * 1000L));
    }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getNext() { return next; }
    public void setNext(int next) { this.next = next; }
    public int getHouseType() { return houseType; }
    public void setHouseType(int houseType) { this.houseType = houseType; }
    public String getIsdt() { return isdt; }
    public void setIsdt(String isdt) { this.isdt = isdt; }
    public String getBr() { return br; }
    public void setBr(String br) { this.br = br; }
    public String getCheck_time() { return check_time; }
    public void setCheck_time(String check_time) { this.check_time = check_time; }
    public String getEnd_time() { return end_time; }
    public void setEnd_time(String end_time) { this.end_time = end_time; }
    public String getTypes() { return types; }
    public void setTypes(String types) { this.types = types; }
    public String getSorting() { return sorting; }
    public void setSorting(String sorting) { this.sorting = sorting; }
    public String getKm() { return km; }
    public void setKm(String km) { this.km = km; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getCommunity() { return community; }
    public void setCommunity(String community) { this.community = community; }
    public String getCommunitycode() { return communitycode; }
    public void setCommunitycode(String communitycode) { this.communitycode = communitycode; }
    public String getMaxPrice() { return maxPrice; }
    public void setMaxPrice(String maxPrice) { this.maxPrice = maxPrice; }
    public String getMinPrice() { return minPrice; }
    public void setMinPrice(String minPrice) { this.minPrice = minPrice; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }

    /**
     * Reads 3 ints and then 14 strings, in the order writeToParcel writes them; any mismatch would
     * silently shift values into the wrong fields.
     */
    protected SearchBean(Parcel in) {
        type = in.readInt();
        next = in.readInt();
        houseType = in.readInt();
        isdt = in.readString();
        br = in.readString();
        check_time = in.readString();
        end_time = in.readString();
        types = in.readString();
        sorting = in.readString();
        km = in.readString();
        city = in.readString();
        code = in.readString();
        community = in.readString();
        communitycode = in.readString();
        maxPrice = in.readString();
        minPrice = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format, so a new field must be added at the same
        // position both here and in the Parcel constructor.
        dest.writeInt(type);
        dest.writeInt(next);
        dest.writeInt(houseType);
        dest.writeString(isdt);
        dest.writeString(br);
        dest.writeString(check_time);
        dest.writeString(end_time);
        dest.writeString(types);
        dest.writeString(sorting);
        dest.writeString(km);
        dest.writeString(city);
        dest.writeString(code);
        dest.writeString(community);
        dest.writeString(communitycode);
        dest.writeString(maxPrice);
        dest.writeString(minPrice);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are stored.
        return 0;
    }

    /**
     * The Parcelable framework finds this field by the name CREATOR to rebuild a SearchBean;
     * newArray returns an array of null slots.
     */
    public static final Creator<SearchBean> CREATOR = new Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel in) {
            return new SearchBean(in);
        }

        @Override
        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };
}
