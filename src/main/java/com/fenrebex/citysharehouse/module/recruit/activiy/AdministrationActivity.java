/*
 * Hosts two tab fragments in one frame. initData puts a click listener on each child of the tab
 * row, creates the two fragments and shows the first with replace. A tab click marks the matching
 * tab selected and calls switchContent. switchContent hides the visible fragment and either adds
 * or shows the target, so both fragments stay attached once opened. fragmentShow tracks the
 * visible fragment and is updated before each transaction is built.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.recruit.fragment.ExamineFragment;
import com.fenrebex.citysharehouse.module.recruit.fragment.OnlineFragment;

import java.util.ArrayList;

/**房屋管理
 */

public class AdministrationActivity extends BaseToolbarActivity {

    @BindView(R.id.main_table)
    LinearLayout mainTable;
    @BindView(R.id.layout_content_aframe)
    FrameLayout layoutContentAframe;

    /**
     * The index in this list matches the tab's child index: 0 is ExamineFragment and 1 is
     * OnlineFragment.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    Fragment fragmentShow = null;
    FragmentManager manager;
    @Override
    protected void initData() {
        initToobar("房屋管理");
        // Every child gets a listener, but onClick toggles only children 0 and 1 and the list
        // holds two fragments. The tab row must therefore have exactly two children; a third would
        // index past fragmentList.
        for (int i=0;i<mainTable.getChildCount();i++){
            mainTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        fragmentList.add(new ExamineFragment());
        fragmentList.add(new OnlineFragment());

        manager=getSupportFragmentManager();
        // replace is used only for the first display. Later switches use hide, add and show, so
        // this fragment is hidden rather than removed when the other tab opens.
        manager.beginTransaction().replace(R.id.layout_content_aframe,fragmentList.get(0)).commit();
        fragmentShow = fragmentList.get(0);
        mainTable.getChildAt(0).setSelected(true);

    }

    class TabHostClickListener implements View.OnClickListener {

        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View view) {

            mainTable.getChildAt(0).setSelected(index == 0);
            mainTable.getChildAt(1).setSelected(index == 1);

            switchContent(fragmentShow,fragmentList.get(index));

        }
    }
    public void switchContent(Fragment from, Fragment to) {
        // Clicking the tab already shown commits no transaction, because fragmentShow already
        // equals to.
        if (fragmentShow != to) {
            fragmentShow = to;
            FragmentTransaction transaction = manager.beginTransaction();
            // The first time a fragment is reached it is added to the frame; after that it is only
            // shown again.
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.layout_content_aframe, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_administration;
    }
}
