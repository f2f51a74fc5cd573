/*
 * Shows the combined search results for the keyword passed in the "key" extra. On load it sends
 * three separate presenter requests, one each for hotels, articles and videos. Each reply callback
 * appends a section to the shared mSearchResultList (a title row, at most two result rows and a
 * "more" row) and refreshes the adapter, so sections appear in the order the replies arrive. Row
 * clicks come back from the adapter through onItemClick and are sent by resultType to the hotel
 * details, file or web page, or video player screen.
 */
package com.fenrebex.citysharehouse.view.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.adapter.SearchResultAdapter
import com.fenrebex.citysharehouse.bean.SearchAllTopBean
import com.fenrebex.citysharehouse.bean.SearchBean
import com.fenrebex.citysharehouse.bean.SearchHotKeyBean
import com.fenrebex.citysharehouse.bean.SearchResultMainBean
import com.fenrebex.citysharehouse.extension.dp2px
import com.fenrebex.citysharehouse.extension.showToast
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity
import com.fenrebex.citysharehouse.module.my.activity.OpenFileActivity
import com.fenrebex.citysharehouse.module.my.activity.PlayActivity
import com.fenrebex.citysharehouse.module.my.activity.WebviewActivity
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.mvp.contract.SearchResultContract
import com.fenrebex.citysharehouse.mvp.presenter.SearchResultPresenter
import com.fenrebex.citysharehouse.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_search_result_main.*

/**
 * 主搜索结果页
 */
class SearchResultActivity : BaseActivity(),View.OnClickListener,SearchResultContract.IView,SearchResultAdapter.OnItemClickListener {


    // Read once, on first use; a missing bundle or extra gives an empty keyword, which is still
    // shown in the search box and sent in all three requests.
    private val mSearchKey by lazy {
        intent?.extras?.getString("key")?:""
    }

    // The list the adapter shows. The three callbacks only append to it, and onItemClick indexes
    // into it with the adapter position, so every change must be followed by notifyDataSetChanged.
    private val mSearchResultList = ArrayList<SearchResultMainBean>()


    // Built over mSearchResultList itself, and registers this activity as the listener that
    // receives onItemClick.
    private val mSearchResultAdapter: SearchResultAdapter by lazy {
        SearchResultAdapter(this,mSearchResultList).apply {
            mListener=this@SearchResultActivity
        }
    }

    private val mPresenter: SearchResultPresenter by lazy {
        SearchResultPresenter(this)
    }

