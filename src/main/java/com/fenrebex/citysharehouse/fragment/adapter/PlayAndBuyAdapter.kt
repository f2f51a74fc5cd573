/*
 * Binds each video item on the play-and-buy page to a reusable list row with a cover image,
 * content text, publisher, and praise and collection counts. MBaseAdapter supplies the list and
 * activity and asks getXView for each position. A row is inflated once and its views kept in a
 * ViewHolder stored in the view's tag, so later binds reuse them. The cover is loaded by Glide
 * with center crop followed by a lazily built rounded-corner transform shared by all rows.
 */
package com.fenrebex.citysharehouse.fragment.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.base.MBaseAdapter
import com.fenrebex.citysharehouse.bean.SearchResultVedioBean
import com.fenrebex.citysharehouse.extension.dp2px
import com.fenrebex.citysharehouse.glide.GlideRoundTransform

/**
 * 玩购页的适配器
 */
class PlayAndBuyAdapter : MBaseAdapter<SearchResultVedioBean.VedioItem> {
    private val mColors: HashMap<Int, Int> = HashMap()

    constructor(mainRecommendHouseBeen: MutableList<SearchResultVedioBean.VedioItem>, mActivity: Activity) : super(mainRecommendHouseBeen, mActivity) {
        initColors()
    }

    /**
     * 圆角变换
     */
    private val roundedCorners: GlideRoundTransform by lazy {
        // Created on first use and shared across rows, with the left-top and right-top flags
        // turned off.
        val transform = GlideRoundTransform(mActivity, 5)
        transform.leftTop = false
        transform.rightTop = false
        transform
    }

    private fun initColors() {
        mColors[1] = Color.parseColor("#123456")
        mColors[2] = Color.parseColor("#FF6F07")
        mColors[3] = Color.parseColor("#33c36b")
        mColors[4] = Color.parseColor("#98FB98")
    }

    override fun getXView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        // Inflation and view lookup happen only for a new row; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_play_buy_list_layout, parent, false)
            holder = ViewHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        // Crop runs first, then the corners are rounded; both source and result are cached on
        // disk.
        Glide.with(mActivity).load(list.get(position).v_cover).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CenterCrop(mActivity), roundedCorners)
                .into((holder.img!!))

        holder.name!!.text = list.get(position).v_content
        holder.creator!!.text = list.get(position).v_publisher
        // Counts are written on every bind, but both views are then made INVISIBLE, which hides
        // them while keeping their layout space so the row height stays the same.
        holder.praise.text = list.get(position).praise
        holder.collection.text = list.get(position).collect_num

        holder.praise.visibility = View.INVISIBLE
        holder.collection.visibility = View.INVISIBLE

        return convertView!!
    }

    private fun createLabel(position: Int, labelText: String): TextView {
        val textView = TextView(mActivity)
        textView.setTextColor(Color.parseColor("#61d5ad"))//设置字体颜色

        textView.setBackgroundResource(R.drawable.bg_recommend_label)//设置背景

        var textParams =  LinearLayout.LayoutParams(WRAP_CONTENT,WRAP_CONTENT)
        textParams.leftMargin = mActivity.dp2px(3).toInt()
        textParams.rightMargin = mActivity.dp2px(3).toInt()
        textView.setLayoutParams(textParams)

        textView.textSize = 12f//设置字体大小
        textView.setText(labelText)
        textView.setPadding(mActivity.dp2px(3).toInt(),mActivity.dp2px(1).toInt(),mActivity.dp2px(3).toInt(),mActivity.dp2px(1).toInt())

        return textView
    }


    /**
     * praise and collection are declared non-null, unlike the other three views, and get their
     * values in the constructor.
     */
    inner class ViewHolder {
        var img: ImageView? = null
        var name: TextView? = null
        var creator: TextView? = null
        var praise:TextView
        var collection:TextView


        constructor(view: View) {
            img = view.findViewById<ImageView>(R.id.nice_video_player)
            name = view.findViewById<TextView>(R.id.tv_item_title)
            creator = view.findViewById<TextView>(R.id.tv_item_creator)
            praise = view.findViewById(R.id.tv_praise)
            collection =view.findViewById(R.id.tv_collection)
        }
    }
}
