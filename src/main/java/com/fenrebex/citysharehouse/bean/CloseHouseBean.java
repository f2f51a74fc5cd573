/*
 * Holds one house record as a flat set of mostly String fields plus nested lists and one nested
 * object, and lets Android carry it between components through a Parcel. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so the two methods must always
 * change together. The ConfBean, FaciBean, ImgBean and CouponBean lists are written as typed
 * lists. MemberBean is written as a single Parcelable along with its class name. Getters and
 * setters hand out and store the list and object references as they are, without copying them.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field that travels in a Parcel must appear in both writeToParcel and the Parcel
 * constructor at the same position. If a field is added to only one side, every later read is
 * shifted and returns the wrong values, or fails on a type mismatch.
 */
public class CloseHouseBean implements Parcelable {
    /**
     * distance, score and the price fields are held as Strings, so any arithmetic or numeric
     * comparison needs parsing by the caller.
     */
    private String distance;
    private String score;
    private String id;
    /**
     * lat and lng are primitive doubles, so a bean built with the no-arg constructor carries 0.0
     * rather than null. They go through the Parcel with writeDouble and readDouble.
     */
    private double lat;
    private double lng;
    private String cell_address;
    private String measure;
    private String single;
    private String price;
    private String area_url;
    private String community;
    private String week_price;
    private String mon_price;
    private String qua_price;
    private String type;
    private String house_type;
    private String apply_time;
    /**
     * conf is declared as List but comes back from the Parcel as an ArrayList built by
     * createTypedArrayList. A null list survives as null, because writeTypedList writes a count of
     * -1 for null and createTypedArrayList returns null on a negative count.
     */
    private List<ConfBean> conf;
    /**
     * can_time is an int here, while SinglesBean has a field of the same name held as a String. A
     * value from one needs conversion before it can be stored in the other.
     */
    private int can_time;

    /**
     * The accessors for hotel_phone and single_type sit above their field declarations. Java
     * resolves instance fields anywhere in the class body, so this placement has no effect.
     */
    public String getHotel_phone() {
        return hotel_phone;
    }

    public void setHotel_phone(String hotel_phone) {
        this.hotel_phone = hotel_phone;
    }

    public String getSingle_type() {
        return single_type;
    }

    public void setSingle_type(String single_type) {
        this.single_type = single_type;
    }

    /**
     * collection is a primitive int, so it defaults to 0 when unset and is parceled with writeInt
     * and readInt.
     */
    private int collection;
    private String deta_address;
    private String floor;
    private String house_num;
    private String label;
    /**
     * member is parceled with writeParcelable, which records the object's class name before its
     * contents. A null member is written as a null name and read back as null.
     */
    private MemberBean member;
    private String num;
    private String number;
    private String video;
    /**
     * faci and img are typed as ArrayList, which matches what createTypedArrayList returns in the
     * Parcel constructor.
     */
    private ArrayList<FaciBean> faci;
    private ArrayList<ImgBean> img;
    private String check_time;
    private String diffdate;
    private String end_time;
    private String notice;
    private String total;

    public String getHotel_home_name() {
        return hotel_home_name;
    }

    public void setHotel_home_name(String hotel_home_name) {
        this.hotel_home_name = hotel_home_name;
    }

    /**
     * These fields sit after total and below some of their accessors. Where they appear in the
     * class does not matter; only their position in the read and write sequences does.
     */
    private String open;
    private String fast;
    private String hotel_home_name;
    private String is_free;
    private String notice_of_occupancy;
    private String single_type;
    private String hotel_phone;
    private String housing_phone;

    public String getHousing_phone() {
        return housing_phone;
    }

