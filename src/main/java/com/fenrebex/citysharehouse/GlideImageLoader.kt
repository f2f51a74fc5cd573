/*
 * Supplies banner images by casting each path object to a banner item, then choosing a bundled
 * drawable or a Glide-loaded remote image by the item's id.
 */
package com.fenrebex.citysharehouse

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.fenrebex.citysharehouse.bean.HomeBannerTopBean
import com.youth.banner.loader.ImageLoader

class GlideImageLoader : ImageLoader() {
    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        // A non-null path of another type throws ClassCastException here.
        val item = path as HomeBannerTopBean.HomeBannerItemInfo?
        if (item?.id == "home_top_1") {
            imageView?.setImageResource(R.mipmap.item_home_banner_1)
        } else {
            Glide.with(context).load(item?.img).into(imageView)
        }
    }
}
