/*
 * Holds a coupon as five Strings and carries it across Android components through a Parcel, with
 * writeToParcel and the Parcel constructor sharing one field order. CREATOR rebuilds instances and
 * arrays from a Parcel. This class is separate from the nested CloseHouseBean.CouponBean, whose
 * parcel layout differs.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponBean implements Parcelable {
    private String title;
    private String money;
    private String describe;
    private String guoqi;
    private String day;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Leaves all five fields null until their setters are called.
     */
    public CouponBean() {
    }

    /**
     * Reads title, money, describe, guoqi, day: the same five Strings in the same order writeToParcel
     * writes them. Because all five are Strings, a mismatch in order would silently swap values.
     */
    protected CouponBean(Parcel in) {
        title = in.readString();
        money = in.readString();
        describe = in.readString();
        guoqi = in.readString();
        day = in.readString();
    }


    /**
     * Writes the five Strings in the order the protected constructor reads them. Null values are
     * written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(money);
        dest.writeString(describe);
        dest.writeString(guoqi);
        dest.writeString(day);
    }

    @Override
    public String toString() {
        return "CouponBean{" +
                "title='" + title + '\'' +
                ", money='" + money + '\'' +
                ", describe='" + describe + '\'' +
                ", guoqi='" + guoqi + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances and arrays
     * of this class from a Parcel.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            return new CouponBean(in);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getGuoqi() {
        return guoqi;
    }

    public void setGuoqi(String guoqi) {
        this.guoqi = guoqi;
    }
}
