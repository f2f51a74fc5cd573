/*
 * Response model holding code, info, pages and an optional CutPriceItem, with both classes made
 * Parcelable so they can be written into and rebuilt from a Parcel. Writing and reading must use
 * the same field order. The nested item is written as its own Parcelable inside the outer one.
 */
package com.fenrebex.citysharehouse.bean

import android.os.Parcel
import android.os.Parcelable

data class CutPriceTopBean(val code: String? = "", val info: String? = "", val pages: String? = "", val data: CutPriceItem?=null) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing either side alone
     * shifts every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(CutPriceItem::class.java.getClassLoader())) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(info)
        parcel.writeString(pages)
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CutPriceTopBean> {
        override fun createFromParcel(parcel: Parcel): CutPriceTopBean {
            return CutPriceTopBean(parcel)
        }

        override fun newArray(size: Int): Array<CutPriceTopBean?> {
            return arrayOfNulls(size)
        }
    }


    data class CutPriceItem(val state: String? = "", val cut_price: String? = "", val total_price: String? = "", val surplus_price: String? = "") : Parcelable {
        /**
         * Reads four strings in the same order that writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(state)
            parcel.writeString(cut_price)
            parcel.writeString(total_price)
            parcel.writeString(surplus_price)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CutPriceItem> {
            override fun createFromParcel(parcel: Parcel): CutPriceItem {
                return CutPriceItem(parcel)
            }

            override fun newArray(size: Int): Array<CutPriceItem?> {
                return arrayOfNulls(size)
            }
        }

    }
}
