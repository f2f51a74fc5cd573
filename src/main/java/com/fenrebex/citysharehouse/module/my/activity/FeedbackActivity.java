/*
 * Collects a feedback message, a contact name, a phone number and up to three photos, posts them,
 * and closes the screen on success. imagePath is shared with the grid adapter. The cell after the
 * last photo opens a picker limited to the remaining slots, picked paths are appended on return,
 * and a delete callback removes one. Submitting first requires the three text fields to be
 * non-empty, then builds the request.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.CallBack;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.FeedBackImageAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseToolbarActivity {
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.context_personal)
    EditText contextPersonal;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Photo file paths shown by the grid adapter and uploaded on submit.
     */
    private List<String> imagePath = new ArrayList<>();
    private FeedBackImageAdapter adapter;
    /**
     * Code that onActivityResult matches to the picker launch.
     */
    private int REQUEST_CODE = 101;

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        initToobar("意见反馈");
        gridView.setNumColumns(3);
        adapter = new FeedBackImageAdapter(mActivity, imagePath);
        gridView.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        // The position indexes imagePath, and the refresh keeps the grid in step with the list.
        adapter.clickBtn(new CallBack() {
            @Override
            public void send(View view, int position) {
                imagePath.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the cell at index imagePath.size() opens the picker. For example, with one
                // photo held, the limit of 3 minus the size lets two more be chosen.
                if (position == imagePath.size()) {
                    // Square crop to 200 by 200, with the camera allowed and several images
                    // selectable.
                    ImgSelConfig config = new ImgSelConfig.Builder(mActivity, new ImageLoader() {
                        @Override
                        public void displayImage(Context context, String path, ImageView imageView) {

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
                    // 跳转到图片选择器
                    ImgSelActivity.startActivity(mActivity, config, REQUEST_CODE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other request code leaves the list as it is.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // 返回已选择的图片数据
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("result");
                // New picks are appended after the existing ones.
                imagePath.addAll(stringArrayListExtra);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Checks run in the order message, phone, contact. Each shows its own toast, and the first
        // empty field stops the submit.
        if (content.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_write_your_problem));
            return;
        }
        if (phone.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_input_phone_num));
            return;
        }
        if (contextPersonal.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_input_contaxt_personal));
            return;
        }
        initInternet();
    }

    private void initInternet() {
        // member_id comes from App.UID. The phone is sent untrimmed, while the contact and the
        // message are trimmed.
        showLoadingDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        httpParams.put("phone", phone.getText().toString());
        httpParams.put("contacts", contextPersonal.getText().toString().trim());
        httpParams.put("content", content.getText().toString().trim());
        // Photos are sent as file parts img[0] to img[n-1], in pick order.
        for (int i = 0; i < imagePath.size(); i++) {
            httpParams.put("img[" + i + "]", new File(imagePath.get(i)));
        }
        // Type 0 sends the response to getSuccess below.
        postResponse(Constantssss.FEED_BACK, httpParams, 0, true);
    }

    /**
     * Closes the screen once the server accepts the feedback.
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
}
