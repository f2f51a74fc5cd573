/*
 * Holds a search result of articles, which is a code, info and pages string plus a list of items,
 * each carrying its own list of labels, and lets the whole tree pass through an Android Parcel.
 * Each of the three classes writes its fields in declaration order, and its Parcel constructor
 * reads them back in that same order. The outer and item classes hand their lists to the nested
 * class's CREATOR companion, so the tree is flattened and rebuilt depth first. Reordering a write
 * without the matching read shifts every later field.
 */
package com.fenrebex.citysharehouse.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchResultArticleBean(var code: String? = "",
                                   var info: String? = "",
                                   var pages: String? = "",
                                   var data: List<SearchResultArticleItemInfo>? = null) : Parcelable {
    /**
     * Reads in the order writeToParcel writes. If null was written, data comes back null, because
     * writeTypedList marks a null list and createTypedArrayList returns null for that mark.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(SearchResultArticleItemInfo))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(info)
        parcel.writeString(pages)
        // Each element is written through its own writeToParcel without a class name, so the
        // reader must know the element type, which the constructor supplies as the item CREATOR.
        parcel.writeTypedList(data)
    }

    /**
     * Zero, since no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable runtime and createTypedArrayList can find it. newArray
     * returns null slots for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<SearchResultArticleBean> {
        override fun createFromParcel(parcel: Parcel): SearchResultArticleBean {
            return SearchResultArticleBean(parcel)
        }

        override fun newArray(size: Int): Array<SearchResultArticleBean?> {
            return arrayOfNulls(size)
        }
    }


    data class SearchResultArticleItemInfo(var article_label: List<SearchResultArticleItemLabel>? = null,
                                           var distance: String? = "",
                                           var article_id: String? = "",
                                           var article_brief: String? = "",
                                           var publisher: String? = "",
                                           var article_img: String? = "",
                                           var creat_time: String? = "",
                                           var article_sort: String? = "",
                                           var video_src: String? = "",
                                           var text_src: String? = "",
                                           var text_type: String? = "",
                                           var web_view: String? = "") : Parcelable {
        /**
         * The label list comes first to match writeToParcel, then the eleven strings in
         * declaration order. readString gives null for a string written as null, which these
         * nullable fields accept.
         */
        constructor(parcel: Parcel) : this(
                parcel.createTypedArrayList(SearchResultArticleItemLabel),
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
                parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Written first because the constructor reads it first. Moving it alone would make
            // every string below land in the wrong field.
            parcel.writeTypedList(article_label)
            parcel.writeString(distance)
            parcel.writeString(article_id)
            parcel.writeString(article_brief)
            parcel.writeString(publisher)
            parcel.writeString(article_img)
            parcel.writeString(creat_time)
            parcel.writeString(article_sort)
            parcel.writeString(video_src)
            parcel.writeString(text_src)
            parcel.writeString(text_type)
            parcel.writeString(web_view)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SearchResultArticleItemInfo> {
            override fun createFromParcel(parcel: Parcel): SearchResultArticleItemInfo {
                return SearchResultArticleItemInfo(parcel)
            }

            override fun newArray(size: Int): Array<SearchResultArticleItemInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Leaf of the tree, with three strings and no nested list, so matching read and write order is
     * all its parceling needs.
     */
    data class SearchResultArticleItemLabel(var article_label_id: String? = "",
                                            var article_label: String? = "",
                                            var article_id: String? = "") : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(article_label_id)
            parcel.writeString(article_label)
            parcel.writeString(article_id)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Passed as the element creator by the item class when it rebuilds article_label.
         */
        companion object CREATOR : Parcelable.Creator<SearchResultArticleItemLabel> {
            override fun createFromParcel(parcel: Parcel): SearchResultArticleItemLabel {
                return SearchResultArticleItemLabel(parcel)
            }

            override fun newArray(size: Int): Array<SearchResultArticleItemLabel?> {
                return arrayOfNulls(size)
            }
        }
    }


}
