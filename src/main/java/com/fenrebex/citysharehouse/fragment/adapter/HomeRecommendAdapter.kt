/*
 * Binds each home recommendation item to a reusable list row showing a cover image, a brief
 * description and a row of labels. MBaseAdapter supplies the item list and activity, and calls
 * getXView for each position. getXView inflates or recycles a row through ViewHolder, loads the
 * image with Glide using a shared, lazily built rounded-corner transform, and rebuilds the label
 * row from the item's article_label list with createLabel.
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
import com.fenrebex.citysharehouse.bean.HomeRecommendTopBean
import com.fenrebex.citysharehouse.extension.dp2px
import com.fenrebex.citysharehouse.glide.GlideRoundTransform

/**
 * 首页新卡片的adapter
 */
class HomeRecommendAdapter : MBaseAdapter<HomeRecommendTopBean.HomeRecommendItemInfo> {
    private val mColors: HashMap<Int, Int> = HashMap()

    constructor(mainRecommendHouseBeen: MutableList<HomeRecommendTopBean.HomeRecommendItemInfo>, mActivity: Activity) : super(mainRecommendHouseBeen, mActivity) {
        initColors()
    }

    /**
     * 圆角变换
     */
    private val roundedCorners: GlideRoundTransform by lazy {
        // Built once on first use and shared by every row; the left-top and right-top flags are
        // switched off before Glide ever uses it.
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
        // Only a fresh row is inflated and given a holder in its tag; a recycled row already
        // carries one, so the view lookups run once per row rather than on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_recommend_list_2, parent, false)
            holder = ViewHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        // CenterCrop runs before the rounded-corner transform, so corners are cut on the cropped
        // image; DiskCacheStrategy.ALL caches both source and transformed result.
        Glide.with(mActivity).load(list.get(position).article_img).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CenterCrop(mActivity), roundedCorners)
                .into(holder.img!!)

        holder.name!!.text = list.get(position).article_brief

        // A recycled row still holds the previous item's labels, so they are cleared first;
        // otherwise labels would pile up while scrolling.
        holder.lablel!!.removeAllViews()
        val labelInfo = list.get(position).article_label
        // A null label list leaves the row empty, and a label with null text becomes an empty
        // chip.
        if (labelInfo != null) {
            for (label in labelInfo) {
                holder.lablel!!.addView(createLabel(1, label.article_label ?: ""))
            }
        }
        return convertView!!
    }

    /**
     * Builds one label chip: 12sp text on the label background, 3dp side margins, and 3dp by 1dp
     * padding, each converted to pixels through dp2px.
     */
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
     * Holds the row's image, description and label container, found once when the row is inflated.
     */
    inner class ViewHolder {
        var img: ImageView? = null
        var name: TextView? = null
        var lablel:LinearLayout?=null


        constructor(view: View) {
            img = view.findViewById<ImageView>(R.id.item_recommend_img)
            name = view.findViewById<TextView>(R.id.item_recommend_des)
            lablel = view.findViewById<LinearLayout>(R.id.label_layout)
        }
    }
}
