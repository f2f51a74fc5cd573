/*
 * Fills each row of the nearby-housing list from a HomeNearbyItemInfo. It reuses convertView when
 * the list hands one back and inflates item_home_nearby_list otherwise, then looks up each child
 * view by id.
 */
package com.fenrebex.citysharehouse.fragment.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.base.MBaseAdapter
import com.fenrebex.citysharehouse.bean.HomeNearbyTopBean

/**
 * 附近房源列表：图片、名称-房型、地址和距离、价格、评分、关键词
 */
class HomeNearbyAdapter(list: MutableList<HomeNearbyTopBean.HomeNearbyItemInfo>, activity: Activity?) :
        MBaseAdapter<HomeNearbyTopBean.HomeNearbyItemInfo>(list, activity) {

    override fun getXView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(mActivity).inflate(R.layout.item_home_nearby_list, parent, false)
        val item = list[position]
        // DiskCacheStrategy.ALL has Glide keep both the source image and the resized one on disk.
        Glide.with(mActivity).load(item.img).diskCacheStrategy(DiskCacheStrategy.ALL).into(view.findViewById<ImageView>(R.id.item_nearby_img))
        view.findViewById<TextView>(R.id.item_nearby_name).text = "${item.hotel_home_name}-${item.house_type}"
        // distance is shown exactly as received, with km appended: deta_address "A Road" and
        // distance "1.2" give "A Road(距离当前位置1.2km)".
        view.findViewById<TextView>(R.id.item_nearby_address).text = "${item.deta_address}(距离当前位置${item.distance}km)"
        view.findViewById<TextView>(R.id.item_nearby_price).text = "￥${item.price}"
        view.findViewById<TextView>(R.id.item_nearby_score).text = "${item.score}分"
        // Keywords are joined with two spaces, so [quiet, metro] shows "quiet  metro"; an empty
        // list leaves the text empty.
        view.findViewById<TextView>(R.id.item_nearby_words).text = item.key_words.joinToString("  ")
        return view
    }
}
