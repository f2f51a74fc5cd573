/*
 * Holds a server reply about a room setup: a string status code, a message and an optional
 * SetHotelData with room, lock, stay-time and location fields. SetHotelData is Parcelable so it
 * can travel between Android components. It is rebuilt from a Parcel by reading eleven strings in
 * exactly the order writeToParcel wrote them.
 */
package com.fenrebex.citysharehouse.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * With no arguments, the bean reports code "0", a fixed error message and null data, so a reply
 * that never filled it still reads as a failure.
 */
data class SetHotelBean(var code: String? = "0",
                        var info: String? = "获取数据出现异常",
                        var data: SetHotelData? = null) {
    companion object {
        /**设置了*/
        const val CODE_SET_ROOM = "1"
        const val CODE_NO_ROOM = "2"
        const val CODE_OLD_ROOM = "3"
        /**未设置*/
        const val CODE_NO_SET = "4"
    }

    data class SetHotelData(var house_num: String? = "",//房间号
                            var house_suo: String? = "",//房间锁编号
                            var check_time: String? = "",//入住时间
                            var end_time: String? = "",//退房时间
                            var house_suo_time: String? = "",//开锁时间
                            var house_suo_number: String? = "",//开锁码
                            var hotel_home_name: String? = "",//公寓名称
                            var deta_address: String? = "",
                            var time: String? = "",
                            var lat: String? = "",
                            var lng: String? = ""
    ) : Parcelable {
        /**
         * Each readString fills the next constructor parameter in declaration order, and may
         * return null, which the nullable fields accept.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * Keep this write order in step with the reading constructor; adding, removing or
         * reordering one field in only one place shifts every later value into the wrong property.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(house_num)
            parcel.writeString(house_suo)
            parcel.writeString(check_time)
            parcel.writeString(end_time)
            parcel.writeString(house_suo_time)
            parcel.writeString(house_suo_number)
            parcel.writeString(hotel_home_name)
            parcel.writeString(deta_address)
            parcel.writeString(time)
            parcel.writeString(lat)
            parcel.writeString(lng)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks
         * up to rebuild the parcel.
         */
        companion object CREATOR : Parcelable.Creator<SetHotelData> {
            override fun createFromParcel(parcel: Parcel): SetHotelData {
                return SetHotelData(parcel)
            }

            /**
             * Only sizes the array; the platform fills its slots.
             */
            override fun newArray(size: Int): Array<SetHotelData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
