/*
 * Details screen whose tab bar switches among the consumption, income and deposit fragments. The
 * child at index i of mainTable maps to fragmentList at index i. The first fragment is put in the
 * frame at startup. Later switches hide the current fragment and add or show the next one, so each
 * fragment is created once and keeps its state. fragmentShow tracks the fragment now on screen.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.my.fragment.ConsumptionFragment;
import com.fenrebex.citysharehouse.module.my.fragment.DepositFragment;
import com.fenrebex.citysharehouse.module.my.fragment.IncomeFragment;

import java.util.ArrayList;

public class DetailedActivity extends BaseToolbarActivity {
    @BindView(R.id.main_table)
    LinearLayout mainTable;
    @BindView(R.id.layout_content_aframe)
    FrameLayout layoutContentAframe;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    FragmentManager manager;
    Fragment fragmentShow = null;


    @Override
    protected void initData() {
        initToobar("明细");
        // A listener is attached to every child, but onClick reads children 0 to 2 and indexes
        // fragmentList. The tab bar must therefore have exactly three children.
        for (int i = 0; i < mainTable.getChildCount(); i++) {
            mainTable.getChildAt(i).setOnClickListener(new DetailedActivity.TabHostClickListener(i));
        }
        fragmentList.add(new ConsumptionFragment());
        fragmentList.add(new IncomeFragment());
        fragmentList.add(new DepositFragment());

        // Only the first fragment is added now; the others are added on their first tap.
        manager = getSupportFragmentManager();
        //注意：切换默认页面 This is to display the home page
        manager.beginTransaction().replace(R.id.layout_content_aframe, fragmentList.get(0))
                .commit();

        fragmentShow = fragmentList.get(0);

        mainTable.getChildAt(0).setSelected(true);
    }


    public void switchContent(Fragment from, Fragment to) {
        // Tapping the current tab does nothing. For example, a first tap on Income hides
        // Consumption and adds Income. Going back to Consumption finds it already added, so it is
        // only shown.
        if (fragmentShow != to) {
            fragmentShow = to;
            FragmentTransaction transaction = manager.beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(from).add(R.id.layout_content_aframe, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_detailed;
    }

    class TabHostClickListener implements View.OnClickListener {
        int index = 0;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // Exactly one tab is marked selected, matching the fragment about to be shown.
            mainTable.getChildAt(0).setSelected(index == 0);
            mainTable.getChildAt(1).setSelected(index == 1);
            mainTable.getChildAt(2).setSelected(index == 2);
            switchContent(fragmentShow, fragmentList.get(index));
        }
    }
}
