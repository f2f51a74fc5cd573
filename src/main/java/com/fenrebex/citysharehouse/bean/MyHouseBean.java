/*
 * Holds six string fields of one house entry plus a boolean selection flag. writeToParcel and the
 * Parcel constructor both handle the six strings in one order: hotel_home_id, floor, id, type,
 * community, hotel_home_name. isSelcter is changed only through setSelcter and is reported by
 * toString.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyHouseBean implements Parcelable{
	private String hotel_home_id;
	private String floor;
	private String id;
	private String type;
	private String community;
	private String hotel_home_name;
	/**
	 * Primitive boolean, so it starts false in both constructors.
	 */
	private boolean isSelcter;

	/**
	 * Lists all seven fields, with strings quoted and the flag unquoted.
	 */
	@Override
	public String toString() {
		return "MyHouseBean{" +
				"hotel_home_id='" + hotel_home_id + '\'' +
				", floor='" + floor + '\'' +
				", id='" + id + '\'' +
				", type='" + type + '\'' +
				", community='" + community + '\'' +
				", hotel_home_name='" + hotel_home_name + '\'' +
				", isSelcter=" + isSelcter +
				'}';
	}

	public boolean isSelcter() {
		return isSelcter;
	}

	public void setSelcter(boolean selcter) {
		isSelcter = selcter;
	}

	/**
	 * Reads the six strings back in exactly the order writeToParcel wrote them.
	 */
	protected MyHouseBean(Parcel in) {
		hotel_home_id = in.readString();
		floor = in.readString();
		id = in.readString();
		type = in.readString();
		community = in.readString();
		hotel_home_name = in.readString();
	}

	public MyHouseBean() {

	}
	/**
	 * Parcel finds this field by its name CREATOR and calls createFromParcel to rebuild the bean.
	 */
	public static final Creator<MyHouseBean> CREATOR = new Creator<MyHouseBean>() {
		@Override
		public MyHouseBean[] newArray(int size) {
			return new MyHouseBean[size];
		}

		@Override
		public MyHouseBean createFromParcel(Parcel source) {
			return new MyHouseBean(source);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * writeString accepts null, so unset fields survive the round trip as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(hotel_home_id);
		dest.writeString(floor);
		dest.writeString(id);
		dest.writeString(type);
		dest.writeString(community);
		dest.writeString(hotel_home_name);
	}

	public String getHotel_home_id() {
		return hotel_home_id;
	}

	public void setHotel_home_id(String hotel_home_id) {
		this.hotel_home_id = hotel_home_id;
	}

	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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
}
