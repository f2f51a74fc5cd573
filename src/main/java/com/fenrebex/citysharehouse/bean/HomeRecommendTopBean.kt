/*
 * Defines the Parcelable beans for a home recommendation response: a top-level object holding
 * three status strings and a list of recommended items, each item carrying a list of labels and
 * eleven strings. Every level can be written to and rebuilt from a Parcel so it can travel between
 * Android components. In each class, the Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Lists are rebuilt through the nested companion CREATOR objects, so
 * all three levels must stay consistent.
 */
package com.fenrebex.citysharehouse.bean

import android.os.Parcel
import android.os.Parcelable

data class HomeRecommendTopBean(
    var code: String? = "",
    var info: String? = "",
    var pages: String? = "",
    var data: List<HomeRecommendItemInfo>? = null,
) : Parcelable {
    /**
     * Reads code, info and pages, then the item list, matching writeToParcel; createTypedArrayList
     * uses the HomeRecommendItemInfo companion to build each element, so swapping any two reads
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(HomeRecommendItemInfo)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(info)
        parcel.writeString(pages)
        // A null data list round-trips as null and an empty list as an empty list, since
        // writeTypedList records a length marker that createTypedArrayList reads back.
        parcel.writeTypedList(data)
    }

    /**
     * Returns 0 because none of these fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up when
     * unparceling, and lets the object itself be passed wherever a Parcelable.Creator is expected.
     */
    companion object CREATOR : Parcelable.Creator<HomeRecommendTopBean> {
        override fun createFromParcel(parcel: Parcel): HomeRecommendTopBean {
            return HomeRecommendTopBean(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<HomeRecommendTopBean?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Label attached to an article, with its id, its name and the id of the article it belongs to.
     */
    data class HomeBannerItemLabel(
        //标签id
        var article_label_id: String? = "",
        //标签名字
        var article_label: String? = "",
        var article_id: String? = "",
    ) : Parcelable {

        /**
         * Three strings read in the same order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(article_label_id)
            parcel.writeString(article_label)
            parcel.writeString(article_id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HomeBannerItemLabel> {
            override fun createFromParcel(parcel: Parcel): HomeBannerItemLabel {
                return HomeBannerItemLabel(parcel)
            }

            override fun newArray(size: Int): Array<HomeBannerItemLabel?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * One recommended item, parcelled as its label list followed by eleven strings.
     */
    data class HomeRecommendItemInfo(
        //标签
        var article_label: List<HomeBannerItemLabel>? = null,
        //距离
        var distance: String? = "",
        //推荐id
        var article_id: String? = "",
        //推荐简介
        var article_brief: String? = "",
        var publisher: String? = "",
        //封面图
        var article_img: String? = "",
        //创造时间
        var creat_time: String? = "",
        //推荐类型
        var article_sort: String? = "",
        //视屏url
        var video_src: String? = "",
        //文字推荐
        var text_src: String? = "",
        var text_type: String? = "",
        var web_view: String? = "",
    ) : Parcelable {
        /**
         * The label list comes first, rebuilt through the HomeBannerItemLabel companion, followed
         * by the eleven strings from distance to web_view; a new field must take the same position
         * here and in writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(HomeBannerItemLabel),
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

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Written first so the constructor's first read, createTypedArrayList, lines up with
            // it.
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

        companion object CREATOR : Parcelable.Creator<HomeRecommendItemInfo> {
            override fun createFromParcel(parcel: Parcel): HomeRecommendItemInfo {
                return HomeRecommendItemInfo(parcel)
            }

            override fun newArray(size: Int): Array<HomeRecommendItemInfo?> {
                return arrayOfNulls(size)
            }
        }


    }
}
