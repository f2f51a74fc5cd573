/*
 * Models the home-page VIP top ad response as status fields plus a nullable item list, and each
 * item can be written into and rebuilt from an Android Parcel.
 */
package com.fenrebex.citysharehouse.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

/**
 *
 * 首页vip TOP广告
 */
data class HomeVipTopBean(
    var code: String? = "",
    var info: String? = "",
    var pages: String? = "",
    var data: ArrayList<HomeVipItem>? = null
) {

    data class HomeVipItem(
        var id: String? = "",
        var ad_union_img: String? = "",
        var union_id: String? = ""
    ) : Parcelable {
        /**
         * Reads id, ad_union_img and union_id in the same order writeToParcel writes them;
         * reordering only one side would swap the field values.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(ad_union_img)
            parcel.writeString(union_id)
        }

        override fun describeContents(): Int {
            return 0
        }


        /**
         * Android finds this object by the name CREATOR to rebuild items from a Parcel, including
         * arrays of them.
         */
        companion object CREATOR : Parcelable.Creator<HomeVipItem> {
            override fun createFromParcel(parcel: Parcel): HomeVipItem {
                return HomeVipItem(parcel)
            }

            override fun newArray(size: Int): Array<HomeVipItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
