/*
 * Describes one cleaning order: an id, a cleaning flag and a DetailsBean with the order's house,
 * stay and contact fields. Only DetailsBean implements Parcelable, so it can travel in a Parcel
 * while the outer bean cannot go into an Intent or Bundle as a Parcelable. DetailsBean writes its
 * 18 string fields in a fixed order, and its Parcel constructor reads them back in that same
 * order.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 保洁订单：订单 id、是否已保洁（"0" 未保洁）和房屋订单详情
 */
public class GetLeanListBean {
    public String id, cleaning;
    public DetailsBean details;

    public String getId() { return id; }
    public String getCleaning() { return cleaning; }
    public DetailsBean getDetails() { return details; }

    public static class DetailsBean implements Parcelable {
        public String total, house_num, cell_address, type, community, floor, deta_address, house_type, check_time, end_time, diffdate, equip, resident, phone, order_number, order_time, measure, area_url;

        public String getTotal() { return total; }
        public String getHouse_num() { return house_num; }
        public String getCell_address() { return cell_address; }
        public String getType() { return type; }
        public String getCommunity() { return community; }
        public String getFloor() { return floor; }
        public String getDeta_address() { return deta_address; }
        public String getHouse_type() { return house_type; }
        public String getCheck_time() { return check_time; }
        public String getEnd_time() { return end_time; }
        public String getDiffdate() { return diffdate; }
        public String getEquip() { return equip; }
        public String getResident() { return resident; }
        public String getPhone() { return phone; }
        public String getOrder_number() { return order_number; }
        public String getOrder_time() { return order_time; }
        public String getMeasure() { return measure; }
        public String getArea_url() { return area_url; }

        /**
         * The no-argument constructor builds an empty instance with every field null.
         */
        public DetailsBean() {
        }

        /**
         * Reads the 18 strings in exactly the order writeToParcel writes them. A Parcel carries no
         * field names, so reading in a different order would place each value in the wrong field.
         */
        protected DetailsBean(Parcel in) {
            total = in.readString();
            house_num = in.readString();
            cell_address = in.readString();
            type = in.readString();
            community = in.readString();
            floor = in.readString();
            deta_address = in.readString();
            house_type = in.readString();
            check_time = in.readString();
            end_time = in.readString();
            diffdate = in.readString();
            equip = in.readString();
            resident = in.readString();
            phone = in.readString();
            order_number = in.readString();
            order_time = in.readString();
            measure = in.readString();
            area_url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(total);
            dest.writeString(house_num);
            dest.writeString(cell_address);
            dest.writeString(type);
            dest.writeString(community);
            dest.writeString(floor);
            dest.writeString(deta_address);
            dest.writeString(house_type);
            dest.writeString(check_time);
            dest.writeString(end_time);
            dest.writeString(diffdate);
            dest.writeString(equip);
            dest.writeString(resident);
            dest.writeString(phone);
            dest.writeString(order_number);
            dest.writeString(order_time);
            dest.writeString(measure);
            dest.writeString(area_url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The Parcelable framework looks up this static field named CREATOR to rebuild instances;
         * createFromParcel delegates to the Parcel constructor.
         */
        public static final Creator<DetailsBean> CREATOR = new Creator<DetailsBean>() {
            @Override
            public DetailsBean createFromParcel(Parcel in) {
                return new DetailsBean(in);
            }

            @Override
            public DetailsBean[] newArray(int size) {
                // Allocates an array of the requested size with every slot null.
                return new DetailsBean[size];
            }
        };
    }
}
