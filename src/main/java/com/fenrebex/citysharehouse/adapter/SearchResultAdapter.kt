/*
 * Shows search results as one flat list in which each entry's resultType picks the row kind: a
 * category title row, a "see more" row, or a hotel, article or video detail row. getItemViewType
 * reads that field, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills the row by checking the holder's class. Title and more rows also read
 * resultBelongType to choose their category text and icon. Detail rows load their picture through
 * Glide with a shared rounded-corner transform, and a tap on any row is passed to mListener with
 * its bound position.
 */
package com.fenrebex.citysharehouse.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.bean.SearchResultMainBean
import com.fenrebex.citysharehouse.glide.GlideRoundTransform

import java.util.ArrayList

class SearchResultAdapter(mContext: Context?, mDataList: ArrayList<SearchResultMainBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }


    companion object {
        // 这里分别当做关键字区域，更多栏区域，详情显示区域处理
        val TYPE_TITLE = 0

        // 这里标记详情区域的具体条目的类型
        var TYPE_OMRE = 1       // 基础更多栏
            private set
        var TYPE_HOTEL = 2
            private set
        var TYPE_GOODS = 3
            private set
        var TYPE_VEDIO = 4
            private set
        var TYPE_ARTICLE = 5
            private set
    }

    /**
     * Set from outside after construction; while it is null, taps do nothing.
     */
    var mListener: OnItemClickListener? = null
    var mContext: Context? = null
    var mDataList: ArrayList<SearchResultMainBean>
    // 圆角化glide,延迟加载
    private val roundedCorners: GlideRoundTransform by lazy {
        GlideRoundTransform(mContext!!, 5)
    }


    init {
        this.mContext = mContext
        this.mDataList = mDataList
    }

    // 创建子类条目布局并获取view对象
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This layout-to-holder mapping must stay in step with the holder class checks in
        // onBindViewHolder. Any other type, including TYPE_GOODS (3), falls through to the more
        // layout.
        if (viewType == TYPE_TITLE) {
            val v = LayoutInflater.from(mContext).inflate(R.layout.item_search_result_title_layout, parent, false)
            return ViewHoldTitle(v)
        } else if (viewType == TYPE_HOTEL) {
            val v = LayoutInflater.from(mContext).inflate(R.layout.item_search_result_hotel_layout, parent, false)
            return ViewHoldHotel(v)
        } else if (viewType == TYPE_OMRE) {
            val v = LayoutInflater.from(mContext).inflate(R.layout.item_search_result_more_layout, parent, false)
            return ViewHoldMore(v)
        } else if (viewType == TYPE_ARTICLE) {
            val v = LayoutInflater.from(mContext).inflate(R.layout.item_search_result_article_layout, parent, false)
            return ViewHoldArticle(v)
        } else if (viewType == TYPE_VEDIO) {
            val v = LayoutInflater.from(mContext).inflate(R.layout.item_search_result_vedio_layout, parent, false)
            return ViewHoldVedio(v)
        }
        val v = LayoutInflater.from(mContext).inflate(R.layout.item_search_result_more_layout, parent, false)
        return ViewHoldMore(v)
    }


    // 填充数据内容
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 条目点击事件
        holder.itemView?.tag = position

        // 处理点击事件，只响应当前绑定位置的条目
        holder.itemView?.setOnClickListener(object : View.OnClickListener {
            // Both the tag and this listener are replaced on every bind, so the tag check passes
            // only while the view still carries the position it was last bound to.
            override fun onClick(v: View?) {
                if (v!!.tag != position) {
                    return
                }
                mListener?.onItemClick(position)
            }
        })


        // 分别处理title
        if (holder is SearchResultAdapter.ViewHoldTitle) {
            // Example: resultBelongType 2 (TYPE_HOTEL) with resultLabel "X" gives detailType "酒店",
            // icon icon_fine_hotel and the label "X 相关酒店". A null resultLabel prints as "null"
            // through the string template.
            var detailType: String
            if (mDataList!![position].resultBelongType == TYPE_HOTEL) {
                detailType = "酒店"
            } else if (mDataList!![position].resultBelongType ==
                    TYPE_ARTICLE) {
                detailType = "文章"
            } else if (mDataList!![position].resultBelongType ==
                    TYPE_VEDIO) {
                detailType = "视频"
            } else if (mDataList!![position].resultBelongType ==
                    TYPE_GOODS) {
                detailType = "商品"
            } else {
                detailType = "其他"
            }

            // 处理类型指向图片和内容
            var img: Int
            // This chain repeats the category tests above, so a new category needs a branch in
            // both chains and in the more-row chain below.
            if (mDataList!![position].resultBelongType == TYPE_HOTEL) {
                img = R.mipmap.icon_fine_hotel
            } else if (mDataList!![position].resultBelongType ==
                    TYPE_ARTICLE) {
                img = R.mipmap.icon_search_result_article
            } else if (mDataList!![position].resultBelongType ==
                    TYPE_VEDIO) {
                img = R.mipmap.icon_search_result_vedio
            } else if (mDataList!![position].resultBelongType ==
                    TYPE_GOODS) {
                img = R.mipmap.icon_search_result_goods
            } else {
                img = R.mipmap.icon_search_result_other
            }

            holder.img.setImageResource(img)
            holder.label.setText("${mDataList!![position].resultLabel}" + " 相关" +
                    "$detailType")
        }
        // 分别处理MORE
        else if (holder is SearchResultAdapter.ViewHoldMore) {
            // Uses the same category mapping as the title row; any unmatched value shows "其他".
            var detailType: String
            if (mDataList!![position].resultBelongType == TYPE_HOTEL) {
                detailType = "酒店"
            } else if (mDataList!![position].resultBelongType ==
                    TYPE_ARTICLE) {
                detailType = "文章"
            } else if (mDataList!![position].resultBelongType ==
                    TYPE_VEDIO) {
                detailType = "视频"
            } else if (mDataList!![position].resultBelongType ==
                    TYPE_GOODS) {
                detailType = "商品"
            } else {
                detailType = "其他"
            }
            holder.label.setText("查看更多相关" + "${detailType}")
        }
        // 分别处理详情条目
        else if (holder is SearchResultAdapter.ViewHoldHotel) {
            // CenterCrop runs first so the image fills the view, then the rounded-corner transform
            // is applied. The disk cache keeps both the source and the transformed image.
            Glide.with(mContext)
                    .load(mDataList!![position].mHotelItem?.area_url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(CenterCrop(mContext), roundedCorners)
                    .into(holder.img)
            holder.name.setText(mDataList!![position].mHotelItem
                    ?.hotel_home_name + "-" + mDataList!![position].mHotelItem
                    ?.house_type)
            holder.address.setText(mDataList!![position].mHotelItem?.deta_address)
            // String concatenation turns a null item or null price into the text "￥null" rather
            // than throwing.
            holder.price.setText("￥" + mDataList!![position].mHotelItem?.price)
        } else if (holder is SearchResultAdapter.ViewHoldArticle) {
            Glide.with(mContext)
                    .load(mDataList!![position].mArticleItem?.article_img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(CenterCrop(mContext), roundedCorners)
                    .into(holder.img)
            holder.title.setText(mDataList!![position].mArticleItem?.article_brief)
            // Only an empty publisher is replaced with "其他". For a null publisher or a null item,
            // null?.length is null rather than 0, so the null value is passed on unchanged.
            holder.author.setText(if (mDataList!![position].mArticleItem?.publisher?.length == 0) "其他" else mDataList!![position].mArticleItem?.publisher)
            holder.time.setText(mDataList!![position].mArticleItem?.creat_time)

        } else if (holder is SearchResultAdapter.ViewHoldVedio) {
            Glide.with(mContext)
                    .load(mDataList!![position].mVedioItem?.v_cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(CenterCrop(mContext), roundedCorners)
                    .into(holder.img)
            holder.title.setText(mDataList!![position].mVedioItem?.v_name)
            holder.author.setText(if (mDataList!![position].mVedioItem?.v_publisher?.length == 0) "其他" else mDataList!![position].mVedioItem?.v_publisher)
            // The time text is fixed for every video row; no field of mVedioItem is read for it.
            holder.time.setText("即将上线")
        }
    }


    override fun getItemCount(): Int {
        // Each list entry is exactly one row, so title and more rows must be entries in mDataList
        // alongside the detail entries.
        return mDataList!!.size
    }


    // 获取条目类型
    override fun getItemViewType(position: Int): Int {
        // Returning 0 here lets an entry with no resultType render as a title row instead of
        // failing on the !! below.
        if (mDataList!![position].resultType == null) {
            return 0
        }
        return mDataList!![position].resultType!!

    }

    // 各类型条目的ViewHolder

    class ViewHoldTitle(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Each holder looks up its child views once, when it is created, so rebinding reuses them.
         * Every id must exist in the layout that onCreateViewHolder inflates for that type.
         */
        var view: View = view
        val img: ImageView
        val label: TextView


        init {
            this.img = this.view.findViewById(R.id.result_img)
            this.label = this.view.findViewById(R.id.result_label)
        }
    }

    /**
     * Only the label is bound for this row; its text comes from the category of the entry.
     */
    class ViewHoldMore(view: View) : RecyclerView.ViewHolder(view) {

        var view: View = view
        val label: TextView

        init {
            this.label = this.view.findViewById(R.id.result_more_label)
        }
    }

    /**
     * Pairs with item_search_result_hotel_layout. The four views are filled from mHotelItem in
     * onBindViewHolder.
     */
    class ViewHoldHotel(view: View) : RecyclerView.ViewHolder(view) {
        var view: View = view
        val img: ImageView
        val name: TextView
        val address: TextView
        val price: TextView


        init {
            this.img = this.view.findViewById(R.id.iv_hotel_img)
            this.name = this.view.findViewById(R.id.tv_hotel_name)
            this.address = this.view.findViewById(R.id.tv_hotel_addrs)
            this.price = this.view.findViewById(R.id.tv_hotel_price)

        }
    }


    /**
     * Holds only the root view and looks up no children.
     */
    class ViewHoldGoods(view: View) : RecyclerView.ViewHolder(view) {

        var view: View = view
    }

    /**
     * The time field is always given the fixed text from onBindViewHolder, not data from the
     * entry.
     */
    class ViewHoldVedio(view: View) : RecyclerView.ViewHolder(view) {
        var view: View = view
        val img: ImageView
        val title: TextView
        val author: TextView
        val time: TextView



        init {
            this.img = this.view.findViewById(R.id.iv_vedio_img)
            this.title = this.view.findViewById(R.id.tv_vedio_title)
            this.author = this.view.findViewById(R.id.tv_vedio_author)
            this.time = this.view.findViewById(R.id.tv_vedio_time)

        }
    }

    /**
     * Has the same shape as the video holder but looks up views by article ids, so it needs
     * item_search_result_article_layout.
     */
    class ViewHoldArticle(view: View) : RecyclerView.ViewHolder(view) {

        var view: View = view
        val img: ImageView
        val title: TextView
        val author: TextView
        val time: TextView


        init {
            this.img = this.view.findViewById(R.id.iv_article_img)
            this.title = this.view.findViewById(R.id.tv_article_title)
            this.author = this.view.findViewById(R.id.tv_article_author)
            this.time = this.view.findViewById(R.id.tv_article_time)

        }


    }

}
