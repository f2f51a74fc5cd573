/*
 * Feeds article summaries to a list through MBaseAdapter, reading its inherited list and mActivity
 * fields. getXView reuses a recycled row through the holder stored in its tag, and fills in the
 * image, publisher and brief. It then rebuilds the row's label strings and passes them to setData,
 * which installs a fresh TagAdapter on the row's flow layout.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.Article;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends MBaseAdapter<Article.DataBean> {

    public ArticleAdapter(List<Article.DataBean> list, Activity context) {
        super(list, context);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the layout params of the layout's root are not applied. Storing
            // the holder as the tag lets recycled views skip both inflation and view lookups.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.main_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // DiskCacheStrategy.ALL lets Glide keep both the source image and the resized image on
        // disk.
        Glide.with(mActivity).
                load(list.get(position).getArticle_img()).
                diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivAppliancesIcon);
        holder.texName.setText("发布者：" + list.get(position).getPublisher());
        holder.texCon.setText(list.get(position).getArticle_brief());
        List<String> labelList = new ArrayList<>();
        labelList.clear();
        // Each label is padded with two spaces on each side, so a label "new" becomes "  new  ".
        // An article with no labels gives an empty array.
        for (int x = 0; x < list.get(position).getArticle_label().size(); x++) {
            labelList.add("  " + list.get(position).getArticle_label().get(x).getArticle_label() + "  ");
        }
        setData(holder, labelList.toArray(new String[labelList.size()]));
        return convertView;
    }

    public void setData(ViewHolder holder, final String[] labels) {
        // A new TagAdapter is set on every call, replacing any tags from the article this row
        // showed before.
        holder.layoutFl.setAdapter(new TagAdapter<String>(labels) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Creates a new TextView for each tag, with text size 12 in sp, padding of 8 and 2
                // pixels, white text and the main_bq background.
                TextView tv = new TextView(mActivity);
                tv.setTextSize(12);
                tv.setText(labels[position]);
                tv.setPadding(8,2,8,2);
                tv.setTextColor(mActivity.getResources().getColor(R.color.white));
                tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.main_bq));
                return tv;
            }
        });
    }

    /**
     * A plain holder cached in the row's tag. ButterKnife fills its fields in the constructor.
     */
    class ViewHolder {
        @BindView(R.id.main_img)
        ImageView ivAppliancesIcon;
        @BindView(R.id.main_name)
        TextView texName;
        @BindView(R.id.main_con)
        TextView texCon;
        @BindView(R.id.layout_fl)
        TagFlowLayout layoutFl;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
