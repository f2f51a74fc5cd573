/*
 * Shows one hotel's detail page. On start it builds a query from the intent's HOUSE_ID, App.UID
 * and the optional searchBean dates, and passes it to HotelDetailPresenter. The result comes back
 * through onHotelDetailBack, which fills the sections in order: banner, name, price and score,
 * labels, map marker, house facts, then the facility grid. mBannerImgList is shared:
 * initBannerView fills it, and the banner's page listener reads its size for the indicator.
 */
package com.fenrebex.citysharehouse.view.activity

import android.content.Intent
import android.graphics.Color
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.bumptech.glide.Glide
import com.fenrebex.citysharehouse.App
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.bean.HotelDetailTopBean
import com.fenrebex.citysharehouse.bean.SearchBean
import com.fenrebex.citysharehouse.extension.dp2px
import com.fenrebex.citysharehouse.extension.showToast
import com.fenrebex.citysharehouse.module.hotel.activity.HotelCommentActivity
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.mvp.contract.HotelDetailContract
import com.fenrebex.citysharehouse.mvp.presenter.HotelDetailPresenter
import com.fenrebex.citysharehouse.utils.GlideImageLoader
import com.fenrebex.citysharehouse.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_hotel_detail_main.*

/**
 * 酒店详情
 */
class HotelDetailActivity : BaseActivity(), HotelDetailContract.IView, View.OnClickListener {
    // Built on first use with this activity as its view. getPresenter returns the same instance.
    private val mPresenter by lazy { HotelDetailPresenter(this) }
    // An absent extra yields null. The check-in and check-out times are then sent as empty
    // strings.
    private val mSearchBean by lazy {
        intent?.extras?.get("searchBean") as SearchBean?
    }
    override fun initView() {
        initStatusHeight()
        initBannerListener()
    }

    // initBannerView appends one entry per image, so its size is the page total shown by the
    // indicator.
    private val mBannerImgList = ArrayList<String>()

