/*
 * Binds a mixed list of home-stay orders and picks a row layout for each order's status code. The
 * init block maps each status constant to a layout, and the last three statuses share one layout.
 * convert first fills what every row shows: the image, name, house type, price and stay dates. It
 * then switches on the holder's itemViewType to set the status text, button labels, visibility and
 * click targets. Paying rows whose deadline has passed are taken out of the list instead of shown.
 */
package com.fenrebex.citysharehouse.fragment.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.bean.HomeOrderTopBean
import com.fenrebex.citysharehouse.glide.GlideRoundTransform
import com.fenrebex.citysharehouse.utils.KotlinTimeUtiles
import com.fenrebex.citysharehouse.utils.turnInvisible
import com.fenrebex.citysharehouse.utils.turnVisible

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HomeOrderAllAdapter(var context: Context?, dataList: ArrayList<HomeOrderTopBean.HomeOrderItem>) : BaseMultiItemQuickAdapter<HomeOrderTopBean.HomeOrderItem, BaseViewHolder>(dataList) {

    /**
     * Parses check_time and end_time. Both must match this full date-time pattern, or the parse in
     * convert throws.
     */
    val format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    /**
     * Renders the parsed start and end as day-only text, joined by a hyphen in
     * tv_order_duration_time.
     */
    val targetFormat: SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)

    /**
     * These item view type codes are the keys registered in init and the cases convert switches
     * on, so a new status needs an entry in both places.
     */
    companion object {
        const val ORDER_PAYING = 1
        const val ORDER_PAID = 2
        const val ORDER_DONE = 3 //服务完成，等待评价
        const val ORDER_EVALUTAED = 4 //已评价
        const val ORDER_SETTLEMENT = 5 //已经结算
        const val ORDER_OTHER = 10 //其他状态
    }

    /**
     * Built on first access only, and null when context is null. It is a GlideRoundTransform built
     * with 5, with the leftTop and leftBottom flags turned off.
     */
    private val roundedCorners: GlideRoundTransform? by lazy {
        context?.let {
            GlideRoundTransform(it, 5).apply {
                leftTop = false
                leftBottom = false
            }
        }
    }

    /**
     * Types 4, 5 and 10 share the settlement layout and differ only in the status text that
     * convert writes.
     */
    init {
        addItemType(ORDER_PAYING, R.layout.item_home_order_paying_layout)
        addItemType(ORDER_PAID, R.layout.item_home_order_paid_layout)
        addItemType(ORDER_DONE, R.layout.item_home_order_evalutated_layout)
        addItemType(ORDER_EVALUTAED, R.layout.item_home_order_settlement_layout)
        addItemType(ORDER_SETTLEMENT, R.layout.item_home_order_settlement_layout)
        addItemType(ORDER_OTHER, R.layout.item_home_order_settlement_layout)
    }

    /**
     * A null holder makes the whole bind do nothing. A null item still binds, with empty name and
     * house type.
     */
    override fun convert(helper: BaseViewHolder?, item: HomeOrderTopBean.HomeOrderItem?) {
        helper?.let {
            Glide
                    .with(context)
                    .load(item?.area_url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(CenterCrop(context))
                    .into(it.getView(R.id.order_img) as ImageView)

            it.setText(R.id.order_hotel_name, item?.hotel_home_name ?: "")
            it.setText(R.id.order_hotel_type, item?.house_type ?: "")
            it.setText(R.id.tv_price,"￥${item?.total}")
            // A null or malformed check_time or end_time throws here, and the exception is caught.
            // The duration and day count are then cleared so no recycled text remains.
            try {
                val checkTimeDate = format.parse(item?.check_time)
                val endTimeDate = format.parse(item?.end_time)
                it.setText(R.id.tv_order_duration_time, "${targetFormat.format(checkTimeDate)}-${targetFormat.format(endTimeDate)}")
                // The day count comes from KotlinTimeUtiles.getTimeDistance on the two parsed
                // dates and is shown inside 共…天.
                it.setText(R.id.tv_days, "共${KotlinTimeUtiles.getTimeDistance(checkTimeDate,endTimeDate)}天")
            } catch (e: Exception) {
                e.printStackTrace()
                it.setText(R.id.tv_order_duration_time, "")
                it.setText(R.id.tv_days, "")
            }
            val orderType = it.itemViewType
            when (orderType) {
                ORDER_PAYING -> {
                    it.setText(R.id.order_state, "待付款")
                    it.addOnClickListener(R.id.tv_pay)
                    it.addOnClickListener(R.id.tv_unsubscribe)
                    //计算剩余时间
                    val curTime = Date().getTime() / 1000//得到当前秒数
                    // del_time is compared with seconds, so it is read as epoch seconds. If it is
                    // null or not a number, delTime stays 0, timeRest is negative and the order is
                    // removed below.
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
                    val timeRest = delTime - curTime
                    // Zero left counts as expired here, and the return skips the countdown text
                    // for the removed row.
                    if (timeRest <= 0) {
                        //支付时间截止不给看这个订单了
                        //这个order从数据集中删除
                        removeDataFromParent(item)
                        return
                    }
                    // Minutes are not wrapped into hours: 125 s left gives 2 and 5, shown as
                    // 02:05, and 3700 s gives 61:40.
                    val difMinutes = timeRest / 60
                    val difSec = timeRest - difMinutes * 60
                    it.setText(R.id.tv_rest_time, "${String.format("%02d",difMinutes)}:${String.format("%02d",difSec)}")
                }
                ORDER_PAID -> {
                    it.setText(R.id.order_state, "已付款")
                        it.addOnClickListener(R.id.tv_pay)
                        it.addOnClickListener(R.id.tv_order_continue)
                        it.addOnClickListener(R.id.tv_order_back)
                        // out_state "1" labels the back button 退房 (check out). Any other value, or
                        // a null item, labels it 退订 (cancel booking).
                        if (item?.out_state == "1") {
                            it.setText(R.id.tv_order_back, "退房")
                        } else {
                            it.setText(R.id.tv_order_back, "退订")
                        }

                        // notmi "1" makes the continue button read 续房 (extend stay), otherwise 分享
                        // (share). The same click id is registered either way, so the click
                        // handler gets one id for both meanings.
                        if (item?.notmi == "1") {
                            it.setText(R.id.tv_order_continue, "续房")
                        } else {
                            it.setText(R.id.tv_order_continue, "分享")
                        }
                    // The pay button is visible unless cut_parameter is "4". A null item hides it.
                    if (item != null && item.cut_parameter != "4"){
                        it.getView<View>(R.id.tv_pay).turnVisible()
                    }else{
                        it.getView<View>(R.id.tv_pay).turnInvisible()
                    }
                }
                ORDER_DONE -> {
                    it.setText(R.id.order_state, "待评价")
                    // Only notmi "2" hides the evaluate button. Its click listener is still
                    // registered below.
                    if (item?.notmi == "2") {
                        it.getView<View>(R.id.tv_order_evaluate).turnInvisible()
                    } else{
                        it.getView<View>(R.id.tv_order_evaluate).turnVisible()
                    }
                    it.addOnClickListener(R.id.tv_order_evaluate)
                    it.addOnClickListener(R.id.tv_order_delete)
                    it.addOnClickListener(R.id.tv_order_again)
                }
                ORDER_EVALUTAED -> {
                    it.setText(R.id.order_state, "已评价")
                }
                ORDER_SETTLEMENT -> {
                    //订单分为两种情况显示 out_state_info_type = 1 为退订的订单 ； 其他为退房的订单
                    //out_state_info 退订、退房订单的进度 1=处理中
                    if (item?.out_state_info_type == "1") {//退订的
                        if (item?.out_state_info == "1") {
                            //退订开始了
                            it.setText(R.id.order_state, "退订中")
                        } else {
                            it.setText(R.id.order_state, "已退订")
                        }
                    } else {
                        // This is the same in-progress test as the cancellation branch, for
                        // check-out orders. A null item fails both tests and ends here with 已退房.
                        if (item?.out_state_info == "1") {
                            it.setText(R.id.order_state, "退房中")
                        } else {
                            it.setText(R.id.order_state, "已退房")
                        }
                    }
                }
                // Type 10 shows only the 已过期 text and adds no click targets.
                ORDER_OTHER -> {
                    it.setText(R.id.order_state, "已过期")
                }
            }
        }
    }
}
