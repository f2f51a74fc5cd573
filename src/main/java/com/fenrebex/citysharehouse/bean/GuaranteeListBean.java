/*
 * Holds a guarantee entry made of an id, a repair String and a nested DetailsBean of house fields.
 * Only id and repair travel through the Parcel: writeToParcel writes them in that order and the
 * Parcel constructor reads them back in the same order. DetailsBean is a plain class with
 * accessors and toString, and it is set and read only through setDetails and getDetails.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GuaranteeListBean implements Parcelable {
    private String id;
    private String repair;
    /**
     * details holds a DetailsBean, which does not implement Parcelable and is not written by
     * writeToParcel.
     */
    private DetailsBean details;

    /**
     * Leaves id, repair and details null until their setters are called.
     */
    public GuaranteeListBean() {
    }

    /**
     * Reads id and then repair, the two Strings writeToParcel writes. No other value is read here.
     */
    protected GuaranteeListBean(Parcel in) {
        id = in.readString();
        repair = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances and arrays
     * of this class from a Parcel.
     */
    public static final Creator<GuaranteeListBean> CREATOR = new Creator<GuaranteeListBean>() {
        @Override
        public GuaranteeListBean createFromParcel(Parcel in) {
            return new GuaranteeListBean(in);
        }

        @Override
        public GuaranteeListBean[] newArray(int size) {
            return new GuaranteeListBean[size];
        }
    };

    /**
     * Writes id and then repair. The order must match the reads in the Parcel constructor, because
     * both are Strings and a swap would go undetected.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(repair);
    }

    /**
     * details is printed through DetailsBean.toString, or as null when it is unset.
     */
    @Override
    public String toString() {
        return "GuaranteeListBean{" +
                "id='" + id + '\'' +
                ", repair='" + repair + '\'' +
                ", details=" + details +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRepair() {
        return repair;
    }

    public void setRepair(String repair) {
        this.repair = repair;
    }

    public DetailsBean getDetails() {
        return details;
    }

    public void setDetails(DetailsBean details) {
        this.details = details;
    }


    /**
     * Holds nine String fields about a house and its state, exposed through plain accessors and
     * toString. It has no Parcel constructor, writeToParcel or CREATOR, so it cannot be written to
     * a Parcel as it stands.
     */
    public static class DetailsBean {
        private String cell_address;
        private String measure;
        private String house_type;
        private String area_url;
        private String community;
        private String type;
        private String fast;
        private String place_time;
        private String state;

        @Override
        public String toString() {
            return "DetailsBean{" +
                    "cell_address='" + cell_address + '\'' +
                    ", measure='" + measure + '\'' +
                    ", house_type='" + house_type + '\'' +
                    ", area_url='" + area_url + '\'' +
                    ", community='" + community + '\'' +
                    ", type='" + type + '\'' +
                    ", fast='" + fast + '\'' +
                    ", place_time='" + place_time + '\'' +
                    ", state='" + state + '\'' +
                    '}';
        }

        /**
         * The accessors below read or assign their fields directly, with no validation or
         * defaulting.
         */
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

        public String getArea_url() {
            return area_url;
        }

        public void setArea_url(String area_url) {
            this.area_url = area_url;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFast() {
            return fast;
        }

        public void setFast(String fast) {
            this.fast = fast;
        }

        public String getPlace_time() {
            return place_time;
        }

        public void setPlace_time(String place_time) {
            this.place_time = place_time;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