    private fun initBannerListener(){
        banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                val tv_indicator : TextView = findViewById<TextView>(R.id.tv_indicator)
                // ViewPager positions start at 0, so the first of five images reads "1 / 5".
                tv_indicator.text = "${position+1} / ${mBannerImgList.size}"
            }


        })
    }
    //适配沉浸式状态栏
    private fun initStatusHeight() {
        StatusBarUtil.setTranslucentForImageView(this,0, null)//沉浸式状态栏

        // The header grows by the status bar height, and the same amount is used as top padding.
        // For a 24px bar the header is 24px plus 40dp, and its content sits just below the bar.
        detail_top.layoutParams.height = StatusBarUtil.getStatusBarHeight(this) + dp2px(this, 40).toInt()
        detail_top.setPadding(0, StatusBarUtil.getStatusBarHeight(this),0,0)
    }

    override fun initListener() {
        tv_show_evaluation.setOnClickListener(this)
    }

    //点击监听
    override fun onClick(v: View?) {
        when(v?.id){
            //查看评价
            R.id.tv_show_evaluation -> {
                val intent = Intent(this,HotelCommentActivity::class.java)
                // The house id is forwarded to the comment screen under the key "id".
                intent.putExtra("id",getIntent().getStringExtra("HOUSE_ID"))
                startActivity(intent)
            }
        }
    }


    override fun startLoad() {
        requestHotelDetail()
    }

    private fun requestHotelDetail(){
        val queryMap = HashMap<String,String>()
        // member_id is added only when a user id is set, so anonymous requests carry just id and
        // the two times.
        if(!TextUtils.isEmpty(App.UID))queryMap.put("member_id", App.UID)
        queryMap.put("id",intent.getStringExtra("HOUSE_ID"))
        queryMap.put("check_time",mSearchBean?.check_time?:"")
        queryMap.put("end_time",mSearchBean?.end_time?:"")

        mPresenter.requestHotelDetail(queryMap)
    }

    override fun getPresenter(): BasePresenter? {
        return mPresenter
    }

    override fun setLayoutResId(): Int {
        return R.layout.activity_hotel_detail_main
    }

    // A null list adds nothing, and the banner is never started.
    private fun initBannerView(imgs : ArrayList<HotelDetailTopBean.HotelDetailImgItem>?){
        imgs?.let {
            for(item in imgs){
                // A null URL becomes an empty string rather than being skipped, so the list size
                // still equals the server's image count.
                mBannerImgList.add(item.img?:"")
            }

            banner.setImages(mBannerImgList).setImageLoader(GlideImageLoader()).start()
        }

    }

    private fun initHotelInfo(item : HotelDetailTopBean){

        // String templates render a null field as the text "null".
        tv_hotel_name.text = "${item.data?.hotel_home_name}-${item.data?.house_type}"

        val priceSpannale = SpannableStringBuilder()
        priceSpannale.append("￥${item.data?.price}")
        // The span covers only index 0, the ￥ sign, at an absolute size of 40. For "￥288" only the
        // sign is resized.
        priceSpannale.setSpan(AbsoluteSizeSpan(40),0,1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        tv_hotel_detail_price.text = priceSpannale

        val gradeSpannable = SpannableStringBuilder()
        gradeSpannable.append("${item.data?.score}分")
        val colorspan = ForegroundColorSpan(resources.getColor(R.color.dake))
        // The span runs from length-1 to length, so only the trailing 分 is colored. For "4.8分"
        // (length 4) that is 3..4.
        gradeSpannable.setSpan(colorspan,"${item.data?.score}分".length-1,"${item.data?.score}分".length,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        tv_hotel_detail_grade.text = gradeSpannable
    }

    private fun initLabelLayout(conf :  ArrayList<HotelDetailTopBean.HotelDetailConfItem>){
        // Each conf entry becomes its own small rounded label, with 4dp of right margin between
        // labels. A null conf text shows as empty.
        for(item in conf){
            val labelView = TextView(this)

            val labelParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            labelParams.rightMargin = dp2px(this,4).toInt()
            labelView.layoutParams = labelParams
            labelView.setPadding(dp2px(this,4).toInt(),dp2px(this,1).toInt(),dp2px(this,4).toInt(),dp2px(this,1).toInt())

            labelView.text = item.conf?:""
            labelView.textSize = 12f
            labelView.setTextColor(Color.parseColor("#61d5ad"))
            labelView.background = resources.getDrawable(R.drawable.shape_hotel_detail_label)

            lable_layout.addView(labelView)
        }

    }

    private var baiduMap : BaiduMap ?= null
    private fun initBaiduMap(response : HotelDetailTopBean){
        baiduMap = hotel_detail_map.map
        hotel_detail_map.showScaleControl(false)
        hotel_detail_map.showZoomControls(false)
        //定义Maker坐标点
        response.data?.lat?.let {
            response.data?.lng?.let {
                val point = LatLng(response.data?.lat!!, response.data?.lng!!)
                //构建Marker图标
                val bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_gcoding)
                //构建MarkerOption，用于在地图上添加Marker
                val option = MarkerOptions()
                        .position(point)
                        .icon(bitmap)
                // The hotel point is also set as the map's location data.
                baiduMap?.setMyLocationData(MyLocationData.Builder()
                        .latitude(point.latitude).longitude(point.longitude).build())

                // Centers on the hotel at zoom level 16 with an animated move.
                val status = MapStatusUpdateFactory.newLatLngZoom(point,16.0f)
                baiduMap?.animateMapStatus(status)
                //在地图上添加Marker，并显示
                baiduMap?.addOverlay(option)
            }
        }
    }

    private fun initHouseInformation(data : HotelDetailTopBean.HotelDetailData?){
        // Only the exact string "1" counts as yes. Any other value, including null, shows the
        // negative text.
        tv_weather_flash.text = "闪住: ${if(data?.flicker == "1")"是" else "否"}"
        tv_house_type.text = "房型: ${data?.house_type}"
        tv_contact.text = "联系方式: ${data?.hotel_phone}"
        tv_has_breakfast.text = "早餐: ${if(data?.fast == "1")"提供" else "暂未提供"}"
    }

    private fun initHotelFaci(facis : ArrayList<HotelDetailTopBean.HotelDetailFaciItem>){
        // Facilities are laid out four per row.
        hotel_detail_faci.layoutManager = GridLayoutManager(this,4)
        hotel_detail_faci.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_hotel_detail_faci_recyclerview,parent,false)
                return FaciViewHold(view)
            }

            override fun getItemCount(): Int {
                // The adapter reads directly from the list passed in, with no copy.
                return facis.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if(holder is FaciViewHold){
                    // Glide is tied to this activity, so loads follow its lifecycle.
                    Glide.with(this@HotelDetailActivity).load(facis[position].img).into(holder.icon)
                    holder.name.text = facis[position].faci
                }
            }

        }
    }

    // A code other than "1" only shows the server's info message. On success the sections are
    // filled in order, and each elvis-return stops the remaining ones. A null image list skips
    // everything after the banner. A null data skips house info and facilities. A null faci leaves
    // only the grid empty.
    override fun onHotelDetailBack(response: HotelDetailTopBean) {
        if(response.code != "1"){
            showToast(this,response.info)
            return
        }
        //图片轮播
        initBannerView(response.data?.img?:return)
        //酒店基本信息
        initHotelInfo(response)
        //酒店标签
        response.data?.conf?.let { initLabelLayout(it) }
        //百度地图初始化
        initBaiduMap(response)
        //房屋信息
        initHouseInformation(response.data?:return)
        //酒店设施
        initHotelFaci(response.data?.faci?:return)
    }

    // Looks up the icon and name views once per inflated cell, so binding only sets their content.
    class FaciViewHold(view : View) : RecyclerView.ViewHolder(view){
        val icon : ImageView = view.findViewById<ImageView>(R.id.iv_faci_icon)
        val name : TextView = view.findViewById<TextView>(R.id.tv_faci_name)
    }
}
