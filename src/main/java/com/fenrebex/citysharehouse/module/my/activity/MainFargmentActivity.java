/*
 * Hosts the four main tabs in main_container and switches between them from the bottom navigation.
 * Each tab's fragment is created on first selection and kept in tabs; after that it is only hidden
 * or shown, so it keeps its state while another tab is up. Selecting tab_my without a login opens
 * LoginActivity instead.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.fragment.HomeOrderFragment;
import com.fenrebex.citysharehouse.fragment.HomePageFragment;
import com.fenrebex.citysharehouse.fragment.PlayAndBuyFragment;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.module.my.fragment.MyManage;
import com.fenrebex.citysharehouse.network.AppManager;
import com.fenrebex.citysharehouse.utils.BottomNavigationHelper;
import com.fenrebex.citysharehouse.utils.StatusBarUtil;

/**
 * 主页面：底部导航切换 首页、订单、玩购、我的
 */
public class MainFargmentActivity extends BaseToolbarActivity {
    /**
     * Order must match createTab's cases: position i here gets the fragment from case i.
     */
    private static final int[] TAB_ITEMS = {R.id.tab_home, R.id.tab_order, R.id.tab_play_buy, R.id.tab_my};
    /**
     * A null slot means that tab has not been shown yet.
     */
    private final Fragment[] tabs = new Fragment[TAB_ITEMS.length];
    /**
     * The fragment currently visible; it is null before the first showTab.
     */
    private Fragment current;
    private BottomNavigationView navigation;

    @Override
    protected int getContentView() {
        return R.layout.activity_main_fargment;
    }

    @Override
    protected void initBase() {
        // Both flags are set before super.initBase runs its setup.
        isShowToolBar = false;
        initFitsSystemWindows = false;
        super.initBase();
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.INSTANCE.setTranslucent(this);
        navigation = (BottomNavigationView) findViewById(R.id.main_navigation);
        BottomNavigationHelper.Companion.disableShiftMode(navigation);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // 我的 needs a logged-in user
                if (item.getItemId() == R.id.tab_my && !AppManager.getInstance().judgeLogin(mContext)) {
                    jumpToActivity(LoginActivity.class, false);
                    // Returning false leaves the previous item marked as selected while the login
                    // screen opens.
                    return false;
                }
                // Maps the menu id back to its tab index; an id not in TAB_ITEMS shows nothing new
                // but still returns true.
                for (int i = 0; i < TAB_ITEMS.length; i++) {
                    if (TAB_ITEMS[i] == item.getItemId()) {
                        showTab(i);
                    }
                }
                return true;
            }
        });
        // Shows the home tab directly, without going through the selection listener.
        showTab(0);
    }

    @Override
    protected void initData() {
    }

    /**
     * 各页签的页面
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HomePageFragment();
            case 1:
                return new HomeOrderFragment();
            case 2:
                return new PlayAndBuyFragment();
            case 3:
                return new MyManage();
            default:
                // Reached only for an index outside 0..3; showTab then hides the current tab and
                // leaves nothing visible.
                return null;
        }
    }

    /**
     * 隐藏当前页签，显示第 index 个（第一次显示时创建）
     */
    private void showTab(int index) {
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            // Hiding rather than removing keeps the old fragment's views and state.
            transaction.hide(current);
        }
        current = tabs[index];
        if (current != null) {
            // add runs only the first time a fragment is shown; later switches reuse it with show.
            if (current.isAdded()) {
                transaction.show(current);
            } else {
                transaction.add(R.id.main_container, current);
            }
        }
        // A switch after onSaveInstanceState is committed without throwing, but it may be lost if
        // the activity is recreated.
        transaction.commitAllowingStateLoss();
    }
}
