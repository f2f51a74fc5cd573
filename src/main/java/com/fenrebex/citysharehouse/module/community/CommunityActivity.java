/*
 * Hosts a CommunityFragment in the content frame of a toolbar screen. It sets the toolbar title
 * and App.OUTTYPE before the fragment transaction is committed.
 */
package com.fenrebex.citysharehouse.module.community;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

public class CommunityActivity extends BaseToolbarActivity {
    @BindView(R.id.content)
    protected FrameLayout layout;
    private CommunityFragment fragment;
    private FragmentManager manager;

    @Override
    protected void initData() {
        initToobar("公寓民宿");
        App.OUTTYPE = "品质小区";

        // The frame's parent must be a LinearLayout for this cast to hold. The 15 margin is in
        // pixels, not dp.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)layout.getLayoutParams();

        params.topMargin = 15;
        layout.setLayoutParams(params);


        fragment= new CommunityFragment();
        manager= getSupportFragmentManager();
        FragmentTransaction  transaction = manager.beginTransaction();
        // replace removes any fragment already in the content container before adding this one.
        transaction.replace(R.id.content,fragment);
        transaction.commit();
    }

    @Override
    protected void initBase() {
        // Set before super.initBase runs, so the base setup shows the toolbar.
        isShowToolBar=true;
        super.initBase();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_check;
    }
}
