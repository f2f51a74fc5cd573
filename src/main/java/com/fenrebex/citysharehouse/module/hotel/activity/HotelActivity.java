/*
 * Hosts hotel search results as a list fragment above a bottom tab bar, both sharing one content
 * frame. initData() reads the search parcel from the intent extra "BUNDLE_SEARCH_BEAN", hands it
 * to a HotelListFragment and a MapFragment, and shows the list first. Tab clicks go through
 * TabHostClickListener: tab 0 switches back to the list via switchContent(), which hides and shows
 * fragments rather than replacing them, while tab 1 opens NearByStayActivity. fragmentShow tracks
 * the visible fragment and has to match what the fragment manager displays.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.MapFragment;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.hotel.fragment.HotelListFragment;
import com.fenrebex.citysharehouse.module.nearbystay.NearByStayActivity;

import java.util.ArrayList;

public class HotelActivity extends BaseToolbarActivity {

    @BindView(R.id.main_table)
    LinearLayout mainTable;
    @BindView(R.id.layout_content_aframe)
    FrameLayout layoutContentAframe;
    /**
     * Position 0 holds the list fragment and position 1 the map fragment, and tab clicks look
     * fragments up by their tab index.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    FragmentManager manager;
    Fragment fragmentShow = null;            // 当前显示界面
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.ho_tit)
    TextView hoTit;
    MapFragment mapFragment;
    HotelListFragment hotelListFragment;

    SearchBean search_bean = new SearchBean();

    @Override
    protected int getContentView() {
        return R.layout.activity_hotel;
    }

    @Override
    protected void initData() {
        hotelListFragment = new HotelListFragment();             //构造一个Fragment
        for (int i = 0; i < mainTable.getChildCount(); i++) {
            mainTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i)); //给每一个Tab标签添加监听事件
        }
        // The bundle and its "SEARCH_BEAN" entry are read with no fallback, so this screen expects
        // both in the starting intent; the same bundle object also becomes the list fragment's
        // arguments.
        Bundle bundle2 = getIntent().getBundleExtra("BUNDLE_SEARCH_BEAN");
        hotelListFragment.setArguments(bundle2);
        fragmentList.add(hotelListFragment);
        Bundle b = getIntent().getBundleExtra("BUNDLE_SEARCH_BEAN");
        search_bean = b.getParcelable("SEARCH_BEAN");
        // When br is "1", the tab bar is removed and the title is shown in its place, so the user
        // stays on the list.
        if (search_bean.getBr().equals("1")) {
            mainTable.setVisibility(View.GONE);
            hoTit.setVisibility(View.VISIBLE);
        }
        mapFragment = new MapFragment();
        Bundle b1 = new Bundle();


        // An App.TYPE of "2" gives map type 2 and "1" gives 1; any other value leaves the key
        // unset, so the map fragment receives no type.
        if ("2".equals(App.TYPE)) {
            b1.putInt("fragment_map_type", 2);
        } else if ("1".equals(App.TYPE)) {
            b1.putInt("fragment_map_type", 1);
        }
        b1.putParcelable("SEARCH_BEAN", search_bean);
        mapFragment.setArguments(b1);
        fragmentList.add(mapFragment);
        manager = getSupportFragmentManager();
        // The first fragment goes in with replace(), while later switches use add, hide and show,
        // which is why fragmentShow is set right after this.
        manager.beginTransaction().replace(R.id.layout_content_aframe, fragmentList.get(0)).commit();
        fragmentShow = fragmentList.get(0);
        // Marks tab 0 as selected so the tab bar matches the list being shown.
        mainTable.getChildAt(0).setSelected(true);
    }

    @Override
    protected void initBase() {
        super.initBase();
        // Set after super.initBase(), so this value overrides anything the base method assigns.
        isShowToolBar = false;
    }

    /**
     * 功能描述：底部选项卡的监听器
     */
    class TabHostClickListener implements View.OnClickListener {

        int index;

        TabHostClickListener(int index) {// 使用构造器，获取当前选中的fragment的下标
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Tab 1 never switches fragments; it launches NearByStayActivity with App.TYPE and
            // leaves this screen unchanged.
            if (index == 1) {
                startActivity(new Intent(HotelActivity.this, NearByStayActivity.class).putExtra("TYPE", App.TYPE));
            } else {
                // Selection states are set by hand, and only for the first two tabs.
                mainTable.getChildAt(0).setSelected(index == 0);
                mainTable.getChildAt(1).setSelected(index == 1);
                switchContent(fragmentShow, fragmentList.get(index));
            }
        }

    }


    /**
     * 功能描述：切换Fragment
     *
     * @param from Fragment一
     * @param to   Fragment二
     */
    public void switchContent(Fragment from, Fragment to) {
        // Comparing against fragmentShow rather than from makes a tap on the tab already shown do
        // nothing; for example, tapping tab 0 while the list is visible starts no transaction.
        if (fragmentShow != to) {
            fragmentShow = to;
            FragmentTransaction transaction = manager.beginTransaction();
            // A fragment that has been added once is only hidden and shown afterwards, so its view
            // and state are kept instead of being rebuilt.
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(from).add(R.id.layout_content_aframe, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @OnClick(R.id.layout_back)
    public void onClick() {
        finish();
    }
}
