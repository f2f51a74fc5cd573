/*
 * Holds three string values of one history entry and moves them between Android components as a
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order (payment_time,
 * total, house_type) because a Parcel is read back by position.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryBean implements Parcelable{
	private String payment_time;
	private String total;
	private String house_type;
	
	protected HistoryBean(Parcel in) {
		payment_time = in.readString();
		total = in.readString();
		house_type = in.readString();
	}

	/**
	 * Parcel finds this field by the exact name CREATOR. createFromParcel hands the Parcel to the
	 * protected constructor.
	 */
	public static final Creator<HistoryBean> CREATOR= new Creator<HistoryBean>() {
		@Override
		public HistoryBean[] newArray(int size) {
			return new HistoryBean[size];
		}
		
		@Override
		public HistoryBean createFromParcel(Parcel source) {
			return new HistoryBean(source);
		}
	};

	public HistoryBean() {
		
	}
	public String getPayment_time() {
		return payment_time;
	}
	public void setPayment_time(String payment_time) {
		this.payment_time = payment_time;
	}
	public String getTotal() {
		return total;
	}
	
	public void setTotal(String total) {
		this.total = total;
	}
	public String getHouse_type() {
		return house_type;
	}
	public void setHouse_type(String house_type) {
		this.house_type = house_type;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(payment_time);
		dest.writeString(total);
		dest.writeString(house_type);
	}
}
