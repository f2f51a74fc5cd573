/*
 * Lists reviews for the item whose "id" arrives in the intent. initData() posts a request with
 * code 44 and an empty title, and getSuccess() parses the reply into the comments list behind
 * HotelCommentAdapter and builds a tag row from the summary entries. Tapping a tag calls updata()
 * with that tag's title, which posts code 55; that reply comes back in CommentDate form, is copied
 * into comment beans and replaces the list. The refresh layout's pull gestures end at once and
 * load nothing more.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.HotelCommentAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.Comment;
import com.fenrebex.citysharehouse.bean.CommentDate;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HotelCommentActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_fl)
    TagFlowLayout layoutFl;
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(2131296817)
    TwinklingRefreshLayout refreshLayout;
    @Override
    protected int getContentView() {
        return R.layout.activity_hotel_comment;
    }
    String[] table;
    Comment comment;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter's
     * reference stays valid.
     */
    ArrayList<Comment.DataBean.CommentBean> comments = new ArrayList<>();
    ArrayList<Comment.DataBean.CommentBean> commentBeen = new ArrayList<>();
    private HotelCommentAdapter hotelCommentAdapter;

    @Override
    protected void initData() {
        initToobar("点评");
        // The adapter is created before the first request, so notifyDataSetChanged() in
        // getSuccess() has a target.
        hotelCommentAdapter = new HotelCommentAdapter(comments, this);
        lvView.setAdapter(hotelCommentAdapter);
        HttpParams params = new HttpParams();
        params.put("id", getIntent().getStringExtra("id"));
        // An empty title means no tag is selected; updata() sends the same request with a tag
        // title filled in.
        params.put("next", "1");
        params.put("title", "");
        postResponse(Constantssss.COMMENTHOU, params, 44, false);

    }

    /**
     * Parallel lists: list holds the "title(num)" labels shown as tags and lists holds the bare
     * titles sent as filters, so index i in one matches index i in the other.
     */
    ArrayList<String> list,lists;

    @Override
    protected void getSuccess(String json, int requestCode) {
        super.getSuccess(json, requestCode);
        // This block runs for every request code, including 55; any exception is logged, and the
        // code-55 branch below still runs.
        try {
            comment = JSON.parseObject(json, Comment.class);
            ArrayList<Comment.DataBean.CommentBean> commentBeen = (ArrayList<Comment.DataBean.CommentBean>) comment.getData().getComment();
            ArrayList<Comment.DataBean.WholeBean> wholeBeen = (ArrayList<Comment.DataBean.WholeBean>) comment.getData().getWhole();
            comments.clear();
            comments.addAll(commentBeen);
            // Visibility is reset first so the tag row comes back after an earlier empty reply;
            // with no comments, the row is hidden and the list shows the empty background.
            layoutFl.setVisibility(View.VISIBLE);
            if (comments.isEmpty()) {
                layoutFl.setVisibility(View.GONE);
                lvView.setBackgroundResource(R.mipmap.nullbeij);
            }
            hotelCommentAdapter.notifyDataSetChanged();
            if (!comments.isEmpty()) {
                Log.v("this",comments.get(0).getContent());
            }
            list = new ArrayList<>();
            lists=new ArrayList<>();
            // With no summary entries, both lists stay empty and the tag row gets an empty
            // adapter.
            if (comment.getData().getWhole() != null) {
                for (int j = 0; j < wholeBeen.size(); j++) {
                    // For example, a summary entry titled "Clean" with num 3 becomes the tag
                    // "Clean(3)", while lists keeps "Clean".
                    list.add(wholeBeen.get(j).getTitle() + "(" + wholeBeen.get(j).getNum() + ")");
                    lists.add(wholeBeen.get(j).getTitle());
                }
            }
            String[] b = new String[list.size()];
            list.toArray(b);
            setData(list.toArray(b));
        } catch (Exception e) {
            Log.e("this", "Failed to handle comment response", e);
        }
        // The filtered reply uses the CommentDate shape, so each item is copied field by field
        // into a CommentBean, with its member and image list rebuilt, before the adapter is
        // notified.
        if (requestCode == 55) {
            CommentDate  commntda=JSON.parseObject(json,CommentDate.class);
            comments.clear();
            for(int i=0;i<commntda.getData().size();i++){
                Comment.DataBean.CommentBean.MemberBean  member=new Comment.DataBean.CommentBean.MemberBean();
                Comment.DataBean.CommentBean commentBbeans=new Comment.DataBean.CommentBean();
                commentBbeans.setContent(commntda.getData().get(i).getContent());
                commentBbeans.setCheck_time(commntda.getData().get(i).getCheck_time());
                commentBbeans.setHousing_id(commntda.getData().get(i).getHousing_id());
                commentBbeans.setId(commntda.getData().get(i).getId());
                commentBbeans.setOrder_id(commntda.getData().get(i).getOrder_id());
                commentBbeans.setMember_id(commntda.getData().get(i).getMember_id());
                commentBbeans.setRelease_time(commntda.getData().get(i).getRelease_time());
                commentBbeans.setHouse_type(commntda.getData().get(i).getHouse_type());
                commentBbeans.setTypes(commntda.getData().get(i).getTypes());
                member.setImg(commntda.getData().get(i).getMember().getImg());
                member.setUsername(commntda.getData().get(i).getMember().getUsername());
                commentBbeans.setMember(member);
                List<Comment.DataBean.CommentBean.ImgBean> imgBean=new ArrayList<>();
                // Images are copied one by one into new ImgBean objects, the type the adapter's
                // beans hold.
                for(int j=0;j<commntda.getData().get(i).getImg().size();j++){
                    Comment.DataBean.CommentBean.ImgBean img=new Comment.DataBean.CommentBean.ImgBean();
                    img.setImg(commntda.getData().get(i).getImg().get(j).getImg());
                    imgBean.add(img);

                }
                commentBbeans.setImg(imgBean);
                comments.add(commentBbeans);
            }
            hotelCommentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Both callbacks end the gesture immediately, so pulling down or up shows the indicator
        // and fetches nothing.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingDown(refreshLayout, fraction);
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onPullingUp(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingUp(refreshLayout, fraction);
                refreshLayout.finishLoadmore();
            }
        });
    }
    /**
     * Each tag is a fresh 13sp TextView carrying the b[position] label over a drawable background.
     */
    public void setData(final String[] b) {
        layoutFl.setAdapter(new TagAdapter(b) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = new TextView(mActivity);

                tv.setTextSize(13);
                //设置内容
                tv.setText(b[position]);
                //设置字体颜色
                tv.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                //设置背景
                tv.setBackgroundDrawable(mActivity.getResources().getDrawable(
                        R.drawable.drawoble_lv_80));
                return tv;
            }
        });
        layoutFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
        {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout)
            {
                // Sends the bare title rather than the label with its count, by looking up the
                // same index in lists.
                updata(lists.get(i));
                return false;
            }
        });
    }
    /**
     * Filters the reviews by tag title; the reply arrives in getSuccess() with request code 55.
     */
    public void updata(String s) {

        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("id", getIntent().getStringExtra("id"));
        params.put("next", "1");
        params.put("title", s);
        post(Constantssss.COMMENTHOU, params, 55, false);
    }
}