    public void setHousing_phone(String housing_phone) {
        this.housing_phone = housing_phone;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getFast() {
        return fast;
    }

    public void setFast(String fast) {
        this.fast = fast;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getNotice_of_occupancy() {
        return notice_of_occupancy;
    }

    public void setNotice_of_occupancy(String notice_of_occupancy) {
        this.notice_of_occupancy = notice_of_occupancy;
    }

    /**
     * Leaves every reference field null and lat, lng, can_time and collection at zero. Use it to
     * build a bean in code rather than from a Parcel.
     */
    public CloseHouseBean() {
    }

    /**
     * Reads fields back in the order writeToParcel wrote them. For example, the first three
     * readString calls return distance, score and id, and the next two readDouble calls return lat
     * and lng. Being protected, it is reached from outside the class hierarchy only through
     * CREATOR.
     */
    protected CloseHouseBean(Parcel in) {
        distance = in.readString();
        score = in.readString();
        id = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        cell_address = in.readString();
        measure = in.readString();
        single = in.readString();
        price = in.readString();
        area_url = in.readString();
        community = in.readString();
        week_price = in.readString();
        mon_price = in.readString();
        qua_price = in.readString();
        type = in.readString();
        house_type = in.readString();
        apply_time = in.readString();
        // createTypedArrayList first reads the element count that writeTypedList stored, then
        // rebuilds each element with ConfBean.CREATOR.
        conf = in.createTypedArrayList(ConfBean.CREATOR);
        can_time = in.readInt();
        collection = in.readInt();
        deta_address = in.readString();
        floor = in.readString();
        house_num = in.readString();
        label = in.readString();
        // The MemberBean class loader is passed so readParcelable can load the class whose name
        // writeParcelable recorded.
        member = in.readParcelable(MemberBean.class.getClassLoader());
        num = in.readString();
        number = in.readString();
        video = in.readString();
        // faci and img are read back to back, just as they are written back to back. Each list
        // uses its own element CREATOR, so swapping these two lines would misread the data.
        faci = in.createTypedArrayList(FaciBean.CREATOR);
        img = in.createTypedArrayList(ImgBean.CREATOR);
        check_time = in.readString();
        diffdate = in.readString();
        end_time = in.readString();
        notice = in.readString();
        total = in.readString();
        open = in.readString();
        fast = in.readString();
        hotel_home_name = in.readString();
        is_free = in.readString();
        notice_of_occupancy = in.readString();
        single_type = in.readString();
        hotel_phone = in.readString();
        housing_phone = in.readString();
        // The coupon list is read last because writeToParcel writes it last. Each entry is rebuilt
        // by the nested CouponBean.CREATOR.
        coupon = in.createTypedArrayList(CouponBean.CREATOR);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes below is the whole parcel layout. Each line must match the read
        // at the same position in the Parcel constructor.
        dest.writeString(distance);
        dest.writeString(score);
        dest.writeString(id);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(cell_address);
        dest.writeString(measure);
        dest.writeString(single);
        dest.writeString(price);
        dest.writeString(area_url);
        dest.writeString(community);
        dest.writeString(week_price);
        dest.writeString(mon_price);
        dest.writeString(qua_price);
        dest.writeString(type);
        dest.writeString(house_type);
        dest.writeString(apply_time);
        // writeTypedList stores the element count first and then each element through its own
        // writeToParcel, which is the shape createTypedArrayList expects.
        dest.writeTypedList(conf);
        dest.writeInt(can_time);
        dest.writeInt(collection);
        dest.writeString(deta_address);
        dest.writeString(floor);
        dest.writeString(house_num);
        dest.writeString(label);
        // The flags received here are passed on to member's own writeToParcel.
        dest.writeParcelable(member, flags);
        dest.writeString(num);
        dest.writeString(number);
        dest.writeString(video);
        dest.writeTypedList(faci);
        dest.writeTypedList(img);
        dest.writeString(check_time);
        dest.writeString(diffdate);
        dest.writeString(end_time);
        dest.writeString(notice);
        dest.writeString(total);
        dest.writeString(open);
        dest.writeString(fast);
        dest.writeString(hotel_home_name);
        dest.writeString(is_free);
        dest.writeString(notice_of_occupancy);

        // The last four writes match the last four reads in the constructor. Each coupon entry
        // takes six Strings and one int, as laid out by the nested CouponBean.writeToParcel.
        dest.writeString(single_type);
        dest.writeString(hotel_phone);
        dest.writeString(housing_phone);
        dest.writeTypedList(coupon);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so no special content flags are
        // reported.
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel. newArray supplies correctly typed arrays when a Parcel holds an array of this type.
     */
    public static final Creator<CloseHouseBean> CREATOR = new Creator<CloseHouseBean>() {
        @Override
        public CloseHouseBean createFromParcel(Parcel in) {
            return new CloseHouseBean(in);
        }

        @Override
        public CloseHouseBean[] newArray(int size) {
            return new CloseHouseBean[size];
        }
    };

    @Override
    public String toString() {
        // Nested lists and member are printed through their own toString methods. The numeric lat
        // and lng values are printed between quotes like the String fields.
        return "CloseHouseBean{" +
                "distance='" + distance + '\'' +
                ", score='" + score + '\'' +
                ", id='" + id + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", cell_address='" + cell_address + '\'' +
                ", measure='" + measure + '\'' +
                ", single='" + single + '\'' +
                ", price='" + price + '\'' +
                ", area_url='" + area_url + '\'' +
                ", community='" + community + '\'' +
                ", week_price='" + week_price + '\'' +
                ", mon_price='" + mon_price + '\'' +
                ", qua_price='" + qua_price + '\'' +
                ", type='" + type + '\'' +
                ", house_type='" + house_type + '\'' +
                ", apply_time='" + apply_time + '\'' +
                ", conf=" + conf +
                ", can_time=" + can_time +
                ", collection=" + collection +
                ", deta_address='" + deta_address + '\'' +
                ", floor='" + floor + '\'' +
                ", house_num='" + house_num + '\'' +
                ", label='" + label + '\'' +
                ", member=" + member +
                ", num='" + num + '\'' +
                ", number='" + number + '\'' +
                ", video='" + video + '\'' +
                ", faci=" + faci +
                ", img=" + img +
                ", check_time='" + check_time + '\'' +
                ", diffdate='" + diffdate + '\'' +
                ", end_time='" + end_time + '\'' +
                ", notice='" + notice + '\'' +
                ", total='" + total + '\'' +
                ", coupon=" + coupon +
                '}';
    }

    /**
     * The accessors from here on read or assign the field directly, with no validation, defaulting
     * or copying.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns 0.0 when no coordinate was set, since the field is primitive.
     */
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

    public String getSingle() {
        return single;
    }

    public void setSingle(String single) {
        this.single = single;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getWeek_price() {
        return week_price;
    }

    public void setWeek_price(String week_price) {
        this.week_price = week_price;
    }

    public String getMon_price() {
        return mon_price;
    }

    public void setMon_price(String mon_price) {
        this.mon_price = mon_price;
    }

    public String getQua_price() {
        return qua_price;
    }

    public void setQua_price(String qua_price) {
        this.qua_price = qua_price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    /**
     * Returns the list instance held by this bean, so changes made by the caller show up in this
     * bean.
     */
    public List<ConfBean> getConf() {
        return conf;
    }

    public void setConf(List<ConfBean> conf) {
        this.conf = conf;
    }

    /**
     * Returns 0 when unset. Unlike the other time-named fields, this one is an int.
     */
    public int getCan_time() {
        return can_time;
    }

    public void setCan_time(int can_time) {
        this.can_time = can_time;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public String getDeta_address() {
        return deta_address;
    }

    public void setDeta_address(String deta_address) {
        this.deta_address = deta_address;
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns null if the member was never set or was parceled as null.
     */
    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Returns the stored ArrayList itself, not a copy.
     */
    public ArrayList<FaciBean> getFaci() {
        return faci;
    }

    public void setFaci(ArrayList<FaciBean> faci) {
        this.faci = faci;
    }

    /**
     * Returns the stored ArrayList itself. It is null unless it was set or read from a Parcel that
     * carried a list.
     */
    public ArrayList<ImgBean> getImg() {
        return img;
    }

    public void setImg(ArrayList<ImgBean> img) {
        this.img = img;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getDiffdate() {
        return diffdate;
    }

    public void setDiffdate(String diffdate) {
        this.diffdate = diffdate;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }


    /**
     * Wraps one String, parceled with a single writeString and read with a single readString.
     */
    public static class ConfBean implements Parcelable {
        private String conf;

        protected ConfBean(Parcel in) {
            conf = in.readString();
        }

        @Override
        public String toString() {
            return "ConfBean{" +
                    "conf='" + conf + '\'' +
                    '}';
        }

        public ConfBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(conf);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer Parcel constructor when it rebuilds the conf list.
         */
        public static final Creator<ConfBean> CREATOR = new Creator<ConfBean>() {
            @Override
            public ConfBean createFromParcel(Parcel in) {
                return new ConfBean(in);
            }

            @Override
            public ConfBean[] newArray(int size) {
                return new ConfBean[size];
            }
        };

        public String getConf() {
            return conf;
        }

        public void setConf(String conf) {
            this.conf = conf;
        }
    }

    /**
     * Parcels five Strings in the order auth, deposits, is_admittance, username, realname. Its
     * constructor and writeToParcel must keep that order.
     */
    public static class MemberBean implements Parcelable {
        private String auth;
        private String deposits;

        @Override
        public String toString() {
            return "MemberBean{" +
                    "auth='" + auth + '\'' +
                    ", deposits='" + deposits + '\'' +
                    ", is_admittance='" + is_admittance + '\'' +
                    ", username='" + username + '\'' +
                    ", realname='" + realname + '\'' +
                    '}';
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getIs_admittance() {
            return is_admittance;
        }

        public void setIs_admittance(String is_admittance) {
            this.is_admittance = is_admittance;
        }

        /**
         * These three fields are declared below their accessors. Their position in the class has
         * no effect, but their position in the parcel sequences does.
         */
        private String is_admittance;
        private String username;
        private String realname;

        public MemberBean() {
        }

        /**
         * Reads the five Strings in the same order that writeToParcel, at the bottom of this
         * class, writes them.
         */
        protected MemberBean(Parcel in) {
            auth = in.readString();
            deposits = in.readString();
            is_admittance = in.readString();
            username = in.readString();
            realname = in.readString();
        }

        public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
            @Override
            public MemberBean createFromParcel(Parcel in) {
                return new MemberBean(in);
            }

            @Override
            public MemberBean[] newArray(int size) {
                return new MemberBean[size];
            }
        };

        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public String getDeposits() {
            return deposits;
        }

        public void setDeposits(String deposits) {
            this.deposits = deposits;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in the order the protected constructor reads, and is invoked from the outer
         * writeParcelable call.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(auth);
            dest.writeString(deposits);
            dest.writeString(is_admittance);
            dest.writeString(username);
            dest.writeString(realname);
        }
    }

    /**
     * Pairs an img String with a faci String, parceled in that order.
     */
    public static class FaciBean implements Parcelable {
        private String img;
        private String faci;

        public FaciBean() {
        }

        @Override
        public String toString() {
            return "FaciBean{" +
                    "img='" + img + '\'' +
                    ", title='" + faci + '\'' +
                    '}';
        }

        /**
         * Reads img and then faci, matching writeToParcel below.
         */
        protected FaciBean(Parcel in) {
            img = in.readString();
            faci = in.readString();
        }

        public static final Creator<FaciBean> CREATOR = new Creator<FaciBean>() {
            @Override
            public FaciBean createFromParcel(Parcel in) {
                return new FaciBean(in);
            }

            @Override
            public FaciBean[] newArray(int size) {
                return new FaciBean[size];
            }
        };

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getFaci() {
            return faci;
        }

        public void setFaci(String faci) {
            this.faci = faci;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(img);
            dest.writeString(faci);
        }
    }


    /**
     * Holds a single String, parceled with one writeString and read with one readString.
     */
    public static class ImgBean implements Parcelable {
        private String img;

        public ImgBean() {
        }

        protected ImgBean(Parcel in) {
            img = in.readString();
        }

        /**
         * Used by the outer Parcel constructor when it rebuilds the img list.
         */
        public static final Creator<ImgBean> CREATOR = new Creator<ImgBean>() {
            @Override
            public ImgBean createFromParcel(Parcel in) {
                return new ImgBean(in);
            }

            @Override
            public ImgBean[] newArray(int size) {
                return new ImgBean[size];
            }
        };

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(img);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Parcels three Strings in the order id, house_type, can_time. Here can_time is a String, not
     * an int as in the outer class.
     */
    public static class SinglesBean implements Parcelable {
        private String id;
        private String house_type;
        private String can_time;

        public SinglesBean() {
        }

        protected SinglesBean(Parcel in) {
            id = in.readString();
            house_type = in.readString();
            can_time = in.readString();
        }

        public static final Creator<SinglesBean> CREATOR = new Creator<SinglesBean>() {
            @Override
            public SinglesBean createFromParcel(Parcel in) {
                return new SinglesBean(in);
            }

            @Override
            public SinglesBean[] newArray(int size) {
                return new SinglesBean[size];
            }
        };

        @Override
        public String toString() {
            return "SinglesBean{" +
                    "id='" + id + '\'' +
                    ", house_type='" + house_type + '\'' +
                    ", can_time='" + can_time + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public String getCan_time() {
            return can_time;
        }

        public void setCan_time(String can_time) {
            this.can_time = can_time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(house_type);
            dest.writeString(can_time);
        }
    }

    /**
     * Inside CloseHouseBean the simple name CouponBean refers to the nested class below. A member
     * type shadows the top-level com.fenrebex.citysharehouse.bean.CouponBean in the same package.
     * The two classes have different fields and parcel layouts, so the top-level one cannot be put
     * in this list.
     */
    private ArrayList<CouponBean> coupon;

    /**
     * Parcels six Strings followed by the int yesc, in the order condition, describe, end_time,
     * id, money, title, yesc.
     */
    public static class CouponBean implements Parcelable {
        private String condition;
        private String describe;
        private String end_time;
        private String id;
        private String money;
        private String title;
        private int yesc;

        /**
         * Reads in the same order writeToParcel writes. yesc is read with readInt, so it must stay
         * the last item, after the six Strings.
         */
        protected CouponBean(Parcel in) {
            condition = in.readString();
            describe = in.readString();
            end_time = in.readString();
            id = in.readString();
            money = in.readString();
            title = in.readString();
            yesc = in.readInt();
        }

        public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
            @Override
            public CouponBean createFromParcel(Parcel in) {
                return new CouponBean(in);
            }

            @Override
            public CouponBean[] newArray(int size) {
                return new CouponBean[size];
            }
        };

        @Override
        public String toString() {
            return "CouponBean{" +
                    "condition='" + condition + '\'' +
                    ", describe='" + describe + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", id='" + id + '\'' +
                    ", money='" + money + '\'' +
                    ", title='" + title + '\'' +
                    ", yesc=" + yesc +
                    '}';
        }

        public CouponBean() {
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getYesc() {
            return yesc;
        }

        public void setYesc(int yesc) {
            this.yesc = yesc;
        }

        /**
         * Writes the layout the outer Parcel constructor expects for each coupon entry.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(condition);
            dest.writeString(describe);
            dest.writeString(end_time);
            dest.writeString(id);
            dest.writeString(money);
            dest.writeString(title);
            dest.writeInt(yesc);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Returns the list typed by the nested CouponBean, not the top-level class of the same name.
     */
    public ArrayList<CouponBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(ArrayList<CouponBean> coupon) {
        this.coupon = coupon;
    }

}
