/*
 * Binds every row of the pending-payment list to the single paying layout, showing the order
 * image, name, house type, total and a payment countdown. The image is center-cropped and then
 * passed through the lazily built rounded-corner transform. The countdown subtracts the current
 * epoch seconds from del_time and shows the remainder as minutes and seconds.
 */
package com.fenrebex.citysharehouse.fragment.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.bean.HomeOrderTopBean
import com.fenrebex.citysharehouse.glide.GlideRoundTransform
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.Date

class HomeOrderPayingAdapter(var context: Context?, datas: ArrayList<HomeOrderTopBean.HomeOrderItem>) : BaseQuickAdapter<HomeOrderTopBean.HomeOrderItem, BaseViewHolder>(R.layout.item_home_order_paying_layout, datas){

    /**
     * Uses the same setup as the all-orders adapter: it is null without a context, and the leftTop
     * and leftBottom flags are off.
     */
    private val roundedCorners: GlideRoundTransform? by lazy {
        context?.let {
            GlideRoundTransform(it, 5).apply {
                leftTop = false
                leftBottom = false
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: HomeOrderTopBean.HomeOrderItem?) {
        Glide
                .with(context)
                .load(item?.area_url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CenterCrop(context),roundedCorners)
                .into(helper.getView(R.id.order_img) as ImageView)

        helper.setText(R.id.order_hotel_name, item?.hotel_home_name ?: "")
        helper.setText(R.id.order_hotel_type, item?.house_type ?: "")
        helper.setText(R.id.tv_price,"总价: ￥${item?.total}")

        //计算剩余时间
        val curTime = Date().getTime() / 1000//得到当前秒数
        // A null or non-numeric del_time leaves 0 here, so the row is treated as expired and its
        // countdown is cleared.
        var delTime: Long = 0
        item?.let {
            try {
                it.del_time?.let {
                    delTime = it.toLong()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Unlike the all-orders list, an expired order stays in this list. It only skips the
        // countdown, and the countdown text is cleared.
        val timeRest = delTime - curTime
        // The test is strictly below zero, so with exactly 0 s left the text still shows 0分0秒.
        if (timeRest < 0) {
            helper.setText(R.id.tv_rest_time, "")
            return
        }
        // There is no zero padding or hour wrap: 125 s gives 2分5秒, and 3700 s gives 61分40秒.
        val difMinutes = timeRest / 60
        val difSec = timeRest - difMinutes * 60
        helper.setText(R.id.tv_rest_time, "支付剩余时间: ${difMinutes}分${difSec}秒")
    }
}
