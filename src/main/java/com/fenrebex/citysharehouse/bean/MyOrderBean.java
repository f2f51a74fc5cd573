/*
 * Holds one order record as a flat set of String fields plus three nested holders: a CommentBean,
 * a MemberBean and a list of ImgBean, each with a getter and setter. Code can create the object
 * with the no-argument constructor and fill it through setters, or Android can rebuild it from a
 * Parcel through CREATOR, which calls the Parcel constructor. writeToParcel and that constructor
 * form a pair that moves the 37 String fields in one fixed sequence. The nested holders are
 * outside that sequence, so a copy passed through a Parcel comes back with comment, member and img
 * set to null. No method checks or converts any value; every field is stored and returned as
 * given.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 我的订单
 */

public class MyOrderBean implements Parcelable {

    /**
     * Every scalar field is a String, including total, lat, lng and floor, so any arithmetic or
     * comparison on them needs parsing by the caller. Null is accepted everywhere and survives the
     * Parcel round trip as null. Each field also has a fixed slot in writeToParcel and the Parcel
     * constructor, and that slot does not follow declaration order.
     */
    private String id;
    private String total;
    private String state;
    private String notmi;
    private String order_number;
    private String type;
    private String fast;
    private String cell_address;
    private String measure;
    private String house_type;
    private String community;
    private String single;
    private String area_url;
    private String hotel_home_name;
    private String resident;
    private String phone;
    private String order_time;
    private String invoice;
    private String check_time;
    private String end_time;
    private String del_time;
    private String diffdate;
    private String lat;
    private String lng;
    private String floor;
    private String house_num;
    private String housing_id;
    private String deta_address;
    private String equip;

    /**
     * The accessors for out_state and out_state_info sit above the fields they use; Java resolves
     * field names in method bodies regardless of position, so moving either block changes nothing.
     */
    public String getOut_state() {
        return out_state;
    }

    public void setOut_state(String out_state) {
        this.out_state = out_state;
    }

    public String getOut_state_info() {
        return out_state_info;
    }

    public void setOut_state_info(String out_state_info) {
        this.out_state_info = out_state_info;
    }

    /**
     * These five fields sit in scattered Parcel slots: out_state is the 16th String written,
     * co_resident the 17th, not_member_id the 35th, invoice_type the 36th and out_state_info_type
     * the 37th and last.
     */
    private String out_state;
    private String not_member_id;
    private String invoice_type;
    private String out_state_info_type;
    private String co_resident;

    public String getCo_resident() {
        return co_resident;
    }

    public void setCo_resident(String co_resident) {
        this.co_resident = co_resident;
    }

    public String getEnd_time_housing() {
        return end_time_housing;
    }

    public void setEnd_time_housing(String end_time_housing) {
        this.end_time_housing = end_time_housing;
    }

    /**
     * Although declared down here, end_time_housing travels as the 15th String, right after
     * hotel_home_name, in both Parcel methods.
     */
    private String end_time_housing;

    /**
     * Builds a debug string from 30 of the scalar fields plus the three nested values;
     * end_time_housing, out_state, co_resident, not_member_id, invoice_type, out_state_info and
     * out_state_info_type do not appear in it. Nested values are printed through their own
     * toString, so comment lists its fields, while member and the elements of img fall back to the
     * default Object text because MemberBean and ImgBean do not override it. A null nested value
     * prints as null.
     */
    @Override
    public String toString() {
        return "MyOrderBean{" +
                "id='" + id + '\'' +
                ", total='" + total + '\'' +
                ", state='" + state + '\'' +
                ", notmi='" + notmi + '\'' +
                ", order_number='" + order_number + '\'' +
                ", type='" + type + '\'' +
                ", fast='" + fast + '\'' +
                ", cell_address='" + cell_address + '\'' +
                ", measure='" + measure + '\'' +
                ", house_type='" + house_type + '\'' +
                ", community='" + community + '\'' +
                ", single='" + single + '\'' +
                ", area_url='" + area_url + '\'' +
                ", hotel_home_name='" + hotel_home_name + '\'' +
                ", resident='" + resident + '\'' +
                ", phone='" + phone + '\'' +
                ", order_time='" + order_time + '\'' +
                ", invoice='" + invoice + '\'' +
                ", check_time='" + check_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", del_time='" + del_time + '\'' +
                ", diffdate='" + diffdate + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", floor='" + floor + '\'' +
                ", house_num='" + house_num + '\'' +
                ", housing_id='" + housing_id + '\'' +
                ", deta_address='" + deta_address + '\'' +
                ", equip='" + equip + '\'' +
                ", place_time='" + place_time + '\'' +
                ", comment=" + comment +
                ", member=" + member +
                ", img=" + img +
                '}';
    }

