/*
 * Abstract base for fragments. It inflates a layout chosen by the subclass, builds shared helpers
 * and a loading dialog, then calls initView, initData and setListener once the activity exists.
 * When haveRefrsh is set, it wires a pull-to-refresh layout whose pull-down and pull-up gestures
 * move a page counter and call downRefreshMore or upLoadMore. Three request helpers first check
 * connectivity, then send OkGo requests tagged with the fragment, close the loading dialog and
 * pass the JSON reply to overridable getSuccess, getCode and getFail hooks. By default those hooks
 * stop the refresh animation, and failures roll the page counter back.
 */
package com.fenrebex.citysharehouse.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.fenrebex.citysharehouse.network.ApiService;
import com.fenrebex.citysharehouse.network.HttpsRequest;
import com.fenrebex.citysharehouse.utils.L;
import com.fenrebex.citysharehouse.utils.SPUtils;
import com.fenrebex.citysharehouse.utils.SizeUtils;
import com.fenrebex.citysharehouse.utils.ToastUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment {

    /**
     * Assigned only when haveRefrsh is true. Every use is either guarded by that flag or runs from
     * this layout's own listeners.
     */
    private TwinklingRefreshLayout ptrLayout;

    protected View rootView;
    /**
     * 是否有刷新
     */
    protected boolean haveRefrsh;
    /**
     * Set once the last page is reached (see judgeStopRefresh). While it is true, a pull-up closes
     * the footer without a request. A pull-down clears it.
     */
    protected boolean finishAdd;

    //网络请求
    public ApiService apiService;
    public SPUtils spUtils;
    public SizeUtils sizeUtils;
    /**
     * Built in onActivityCreated, so showLoadingDialog and cancelLoadingDialog depend on that call
     * having run.
     */
    private LoadingDailog dailog;


    /**
     * 是否为下拉刷新
     */
    protected boolean isDownRefresh;
    /**
     * 当前页数
     */
    protected int thisPage = 1;
    /**
     * Total page count. postResponse reads it from the "pages" field when its first optional flag
     * is true, and resets it to 1 when that read throws.
     */
    protected int pages = 1;

    /**
     * Activity
     */
    protected Activity mContext ;

    /**
     * mContext is assigned first because SPUtils, the dialog and initView all use it. initView
     * runs before initData, so the refresh layout is set up before data loading starts, and
     * setListener runs last.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();

        apiService = HttpsRequest.provideClientApi();
        spUtils = new SPUtils(mContext);
        sizeUtils = new SizeUtils(getActivity());
        initLoadDialog();

        initView();
        initData();
        setListener();
    }


    @Override
    public void onDestroy() {
        // Cancels the OkGo requests tagged with this fragment. post, postResponse and getResponse
        // all tag their requests this way.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent view, so the layout params declared on the layout's root
        // element are not applied.
        rootView = inflater.inflate(setlayoutResID(),null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    protected void initView(){
        // haveRefrsh must be true before onActivityCreated, and the layout must then contain a
        // TwinklingRefreshLayout.
        if (haveRefrsh){
            ptrLayout = BaseToolbarActivity.findRefreshLayout(rootView);
            SinaRefreshView headerView = new SinaRefreshView(mContext);//设置头布局
            headerView.setArrowResource(R.mipmap.arrow_down);
            headerView.setTextColor(0xff745D5C);
            ptrLayout.setHeaderView(headerView);

            LoadingView loadingView = new LoadingView(mContext);//设置脚布局
            ptrLayout.setBottomView(loadingView);
            //开启上拉加载更多
            ptrLayout.setEnableLoadmore(true);
            //触发自动刷新
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Starting the refresh 200 ms later fires onRefresh below, so the first page
                    // loads through the same pull-down path as a user gesture.
                    ptrLayout.startRefresh();
                }
            },200);
            ptrLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    super.onRefresh(refreshLayout);
                    //下拉刷新
                    L.e("down");
                    initRefresh("down");
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    super.onLoadMore(refreshLayout);
                    L.e("up");
                    // Once finishAdd is set, the footer closes without calling initRefresh, so
                    // thisPage does not advance past the last page.
                    if (finishAdd){
                        ptrLayout.finishLoadmore();
                    }else {
                        initRefresh("up");
                    }
                }
            });
        }
    }




    public void ShowToast(String msg){
        ToastUtil.show(getActivity(),msg);
    }





    private void initLoadDialog() {
        dailog = new LoadingDailog.Builder(mContext)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
    }



    public void jumpToActivity(Class<? extends Activity> target) {
        Intent setIntent = new Intent(getActivity(), target);
        startActivity(setIntent);
    }



    public void jumpToActivity(Intent intent) {
        startActivity(intent);
    }



    public void jumpToActivity(Class<? extends Activity> target, Bundle mBundle) {
        Intent intent = new Intent(getActivity(), target);
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        startActivity(intent);
    }

    /**
     * The hosting activity is finished only after startActivity has been called for the target.
     */
    public void jumpToActivity(Class<? extends Activity> target, boolean isFinish) {
        Intent intent = new Intent(getActivity(), target);
        startActivity(intent);
        if (isFinish) {
            getActivity().finish();
        }
    }

    /**
     * jumpFrom is used as the Intent flags, replacing any existing flags, and only when it is
     * positive. Zero or a negative value starts the activity with default flags.
     */
    public void jumpToActivity(Class<? extends Activity> target, Bundle mBundle, int jumpFrom) {
        Intent intent = new Intent(getActivity(), target);
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        if (jumpFrom > 0) {
            intent.setFlags(jumpFrom);
        }
        startActivity(intent);
    }



    /**
     * Returns true for the first network found in the CONNECTED state. From API 21 it walks
     * getAllNetworks; below that it uses the deprecated getAllNetworkInfo. When no network is
     * connected it shows the failure toast itself, so callers only need to react to false.
     */
    public boolean isConnectingToInternet()
    {
        //取得网络服务对象
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        //判断是否为5.0及以上版本
        if (Build.VERSION.SDK_INT >= 21)
        {
            //获取所有网络服务
            Network[] networks = manager.getAllNetworks();
            //对所有网络服务进行判断
            for (int i = 0; i < networks.length; i++)
            {
                //获取ConnectivityManager对象对应的NetworkInfo对象
                NetworkInfo networkInfo = manager.getNetworkInfo(networks[i]);
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED))
                {
                    return true;
                }
            }
        }
        else
        {
            //noinspection deprecation
            if (manager != null)
            {
                //noinspection deprecation
                NetworkInfo[] info = manager.getAllNetworkInfo();
                if (info != null)
                {
                    for (NetworkInfo anInfo : info)
                    {
                        if (anInfo.getState() == NetworkInfo.State.CONNECTED)
                        {
                            Log.d("Network", "NETWORKNAME: " + anInfo.getTypeName());
                            return true;
                        }
                    }
                }
            }
        }
        ShowToast(getString(R.string.connect_failuer_toast));
        return false;

    }


    /**
     * Loading动画
     */
    public void showLoadingDialog() {
        // Requires onActivityCreated to have built the dialog.
        dailog.show();
    }

    /**
     * Both branches wait 1000 ms on the refresh layout before acting. Pull-up checks finishAdd
     * again inside the runnable, then advances thisPage: on page 2 it moves to 3 and calls
     * upLoadMore. Pull-down resets finishAdd and sets thisPage to 1, so loading restarts from the
     * first page.
     */
    private void initRefresh(final String type){
        ptrLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (type.equals("up")){
                    //上拉加载
                    if (!finishAdd){
                        thisPage++;
                        isDownRefresh = false;
                        upLoadMore();
                    }
                }else {
                    //下拉刷新
                    finishAdd = false;
                    thisPage = 1;
                    isDownRefresh = true;
                    downRefreshMore();
                }
            }
        },1000);
    }

    /**
     * Subclass hooks that load thisPage. The refresh animation ends when a response or failure
     * hook reaches stopRefresh.
     */
    protected void downRefreshMore(){

    }

    protected void upLoadMore(){

    }

    /**
     * isDownRefresh, set in initRefresh, decides whether the header or the footer animation is
     * closed. Without haveRefrsh this does nothing, so any subclass may call it.
     */
    public void stopRefresh(){
        if (haveRefrsh){
            if (isDownRefresh){
                ptrLayout.finishRefreshing();
            }else {
                ptrLayout.finishLoadmore();
            }
        }
    }

    /**
     * 关闭Loading动画
     */
    public void cancelLoadingDialog() {
        if (dailog.isShowing() && dailog != null) {
            dailog.dismiss();
        }
    }


    /**
     * Order of events: connectivity check, then a POST tagged with this fragment. On success,
     * getSuccess with the raw string runs first. The body is then parsed and its "code" and "info"
     * strings go to getCode; a body that fails to parse skips getCode silently. A failed request
     * closes the dialog, shows a toast and calls getFail.
     */
    public void post(String method, HttpParams params, final int what, final boolean isToShow, final boolean... isToshowLoading) {
        Log.v("this", method + "?" + params.toString() + " ,what==" + what);
        if (!isConnectingToInternet()) {
            cancelLoadingDialog();
            // Offline, no request is sent. connectionFailed undoes the page step and stops the
            // refresh animation.
            connectionFailed();
            return;
        }
        OkGo.post(method).tag(this) //
                .params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                cancelLoadingDialog();
                Log.v("this", what + "-" + s);
                getSuccess(s, what);
                try {
                    JSONObject jsonObject = JSONObject.parseObject(s);
                    getCode(jsonObject.getString("code"), jsonObject.getString("info"), what);
                } catch (Exception e) {
                    //json转化错误 没有返回ResultCode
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

    protected void getCode(String code, String info, int what) {
        stopRefresh();
    }

    /**
     * Like post, but it also reads the page count, treats code "1" as success and splits "data"
     * into an object and an array for the typed getSuccess hooks. The raw-string getSuccess still
     * runs before any parsing.
     */
    public void postResponse(String method, HttpParams params, final int what, final boolean toShow, final Boolean... isToshowLoading) {
        L.v("this", method + "？" + params.toString() + " ,what==" + what);
        if (!isConnectingToInternet()) {
            cancelLoadingDialog();
            connectionFailed();
            return;
        }
        OkGo.post(method).tag(this) //
                .params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.v("this", what + "-" + s);
                cancelLoadingDialog();
                getSuccess(s, what);
                JSONObject jsonObject = null;
                try {
                    jsonObject = JSONObject.parseObject(s);
                    L.e(jsonObject.toString());
                    // When the first optional flag is true, pages is read from the reply. Any
                    // exception in this block resets pages to 1. jsonObject stays null only when
                    // the body failed to parse, and that case ends in getFail.
                    if (isToshowLoading[0]) {
                        pages = jsonObject.getInteger("pages");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    pages=1;
                }
                if (jsonObject == null) {
                    getFail();
                    return;
                }
                if (jsonObject.getString("code").equals("1")) {
                    if (toShow) {
                        ShowToast(jsonObject.getString("info"));
                    }
                    JSONObject jsonObject1 = null;
                    JSONArray jsonObjectArray = null;
                    try {
                        // When "data" is an object, the first read supplies it. When it is an
                        // array such as [{"id":1},{"id":2}], getJSONObject throws, and the
                        // fallback keeps the array and takes its first element {"id":1} as the
                        // object. An empty array gives a null object. If the fallback throws too,
                        // the array hook receives null.
                        jsonObject1 = jsonObject.getJSONObject("data");
                        jsonObjectArray = jsonObject.getJSONArray("data");
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            jsonObjectArray = jsonObject.getJSONArray("data");
                            if (jsonObjectArray.size() != 0) {
                                jsonObject1 = jsonObjectArray.getJSONObject(0);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            L.e("object1报错==" + ex.toString());
                            jsonObjectArray = null;
                        }
                    }
                    // In this branch both typed hooks run even with null arguments, then getCode
                    // receives the code and info. Each of their defaults stops the refresh.
                    getSuccess(jsonObject1, what);
                    getSuccess(what, jsonObjectArray);

                    String code = jsonObject.getString("code");
                    getCode(code, jsonObject.getString("info"), what);
                } else {
                    // A failed code with what equal to 11 returns without a toast; for any other
                    // what, the server's info text is shown. getFail is not called here, so
                    // thisPage is not rolled back.
                    if (what == 11) {
                        return;
                    }
                    ShowToast(jsonObject.getString("info"));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                cancelLoadingDialog();
                // getString throws once the fragment is detached. The try keeps getFail running in
                // that case.
                try {
                    ShowToast(getString(R.string.get_failed_please_check));
                    L.e("BaseToolbarActivity==" + e.toString());
                } catch (Exception ignored) {
                }
                getFail();
            }
        });

    }


    /**
     * Unlike postResponse, a non-"1" code here shows the info text and calls getFail, and the
     * raw-string getSuccess runs only after the code check passes. A body that fails to parse
     * leaves jsonObject null, so the code check throws and the outer catch calls getFail.
     */
    public void getResponse(String method, HttpParams params, final int what, final boolean toShow) {
        L.e("GET_method,url==" + method + "," + params.toString() + " ,what==" + what);
        if (!isConnectingToInternet()) {
            cancelLoadingDialog();
            connectionFailed();
            return;
        }
        OkGo.get(method).tag(this)   //
                .params(params)    //
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        cancelLoadingDialog();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = JSONObject.parseObject(s);
                            L.e(jsonObject.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (!jsonObject.getString("code").equals("1")) {
                                ShowToast(jsonObject.getString("info"));
                                getFail();
                                return;
                            }
                            if (toShow) {
                                ShowToast(jsonObject.getString("info"));
                            }
                            JSONObject jsonObject1 = null;
                            JSONArray jsonObjectArray = null;
                            try {
                                jsonObject1 = jsonObject.getJSONObject("data");
                                jsonObjectArray = jsonObject.getJSONArray("data");
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    // This fallback keeps the array even when it is empty, so an
                                    // empty "data" array reaches the array hook as an empty array
                                    // rather than null.
                                    JSONArray dataArray = jsonObject.getJSONArray("data");
                                    if (dataArray.size() != 0) {
                                        jsonObject1 = dataArray.getJSONObject(0);
                                    }
                                    jsonObjectArray = dataArray;
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    L.e("object1错误==" + ex.toString());
                                }
                            }
                            getSuccess(s, what);
                            getSuccess(jsonObject1, what);
                            getSuccess(what, jsonObjectArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                            L.e("JSON解析错误" + e.toString());
                            getFail();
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
     * Default reaction to having no connection, the same as getFail.
     */
    protected void connectionFailed() {
        isThisPageChange();
        stopRefresh();
    }

    /**
     * An override that skips super leaves the page counter advanced and the refresh animation
     * running.
     */
    protected void getFail() {
        isThisPageChange();
        stopRefresh();
    }

    /**
     * 找回当前页面
     */
    private void isThisPageChange() {
        // Undoes the increment from a failed load-more. For example, a failure while loading page
        // 3 sets thisPage back to 2, so the next pull-up asks for page 3 again. Pull-down failures
        // keep page 1, and so does any failure while on page 1.
        if (!isDownRefresh && thisPage > 1){
            thisPage--;
        }
    }

    /**
     * 判断停止刷新
     */
    protected void judgeStopRefresh(int responsePages){
        // Example: if pages is 3 and the argument is 3, finishAdd becomes true and the next
        // pull-up closes the footer without a request, until a pull-down clears it.
        if (responsePages == pages) {
            finishAdd = true;
        }
    }

    /**
     * 判断是否清除List
     */
    protected <T> void judgeClearList(List<T> list){
        // On pull-down the list is emptied so the first page replaces the old items. On load-more
        // it is left as it is.
        if (isDownRefresh){
            list.clear();
        }
    }

    /**
     * Each of the three getSuccess defaults stops the refresh. One reply can trigger several of
     * them, and stopRefresh runs each time.
     */
    protected void getSuccess(String response, int what){
        stopRefresh();
    }
    protected void getSuccess(JSONObject dataObject, int what){
        stopRefresh();
    }
    protected void getSuccess(int what ,JSONArray listArray){
        stopRefresh();
    }

    /**
     * Called once from onActivityCreated, after initView.
     */
    protected abstract void initData();

    /**
     * Layout resource inflated by onCreateView.
     */
    protected abstract int setlayoutResID();

    /**
     * Called last in onActivityCreated; empty by default.
     */
    public void setListener(){

    }

}
