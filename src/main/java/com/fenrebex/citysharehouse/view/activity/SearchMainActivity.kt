/*
 * Search entry screen that shows hot keywords and opens SearchResultActivity with the chosen
 * keyword. startLoad asks the presenter for hot keywords with an empty parameter map. onHotKeyBack
 * appends the returned names to mHotList, which the flow adapter reads, and then asks the adapter
 * to redraw. The back icon closes the screen. Tapping the search view, pressing the keyboard's
 * search key or tapping a hot keyword all end in jumpSearchActivity.
 */
package com.fenrebex.citysharehouse.view.activity

import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.autoflow.AutoFlowAdapter
import com.fenrebex.citysharehouse.autoflow.AutoFlowAdapterImp
import com.fenrebex.citysharehouse.autoflow.AutoFlowLayout
import com.fenrebex.citysharehouse.autoflow.PageItem
import com.fenrebex.citysharehouse.bean.SearchAllTopBean
import com.fenrebex.citysharehouse.bean.SearchHotKeyBean
import com.fenrebex.citysharehouse.extension.dp2px
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.mvp.contract.SearchResultContract
import com.fenrebex.citysharehouse.mvp.presenter.SearchResultPresenter
import com.fenrebex.citysharehouse.utils.StatusBarUtil

/**
 *
 * @Desc : 搜索入口
 *
 */
class SearchMainActivity : BaseActivity(), View.OnClickListener, SearchResultContract.IView, AutoFlowAdapter.OnItemClick<PageItem> {
    /**
     * 热门词列表
     */
    private val mHotList = ArrayList<PageItem>()
    /**
     * Wraps mHotList itself, so adding to that list and then notifying the adapter is enough to
     * refresh the flow layout.
     */
    private val mHotAdapter by lazy {
        AutoFlowAdapterImp(this, mHotList)
    }

    /**
     * The presenter gets this activity as its view and delivers results to the on...Back callbacks
     * below.
     */
    private val mPresenter by lazy {
        SearchResultPresenter(this)
    }

    override fun setLayoutResId(): Int = R.layout.activity_search_main

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setTranslucentDiff(this)
    }

    override fun initView() {
        initStatusHeight()
        // 初始化适配器
        mHotAdapter.listener = this
        // Because the listener is this activity, taps on hot keywords arrive in onClick(PageItem).
        findViewById<AutoFlowLayout>(R.id.auto_hot_layout).setAdapter(mHotAdapter)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.search_banner_back).setOnClickListener(this)
        findViewById<TextView>(R.id.view_search).setOnClickListener(this)
        // 搜索回车键
        findViewById<EditText>(R.id.search_word_enter).setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                startSearch()
            }
            // Returns true for every editor action, so all of them are consumed, not only search.
            true
        }
    }

    override fun startLoad() {
        // 加载热词
        mPresenter.requestHotKey(hashMapOf())
    }

    override fun getPresenter(): BasePresenter? = mPresenter

    /**
     * 动态刷新 搜索框高度,适配全面屏
     */
    private fun initStatusHeight() {
        val lp = findViewById<ConstraintLayout>(R.id.search_box_parent).layoutParams
        // The top padding pushes the search box below the status bar. The extra height keeps 40dp
        // usable: with a 24px status bar at density 2, the height is 24 + 80 = 104px.
        findViewById<ConstraintLayout>(R.id.search_box_parent).setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        lp.height = StatusBarUtil.getStatusBarHeight(this) + dp2px(40).toInt()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.search_banner_back -> {
                finish()
            }
            R.id.view_search -> {
                startSearch()
            }
            else -> {
            }
        }
    }

    override fun onClick(t: PageItem) {
        jumpSearchActivity(t.name)
    }

    /**
     * 开始搜索
     */
    private fun startSearch() {
        // 获取搜索关键词 如果没有默认使用hint 文字
        val keyWord = if (findViewById<EditText>(R.id.search_word_enter).text.isEmpty()) {
            // An untouched box searches the hint text instead of an empty string.
            findViewById<EditText>(R.id.search_word_enter).hint.toString()
        } else {
            findViewById<EditText>(R.id.search_word_enter).text.toString()
        }
        jumpSearchActivity(keyWord)
    }

    /**
     * 跳转搜索
     */
    private fun jumpSearchActivity(searchKey: String) {
        val intent = Intent(this, SearchResultActivity::class.java)
        // SearchResultActivity reads the keyword from the "key" extra.
        intent.putExtra("key", searchKey)
        startActivity(intent)
    }

    override fun onHotKeyBack(item: SearchHotKeyBean) {
        // Only code "1" adds items, but the adapter is notified either way. Null names become
        // empty labels. The list is never cleared, so a repeated callback adds duplicate entries.
        if (item.code == "1") {
            item.data?.forEach {
                mHotList.add(PageItem("", it.name ?: ""))
            }
        }
        mHotAdapter.notifyDataSetChange()
    }

    /**
     * This screen ignores article, hotel and video results.
     */
    override fun onArticleBack(item: SearchAllTopBean) {

    }

    override fun onHotelBack(item: SearchAllTopBean) {

    }

    override fun onVedioBack(item: SearchAllTopBean) {

    }
}