    public String getHotel_home_name() {
        return hotel_home_name;
    }

    public void setHotel_home_name(String hotel_home_name) {
        this.hotel_home_name = hotel_home_name;
    }

    public String getNot_member_id() {
        return not_member_id;
    }

    public void setNot_member_id(String not_member_id) {
        this.not_member_id = not_member_id;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getOut_state_info_type() {
        return out_state_info_type;
    }

    public void setOut_state_info_type(String out_state_info_type) {
        this.out_state_info_type = out_state_info_type;
    }

    /**
     * comment, member and img are the only non-String fields and the only ones neither Parcel
     * method touches; on an instance from createFromParcel they stay null until set again.
     */
    private String place_time;
    private String out_state_info;
    private CommentBean comment;
    private MemberBean member;
    private List<ImgBean> img;

    /**
     * Leaves every field null, for code that fills the bean through its setters.
     */
    public MyOrderBean() {
    }

    /**
     * Rebuilds the object by reading Strings in exactly the order writeToParcel wrote them,
     * because each readString simply takes the next entry. A value added to one method but not the
     * other shifts every later field by one slot. For example, with an extra write just before
     * phone, phone would receive that extra value, order_time would receive the phone text, and so
     * on to the end.
     */
    protected MyOrderBean(Parcel in) {
        id = in.readString();
        total = in.readString();
        state = in.readString();
        notmi = in.readString();
        order_number = in.readString();
        type = in.readString();
        fast = in.readString();
        cell_address = in.readString();
        measure = in.readString();
        house_type = in.readString();
        community = in.readString();
        single = in.readString();
        area_url = in.readString();
        hotel_home_name = in.readString();
        // Read 15th to mirror the write of end_time_housing after hotel_home_name, not in
        // declaration order.
        end_time_housing = in.readString();
        out_state = in.readString();
        co_resident = in.readString();
        resident = in.readString();
        phone = in.readString();
        order_time = in.readString();
        invoice = in.readString();
        check_time = in.readString();
        end_time = in.readString();
        del_time = in.readString();
        diffdate = in.readString();
        lat = in.readString();
        lng = in.readString();
        floor = in.readString();
        house_num = in.readString();
        housing_id = in.readString();
        deta_address = in.readString();
        equip = in.readString();
        place_time = in.readString();
        out_state_info = in.readString();
        not_member_id = in.readString();
        invoice_type = in.readString();
        // Last of the 37 reads; nothing further is read, so comment, member and img keep their
        // default null.
        out_state_info_type = in.readString();
    }

    /**
     * Android rebuilds the object from a Parcel through this public static CREATOR field;
     * createFromParcel hands the Parcel to the protected constructor above.
     */
    public static final Creator<MyOrderBean> CREATOR = new Creator<MyOrderBean>() {
        @Override
        public MyOrderBean createFromParcel(Parcel in) {
            return new MyOrderBean(in);
        }

        // Returns an array of the requested size whose slots start as null.
        @Override
        public MyOrderBean[] newArray(int size) {
            return new MyOrderBean[size];
        }
    };

    public String getDel_time() {
        return del_time;
    }

    public void setDel_time(String del_time) {
        this.del_time = del_time;
    }

    public String getPlace_time() {
        return place_time;
    }

    public void setPlace_time(String place_time) {
        this.place_time = place_time;
    }

    public String getArea_url() {
        return area_url;
    }

    public void setArea_url(String area_url) {
        this.area_url = area_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNotmi() {
        return notmi;
    }

    public void setNotmi(String notmi) {
        this.notmi = notmi;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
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

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getSingle() {
        return single;
    }

    public void setSingle(String single) {
        this.single = single;
    }

    public String getResident() {
        return resident;
    }

    public void setResident(String resident) {
        this.resident = resident;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDiffdate() {
        return diffdate;
    }

    public void setDiffdate(String diffdate) {
        this.diffdate = diffdate;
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

    public String getHousing_id() {
        return housing_id;
    }

    public void setHousing_id(String housing_id) {
        this.housing_id = housing_id;
    }

    public String getDeta_address() {
        return deta_address;
    }

    public void setDeta_address(String deta_address) {
        this.deta_address = deta_address;
    }

    public String getEquip() {
        return equip;
    }

    public void setEquip(String equip) {
        this.equip = equip;
    }

    /**
     * May return null, in particular on any copy produced by createFromParcel, since comment is
     * not parceled.
     */
    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through getImg.
     */
    public void setImg(List<ImgBean> img) {
        this.img = img;
    }

    /**
     * Returns 0 because only Strings are written, with no file descriptors or other special
     * objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 37 String fields in the fixed order the Parcel constructor reads them; flags is
     * not used. writeString accepts null and the matching readString returns null, so unset fields
     * round-trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(total);
        dest.writeString(state);
        dest.writeString(notmi);
        dest.writeString(order_number);
        dest.writeString(type);
        dest.writeString(fast);
        dest.writeString(cell_address);
        dest.writeString(measure);
        dest.writeString(house_type);
        dest.writeString(community);
        dest.writeString(single);
        dest.writeString(area_url);
        dest.writeString(hotel_home_name);
        dest.writeString(end_time_housing);
        dest.writeString(out_state);
        dest.writeString(co_resident);
        dest.writeString(resident);
        dest.writeString(phone);
        dest.writeString(order_time);
        dest.writeString(invoice);
        dest.writeString(check_time);
        dest.writeString(end_time);
        dest.writeString(del_time);
        dest.writeString(diffdate);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(floor);
        dest.writeString(house_num);
        dest.writeString(housing_id);
        dest.writeString(deta_address);
        dest.writeString(equip);
        dest.writeString(place_time);
        dest.writeString(out_state_info);
        dest.writeString(not_member_id);
        dest.writeString(invoice_type);
        dest.writeString(out_state_info_type);
    }

    /**
     * Plain holder for the outer comment field: content and release_time plus house details stored
     * under the same names as fields of the outer bean. It is a static nested class and not
     * Parcelable, so it plays no part in the outer Parcel methods.
     */
    public static class CommentBean {

        private String area_url;
        private String cell_address;
        private String community;
        private String content;
        private String floor;
        private String house_num;
        private String house_type;
        private String housing_id;
        private String measure;
        private String release_time;
        private String type;

        /**
         * Prints all 11 of its fields, and this text is what appears inside the outer toString
         * when comment is set.
         */
        @Override
        public String toString() {
            return "CommentBean{" +
                    "area_url='" + area_url + '\'' +
                    ", cell_address='" + cell_address + '\'' +
                    ", community='" + community + '\'' +
                    ", content='" + content + '\'' +
                    ", floor='" + floor + '\'' +
                    ", house_num='" + house_num + '\'' +
                    ", house_type='" + house_type + '\'' +
                    ", housing_id='" + housing_id + '\'' +
                    ", measure='" + measure + '\'' +
                    ", release_time='" + release_time + '\'' +
                    ", type='" + type + '\'' +
                    '}';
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public String getHousing_id() {
            return housing_id;
        }

        public void setHousing_id(String housing_id) {
            this.housing_id = housing_id;
        }

        public String getMeasure() {
            return measure;
        }

        public void setMeasure(String measure) {
            this.measure = measure;
        }

        public String getRelease_time() {
            return release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Holds two Strings, img and nickname, for the outer member field; without a toString override
     * it prints as its class name and hash code.
     */
    public static class MemberBean {

        private String img;
        private String nickname;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * Wraps a single img String; the outer bean keeps a List of these, and each element prints
     * with the same default Object text.
     */
    public static class ImgBean {

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
