/*
 * Carries one order's payment details through an Android Parcel: eight String fields and the int
 * del_time, each with a getter and setter. writeToParcel and the Parcel constructor move the
 * fields in one shared order, and CREATOR connects an incoming Parcel to that constructor.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayOrderBean implements Parcelable {
    private String total;
    private String order_number;
    private String community;
    private String hotel_home_name;
    private String floor;
    private String house_num;
    /**
     * Unlike del_time in MyOrderBean, this one is an int, so it defaults to 0 rather than null and
     * is moved with writeInt and readInt.
     */
    private int del_time;
    private String cell_address;
    private String boo;

    public String getBoo() {
        return boo;
    }

    public void setBoo(String boo) {
        this.boo = boo;
    }

    /**
     * Reads in the same sequence writeToParcel writes. del_time is the seventh entry and the only
     * readInt, so moving it would make a String read consume the int slot and misalign every later
     * field.
     */
    protected PayOrderBean(Parcel in) {
        total = in.readString();
        order_number = in.readString();
        community = in.readString();
        hotel_home_name=in.readString();
        floor = in.readString();
        house_num=in.readString();
        del_time=in.readInt();
        cell_address=in.readString();
        boo=in.readString();
    }

    /**
     * Static CREATOR field that Android uses to rebuild the object; createFromParcel delegates to
     * the protected constructor.
     */
    public static final Creator<PayOrderBean> CREATOR = new Creator<PayOrderBean>() {
        @Override
        public PayOrderBean createFromParcel(Parcel in) {
            return new PayOrderBean(in);
        }

        @Override
        public PayOrderBean[] newArray(int size) {
            return new PayOrderBean[size];
        }
    };

    /**
     * Leaves the Strings null and del_time at 0 until setters run.
     */
    public PayOrderBean() {
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getHotel_home_name() {
        return hotel_home_name;
    }

    public void setHotel_home_name(String hotel_home_name) {
        this.hotel_home_name = hotel_home_name;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getHouse_num() {
        return house_num;
    }

    public void setHouse_num(String house_num) {
        this.house_num = house_num;
    }

    public int getDel_time() {
        return del_time;
    }

    public void setDel_time(int del_time) {
        this.del_time = del_time;
    }

    public String getCell_address() {
        return cell_address;
    }

    public void setCell_address(String cell_address) {
        this.cell_address = cell_address;
    }

    /**
     * Returns 0 because only Strings and an int are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them, with boo last; flags is
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total);
        dest.writeString(order_number);
        dest.writeString(community);
        dest.writeString(hotel_home_name);
        dest.writeString(floor);
        dest.writeString(house_num);
        dest.writeInt(del_time);
        dest.writeString(cell_address);
        dest.writeString(boo);
    }
}
