/*
 * Abstract base activity that wraps each screen's layout in a vertical LinearLayout, with an
 * optional inflated toolbar above a FrameLayout that holds the screen's own content. onCreate runs
 * a fixed setup order: init, the loading dialog, status bar styling, initBase, building the decor,
 * inflating the content, ButterKnife binding, the helper objects, and then the subclass hooks
 * initView, initData and setListener. Subclasses send HTTP requests through post, postResponse and
 * getResponse. These check connectivity, send the request through OkGo tagged with this activity,
 * and pass the parsed JSON code and data to overridable callbacks. The pull-to-refresh listener,
 * the request callbacks and the list helpers share one paging state: thisPage, pages, finishAdd
 * and isDownRefresh.
 */
package com.fenrebex.citysharehouse.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.tu.loadingdialog.LoadingDailog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.ClickEventUtils;
import com.fenrebex.citysharehouse.utils.KeyBoardUtils;
import com.fenrebex.citysharehouse.utils.L;
import com.fenrebex.citysharehouse.utils.SPUtils;
import com.fenrebex.citysharehouse.utils.SizeUtils;
import com.fenrebex.citysharehouse.utils.StatusBar;
import com.fenrebex.citysharehouse.utils.StatusSize;
import com.fenrebex.citysharehouse.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import rx.Subscription;

/**
 * Subclasses must supply getContentView and initData. The flags isFullScreen, isShowToolBar,
 * stateColor, haveRefrsh and initFitsSystemWindows must already hold their values when onCreate
 * reaches initBase, initDecorView and initView, because the layout decisions that read them are
 * made there. Setting them in the constructor, in field initializers or in init works.
 */
public abstract class BaseToolbarActivity extends AppCompatActivity {
    /**
     * Set once in the constructor to the runtime subclass's simple name, so each screen logs under
     * its own class name.
     */
    protected String TAG;
    protected boolean isFullScreen;
    /**
     * Created in initLoadDialog and replaced by showLoadingDialog(String, Boolean).
     * cancelLoadingDialog and the no-argument showLoadingDialog always act on whichever instance
     * was assigned last.
     */
    private LoadingDailog dailog;//加载图标
    protected Context mContext;
    protected Activity mActivity;
    /**
     * Root view handed to the real Activity.setContentView. It is built by initDecorView, and the
     * null check in onCreate stops it from being built a second time.
     */
    private LinearLayout mDecorView = null;
    /**
     * The frame that the overridden setContentView inflates the subclass layout into. It is also
     * the tree that findRefreshLayout searches.
     */
    private FrameLayout mContentView = null;
    /**
     * Unsubscribed in onDestroy if it is still active, so a subclass that stores its Rx
     * subscription here has it released along with the activity.
     */
    public Subscription mSubscription;// 订阅
    private Toolbar toolbar;
    private TextView tvBaseTitle;
    /**
     * A nonzero value makes onCreateOptionsMenu inflate the right-hand menu item, and
     * onPrepareOptionsMenu uses it as that item's icon.
     */
    private int menuResId;
    /**
     * A non-empty value also causes the menu item to be inflated, and it becomes the item's title.
     */
    private String menuStr;
    /**
     * When true, initView wires ptrLayout and stopRefresh ends its animations. When false,
     * stopRefresh returns at once, so the request code can run on screens without a refresh
     * layout.
     */
    protected boolean haveRefrsh;
    /**
     * 是否需要设置 Fit System Windows
     */
    public boolean initFitsSystemWindows = true;
    /**
     * Read only in initDecorView. initBase runs first and sets this to false when isFullScreen is
     * true, so a full-screen screen never gets a toolbar.
     */
    protected boolean isShowToolBar = true;//是否需要toolbar，默认为true;
    /**
     * A color resource id, not a color value. initBase applies it to the status bar only when the
     * screen is not full screen.
     */
    protected int stateColor = R.color.colorPrimary;//状态栏颜色，默认colorPrimary
    protected TwinklingRefreshLayout ptrLayout;

    public SizeUtils sizeUtils;//寸
    public SPUtils spUtils;//数据存储

    /**
     * Fields are set here rather than in onCreate, so a subclass constructor that runs afterwards
     * can still switch isFullScreen on.
     */
    public BaseToolbarActivity() {
        TAG = this.getClass().getSimpleName();
        isFullScreen = false;
    }

