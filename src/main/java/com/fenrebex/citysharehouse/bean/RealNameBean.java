/*
 * Holds two Strings, realName and realNum, passes them through an Android Parcel, and provides
 * toString for display.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RealNameBean implements Parcelable {
    /**
     * The fields are public as well as having accessors, so code may set them directly without the
     * setters; both routes store the value as given.
     */
    public String realName;
    public String realNum;

    @Override
    public String toString() {
        return "RealNameBean{" +
                "realName='" + realName + '\'' +
                ", realNum='" + realNum + '\'' +
                '}';
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealNum() {
        return realNum;
    }

    public void setRealNum(String realNum) {
        this.realNum = realNum;
    }

    /**
     * Reads realName, then realNum, matching the write order in writeToParcel.
     */
    protected RealNameBean(Parcel in) {
        realName = in.readString();
        realNum = in.readString();
    }

    public RealNameBean() {
    }

    public static final Creator<RealNameBean> CREATOR = new Creator<RealNameBean>() {
        @Override
        public RealNameBean createFromParcel(Parcel in) {
            return new RealNameBean(in);
        }

        @Override
        public RealNameBean[] newArray(int size) {
            return new RealNameBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes realName first and realNum second; changing the order on only one side would swap the
     * two values on the receiving copy.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realName);
        dest.writeString(realNum);
    }
}
