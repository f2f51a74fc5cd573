/*
 * Shows a house list and a map as two tab pages, with the toolbar turned off and its own back
 * button. The tab listeners and switchContent use a hide-and-show scheme. The first page is put in
 * with replace; later ones are added once and after that only hidden or shown. fragmentShow tracks
 * which page is visible.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrebex.citysharehouse.MapFragment;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.reservation.fragment.HouseListFragment;

import java.util.ArrayList;

public class ReservationHomeActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.main_table)
    LinearLayout mainTable;
    @BindView(R.id.layout_content_aframe)
    FrameLayout layoutContentAframe;

    @Override
    protected void initData() {
        for (int i = 0; i < mainTable.getChildCount(); i++) {
            mainTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        // List order sets the tab order: index 0 is the house list and index 1 is the map.
        fragmentList.add(new HouseListFragment());
        fragmentList.add(new MapFragment());
        manager= getSupportFragmentManager();
        manager.beginTransaction().replace(R.id.layout_content_aframe,fragmentList.get(0)).commit();
        fragmentShow=fragmentList.get(0);
        mainTable.getChildAt(0).setSelected(true);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_reservation_home;
    }

    private ArrayList<Fragment> fragmentList=new ArrayList<>();
    FragmentManager manager;
    Fragment fragmentShow=null;
    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
                // Both the selection lines and fragmentList.get assume tab indices 0 and 1 only.
                mainTable.getChildAt(0).setSelected(index == 0);
                mainTable.getChildAt(1).setSelected(index == 1);
            switchContent(fragmentShow,fragmentList.get(index));

        }
    }
    @Override
    protected void initBase() {
        super.initBase();
        // Set after super.initBase() so that this screen hides the base toolbar.
        isShowToolBar=false;
    }
    public void switchContent(Fragment from, Fragment to) {
        // Tapping the tab that is already visible opens no transaction.
        if (fragmentShow != to) {
            fragmentShow = to;
            FragmentTransaction transaction = manager.beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.layout_content_aframe, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

    @OnClick(R.id.layout_back)
    public void onClick() {
        finish();
    }
}