    @Override
    @TargetApi(21)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // Runs first so a subclass can set flags such as haveRefrsh or isShowToolBar from
        // savedInstanceState before the steps below read them.
        init(savedInstanceState);
        // The default dialog must exist before any request is sent, because every response path
        // calls cancelLoadingDialog on it.
        initLoadDialog();//初始化进度条
        // Any exception from StatusSize is discarded, so a styling failure on API 21+ does not
        // abort the rest of onCreate.
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                StatusSize.setStatusBarLightMode(mActivity, R.color.text_color);
            }
        } catch (Exception e) {
        }
        // Must come before initDecorView, because initBase can clear isShowToolBar, which decides
        // whether the toolbar is inflated.
        initBase();
        if (mDecorView == null) {
            initDecorView();
        }
        // Clears anything already in the frame, so the layout inflated next is its only content.
        if (mContentView != null) {
            mContentView.removeAllViews();
        }
        // This goes to the overridden setContentView below, which dereferences mContentView and
        // mDecorView. That is why it has to follow initDecorView.
        setContentView(getContentView());

        // Binding happens after inflation, so the views that ButterKnife injects already exist in
        // the decor tree.
        ButterKnife.bind(mActivity);

        spUtils = new SPUtils(mContext);
        sizeUtils = new SizeUtils(mActivity);

        // Registers the activity with ActivityUtil. onDestroy passes the same instance to
        // ActivityUtil.finishActivity.
        ActivityUtil.addActivity(mActivity);
        // The three subclass hooks run in this order after the views are bound. initView must
        // finish first, because it sets up ptrLayout, which later request callbacks use through
        // stopRefresh.
        initView();
        initData();
        setListener();
        // Runs last, after the window content is in place, and its return value (which method
        // succeeded) is ignored.
        StatusBarLightMode(mActivity);
    }



    /**
     * 初始化加载框
     */
    private void initLoadDialog() {
        // Built once up front, so the no-argument showLoadingDialog and cancelLoadingDialog have
        // an instance to work on once onCreate has run.
        dailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false).create();
    }

    /**
     * c is a color resource id. This needs toolbar and tvBaseTitle, so it only works when the
     * toolbar was inflated. The title ends up in R.color.dake because that call comes last.
     */
    public void setToolbarColor(int c) {
        toolbar.setBackgroundColor(getResources().getColor(c));
        tvBaseTitle.setTextColor(getResources().getColor(R.color.green));
        tvBaseTitle.setTextColor(getResources().getColor(R.color.dake));
    }

    /**
     * 初始化父局类
     */
    private void initDecorView() {

        // A vertical orientation stacks children in the order they are added, so the toolbar
        // inflated by addToolBar sits above the content frame added after it.
        mDecorView = new LinearLayout(this);
        mDecorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDecorView.setOrientation(LinearLayout.VERTICAL);
        if (isShowToolBar) {
            addToolBar();
        }

        mContentView = new FrameLayout(this);
        mContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDecorView.setBackgroundColor(getResources().getColor(R.color.text_color));
        mDecorView.addView(mContentView);

    }


    /**
     * Returns the real display height in pixels, not a density. Display.getRealMetrics is called
     * through reflection, so the height includes the system bars. If reflection fails, the result
     * stays at 0.
     */
    public static int getDpi(Context context) {
        int dpi = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        @SuppressWarnings("rawtypes")
        Class c;
        try {
            c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            dpi = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dpi;
    }


    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     * 可以用来判断是否为Flyme用户
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        // Reads the static bit from the hidden field MEIZU_FLAG_DARK_STATUS_BAR_ICON, then sets it
        // into (dark) or clears it from (not dark) the meizuFlags field of the window attributes.
        // Where those fields do not exist, getDeclaredField throws, the exception is swallowed and
        // false comes back. That false is what makes StatusBarLightMode move on to its next
        // method.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The field is static, so getInt takes null instead of an instance.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Writes the changed attributes back to the window, which applies the new flag
                // value.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置MIUI状态栏字体及图标颜色
     *
     * @param activity
     * @param isFontColorDark 是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean isFontColorDark) {
        // Loads android.view.MiuiWindowManager$LayoutParams and its
        // EXTRA_FLAG_STATUS_BAR_DARK_MODE constant, then calls the window's setExtraFlags(value,
        // mask) through reflection. Passing the flag as both value and mask sets it, and passing 0
        // with the flag as mask clears it. Class.forName throws where that class is absent, which
        // leaves result false.
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (isFontColorDark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                // Set before the inner block, so a failure while applying the API 23 flags does
                // not change the value returned.
                result = true;
                try {
                    // On API 23 and above, the standard light-status-bar flags are applied as
                    // well: set for dark text, and replaced by SYSTEM_UI_FLAG_VISIBLE otherwise.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (isFontColorDark) {
                            activity.getWindow().getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        }
                    }
                } catch (Exception e) {
                }
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 依次尝试MIUI、Flyme和Android 6.0的方式设置状态栏黑色字符
     *
     * @param classr 活动类
     * @return 1 MIUI，2 Flyme，3 Android 6.0，0 未设置
     */
    public static int StatusBarLightMode(Activity classr) {
        // Tries each method in turn and stops at the first success. On a stock API 23 device both
        // reflective calls return false, so the standard flags are set and 3 is returned. On API
        // 19–22 without either vendor field, nothing changes and 0 is returned.
        int result = 0;
        // Below API 19 none of the methods is attempted and the status bar is left as it is.
        if (Build.VERSION.SDK_INT >= 19) {
            if (MIUISetStatusBarLightMode(classr, true)) {
                result = 1;
            } else if (FlymeSetStatusBarLightMode(classr.getWindow(), true)) {
                result = 2;
            } else if (Build.VERSION.SDK_INT >= 23) {
                classr.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                result = 3;
            }
        }
        return result;
    }


    /**
     * Uses getMetrics rather than the getRealMetrics call in getDpi, so this is the display height
     * the app is given, not the full physical height.
     */
    public static int getScreenHeight(Context c) {
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Starts from the framework's boolean resource config_showNavigationBar. The system property
     * qemu.hw.mainkeys, read by calling android.os.SystemProperties through reflection, then
     * overrides it: "1" forces false and "0" forces true. Any other value, or a failed reflective
     * call, keeps the resource's answer.
     */
    public boolean checkDeviceHasNavigationBar(Context activity) {
        boolean hasNavigationBar = false;
        Resources rs = activity.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the resource does not exist, and then the default of false
        // stands.
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }

    /**
     * Returns the layout resource id that onCreate inflates into mContentView.
     */
    protected abstract int getContentView();

    /**
     * Empty hook called first in onCreate, before any view exists. It receives the saved-instance
     * bundle.
     */
    public void init(Bundle savedInstanceState) {
    }

    /**
     * Called after initView, so subclasses can rely on bound views and on ptrLayout (when
     * haveRefrsh is set) in here.
     */
    protected abstract void initData();

    /**
     * Only for screens with haveRefrsh set. The layout must contain a TwinklingRefreshLayout
     * (under whatever id the screen binds it), or ptrLayout is null at the calls below.
     */
    protected void initView() {
        if (haveRefrsh) {
            // Only the subclass's inflated layout is searched. The toolbar belongs to mDecorView
            // and is outside this frame.
            ptrLayout = findRefreshLayout(mContentView);
            SinaRefreshView headerView = new SinaRefreshView(mContext);
            headerView.setArrowResource(R.mipmap.arrow_down);
            // An ARGB literal: full alpha plus an RGB text color for the refresh header.
            headerView.setTextColor(0xff745D5C);
            ptrLayout.setHeaderView(headerView);
            LoadingView bottomView = new LoadingView(mContext);
            ptrLayout.setBottomView(bottomView);
            ptrLayout.setEnableLoadmore(true);
            // The first refresh starts itself 200 ms after setup. The first page therefore loads
            // through onRefresh, initRefresh("down") and downRefreshMore without the subclass
            // calling anything.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrLayout.startRefresh();
                }
            }, 200);
            ptrLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                    // 刷新
                    super.onRefresh(refreshLayout);
                    initRefresh("down");
                }

                @Override
                public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                    // 加载更多
                    super.onLoadMore(refreshLayout);
                    Log.v("this", "onLoadMore");
                    // Once finishAdd is set by judgeStopRefresh or isFinishAddMore, a pull-up only
                    // ends the load-more animation and requests no new page.
                    if (finishAdd) {
                        ptrLayout.finishLoadmore();
                    } else {
                        initRefresh("up");
                    }
                }
            });
        }
    }

    /**
     * The first TwinklingRefreshLayout in the view tree, or null.
     */
    public static TwinklingRefreshLayout findRefreshLayout(View view) {
        // Depth-first, pre-order search in which the first match wins. For a frame whose children
        // are a list and a refresh layout, the list's whole subtree is searched before the refresh
        // layout is returned.
        if (view instanceof TwinklingRefreshLayout) {
            return (TwinklingRefreshLayout) view;
        }
        // The instanceof test sits in the loop condition, so a leaf view that is not a ViewGroup
        // skips the loop and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TwinklingRefreshLayout found = findRefreshLayout(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * 显示加载框
     *
     * @param msg      提示信息
     * @param isCancel 点击空白处是否可关闭
     */
    public void showLoadingDialog(String msg, Boolean isCancel) {
        // The current dialog is dismissed before the field is replaced. The new one, carrying this
        // message, is also what later no-argument showLoadingDialog calls will show.
        cancelLoadingDialog();
        dailog = new LoadingDailog.Builder(this)
                .setMessage(msg)
                .setCancelable(true)
                .setCancelOutside(isCancel).create();
        dailog.show();
    }

    public void showLoadingDialog() {
        // Shows whatever dialog was built last, either the default one from onCreate or the last
        // one built with a custom message.
        dailog.show();
    }

    /**
     * After a one-second delay posted on ptrLayout, updates the paging state and then calls the
     * subclass hook. "down" resets finishAdd, sets thisPage to 1 and marks isDownRefresh. "up"
     * advances the page only while finishAdd is false. For example, on page 2 a pull-up sets
     * thisPage to 3 and isDownRefresh to false, then calls upLoadMore.
     */
    private void initRefresh(final String appearSentiments) {
        //上拉加载或下拉刷新
        Log.v("this", "initRefresh");
        ptrLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any value other than "up" takes the refresh branch; the listener only passes
                // "up" or "down".
                if (appearSentiments.equals("up")) {
                    if (!finishAdd) {
                        thisPage++;
                        isDownRefresh = false;
                        upLoadMore();
                    }
                } else {
                    finishAdd = false;
                    thisPage = 1;
                    isDownRefresh = true;
                    downRefreshMore();
                }
            }
        }, 1000);
    }

    /**
     * 下拉刷新
     */
    protected void downRefreshMore() {

    }

    /**
     * 上拉加载
     */
    protected void upLoadMore() {

    }

    /**
     * Set by judgeStopRefresh or isFinishAddMore and cleared only by a pull-down refresh in
     * initRefresh. So after the last page, a pull-down is the only thing that re-enables loading
     * more.
     */
    private boolean finishAdd;//是否完成加载
    /**
     * Decides which finish call stopRefresh makes, whether the list helpers clear the list, and
     * whether isThisPageChange rolls the page back after a failure.
     */
    public boolean isDownRefresh;//是否为刷新
    /**
     * thisPage is raised by a pull-up and reset to 1 by a refresh. pages is overwritten from the
     * response's "pages" field when a request passes a true isLoadMore flag.
     */
    protected int thisPage = 1, pages = 1;//当前页和总页数

    /**
     * 停止刷新参数，在回调中调用
     */
    public void stopRefresh() {
        // The default success, code and failure callbacks all call this, so a finished request
        // ends the active refresh or load-more animation. isDownRefresh must still describe the
        // request that just finished.
        if (haveRefrsh) {
            if (isDownRefresh) {
                ptrLayout.finishRefreshing();
            } else {
                ptrLayout.finishLoadmore();
            }
        } else {
            return;
        }
    }


    /**
     * OkGo tags the request with this activity, so onDestroy can cancel it through cancelTag.
     */
    public void post(String bashUrl, HttpParams params, final int what,
                     boolean showT, boolean... isLoadMore) {
        Log.v("this", (bashUrl + "?" + params.toString() + " ,what==" + what));
        // When offline, isConnectingToInternet has already shown a toast. This path then dismisses
        // the dialog, and connectionFailed rolls back the page and stops the refresh, all without
        // sending anything.
        if (isConnectingToInternet()) {
        } else {
            cancelLoadingDialog();
            connectionFailed();
            return;
        }
        OkGo.post(bashUrl)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String arg0, Call call, Response response) {
                        // The raw body goes to getSuccess(String, int) before any parsing, so that
                        // callback runs even when the body is not valid JSON. Parse errors that
                        // follow are swallowed after it.
                        cancelLoadingDialog();
                        getSuccess(arg0, what);
                        try {
                            Log.v("this", what + "--" + arg0);
                            JSONObject bashBean = JSONObject.parseObject(arg0);
                            String code = bashBean.getString("code");
                            String Info = bashBean.getString("info");
                            getCode(code, Info, what);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network or HTTP failures toast a generic message, and getFail rolls back
                        // the page and stops the refresh.
                        super.onError(call, response, e);
                        cancelLoadingDialog();
                        ShowToast(getString(R.string.get_failed_please_check));
                        L.e("BaseToolbarActivity==" + e.toString());
                        getFail();
                    }
                });

    }

    /**
     * 按返回码分发请求结果
     *
     * @param bashUrl
     * @param params
     * @param what
     * @param showT       code为1时是否显示info提示
     * @param isLoadMore  是否是加载更多接口
     */
    public void postResponse(String bashUrl, HttpParams params, final int what, final boolean showT, final boolean... isLoadMore) {
        Log.v("this", (bashUrl + "?" + params.toString() + " ,what==" + what));
        // The same offline path as in post: dismiss the dialog, call connectionFailed and send
        // nothing.
        if (isConnectingToInternet()) {
        } else {
            cancelLoadingDialog();
            connectionFailed();
            return;
        }
        OkGo.post(bashUrl)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String arg0, Call call, Response response) {
                        cancelLoadingDialog();
                        // Stays null if parsing throws. The next block then fails on
                        // bashResponse.get, logs and returns, so no data callback runs for an
                        // unparsable body.
                        JSONObject bashResponse = null;
                        try {
                            Log.v("this", what + "--" + arg0);
                            bashResponse = JSONObject.parseObject(arg0);
                            L.e(bashResponse.toString());

                            // Without a flag the index throws here and is swallowed; the code
                            // is handled below either way.
                            if (isLoadMore[0]) {
                                pages = bashResponse.getInteger("pages");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Calling toString on the raw value matches the comparisons below
                            // whether the server sends code as the number 1 or the string "1".
                            String code = bashResponse.get("code").toString();
                            getCode(code, bashResponse.getString("info"), what);
                            // getCode and getSuccess(String) run for every parsed response before
                            // the code is examined, so they also fire for error codes.
                            getSuccess(arg0, what);

                            // Only code "1" falls through to the data extraction below. Codes 2,
                            // 3, 4, 0, -2 and 8 go to their hooks and return, and any other code
                            // returns without a further hook.
                            if (code.equals("1")) {//请求成功
                                if (showT) {
                                    ShowToast(bashResponse.getString("info"));
                                }
                            } else if (code.equals("2") || code.equals("3")) {
                                // For request id 11, codes 2 and 3 return without calling
                                // codeIsTwoThree.
                                if (what == 11) {
                                    return;
                                }
                                codeIsTwoThree(code, bashResponse.getString("info"));
                                return;
                            } else if (code.equals("4")) {
                                // Code 4 runs codeIsFour (which by default stops the refresh) and
                                // then toasts the server's info text.
                                codeIsFour();
                                ShowToast(bashResponse.getString("info"));
                                return;
                            } else if (code.equals("0")) {
                                codeIsZero(code, bashResponse.getString("info"));
                                return;
                            } else if (code.equals("-2")) {
                                codeIsFuEr(code, bashResponse.getString("info"));
                                return;
                            } else if (code.equals("8")) {
                                codeIsEight(code, bashResponse.getString("info"));
                                return;
                            } else {
                                return;
                            }
                        } catch (Exception e) {
                            L.e("JSON解析错误" + e.toString());
                            e.printStackTrace();
                            return;
                        }

                        // Data is first read as an object and then as an array. If that throws,
                        // the fallback reads data as an array and takes its first element as
                        // object1; an empty array leaves object1 null. For example, data
                        // [{"a":1},{"a":2}] gives object1 {"a":1} and jsonArray with both
                        // elements.
                        JSONObject object1 = null;
                        JSONArray jsonArray = null;
                        try {
                            try {
                                object1 = bashResponse.getJSONObject("data");
                                jsonArray = bashResponse.getJSONArray("data");
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                try {
                                    JSONArray dataArray = bashResponse.getJSONArray("data");
                                    if (dataArray.size() != 0) {
                                        object1 = dataArray.getJSONObject(0);
                                    }
                                    jsonArray = dataArray;
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                    L.e("object1报错==" + e2.toString());
                                }
                            }
                            // Both shapes are always delivered, one of them possibly null, so a
                            // subclass overrides whichever overload matches the request's data,
                            // keyed by what.
                            getSuccess(object1, what);
                            getSuccess(what, jsonArray);
                        } catch (Exception e3) {
                            L.e("JSON解析错误" + e3.toString());
                            e3.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        cancelLoadingDialog();
                        ShowToast(getString(R.string.get_failed_please_check));
                        L.e("BaseToolbarActivity==" + e.toString());
                        getFail();
                    }
                });
    }

    /**
     * The GET counterpart of postResponse, with the params sent through OkGo.get. It does not call
     * getSuccess(String), has no exception for request id 11, and treats every code other than 1,
     * 2 and 3 alike: it rolls back the page, stops the refresh and toasts the info text.
     */
    public void getResponse(String bashUrl, HttpParams params, final int what, final boolean showT, final boolean... isLoadMore) {
        L.v("this", "GET_method,url==" + bashUrl + " ;" + params.toString() + " ,what==" + what);
        if (isConnectingToInternet()) {
        } else {
            cancelLoadingDialog();
            connectionFailed();
            return;
        }
        OkGo.get(bashUrl)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String arg0, Call call, Response response) {
                        Log.v("this", arg0);
                        JSONObject bashResponse = null;

                        cancelLoadingDialog();
                        try {
                            bashResponse = JSONObject.parseObject(arg0);
                            L.e(bashResponse.toString());
                            if (isLoadMore[0]) {
                                pages = bashResponse.getInteger("pages");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            String code = bashResponse.getString("code");
                            getCode(code, bashResponse.getString("info"), what);
                            if (code.equals("1")) {//请求成功
                                if (showT) {
                                    ShowToast(bashResponse.getString("info"));
                                }
                            } else if (code.equals("2") || code.equals("3")) {
                                codeIsTwoThree(code, bashResponse.getString("info"));
                                return;
                            } else {
                                // The rollback must run before stopRefresh while isDownRefresh
                                // still describes this request, so a failed pull-up to page 3
                                // returns thisPage to 2.
                                isThisPageChange();
                                stopRefresh();
                                ShowToast(bashResponse.getString("info"));
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            L.e("JSON解析错误" + e.toString() + response.toString());
                            return;
                        }

                        // The same object-then-array extraction as in postResponse, delivered to
                        // both getSuccess overloads.
                        JSONObject object1 = null;
                        JSONArray jsonArray = null;
                        try {
                            try {
                                object1 = bashResponse.getJSONObject("data");
                                jsonArray = bashResponse.getJSONArray("data");
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                try {
                                    jsonArray = bashResponse.getJSONArray("data");
                                    if (jsonArray.size() != 0) {
                                        object1 = jsonArray.getJSONObject(0);
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                    L.e("object1错误==" + e2.toString());
                                    // The fallback may already have assigned the array when
                                    // getJSONObject(0) throws. Resetting it means both callbacks
                                    // receive null in that case.
                                    jsonArray = null;
                                }
                            }
                            getSuccess(object1, what);
                            getSuccess(what, jsonArray);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            L.e("JSON解析错误" + e3.toString() + response.toString());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        cancelLoadingDialog();
                        ShowToast(getString(R.string.get_failed_please_check));
                        L.e("BaseToolbarActivity==" + e.toString());
                        getFail();
                    }
                });
    }

    /**
     * Empty hooks for codes -2, 0 and 8. The refresh was already stopped by the default getCode,
     * which runs before the dispatch.
     */
    protected void codeIsFuEr(String code, String string) {
    }

    protected void codeIsZero(String code, String string) {
    }

    protected void codeIsEight(String code, String string) {
    }

    /**
     * The default for code 4 only ends the refresh animation. An override that skips super leaves
     * that to getCode's default.
     */
    protected void codeIsFour() {
        stopRefresh();
    }

    /**
     * Called for codes 2 and 3, with the code and the server's info text. The default only stops
     * the refresh.
     */
    protected void codeIsTwoThree(String code, String string) {
        stopRefresh();
    }

    /**
     * Called when a request is skipped for lack of a network. It undoes a pending page increment,
     * so the next pull-up asks for the same page again.
     */
    protected void connectionFailed() {
        isThisPageChange();
        stopRefresh();
    }

    /**
     * Called from onError in all three request methods, with the same rollback-and-stop behaviour
     * as connectionFailed.
     */
    protected void getFail() {
        isThisPageChange();
        stopRefresh();
    }

    /**
     * Undoes the thisPage++ made by initRefresh("up") when a load-more fails: for example, 3 goes
     * back to 2. A refresh failure leaves the page at 1, and the page never drops below 1.
     */
    private void isThisPageChange() {//请求失败页码变更
        //判断是否为下拉刷新
        if (isDownRefresh) {

        } else if (thisPage > 1) {
            thisPage--;
        }
    }

    /**
     * An exact comparison with pages. A subclass typically passes the page just loaded; when it
     * equals the total, finishAdd is set and later pull-ups only end the animation.
     */
    protected void judgeStopRefresh(int size) {
        if (size == pages) {
            finishAdd = true;
        }
    }

    /**
     * Clears the list only for a pull-down refresh, so page 1 replaces the old contents while
     * load-more pages are appended.
     */
    protected <T> void judgeClearList(List<T> List) {
        if (isDownRefresh) {
            List.clear();
        }
    }


    /**
     * The default for object-shaped data only stops the refresh. Subclasses override this to read
     * data for request id what.
     */
    protected void getSuccess(JSONObject object, int what) {
        stopRefresh();
    }


    /**
     * The default for array-shaped data, which receives the same response as the object overload.
     * It may be null.
     */
    protected void getSuccess(int what, JSONArray object) {
        stopRefresh();
    }

    /**
     * Receives the raw response body. postResponse calls it for every parsed response and post
     * calls it before parsing, while getResponse never calls it.
     */
    protected void getSuccess(String object, int what) {
        stopRefresh();
    }

    /**
     * 包含code和info
     *
     * @param code
     * @param info
     */
    protected void getCode(String code, String info, int what) {
        stopRefresh();
    }


    /**
     * Empty hook that runs last in onCreate, after initView and initData.
     */
    public void setListener() {

    }

    public void setShowToolBar() {
    }

    /**
     * 添加toolbar
     */
    protected void addToolBar() {
        // Inflating with mDecorView as root attaches the toolbar layout to it and returns that
        // root, so the views are then found inside the decor.
        View appbarView = getLayoutInflater().inflate(R.layout.activity_base_toolbar, mDecorView);
        toolbar = (Toolbar) appbarView.findViewById(R.id.toolbar);
        tvBaseTitle = (TextView) appbarView.findViewById(R.id.tv_base_title);
        // Making the toolbar the support action bar routes its navigation icon and menu through
        // onCreateOptionsMenu and onOptionsItemSelected. The built-in title is turned off so
        // tv_base_title shows the title instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    /**
     * initToobar(String title等)
     * initToobar(String title，int v)
     * initToobar(String title,int v, int v1)
     *
     * @param title
     */
    public void initToobar(String title) {
        // Requires the toolbar to exist. An empty title keeps the current text. The title is
        // colored green, and the default youbiao icon becomes the navigation button.
        if (!TextUtils.isEmpty(title)) {
            tvBaseTitle.setText(title);
            tvBaseTitle.setTextColor(getResources().getColor(R.color.green));
        }
        setTopLeftButton(R.mipmap.youbiao);
    }

    public void initToobar(String title, int img) {
        if (!TextUtils.isEmpty(title)) {
            tvBaseTitle.setText(title);
        }

        // An image id of 0 selects the default youbiao icon.
        if (img == 0) {
            setTopLeftButton(R.mipmap.youbiao);
        } else {
            setTopLeftButton(img);
        }

    }

    public void initToobar(String title, int imgId, int img) {
        if (!TextUtils.isEmpty(title)) {
            tvBaseTitle.setText(title);
        }
        // Stored for onCreateOptionsMenu, so this should run before the options menu is first
        // created, as it does when called during onCreate.
        menuResId = imgId;
        if (img == 0) {
            setTopLeftButton(R.mipmap.youbiao);
        } else {
            setTopLeftButton(img);
        }
    }

    /**
     * 用于修改menu的文字
     *
     * @param title
     * @param menu
     * @param img
     */
    public void initToobar(String title, String menu, int img) {
        if (!TextUtils.isEmpty(title)) {
            tvBaseTitle.setText(title);
        }
        // A non-empty menu text makes onCreateOptionsMenu inflate menu_1 and onPrepareOptionsMenu
        // set it as the item's title.
        menuStr = menu;
        if (img == 0) {
            setTopLeftButton(R.mipmap.youbiao);
        } else {
            setTopLeftButton(img);
        }
    }

    /**
     * 设置左边界按钮
     *
     * @param drawableId
     */
    protected void setTopLeftButton(int drawableId) {
        // Because the toolbar is the support action bar, clicks on this icon arrive in
        // onOptionsItemSelected as android.R.id.home and end up in LeftOnClick.
        toolbar.setNavigationIcon(drawableId);
        onClickListenerTopLeft = new View.OnClickListener() {
            public void onClick(View v) {
                LeftOnClick();
            }
        };
    }

    View.OnClickListener onClickListenerTopLeft;
    View.OnClickListener onClickListenerTopRight;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The right-hand item is inflated only when an icon or a text was configured through
        // initToobar.
        if (menuResId != 0 || !TextUtils.isEmpty(menuStr)) {
            getMenuInflater().inflate(R.menu.menu_activity_base_top_bar, menu);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // When both are set, menu_1 gets the icon and the title.
        if (menuResId != 0) {
            MenuItem item = menu.findItem(R.id.menu_1);
            item.setIcon(menuResId);
        }
        if (!TextUtils.isEmpty(menuStr)) {
            MenuItem item = menu.findItem(R.id.menu_1);
            item.setTitle(menuStr);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so the click is reported as handled even when it matches
        // neither branch.
        if (item.getItemId() == android.R.id.home) {
            LeftOnClick();
        } else if (item.getItemId() == R.id.menu_1) {
            RightOnClick();
        }
        return true;
    }

    /**
     * By default, the navigation icon closes the screen. Subclasses override this to intercept it.
     */
    public void LeftOnClick() {
        Log.e("--------", "点击左边");
        finish();
    }

    /**
     * Called for menu_1. The default only logs, so screens with a right-hand item override this.
     */
    public void RightOnClick() {
        Log.e("--------", "点击右边按钮");
    }

    /**
     * 跳转到指定Activity
     *
     * @param targetClass   目标Activity Class
     * @param ifCloseNowAty 当前Activity是否要关闭
     */
    public void jumpToActivity(Class<? extends Activity> targetClass, boolean ifCloseNowAty) {
        // Starts the target activity first and finishes this one afterwards when asked, so the new
        // screen is already launched when this one closes.
        Intent intent = new Intent(this, targetClass);
        startActivity(intent);
        if (ifCloseNowAty) {
            finish();
        }
    }

    public void jumpToActivity(Intent intent, boolean ifCloseNowAty) {
        startActivity(intent);
        if (ifCloseNowAty) {
            finish();
        }
    }

    /**
     * 跳转到指定Activiy同时将当前Activity中的数据传递到目标Activity中
     *
     * @param extra       需要传递的数据，已经封装成Bundle对象
     * @param targetClass 目标Activiy的Class
     * @param ifClose     是否要关闭当前Activiy
     */
    public void jumpToActivity(Class<? extends Activity> targetClass, Bundle extra, boolean ifClose) {
        Intent intent = new Intent(this, targetClass);
        // A null bundle just sends an intent with no extras.
        if (extra != null) {
            intent.putExtras(extra);
        }
        startActivity(intent);
        if (ifClose) {
            finish();
        }
    }

    /**
     * 跳转到指定Activiy同时将当前Activity中的数据传递到目标Activity中
     *
     * @param extra        需要传递的数据，已经封装成Bundle对象
     * @param intentcommon flags
     * @param targetClass  目标Activiy的Class
     * @param ifClose      是否要关闭当前Activiy
     */
    public void jumpToActivity(Class<? extends Activity> targetClass, Bundle extra, int intentcommon, boolean ifClose) {
        Intent intent = new Intent(this, targetClass);
        if (extra != null) {
            intent.putExtras(extra);
        }
        // Flags are applied only when positive. setFlags replaces every flag already on the intent
        // rather than adding to them.
        if (intentcommon > 0) {
            intent.setFlags(intentcommon);
        }
        startActivity(intent);
        if (ifClose) {
            finish();
        }
    }

    /**
     * 固定竖屏，并设置全屏或状态栏颜色
     */
    protected void initBase() {
        // Every screen is locked to portrait. Full-screen mode also turns off the toolbar and
        // skips the status-bar color, since the status bar is hidden.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (isFullScreen) {
            isShowToolBar = false;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            StatusBar.setBackgroundResource(this, stateColor);
        }
    }

    @Override
    protected void onDestroy() {
        // cancelTag drops the OkGo requests tagged with this activity, so their callbacks do not
        // run against a destroyed screen.
        ActivityUtil.finishActivity(mActivity);
        OkGo.getInstance().cancelTag(this);
        if (this.mSubscription != null
                && !this.mSubscription.isUnsubscribed())
            this.mSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The subclass layout goes into the frame, and the platform receives mDecorView as the
        // real content view. With initFitsSystemWindows set, the decor is padded so the toolbar
        // and content stay clear of the system bars.
        getLayoutInflater().inflate(layoutResID, mContentView);
        if (initFitsSystemWindows) {
            mDecorView.setFitsSystemWindows(true);
        }
        super.setContentView(mDecorView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Dispatches normally first and always returns that result. Afterwards, a release that is
        // not on an edit field and that moved at most 10 px vertically since the press hides the
        // keyboard. For example, a tap that moves 4 px hides it, while a 60 px scroll does not.
        boolean isDispatch = super.dispatchTouchEvent(ev);
        View view = getCurrentFocus();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
        }
        if (view != null && ev.getAction() == MotionEvent.ACTION_UP
                && !ClickEventUtils.isClickEditText(view, ev)) {
            float distance = Math.abs(ev.getY() - startY);
            if (distance > 10) {
                return isDispatch;
            }
            KeyBoardUtils.hideSoftInput(this);
        }
        return isDispatch;
    }

    /**
     * Y position of the last ACTION_DOWN, recorded for the tap-versus-scroll test in
     * dispatchTouchEvent.
     */
    private float startY;

    /**
     * 显示Toast
     *
     * @param txt
     */
    public void ShowToast(String txt) {
        // Every toast in this class goes through here, including server info messages and the
        // network-failure messages.
        ToastUtil.show(this, txt);
    }


    /**
     * Called at the start of each response callback and on every offline path before any request
     * is sent.
     */
    public void cancelLoadingDialog() {
        if (dailog.isShowing() && dailog != null) {
            dailog.dismiss();
        }
    }

    /**
     * 判断网络状况
     *
     * @return
     */
    public boolean isConnectingToInternet() {

        // On API 21 and above, returns true as soon as any network reports CONNECTED; older
        // versions check getAllNetworkInfo instead. When nothing is connected, it shows the
        // failure toast itself, so callers do not toast again.
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= 21) {
            Network[] networks = connectivity.getAllNetworks();
            NetworkInfo networkInfo;
            for (Network mNetwork : networks) {
                networkInfo = connectivity.getNetworkInfo(mNetwork);
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            if (connectivity != null) {
                @SuppressWarnings("deprecation")
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo i : info) {
                        if (i.getState() == NetworkInfo.State.CONNECTED) {
                            Log.d("Network", "NETWORKNAME: " + i.getTypeName());
                            return true;
                        }
                    }
                }
            }
        }
        ShowToast(getString(R.string.connect_failuer_toast));
        return false;
    }


    public <T> void isFinishAddMore(List<T> List) {

        // Assumes 10 items per page and an accumulated list. For example, on thisPage 3 a list of
        // 27 items is fewer than 30, so finishAdd is set.
        if (List.size() < thisPage * 10) {
            finishAdd = true;
        }
    }

    /**
     * Same behaviour as judgeClearList: the list is emptied only when the current load is a
     * pull-down refresh.
     */
    public <T> void isClearList(List<T> List) {
        //判断是否为下拉刷新
        if (isDownRefresh) {
            List.clear();
        }
    }

    /**
     * 友盟页面统计分析
     */
    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are paired across the lifecycle, so every screen that
        // extends this class is included in page statistics.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
