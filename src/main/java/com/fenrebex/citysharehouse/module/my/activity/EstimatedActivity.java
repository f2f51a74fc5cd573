/*
 * Lets the user review an order with one to five stars, a text comment, up to three photos and
 * selectable tags, then uploads the review. The order comes from the launching intent. The star
 * row and the tag grid are linked: each star tap refetches the tag list for that score and the
 * order's type, and the stars are redrawn and the grid refilled only when that list arrives. The
 * field starPosition holds the zero-based score, which the star listeners, both requests and the
 * redraw all share. imagePath and signalList are the lists the two grid adapters display, and the
 * submit request reads both. setListener relies on the adapter that initData creates.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.CallBack;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.FeedBackImageAdapter;
import com.fenrebex.citysharehouse.adapter.SignalBackAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.bean.SignalBean;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EstimatedActivity extends BaseToolbarActivity {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.housing_name)
    TextView housingName;
    @BindView(R.id.house_type)
    TextView houseType;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.goods_point)
    LinearLayout goodsPoint;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.signal_grid_view)
    GridView signalGridView;
    /**
     * Local file paths of the chosen photos. The photo adapter shares this list, so each change is
     * followed by notifyDataSetChanged.
     */
    private List<String> imagePath = new ArrayList<>();
    private FeedBackImageAdapter adapter;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private int REQUEST_CODE = 101;
    /**
     * Zero-based star index from 0 to 4. Starting at 4 means the page opens at five stars.
     * Requests send this value plus one.
     */
    private int starPosition = 4;
    private int goodsPosition = 3;
    private MyOrderBean myOrderBean;
    /**
     * Tags for the current score, refilled on each tag response. Each item's select flag is
     * toggled in the grid and read on submit.
     */
    private List<SignalBean> signalList = new ArrayList<>();
    private SignalBackAdapter signalAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_estimate;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.estimate));
        gridView.setNumColumns(3);
        adapter = new FeedBackImageAdapter(mActivity, imagePath);
        gridView.setAdapter(adapter);
        signalGridView.setNumColumns(4);
        signalAdapter = new SignalBackAdapter(mActivity, signalList);
        signalGridView.setAdapter(signalAdapter);
        // The order must be supplied in the intent under this key, because the lines below and
        // both requests read its fields.
        myOrderBean = getIntent().getParcelableExtra("myOrderBean");
        Glide.with(mActivity).load(myOrderBean.getArea_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.banner_default)
                .into(image);
        housingName.setText(myOrderBean.getCell_address());
        // Shows the house type, a space, the measure and the square-metre unit string.
        houseType.setText(myOrderBean.getHouse_type() + " " + myOrderBean.getMeasure() + getString(R.string.m2));
        // The first tag request uses the default five-star score. The stars stay unlit until its
        // response calls initStar.
        initInternet("getSignal");
    }

    @Override
    public void setListener() {
        super.setListener();
        // Each child of the star row gets a listener that carries its own index, so child i stands
        // for score i+1.
        for (int i = 0; i < llScore.getChildCount(); i++) {
            llScore.getChildAt(i).setOnClickListener(new MyChildGroupClickListener(i));
        }
        // Delete callback from the photo adapter. Its position indexes imagePath directly.
        adapter.clickBtn(new CallBack() {
            @Override
            public void send(View view, int position) {
                imagePath.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        signalGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a tag flips its flag, so any number of tags can be selected at once.
                signalList.get(position).setSelect(!signalList.get(position).isSelect());
                signalAdapter.notifyDataSetChanged();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the cell at index imagePath.size(), one past the last path, opens the
                // picker. Taps on photo cells do nothing here.
                if (position == imagePath.size()) {
                    // The picker allows the camera, crops to a 1:1 square of 200 by 200, and caps
                    // picks at 3 minus the photos already held. For example, with one photo chosen
                    // the user may add two more, so the total stays at three.
                    ImgSelConfig config = new ImgSelConfig.Builder(mActivity, new ImageLoader() {
                        @Override
                        public void displayImage(Context context, String path, ImageView imageView) {
                            Glide.with(context).load(path).into(imageView);
                        }
                    }).multiSelect(true)
                            .rememberSelected(false)
                            .btnBgColor(Color.parseColor("#3F51B5"))
                            .btnTextColor(Color.WHITE)
                            .statusBarColor(Color.parseColor("#3F51B5"))
                            .backResId(R.mipmap.youbiao)
                            .title("图片")
                            .titleColor(Color.WHITE)
                            .titleBgColor(Color.parseColor("#3F51B5"))
                            .cropSize(1, 1, 200, 200)
                            .needCrop(true)
                            .needCamera(true)
                            .maxNum(3 - imagePath.size())
                            .build();

                    // The result comes back to onActivityResult under REQUEST_CODE.
                    ImgSelActivity.startActivity(mActivity, config, REQUEST_CODE);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from this picker is handled. A cancel leaves imagePath
        // unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // The picker returns the chosen paths under "result", and they are appended after
                // earlier picks rather than replacing them.
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("result");
                imagePath.addAll(stringArrayListExtra);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Submits with no checks, so an empty comment and no photos are sent as they are.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        initInternet("up");
    }

    /**
     * Star listener bound to one fixed child index.
     */
    private class MyChildGroupClickListener implements View.OnClickListener {
        int position;

        public MyChildGroupClickListener(int i) {
            position = i;
        }

        @Override
        public void onClick(View v) {
            // The score changes before the request is sent, but the stars are redrawn only when
            // the tag list comes back.
            starPosition = position;
            initInternet("getSignal");
        }
    }

    /**
     * Lights children 0 through position and clears the rest. For example, position 2 selects the
     * first three stars and clears the last two. llScore must have at least five children.
     */
    private void initStar(int position) {
        llScore.getChildAt(0).setSelected(position == 0 | position == 1 | position == 2 | position == 3 | position == 4);
        llScore.getChildAt(1).setSelected(position == 1 | position == 2 | position == 3 | position == 4);
        llScore.getChildAt(2).setSelected(position == 2 | position == 3 | position == 4);
        llScore.getChildAt(3).setSelected(position == 3 | position == 4);
        llScore.getChildAt(4).setSelected(position == 4);
    }

    /**
     * Builds one POST from a mode string. "getSignal" fetches tags as request type 1, and "up"
     * submits the review as request type 0.
     */
    private void initInternet(String web) {
        showLoadingDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        switch (web) {
            case "getSignal":
                // "tion" carries the one-based score, 1 to 5.
                httpParams.put("tion", starPosition + 1);
                httpParams.put("type", myOrderBean.getType());
                postResponse(Constantssss.GET_ESTIMATE_SIGNAL, httpParams, 1, false);
                break;
            case "up":
                int starp = starPosition + 1;
                httpParams.put("id", myOrderBean.getId());
                httpParams.put("tion", starp);
                httpParams.put("content", content.getText().toString().trim());
                // Each photo is sent as a file part named img[0], img[1] and so on, in pick order.
                for (int i = 0; i < imagePath.size(); i++) {
                    httpParams.put("img[" + i + "]", new File(imagePath.get(i)));
                }
                for (int i = 0; i < signalList.size(); i++) {
                    signalList.get(i).isSelect();
                }
                // A separate counter keeps the revie indices gapless. For example, if only tags 0
                // and 2 are selected, they are sent as revie[0] and revie[1].
                int a = 0;
                for (int i = 0; i < signalList.size(); i++) {
                    if (signalList.get(i).isSelect()){
                        // Each title is wrapped in square brackets, so a title Quiet is sent as
                        // "[Quiet]".
                        httpParams.put("revie[" + a + "]", "[" + signalList.get(i).getTitle() + "]");
                        a ++;
                    }

                }
                // Type 0 routes the response to the JSONObject getSuccess below.
                postResponse(Constantssss.ADD_ESTIMATE, httpParams, 0, true);
                break;
        }
    }

    /**
     * The submit response closes the screen.
     */
    @Override
    protected void getSuccess(JSONObject jsonObject, int RequestType) {
        super.getSuccess(jsonObject, RequestType);
        switch (RequestType) {
            case 0:
                finish();
                break;
        }
    }

    @Override
    protected void getSuccess(int RequestType, JSONArray jsonObject) {
        super.getSuccess(RequestType, jsonObject);
        switch (RequestType) {
            case 1:
                // Stars are redrawn from starPosition only here, after the server answers.
                initStar(starPosition);
                signalList.clear();
                // The list is cleared and refilled, so earlier tag selections are dropped on every
                // score change. The array is parsed into SignalBean items.
                signalList.addAll(JSONArray.parseArray(jsonObject.toJSONString(),SignalBean.class));
                signalAdapter.notifyDataSetChanged();
                break;
        }
    }
}
