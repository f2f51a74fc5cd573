/*
 * Hosts a hotel-management screen with two tabbed fragments in one frame container, switching
 * between them by hiding and showing instead of replacing. initData finds each fragment by tag, so
 * instances restored by the FragmentManager are reused, or creates it, then lists them in tab
 * order, shows the first and wires a click listener on each child of the tab bar. A click updates
 * the selected state of the first two tabs and calls switchContent, which hides the current
 * fragment and shows or adds the target, tracking the visible one in fragmentShow.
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
import com.fenrebex.citysharehouse.module.my.fragment.CWGLFragment;
import com.fenrebex.citysharehouse.module.my.fragment.DDGLFragment;

import java.util.ArrayList;

public class HotelGlActivity extends BaseToolbarActivity {

    @BindView(R.id.main_table)
    LinearLayout mainTable;
    @BindView(R.id.layout_content_aframe)
    FrameLayout layoutContentAframe;
    /**
     * Position matches the tab index: 0 holds the DDGL fragment and 1 the CWGL fragment, in the
     * order initData adds them.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    FragmentManager manager;
    DDGLFragment ddglFragment;
    CWGLFragment cwglFragment;
    /**
     * Fragment currently visible; switchContent compares the target against it, so clicking the
     * active tab does nothing.
     */
    Fragment fragmentShow=null;

    @Override
    protected void initData() {
        initToobar("酒店管理");
        manager =getSupportFragmentManager();
        // The tags "ddgl" and "cwgl" must match the ones used when adding below and in
        // switchContent, or a restored instance would not be found and a second copy would be
        // added.
        ddglFragment=(DDGLFragment) manager.findFragmentByTag("ddgl");
        if (ddglFragment==null){
            ddglFragment=new DDGLFragment();
        }
        fragmentList.add(ddglFragment);
        cwglFragment=(CWGLFragment) manager.findFragmentByTag("cwgl");
        if (cwglFragment==null){
            cwglFragment=new CWGLFragment();
        }
        fragmentList.add(cwglFragment);
        // Fragment 0 is shown (added if not restored), a restored fragment 1 is hidden, and
        // fragmentShow points at fragment 0 so the first switch hides the right one.
        FragmentTransaction transaction =manager.beginTransaction();
        if (cwglFragment.isAdded()){
            transaction.hide(cwglFragment);
        }
        if (ddglFragment.isAdded()){
            transaction.show(ddglFragment);
        }else {
            transaction.add(R.id.layout_content_aframe, ddglFragment, "ddgl");
        }
        transaction.commit();
        fragmentShow=fragmentList.get(0);
        mainTable.getChildAt(0).setSelected(true);
        // Listener i maps child i of the tab bar to fragmentList.get(i), so the child order in the
        // layout must match the list order.
        for (int i = 0; i <mainTable.getChildCount(); i++) {
            mainTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        mainTable.getChildAt(0).setSelected(true);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_hotel_gl;
    }

    @Override
    public void setListener() {
        super.setListener();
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
            switchContent(fragmentShow, fragmentList.get(index));
        }
    }

    public void switchContent(Fragment from, Fragment to) {
        // At start fragmentShow is fragment 0, so a click on tab 0 finds to == fragmentShow and
        // runs no transaction.
        if (fragmentShow !=to){
            fragmentShow=to;
            FragmentTransaction transaction =manager.beginTransaction();
            // A fragment is added only on its first visit, with its tag, e.g. the CWGL fragment on
            // the first click of tab 1, so later tag lookups find it.
            if (!to.isAdded()){
                transaction.hide(from).add(R.id.layout_content_aframe, to, to == ddglFragment ? "ddgl" : "cwgl").commit(); // 隐藏当前的fragment，add下一个到Activity中
            }else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }
}
