/*
 * Hosts four order-list fragments under a row of tabs and swaps them in one container. initData
 * gives each tab child a listener that holds its index, puts the first fragment in with replace,
 * and records it in fragmentShow. Later switches hide the current fragment and add or show the
 * target. The activity's fragment manager is used, not a child manager.
 */
package com.fenrebex.citysharehouse.module.store.fargment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseFragment;

import java.util.ArrayList;

public class StoreOrderFragment extends BaseFragment {
  @BindView(R.id.main_table) LinearLayout mainTable;
  @BindView(R.id.layout_content_aframe) FrameLayout layoutContentAframe;
  private ArrayList<Fragment> fragmentList =new ArrayList<>();
  Fragment fragmentShow =null;
  FragmentManager manager;

  @Override protected void initData() {
    // onClick touches children 0 to 3 and fragmentList by index, so the row needs exactly four
    // children to match the four fragments.
    for (int i = 0; i <mainTable.getChildCount() ; i++) {
      mainTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
    }
    fragmentList.add(new AccountPaidFragment());
    fragmentList.add(new NonPaymentFragment());
    fragmentList.add(new ShipmentsFragment());
    fragmentList.add(new AccomplishFragment());
    manager =getActivity().getSupportFragmentManager();
    // replace puts the first fragment into the container; the others are added on first selection
    // and then only hidden or shown, so their instances are kept.
    manager.beginTransaction().replace(R.id.layout_content_aframe, fragmentList.get(0)).commit();
    fragmentShow = fragmentList.get(0);
    mainTable.getChildAt(0).setSelected(true);
  }

  public void switchContent(Fragment frm, Fragment to) {
    // Tapping the current tab does nothing; fragmentShow is updated before the commit so it names
    // the fragment being shown.
    if (fragmentShow != to) {
      fragmentShow = to;
      FragmentTransaction transaction = manager.beginTransaction();
      if (!to.isAdded()) {
        transaction.hide(frm).add(R.id.layout_content_aframe, to).commit();
      } else {
        transaction.hide(frm).show(to).commit();
      }
    }
  }

  @Override protected int setlayoutResID() {
    return R.layout.activity_store_order_fragment;
  }

  class TabHostClickListener implements View.OnClickListener {
    int index;
    TabHostClickListener(int index){
      this.index =index;
    }

    @Override public void onClick(View view) {
      // Exactly one of the four tabs ends up selected.
      mainTable.getChildAt(0).setSelected(index==0);
      mainTable.getChildAt(1).setSelected(index==1);
      mainTable.getChildAt(2).setSelected(index==2);
      mainTable.getChildAt(3).setSelected(index==3);
      switchContent(fragmentShow, fragmentList.get(index));
    }
  }
}
