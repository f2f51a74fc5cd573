/*
 * Hosts the store section as four tab fragments in one container, with a row of tab views
 * selecting between them. onCreate binds the views, then initData builds the fragment list and
 * shows one starting tab, and then the status bar is tinted and switched to light mode. Each tab
 * click goes through TabHostClickListener to switchContent, which hides the visible fragment and
 * adds or shows the chosen one. The static App.isStoreColl flag is 1 from onCreate until
 * onDestroy.
 */
package com.fenrebex.citysharehouse.module.store.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.my.fragment.MyManage;
import com.fenrebex.citysharehouse.module.store.fargment.HomeFragment;
import com.fenrebex.citysharehouse.module.store.fargment.ShoppingCartFargment;
import com.fenrebex.citysharehouse.module.store.fargment.StoreOrderFragment;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.StatusBar;

import java.util.ArrayList;

public class StoreManageActivity extends AppCompatActivity {
    @BindView( R.id.main_re )
    LinearLayout mainTable;
    @BindView( R.id.main_frame )
    FrameLayout layoutContentAframe;
    FragmentManager manager;
    private ArrayList< Fragment > fragmentList = new ArrayList<>();
    /**
     * Colour resource painted behind the status bar in onCreate.
     */
    protected int stateColor = R.color.colorPrimary;
    /**
     * The fragment now visible in main_frame; switchContent compares the chosen fragment against
     * it and hides it.
     */
    Fragment fragmentShow = null;
    Activity activity;
    private View decorView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_store_manage );
        // Binding must come before initData, which reads mainTable's children.
        ButterKnife.bind( this );
        initData();
        activity = this;
        ActivityUtil.addActivity(activity);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBar.setBackgroundResource(this, stateColor);
        StatusBarLightMode(activity);
        App.isStoreColl = 1;
    }

    protected void initData() {
        // Child i of the tab row opens fragmentList entry i, so the row's order must match the
        // list built below: home, store order, cart, MyManage.
        for (int i = 0; i < mainTable.getChildCount(); i++) {
            mainTable.getChildAt( i ).setOnClickListener(new TabHostClickListener( i ));
        }

        fragmentList.add(new HomeFragment());
        fragmentList.add(new StoreOrderFragment());
        fragmentList.add(new ShoppingCartFargment());
        fragmentList.add(new   MyManage());
        manager = getSupportFragmentManager();
        // App.OPY == 1 is a one-shot request to open the order tab, and it is reset to 0 so a
        // later launch falls back to the intent. Otherwise the extra "gwc" equal to "1" opens the
        // cart tab, and anything else, including a missing extra, opens the home tab.
        if (App.OPY==1) {
            // Only the starting fragment is added here; the others are added on their first visit
            // in switchContent.
            manager.beginTransaction().add( R.id.main_frame, fragmentList.get( 1 ) ).commit();
            fragmentShow = fragmentList.get( 1 );
            mainTable.getChildAt( 1 ).setSelected( true );
            App.OPY = 0;
        } else {
            if ( "1".equals( getIntent().getStringExtra("gwc") ) ) {
                manager.beginTransaction().add( R.id.main_frame, fragmentList.get( 2 ) ).commit();
                fragmentShow = fragmentList.get( 2 );
                mainTable.getChildAt( 2 ).setSelected( true );
            } else {
                manager.beginTransaction().add( R.id.main_frame, fragmentList.get( 0 ) ).commit();
                fragmentShow = fragmentList.get( 0 );
                mainTable.getChildAt( 0 ).setSelected( true );
            }
        }
    }

    public void switchContent(Fragment from, Fragment to) {
        // Tapping the tab already shown does nothing. A fragment is added once on its first visit
        // and afterwards only hidden and shown, so its view and state survive tab changes.
        if (fragmentShow != to) {
            fragmentShow = to;
            FragmentTransaction transaction = manager.beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide( from ).add( R.id.main_frame, to ).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide( from ).show( to ).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;

        }

        @Override
        public void onClick(View view) {
            // Exactly one of the four tabs ends up selected; this needs the row to have at least
            // four children.
            mainTable.getChildAt( 0 ).setSelected( index == 0 );
            mainTable.getChildAt( 1 ).setSelected( index == 1 );
            mainTable.getChildAt( 2 ).setSelected( index == 2 );
            mainTable.getChildAt( 3 ).setSelected( index == 3 );
            switchContent( fragmentShow, fragmentList.get( index ) );
        }
    }

    /**
     * Returns how light mode was set: 1 through the MIUI helper, 2 through the Flyme helper, 3
     * through the API 23 system flags, and 0 if none applied or the device is below KitKat. The
     * checks run in that order and stop at the first that succeeds.
     */
    public static int StatusBarLightMode(Activity activity) {
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (BaseToolbarActivity.MIUISetStatusBarLightMode( activity, true )) {//这里是判断是否是小米的，因为小米的沉浸式得单独处理
                result = 1;
            } else if (BaseToolbarActivity.FlymeSetStatusBarLightMode( activity.getWindow(), true )) {//这里是判断是否是魅族的
                result = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//安卓6.0之上通用，安卓6.0之下宽，白色的着色背景不管
                activity.getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR );//设置表面字体颜色
                result = 3;
            }
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag set in onCreate, so other code can tell this screen is no longer alive.
        App.isStoreColl = 0;
    }
}
