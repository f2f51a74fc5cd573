/*
 * Holds twelve string fields of one saved item and moves them through a Parcel. writeToParcel and
 * the Parcel constructor share one order, with area_url first and hotel_home_name last. Because
 * Parcel values are positional, a field inserted in one list but not the other shifts every later
 * value. toString joins field values as name='value' pairs inside MyCollectionBean{...}.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCollectionBean implements Parcelable{
	private String area_url;
	private String cell_address;
	private String community;
	private String fast;
	private String house_type;
	private String id;
	/**
	 * housing_id and id are separate fields, parcelled one after the other in that order.
	 */
	private String housing_id;
	private String measure;
	private String pid;
	private String price;
	private String type;
	private String hotel_home_name;

	public String getHotel_home_name() {
		return hotel_home_name;
	}

	public void setHotel_home_name(String hotel_home_name) {
		this.hotel_home_name = hotel_home_name;
	}

	/**
	 * A null field appears as null inside the quotes, because string concatenation turns a null
	 * reference into the text null.
	 */
	@Override
	public String toString() {
		return "MyCollectionBean{" +
				"area_url='" + area_url + '\'' +
				", cell_address='" + cell_address + '\'' +
				", community='" + community + '\'' +
				", fast='" + fast + '\'' +
				", house_type='" + house_type + '\'' +
				", id='" + id + '\'' +
				", housing_id='" + housing_id + '\'' +
				", measure='" + measure + '\'' +
				", pid='" + pid + '\'' +
				", price='" + price + '\'' +
				", type='" + type + '\'' +
				'}';
	}

	public String getHousing_id() {
		return housing_id;
	}

	public void setHousing_id(String housing_id) {
		this.housing_id = housing_id;
	}

	/**
	 * The empty constructor is for filling the bean through setters; every field starts null.
	 */
	public MyCollectionBean() {
	}

	/**
	 * hotel_home_name is read last to match its last write, even though its accessors are declared
	 * first.
	 */
	protected MyCollectionBean(Parcel in) {
		area_url = in.readString();
		cell_address = in.readString();
		community = in.readString();
		fast = in.readString();
		house_type = in.readString();
		id = in.readString();
		housing_id = in.readString();
		measure = in.readString();
		pid = in.readString();
		price = in.readString();
		type = in.readString();
		hotel_home_name = in.readString();
	}

	/**
	 * Parcel looks this field up by the name CREATOR. newArray returns an array of nulls, sized
	 * for the framework to fill.
	 */
	public static final Creator<MyCollectionBean> CREATOR = new Creator<MyCollectionBean>() {
		@Override
		public MyCollectionBean[] newArray(int size) {
			return new MyCollectionBean[size];
		}

		@Override
		public MyCollectionBean createFromParcel(Parcel source) {
			return new MyCollectionBean(source);
		}
	};

	/**
	 * 0 means the parcelled data holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Strings may be null: writeString stores the null and readString restores it.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(area_url);
		dest.writeString(cell_address);
		dest.writeString(community);
		dest.writeString(fast);
		dest.writeString(house_type);
		dest.writeString(id);
		dest.writeString(housing_id);
		dest.writeString(measure);
		dest.writeString(pid);
		dest.writeString(price);
		dest.writeString(type);
		dest.writeString(hotel_home_name);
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

	public String getFast() {
		return fast;
	}

	public void setFast(String fast) {
		this.fast = fast;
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

	public String getMeasure() {
		return measure;
	}

	public void setMeasure(String measure) {
		this.measure = measure;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
