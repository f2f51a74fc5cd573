/*
 * Carries twelve string fields describing one house record and flattens them into a Parcel so the
 * record can be passed between components. writeToParcel writes id first and area_url last, and
 * the Parcel constructor reads in that same order. A new field must be added at the same position
 * in both, because Parcel values have no names and a mismatch shifts every later field.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeTuiFangBean implements Parcelable{
	private String area_url;
	private String id;
	private String cell_address;
	private String measure;
	private String house_type;
	private String floor;
	private String house_num;
	private String hotel_home_id;
	private String type;
	private String community;
	private String hotel_home_name;
	private String order_id;
	
	public String getArea_url() {
		return area_url;
	}
	public void setArea_url(String area_url) {
		this.area_url = area_url;
	}
	/**
	 * area_url is read last to match its last position in writeToParcel, even though its accessors
	 * sit at the top of the class.
	 */
	protected HomeTuiFangBean(Parcel in) {
		id = in.readString();
		cell_address = in.readString();
		measure = in.readString();
		house_type = in.readString();
		floor = in.readString();
		house_num = in.readString();
		hotel_home_id = in.readString();
		type = in.readString();
		community = in.readString();
		hotel_home_name = in.readString();
		order_id = in.readString();
		area_url = in.readString();
	}

	/**
	 * Parcel locates this public static final field by the name CREATOR. newArray only allocates
	 * an array of nulls for the framework to fill.
	 */
	public static final Creator<HomeTuiFangBean> CREATOR = new Creator<HomeTuiFangBean>() {
		@Override
		public HomeTuiFangBean[] newArray(int size) {
			return new HomeTuiFangBean[size];
		}

		@Override
		public HomeTuiFangBean createFromParcel(Parcel source) {
			return new HomeTuiFangBean(source);
		}
	};

	/**
	 * The no-argument constructor leaves all fields null, so an instance can be built field by
	 * field with the setters.
	 */
	public HomeTuiFangBean() {

	}
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCell_address() {
		return cell_address;
	}

	public void setCell_address(String cell_address) {
		this.cell_address = cell_address;
	}

	public String getMeasure() {
		return measure;
	}

	public void setMeasure(String measure) {
		this.measure = measure;
	}

	public String getHouse_type() {
		return house_type;
	}

	public void setHouse_type(String house_type) {
		this.house_type = house_type;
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

	public String getHotel_home_id() {
		return hotel_home_id;
	}

	public void setHotel_home_id(String hotel_home_id) {
		this.hotel_home_id = hotel_home_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	/**
	 * Returns 0 because no field is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Null strings are allowed here: writeString records the null and readString returns it as
	 * null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(cell_address);
		dest.writeString(measure);
		dest.writeString(house_type);
		dest.writeString(floor);
		dest.writeString(house_num);
		dest.writeString(hotel_home_id);
		dest.writeString(type);
		dest.writeString(community);
		dest.writeString(hotel_home_name);
		dest.writeString(order_id);
		dest.writeString(area_url);
	}
}
