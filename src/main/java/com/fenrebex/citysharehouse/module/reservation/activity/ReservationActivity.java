/*
 * Hosts a two-page tab screen. initData attaches a click listener to each child of the tab bar,
 * builds a hotel screening fragment and a community fragment, and shows the first. Tabs 0 and 1
 * swap pages through switchContent, which hides the current fragment and adds or shows the next
 * one. Tab 2 opens NearByStayActivity instead.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.community.CommunityFragment;
import com.fenrebex.citysharehouse.module.hotel.fragment.HotelScreenFragment;
import com.fenrebex.citysharehouse.module.nearbystay.NearByStayActivity;

import java.util.ArrayList;

public class ReservationActivity extends BaseToolbarActivity {
    @BindView(R.id.main_table)
    LinearLayout mainTable;
    @BindView(R.id.layout_content_aframe)
    FrameLayout layoutContentAframe;

    @Override
    protected int getContentView() {
        return R.layout.activity_reservation;
    }

    @Override
    protected void initData() {
        initToobar("帮人订房");
        // Also records the label in the static App.OUTTYPE, which is shared app-wide.
        App.OUTTYPE="帮人订房";
        for (int i = 0; i < mainTable.getChildCount(); i++) {
            mainTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        hotelScreenFragment=new HotelScreenFragment();
        fragmentList.add(hotelScreenFragment);
        communityFragment=new CommunityFragment();
        fragmentList.add(communityFragment);
        manager= getSupportFragmentManager();
        // The first page goes in with replace; switchContent adds later pages beside it.
        manager.beginTransaction().replace(R.id.layout_content_aframe,fragmentList.get(0)).commit();
        fragmentShow=fragmentList.get(0);
        mainTable.getChildAt(0).setSelected(true);

    }
    /**
     * A page's index in this list matches its tab index, so only tabs 0 and 1 have pages.
     */
    private ArrayList<Fragment> fragmentList=new ArrayList<>();
    FragmentManager manager;
    /**
     * The fragment currently visible; switchContent compares against it and updates it.
     */
    Fragment fragmentShow=null;

    HotelScreenFragment hotelScreenFragment;
    CommunityFragment communityFragment;




    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // Tab 2 only launches another activity, passing App.TYPE as the TYPE extra. It returns
            // before the selection or the visible page changes.
            if(index==2) {
                startActivity(new Intent(ReservationActivity.this, NearByStayActivity.class).putExtra("TYPE",App.TYPE));
                return;
            } else {

                // Assumes the tab bar has at least two children; exactly one of the first two is
                // marked selected.
                mainTable.getChildAt(0).setSelected(index == 0);
                mainTable.getChildAt(1).setSelected(index == 1);
            }
             switchContent(fragmentShow,fragmentList.get(index));

        }
    }
    public void switchContent(Fragment from, Fragment to) {
        // Re-tapping the shown tab does nothing. Example: tapping tab 1 for the first time hides
        // the hotel page and adds the community page. Tapping tab 0 then hides community and shows
        // the existing hotel page, so neither fragment is recreated.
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

}
