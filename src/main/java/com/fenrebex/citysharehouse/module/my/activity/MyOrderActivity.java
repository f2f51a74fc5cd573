/*
 * Hosts five order-list fragments in layout_content_aframe beneath a tab row held in mainTable.
 * initData gives each tab a listener carrying its index, builds fragmentList in tab order and puts
 * the first fragment in with replace. A tab click marks only that tab selected and calls
 * switchContent. switchContent hides the visible fragment and adds the target on first use, or
 * shows it later, so an added fragment stays attached. fragmentShow holds the fragment currently
 * shown.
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
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.module.my.fragment.AlreadyCancelFragment;
import com.fenrebex.citysharehouse.module.my.fragment.CompletedFragment;
import com.fenrebex.citysharehouse.module.my.fragment.EvaluatedFragment;
import com.fenrebex.citysharehouse.module.my.fragment.PaidFragment;
import com.fenrebex.citysharehouse.module.my.fragment.UnpaidFragment;

import java.util.ArrayList;

public class MyOrderActivity extends BaseFragment{
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.main_table)
    LinearLayout mainTable;
    @BindView(R.id.layout_content_aframe)
    FrameLayout layoutContentAframe;
    FragmentManager manager;
    Fragment fragmentShow = null;


    @Override
    protected int setlayoutResID() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initData() {
        // A tab's index is also its position in fragmentList, and the click handler touches
        // children 0 to 4, so the row needs exactly five children in the same order as the list.
        for (int i = 0; i < mainTable.getChildCount(); i++) {
            View linLayout = mainTable.getChildAt(i);
            linLayout.setOnClickListener(new TabHostClickListener(i));
        }

        fragmentList.add(new PaidFragment());
        fragmentList.add(new UnpaidFragment());
        fragmentList.add(new CompletedFragment());
        fragmentList.add(new EvaluatedFragment());
        fragmentList.add(new AlreadyCancelFragment());

        // Transactions go through the host activity's fragment manager, not this fragment's child
        // manager.
        manager = getActivity().getSupportFragmentManager();
        //开启一个碎片管理事务
        manager.beginTransaction().replace(R.id.layout_content_aframe, fragmentList.get(0)).commit();
        // fragmentShow must name the first fragment so the first tab switch knows what to hide.
        fragmentShow = fragmentList.get(0);
        mainTable.getChildAt(0).setSelected(true);

    }



    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            mainTable.getChildAt(0).setSelected(index == 0);
            mainTable.getChildAt(1).setSelected(index == 1);
            mainTable.getChildAt(2).setSelected(index == 2);
            mainTable.getChildAt(3).setSelected(index == 3);
            mainTable.getChildAt(4).setSelected(index == 4);
            switchContent(fragmentShow, fragmentList.get(index));
        }
    }

    /**
     * 切换Fragment
     */
    public void switchContent(Fragment fragment, Fragment fragmentShow) {
        // The parameter fragmentShow shadows the field, so this compares the visible fragment with
        // the target; tapping the current tab does nothing.
        if (this.fragmentShow != fragmentShow) {
            this.fragmentShow = fragmentShow;
            FragmentTransaction transaction = manager.beginTransaction();

            if (!fragmentShow.isAdded()) { // 先判断是否被add过
                transaction.hide(fragment).add(R.id.layout_content_aframe, fragmentShow).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(fragment).show(fragmentShow).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

}
