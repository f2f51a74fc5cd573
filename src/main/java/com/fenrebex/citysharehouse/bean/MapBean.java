/*
 * Models one map entry (a name, a double latitude and longitude, a price and a score) together
 * with a list of nested HotelBean records, each of which holds a list of ConfBean entries. MapBean
 * and HotelBean follow the same Parcelable pattern: writeToParcel writes fields in a fixed order
 * and the protected Parcel constructor reads them back in that order. MapBean's parcel carries its
 * five scalar fields in the order name, lat, lng, price, score. ConfBean is a plain holder with no
 * Parcelable support.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MapBean implements Parcelable{
	private String hotel_home_name;
	/**
	 * Stored as a primitive double, so an unset coordinate is 0.0 rather than null. HotelBean
	 * keeps its own lat and lng as strings instead.
	 */
	private double lat;
	private double lng;


	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	private String price;
	private String score;
	
	/**
	 * readDouble must be called exactly where writeDouble was called. Reading a double where a
	 * string was written would misread all the bytes that follow.
	 */
	protected MapBean(Parcel in) {
		hotel_home_name = in.readString();
		lat = in.readDouble();
		lng = in.readDouble();
		price = in.readString();
		score = in.readString();
	}

	public static final Creator<MapBean> CREATOR = new Creator<MapBean>() {

		@Override
		public MapBean[] newArray(int size) {
			return new MapBean[size];
		}

		@Override
		public MapBean createFromParcel(Parcel source) {
			return new MapBean(source);
		}
	};

	public MapBean() {

	}
	public String getHotel_home_name() {
		return hotel_home_name;
	}
	public void setHotel_home_name(String hotel_home_name) {
		this.hotel_home_name = hotel_home_name;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	
	/**
	 * getHotel returns this stored list itself rather than a copy, so changes made through it are
	 * visible in this bean.
	 */
	private List<HotelBean> hotel;
	

	public List<HotelBean> getHotel() {
		return hotel;
	}

	public void setHotel(List<HotelBean> hotel) {
		this.hotel = hotel;
	}

	/**
	 * Static nested, so it can be created without a MapBean instance. It holds eighteen string
	 * fields plus a conf list and parcels the eighteen strings in declaration order, from
	 * apply_time through flicker.
	 */
	public static class HotelBean implements Parcelable{
		private String apply_time;
		private String area_url;
		private String cell_address;
		private String community;
		private String distance;
		private String hotel_home_id;
		private String hotel_home_name;
		private String house_type;
		private String housing_conf;
		private String id;
		/**
		 * Latitude and longitude are kept as text here, so a caller that needs numbers must parse
		 * them. Double.parseDouble throws on null or non-numeric input.
		 */
		private String lat;
		private String lng;
		private String measure;
		private String num;
		private String price;
		private String score;
		private String type;
		private String flicker;

		public String getFlicker() {
			return flicker;
		}

		public void setFlicker(String flicker) {
			this.flicker = flicker;
		}

		/**
		 * flicker is read last, after type, to match its final write. Its accessors appear first
		 * in the class, but its parcel position is at the end.
		 */
		protected HotelBean(Parcel in) {
			apply_time = in.readString();
			area_url = in.readString();
			cell_address = in.readString();
			community = in.readString();
			distance = in.readString();
			hotel_home_id = in.readString();
			hotel_home_name = in.readString();
			house_type = in.readString();
			housing_conf = in.readString();
			id = in.readString();
			lat = in.readString();
			lng = in.readString();
			measure = in.readString();
			num = in.readString();
			price = in.readString();
			score = in.readString();
			type = in.readString();
			flicker = in.readString();
		}

		/**
		 * HotelBean has its own CREATOR, separate from MapBean's, so HotelBean objects can be read
		 * from a Parcel on their own.
		 */
		public static final Creator<HotelBean> CREATOR = new Creator<HotelBean>() {
			@Override
			public HotelBean[] newArray(int size) {
				return new HotelBean[size];
			}

			@Override
			public HotelBean createFromParcel(Parcel source) {
				return new HotelBean(source);
			}
		};

		public HotelBean() {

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

		public String getDistance() {
			return distance;
		}

		public void setDistance(String distance) {
			this.distance = distance;
		}

		public String getHotel_home_id() {
			return hotel_home_id;
		}

		public void setHotel_home_id(String hotel_home_id) {
			this.hotel_home_id = hotel_home_id;
		}

		public String getHotel_home_name() {
			return hotel_home_name;
		}

		public void setHotel_home_name(String hotel_home_name) {
			this.hotel_home_name = hotel_home_name;
		}

		public String getHouse_type() {
			return house_type;
		}

		public void setHouse_type(String house_type) {
			this.house_type = house_type;
		}

		public String getHousing_conf() {
			return housing_conf;
		}

		public void setHousing_conf(String housing_conf) {
			this.housing_conf = housing_conf;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getLat() {
			return lat;
		}

		public void setLat(String lat) {
			this.lat = lat;
		}

		public String getLng() {
			return lng;
		}

		public void setLng(String lng) {
			this.lng = lng;
		}

		public String getMeasure() {
			return measure;
		}

		public void setMeasure(String measure) {
			this.measure = measure;
		}

		public String getNum() {
			return num;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getScore() {
			return score;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		/**
		 * conf is a list of ConfBean objects, each wrapping one string. ConfBean does not
		 * implement Parcelable.
		 */
		private List<ConfBean> conf;

		public List<ConfBean> getConf() {
			return conf;
		}

		public void setConf(List<ConfBean> conf) {
			this.conf = conf;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(apply_time);
			dest.writeString(area_url);
			dest.writeString(cell_address);
			dest.writeString(community);
			dest.writeString(distance);
			dest.writeString(hotel_home_id);
			dest.writeString(hotel_home_name);
			dest.writeString(house_type);
			dest.writeString(housing_conf);
			dest.writeString(id);
			dest.writeString(lat);
			dest.writeString(lng);
			dest.writeString(measure);
			dest.writeString(num);
			dest.writeString(price);
			dest.writeString(score);
			dest.writeString(type);
			dest.writeString(flicker);
		}

		/**
		 * Static nested holder with one string field and its accessors. It has only the implicit
		 * constructor, so conf starts null.
		 */
		public static class ConfBean {
			private String conf;

			public String getConf() {
				return conf;
			}

			public void setConf(String conf) {
				this.conf = conf;
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order here (string, double, double, string, string) is the contract that the Parcel
	 * constructor above relies on.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(hotel_home_name);
		dest.writeDouble(lat);
		dest.writeDouble(lng);
		dest.writeString(price);
		dest.writeString(score);
	}
}
