/*
 * Fills a list view with VipMoreItemInfo entries, one row each. getXView inflates a row only when
 * none is recycled, and keeps a ViewHolder in the view's tag to skip later lookups. Each row loads
 * its image through Glide with a shared rounding transform, fills three texts, and forwards clicks
 * to the optional listener.
 */
package com.fenrebex.citysharehouse.fragment.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.base.MBaseAdapter
import com.fenrebex.citysharehouse.bean.VipMoreTopBean
import com.fenrebex.citysharehouse.extension.dp2px
import com.fenrebex.citysharehouse.glide.GlideRoundTransform

class VipMoreAdapter(mainRecommendHouseBeen: MutableList<VipMoreTopBean.VipMoreItemInfo>, mActivity: Activity) : MBaseAdapter<VipMoreTopBean.VipMoreItemInfo>(mainRecommendHouseBeen, mActivity) {
    override fun getXView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        // A null convertView means no row can be reused, so a new one is inflated and tagged.
        // Otherwise the holder stored earlier is read back.
        if (convertView == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_vip_more_list, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        // CenterCrop runs first, so the rounding applies to the already cropped bitmap.
        Glide.with(mActivity)
                .load(list[position].union_print)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CenterCrop(mActivity), roundedCorners).into(holder.img!!)
        holder.name!!.text = list[position].union_name
        holder.addr.text = list[position].union_addres
        holder.agio.text = list[position].union_agio


        // Both views send the same position, and the receiver tells them apart by the view. With
        // no listener set, the click is dropped.
        holder.goto_.setOnClickListener { listener?.onItemClick(it, position) }
        holder.root.setOnClickListener { listener?.onItemClick(it, position) }

        return view
    }

    /**
     * Built on first use and shared by every row. With both top flags false and the bottom flags
     * true, the transform paints a band across the top, so only the bottom corners stay rounded.
     * At density 3 the 5dp radius is 15px.
     */
    private val roundedCorners by lazy {
        GlideRoundTransform(mActivity, 5).apply {
            leftTop = false
            rightTop = false
        }
    }

    /**
     * Builds a wrap-content label with 3dp side margins and 3dp by 1dp padding, each dp value
     * truncated to whole pixels.
     */
    private fun createLabel(position: Int, labelText: String): TextView {
        val label = TextView(mActivity)
        label.setTextColor(Color.parseColor("#61d5ad"))
        label.setBackgroundResource(R.drawable.bg_recommend_label)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.leftMargin = dp2px(mActivity, 3).toInt()
        params.rightMargin = dp2px(mActivity, 3).toInt()
        label.layoutParams = params
        label.textSize = 12f
        label.text = labelText
        label.setPadding(dp2px(mActivity, 3).toInt(), dp2px(mActivity, 1).toInt(),
                dp2px(mActivity, 3).toInt(), dp2px(mActivity, 1).toInt())
        return label
    }

    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    inner class ViewHolder(view: View) {
        var root = view.findViewById<View>(R.id.item_root)
        var img: ImageView? = view.findViewById(R.id.item_recommend_img)
        var name: TextView? = view.findViewById(R.id.item_recommend_des)
        var addr: TextView = view.findViewById(R.id.tv_addres)
        var agio: TextView = view.findViewById(R.id.tv_agio)
        var goto_:View = view.findViewById(R.id.tv_goto_place)
    }

}
