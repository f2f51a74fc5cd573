/*
 * A RadioGroup that wraps its buttons into rows instead of one line and fills itself with one
 * button per house type fetched from the server. initData posts the request, and postResponse
 * parses the reply and passes the data array to getSuccess, which rebuilds the buttons. onMeasure
 * and onLayout then place the buttons left to right, starting a new row when the next child would
 * pass the width. Tapping a button hands the matching HouseType from houseTypeList to the
 * listener, so setOnHouseTypeItemListener must be called before the user taps.
 */
package com.fenrebex.citysharehouse.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.HouseType;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.L;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FlowRadioGroup extends RadioGroup {

    private OnClickHouseTypeItemListener listener;
    private Context context;
    private List<HouseType> houseTypeList;
    public interface OnClickHouseTypeItemListener{
        void onItem(HouseType type);
    }



    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FlowRadioGroup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured width is always the full offered size; only the height is derived from the
        // children.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int cCount = getChildCount();
        int height = 0;//实际高度
        int lineWidth = 0;//每一行的宽度，此处是每一行内的子view的宽度的和
        int rowCount = 0;//行数
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            //测量每一个子view
            childView.measure(0, 0);
            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) childView.getLayoutParams();
            //子控件实际占的宽和高
            final int childWidth = childView.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = childView.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            lineWidth += childWidth;
            // Every row gets the current child's height, so rows are treated as equal height.
            // Example: width 300 with children 120 wide including margins: the third child makes
            // lineWidth 360, so row 2 starts with lineWidth 120 and height becomes 2 ×
            // childHeight. With no visible children, height stays 0.
            height = rowCount * childHeight + childHeight;
            if (lineWidth > widthSize) {//超出一行
                rowCount++;
                height = rowCount * childHeight + childHeight;
                lineWidth = childWidth;
            }
        }
        setMeasuredDimension(widthSize, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int rowCount = 0;//行数
        int childTop = 0;//每一行的高度
        int lineWidth = 0;//行宽
        int lineHeight = 0;//总高度
        // childTop holds the bottom edge of the current row, and lineWidth holds the right edge
        // reached so far.
        int width = r - l;//控件宽度
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();//获取宽度
            int ch = child.getMeasuredHeight();//获取高度
            lineWidth += cw;
            childTop = rowCount * ch;
            childTop += ch;
            if (lineWidth > width) {//换行
                rowCount++;
                lineWidth = cw;
                childTop = rowCount * ch;
                childTop += ch;
            }
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // Here wrapping compares measured widths plus the margins added after each child, not
            // the margin-inclusive sums used in onMeasure. Example with leftMargin 15, rightMargin
            // 10 and 100 px children: the first child spans 15-115 and lineWidth becomes 125; the
            // second spans 140-240.
            int cl = lineWidth - cw + params.leftMargin;
            int cr = lineWidth + params.leftMargin;
            // The top is the row bottom minus the child height, shifted down by topMargin, so row
            // 0 starts at topMargin.
            int ct = childTop + params.topMargin - ch;
            int cb = childTop + params.topMargin;
            child.layout(cl, ct, cr, cb);
            lineWidth = cr + params.rightMargin;
            lineHeight = childTop + params.bottomMargin;
        }
    }

    public void initData(int type) {
        // A fresh list is created for each request. getSuccess writes into it, so getSuccess can
        // only run after initData.
        houseTypeList = new ArrayList<>();
        HttpParams params = new HttpParams();
        params.put("type",type);

        // App.UID is sent as member_id, together with an empty single parameter.
        params.put("member_id", App.UID);
        params.put("single", "");

        postResponse(Constantssss.GET_HOUSE_TYPE, params);
    }

    public void postResponse(String url, HttpParams params) {
        L.e("POST_method,url==" + url + ","
                + params.toString());
        // Tagging with this lets OkGo cancel this view's requests by tag.
        PostRequest stringPostRequest =
                OkGo.post(url)//
                        .tag(this)//
                        .params(params);





        stringPostRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.v("this", s);
                JSONObject object = null;
                try {
                    // If parsing fails, object stays null. The getString call below then throws,
                    // the outer catch logs it, and no buttons are built.
                    object = JSONObject.parseObject(s);
                    L.e(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String code = object.getString("code");

                    // Only code "1" rebuilds the buttons; any other code leaves the current ones
                    // untouched.
                    if (code.equals("1")) {// "成功！"
                        JSON data = null;
                        try {
                            // If data is missing or not JSON, null is passed to getSuccess. Its
                            // toString call then throws, and the outer catch logs it.
                            data = (JSON) object.get("data");
                        } catch (Exception ex) {
                        }
                        getSuccess(data);
                    } else {
                        return;
                    }
                } catch (Exception x) {
                    x.printStackTrace();
                    L.e("JSON解析错误" + x.toString());
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }

        });

    }

    @SuppressLint("ResourceType")
    public void getSuccess(JSON jsonObject) {
        L.e("dev", "房型:" + jsonObject.toString());
        // The buttons of an earlier load go with the list.
        houseTypeList.clear();
        removeAllViews();
        // data is expected to be a JSON array of HouseType objects. Each entry yields one button
        // in the same order, so a button's index equals its list index.
        List<HouseType> result = JSON.parseArray(jsonObject.toString(), HouseType.class);
        houseTypeList.addAll(result);
        for (int i = 0; i < houseTypeList.size(); i++) {
            RadioButton radioButton = new RadioButton(context);
            addView(radioButton);
            radioButton.setTop(5);
            radioButton.setPadding(3, 3, 3, 3);
            radioButton.setBackgroundResource(R.drawable.select_rbg_bg_green);
            radioButton.setTextColor(context.getResources().getColorStateList(R.drawable.select_text_bg_white));

            // A transparent button drawable hides the radio circle, so the selector background
            // alone shows the checked state.
            radioButton.setButtonDrawable(android.R.color.transparent);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            // These are the margins onMeasure adds to each child's width and height.
            params.setMargins(15, 10, 10, 10);
            radioButton.setText(result.get(i).getHouse_type());
            radioButton.setLayoutParams(params);
            // The index is copied into an effectively final local so the click listener can
            // capture it.
            int finalI = i;
            radioButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItem(houseTypeList.get(finalI));
                }
            });



        }
    }

    public void setOnHouseTypeItemListener(OnClickHouseTypeItemListener listener) {
        this.listener = listener;
    }
}
