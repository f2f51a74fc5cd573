/*
 * Builds the appliance repair request form. The user toggles one or more appliance categories in a
 * grid, picks one of two options (ll_found_bad or ll_self_bad), types a description, attaches
 * images and submits everything in one POST. initData fills signalBeen from title and wires both
 * grids to their adapters. setListener toggles categories, removes images and opens the image
 * picker, and onActivityResult appends the picked paths to imagePath. onViewClicked validates and
 * calls initInternet, and a successful reply to request 0 returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.fenrebex.citysharehouse.module.guarantee;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.CallBack;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.FeedBackImageAdapter;
import com.fenrebex.citysharehouse.adapter.GuaranteeAdapter;
import com.fenrebex.citysharehouse.adapter.GuaranteeImagAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.SignalBean;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.view.NoScrollGridView;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GuaranteeActivity extends BaseToolbarActivity {

    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.gr_image)
    NoScrollGridView grImage;
    @BindView(R.id.iv_found_bad)
    ImageView ivFoundBad;
    @BindView(R.id.ll_found_bad)
    LinearLayout llFoundBad;
    @BindView(R.id.iv_self_bad)
    ImageView ivSelfBad;
    @BindView(R.id.ll_self_bad)
    LinearLayout llSelfBad;
    @BindView(R.id.tv_text)
    EditText tvText;
    @BindView(R.id.up_btn)
    Button upBtn;
    @BindView(R.id.house_type)
    TextView houseType;

    /**
     * Category labels shown in gr_view; their order here is the order they appear in the grid and
     * the order they are joined into out_type.
     */
    private String[] title = {"制冷电器", "空调器", "清洁家电", "厨房家电", "电暖器具", "声像器具", "其他家电"};
    /**
     * Value sent as "types": 2 when ll_found_bad is chosen, which is the default and matches the
     * icon state set in initData, and 1 when ll_self_bad is chosen.
     */
    private int signalBad = 2;
    /**
     * One SignalBean per title entry, holding the toggle state that the category grid shows and
     * the upload reads.
     */
    private List<SignalBean> signalBeen = new ArrayList<>();
    private GuaranteeAdapter guaranteeAdapter;
    private GuaranteeImagAdapter guaranteeImagAdapter;
    private FeedBackImageAdapter adapter;
    /**
     * Request code passed to the image picker and matched again in onActivityResult.
     */
    private int REQUEST_CODE = 0x65;
    /**
     * Local paths of the attached images, shared with FeedBackImageAdapter; each path becomes one
     * img[i] file part in the upload.
     */
    private List<String> imagePath = new ArrayList<>();
    /**
     * Record id taken from the launching Intent's "id" extra and sent as "id" with the upload.
     */
    private String mId = "";
    /**
     * Comma-joined titles of the selected categories, rebuilt on every submit press.
     */
    private String content = "";
    private String cellType = "";
    private String houseType1 = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_guarantee;
    }

    @Override
    protected void initData() {
        initToobar("家电保修");
        mId = getIntent().getStringExtra("id");
        try {
            // Joins three launch extras with underscores, so community A, cell address B and type
            // C show as "A_B_C". Java string concatenation turns a missing extra into the text
            // "null" rather than throwing.
            houseType.setText(getIntent().getStringExtra("community") + "_" +
                    getIntent().getStringExtra("cell_address") + "_" +
                    getIntent().getStringExtra("type"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the first category starts selected, so a user who never touches the grid still
        // passes the category check in onViewClicked.
        for (int i = 0; i < title.length; i++) {
            SignalBean bean = new SignalBean();
            bean.setTitle(title[i]);
            bean.setSelect(i == 0);
            signalBeen.add(bean);
        }
        guaranteeAdapter = new GuaranteeAdapter(signalBeen, mActivity);
        grView.setAdapter(guaranteeAdapter);
        adapter = new FeedBackImageAdapter(mActivity, imagePath);
        grImage.setAdapter(adapter);
        grImage.setNumColumns(3);

        // Matches the default signalBad of 2, so the icons agree with the value that would be
        // sent.
        ivFoundBad.setSelected(true);
        ivSelfBad.setSelected(false);
    }

    @Override
    public void setListener() {
        super.setListener();
        grView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles instead of selecting exclusively, so any number of categories can be on
                // at the same time.
                signalBeen.get(position).setSelect(!signalBeen.get(position).isSelect());
                guaranteeAdapter.notifyDataSetChanged();
            }
        });
        adapter.clickBtn(new CallBack() {
            @Override
            public void send(View view, int id) {
                // The callback's id is used as an index into imagePath; removing an entry shifts
                // every later image down one place.
                imagePath.remove(id);
                adapter.notifyDataSetChanged();
            }
        });
        grImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the cell one past the last image opens the picker; a click on an existing
                // image does nothing here.
                if (position == imagePath.size()) {
                    // The picker limit is whatever remains of three, so with one image attached
                    // maxNum is 3 - 1 = 2.
                    ImgSelConfig config = new ImgSelConfig.Builder(mActivity, new ImageLoader() {

                        @Override
                        public void displayImage(Context context, String path, ImageView imageView) {
                            //可以用第三方图片加载框架
                        }

                    })
                            // 是否多选
                            .multiSelect(true)
                            // 是否记住上次选中记录
                            .rememberSelected(false)
                            // 确定按钮背景色
                            .btnBgColor(Color.parseColor("#3F51B5"))
                            // 确定按钮文字颜色
                            .btnTextColor(Color.WHITE)
                            // 使用沉浸式状态栏
                            .statusBarColor(Color.parseColor("#3F51B5"))
                            // 返回图标ResId
                            .backResId(R.mipmap.youbiao)
                            // 标题
                            .title("图片")
                            // 标题文字颜色
                            .titleColor(Color.WHITE)
                            // TitleBar背景色
                            .titleBgColor(Color.parseColor("#3F51B5"))
                            // 裁剪尺寸
                            .cropSize(1, 1, 200, 200)
                            // 是否裁剪
                            .needCrop(true)
                            // 第一个是否显示相机
                            .needCamera(true)
                            // 最大选择图片数量
                            .maxNum(3 - imagePath.size())
                            .build();
                    // The picker's result comes back to onActivityResult under REQUEST_CODE.
                    ImgSelActivity.startActivity(mActivity, config, REQUEST_CODE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked paths arrive as a string list under "result" and are appended, so images chosen
        // earlier are kept.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> images = data.getStringArrayListExtra("result");
                imagePath.addAll(images);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.ll_found_bad, R.id.ll_self_bad, R.id.up_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_found_bad:
                // The two options exclude each other: each branch sets signalBad and flips both
                // icons, so exactly one is shown as selected.
                signalBad = 2;
                ivFoundBad.setSelected(true);
                ivSelfBad.setSelected(false);
                break;
            case R.id.ll_self_bad:
                signalBad = 1;
                ivFoundBad.setSelected(false);
                ivSelfBad.setSelected(true);
                break;
            case R.id.up_btn:
                // Checks run in a fixed order, images first and then categories; either failure
                // shows a toast and sends nothing.
                if (imagePath.size() == 0) {
                    ShowToast(getString(R.string.please_up_image));
                    return;
                }
                content = "";
                // Builds out_type with a trailing comma, so selecting the first and third
                // categories gives "制冷电器,清洁家电,".
                for (int i = 0; i < signalBeen.size(); i++) {
                    if (signalBeen.get(i).isSelect()) {
                        content = content + signalBeen.get(i).getTitle() + ",";
                    }
                }
                if (content.isEmpty()) {
                    ShowToast(getString(R.string.please_chose_electric_type));
                    return;
                }
                initInternet("up");
                break;
        }
    }

    /**
     * 网络请求
     */
    private void initInternet(String type) {
        // member_id is added for every type, but only "up" is handled; any other type value sends
        // nothing.
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (type) {
            case "up":
                showLoadingDialog();
                params.put("id", mId);
                params.put("types", signalBad);
                params.put("out_type", content);
                params.put("content", tvText.getText().toString().trim());
                // Each image becomes a numbered file part, so two images give img[0] and img[1].
                for (int i = 0; i < imagePath.size(); i++) {
                    params.put("img[" + i + "]", new File(imagePath.get(i)));
                }
                // Request id 0 routes the reply to the case 0 branch of getSuccess.
                postResponse(Constantssss.CALL_REPAIR_UP, params, 0, true);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject data, int id) {
        super.getSuccess(data, id);
        switch (id) {
            case 0:
                // Sends RESULT_OK with an empty Intent before closing, so a caller that started
                // this screen for a result receives it.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }
    }
}