    /*
    点击的搜索详细实体类
     */
    private val searchBean = SearchBean().apply {SearchBean.initData(this)}


    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setTranslucentDiff(this)
    }

    override fun initView() {
        initStatusHeight()
        // Tapping the search field closes this page; the keyword cannot be edited here.
        search_word_enter.setOnClickListener { finish()}
        search_word_enter.setText(mSearchKey)
        // INVISIBLE hides the view but keeps its space in the layout.
        view_search.visibility= View.INVISIBLE
        recyclerView_result.adapter=mSearchResultAdapter
        recyclerView_result.layoutManager=LinearLayoutManager(this)
    }

    override fun initListener() {
        search_banner_back.setOnClickListener(this)
    }

    override fun setLayoutResId(): Int {
        return R.layout.activity_search_result_main
    }

    // The three requests do not depend on each other. Each reply appends its own section, so the
    // section order follows the order of the replies, not the order of these calls.
    override fun startLoad() {
        startSearchHotel()
        startSearchArticle()
        startSearchVedio()
    }

    override fun getPresenter(): BasePresenter? {
        return mPresenter
    }

    private fun startSearchHotel(){
        // Only the type value differs between this map and the article and video maps.
        val map = HashMap<String, String>()
        map["name"] = mSearchKey
        map["type"] = "Hotel"
        mPresenter.requestSearchHotel(map)
    }

    private fun  startSearchArticle(){
        val map = HashMap<String, String>()
        map["name"] = mSearchKey
        map["type"] = "Article"
        mPresenter.requestSearchArticle(map)
    }

    private fun startSearchVedio(){
        val map = HashMap<String, String>()
        map["name"] = mSearchKey
        map["type"] = "Video"
        mPresenter.requestSearchVedio(map)
    }

    private fun initStatusHeight() {
        // Example: a 72 px status bar and 40 dp at density 3 (120 px) give a header 192 px tall;
        // the 72 px top padding keeps the 120 px of content below the status bar.
        val layoutParams = search_box_parent.layoutParams
        search_box_parent.setPadding(0, StatusBarUtil.getStatusBarHeight(this),0,0)
        layoutParams.height=StatusBarUtil.getStatusBarHeight(this)+dp2px(this, 40).toInt()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.search_banner_back->{
                finish()
            }
        }
    }

    override fun onItemClick(position: Int) {
         // Routes the click by the row's resultType; a row whose type matches none of the three
         // branches does nothing.
         when(mSearchResultList[position].resultType){
            SearchResultAdapter.TYPE_ARTICLE->onArticleItemClick(position)
            SearchResultAdapter.TYPE_HOTEL->onHotelItemClick(position)
            SearchResultAdapter.TYPE_VEDIO->onVedioItemClick(position)
        }
    }


    /*
    点击item点击事件
    TYPE_HOTEL
     */
    private fun onHotelItemClick(position: Int){
        // A missing hotel type defaults to "1". Only type 1 opens the details screen; any other
        // value still overwrites the shared searchBean and then returns.
        searchBean.type=Integer.valueOf(mSearchResultList[position].mHotelItem?.type?:"1")
        searchBean.isdt="1"
        if(searchBean.type != 1){
            return
        }
        // The details screen receives a "detail" marker, the shared searchBean and the hotel id,
        // which is null if the row has no hotel item.
        val bundle=Bundle()
        bundle.putString("detail","detail")
        bundle.putParcelable("searchBean",searchBean)
        bundle.putString("HOUSE_ID",mSearchResultList[position].mHotelItem?.id)
        val intent= Intent(this,HotelDetailsActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }


    /*
    点击item点击事件
    TYPE_ARTICLE
     */
    private fun onArticleItemClick(position: Int){
        // A text_type of "1" opens the file at text_src. Any other value, null included, opens
        // web_view in a web page titled with article_brief.
        if(mSearchResultList[position].mArticleItem?.text_type=="1") {
            OpenFileActivity.show(this,mSearchResultList[position].mArticleItem?.text_src)
        }else {
            val intent= Intent(this, WebviewActivity::class.java)
            intent.putExtra("url",mSearchResultList[position].mArticleItem?.web_view)
            intent.putExtra("title",mSearchResultList[position].mArticleItem?.article_brief)
            startActivity(intent)
        }
    }

    /**
     * 视频条目点击方法
     */
    private fun onVedioItemClick(position: Int){
        val intent = Intent(this, PlayActivity::class.java)
        intent.putExtra("videoUrl",  mSearchResultList[position].mVedioItem?.v_src)
        intent.putExtra("v_name", mSearchResultList[position].mVedioItem?.v_name)
        intent.putExtra("imgUrl", mSearchResultList[position].mVedioItem?.v_cover)
        // is_top is sent as a string; the template turns a null v_top into the text "null".
        intent.putExtra("is_top", "${mSearchResultList[position].mVedioItem?.v_top}")
        intent.putExtra("v_content", mSearchResultList[position].mVedioItem?.v_content)
        intent.putExtra("v_id", mSearchResultList[position].mVedioItem?.v_id)
        startActivity(intent)
    }

    override fun onHotelBack(item: SearchAllTopBean) {
        // A code of "0" is treated as failure: its info is shown as a toast and no rows are added.
        if(item.code =="0"){
            showToast(this,item.info)
            return
        }
        // A missing or empty hotel list adds no section at all, not even a title.
        if(item.data?.Hotel.isNullOrEmpty()){
            return
        }
        // Example of a section: five hotels give four rows, namely the title with the keyword, the
        // first two hotels (take(2)) and a closing "more" row.
        mSearchResultList.add(SearchResultMainBean(SearchResultAdapter.TYPE_TITLE,SearchResultAdapter.TYPE_HOTEL,mSearchKey))
        item.data?.Hotel?.take(2)?.forEach {
            mSearchResultList.add(SearchResultMainBean(2).apply {
                mHotelItem=it
            })
        }
        mSearchResultList.add(SearchResultMainBean(SearchResultAdapter.TYPE_OMRE,SearchResultAdapter.TYPE_HOTEL))
        mSearchResultAdapter.notifyDataSetChanged()
    }

    // Works the same way as onHotelBack, but for articles; the rows go after any sections already
    // in the list.
    override fun onArticleBack(item: SearchAllTopBean) {
        if(item.code =="0"){
            showToast(this,item.info)
            return
        }
        if(item.data?.Article.isNullOrEmpty()){
            return
        }
        mSearchResultList.add(SearchResultMainBean(SearchResultAdapter.TYPE_TITLE,SearchResultAdapter.TYPE_ARTICLE,mSearchKey))
        item.data?.Article?.take(2)?.forEach {
            mSearchResultList.add(SearchResultMainBean(SearchResultAdapter.TYPE_ARTICLE).apply {
                mArticleItem=it
            })
        }
        mSearchResultList.add(SearchResultMainBean(SearchResultAdapter.TYPE_OMRE,SearchResultAdapter.TYPE_ARTICLE))
        mSearchResultAdapter.notifyDataSetChanged()
    }

    // Works the same way as onHotelBack, but for videos.
    override fun onVedioBack(item: SearchAllTopBean) {
        if(item.code =="0"){
            showToast(this,item.info)
            return
        }
        if(item.data?.Video.isNullOrEmpty()){
            return
        }
        mSearchResultList.add(SearchResultMainBean(SearchResultAdapter.TYPE_TITLE,SearchResultAdapter.TYPE_VEDIO,mSearchKey))
        item.data?.Video?.take(2)?.forEach {
            mSearchResultList.add(SearchResultMainBean(SearchResultAdapter.TYPE_VEDIO).apply {
                mVedioItem=it
            })
        }
        mSearchResultList.add(SearchResultMainBean(SearchResultAdapter.TYPE_OMRE,SearchResultAdapter.TYPE_VEDIO))
        mSearchResultAdapter.notifyDataSetChanged()
    }

    // The hot-keyword reply is ignored on this page.
    override fun onHotKeyBack(item: SearchHotKeyBean) {

    }
}
