/*
 * Shows hotel comments in a list view, one row per CommentBean. Each row has the commenter's
 * avatar and name, the post and check-in dates, the room type, the text, a grid of the comment's
 * photos and the hotel's reply when one exists. getView recycles rows through a ButterKnife-bound
 * ViewHolder kept in the view tag. For each row it gives the nested RecyclerView a three-column
 * grid and a new CommentAdapter over that comment's images. The constructor's list is held by
 * reference, so the row count and contents follow whatever that list holds when getCount and
 * getView run.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.Comment;

import java.util.ArrayList;

public class HotelCommentAdapter extends BaseAdapter{

    private String []images={"http://pic41.nipic.com/20140425/18162057_145619712142_2.jpg",
            "http://pic2.ooopic.com/11/77/47/63b1OOOPIC74.jpg",
            "http://pic65.nipic.com/file/20150425/13839354_210311767000_2.jpg"};
    /**
     * Backing list, stored as passed in and not copied.
     */
    ArrayList<Comment.DataBean.CommentBean> arrayList;
    Context context;
    /**
     * Rebuilt in each getView call to hold the image strings of the row drawn last. getCount also
     * empties it.
     */
    ArrayList<String>imagsList=new ArrayList<>();
    public HotelCommentAdapter(ArrayList<Comment.DataBean.CommentBean> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public int getCount() {
      imagsList.clear();
          return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so an item's id changes when items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
       ViewHolder holder;
        if (convertView == null) {
            convertView= LayoutInflater.from(context).inflate(R.layout.item_hotel_comment,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        // Cleared first so that strings from the previous row are not mixed in. A null getImg()
        // list throws here before any view is filled.
        imagsList.clear();
        for (int i=0;i<arrayList.get(position).getImg().size();i++){
            imagsList.add(arrayList.get(position).getImg().get(i).getImg());
        }
        // A new three-span GridLayoutManager replaces the one from any earlier row this view
        // showed. With 7 images, the grid fills rows of 3, 3 and 1.
        holder.layoutNineGrid.setLayoutManager(new GridLayoutManager(context,3));
        // The raw cast passes the bean's own image-object list to CommentAdapter, not the strings
        // collected in imagsList.
        holder.layoutNineGrid.setAdapter(new CommentAdapter(context,(ArrayList)arrayList.get(position).getImg()));
        // getMember() must be non-null here. A missing member throws before the name, dates and
        // content are set.
        Glide.with(context).load(arrayList.get(position).getMember().getImg()).into(holder.imgTx);
        holder.texName.setText(arrayList.get(position).getMember().getUsername());
        holder.texDate.setText(arrayList.get(position).getRelease_time());
        holder.texRzDate.setText(arrayList.get(position).getCheck_time()+"入住");
        holder.texFx.setText(arrayList.get(position).getHouse_type());
        holder.texCon.setText(arrayList.get(position).getContent());
        // texCont is cleared, then set only for a non-empty reply. A null reply makes equals
        // throw, and the catch swallows that, so it stays empty.
        holder.texCont.setText("");
        try {
            if (!arrayList.get(position).getReply().equals("")){
                holder.texCont.setText("酒店回复："+arrayList.get(position).getReply());
            }
        }catch (Exception e){

        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.layout_nine_grid)
        RecyclerView layoutNineGrid;
        @BindView(R.id.com_img)
        ImageView imgTx;
        @BindView(R.id.com_name)
        TextView texName;
        @BindView(R.id.com_date)
        TextView texDate;
        @BindView(R.id.com_rz_date)
        TextView texRzDate;
        @BindView(R.id.com_fx)
        TextView texFx;
        @BindView(R.id.com_con)
        TextView texCon;
        @BindView(R.id.ihc_reply)
        LinearLayout latReply;
        @BindView(R.id.ihc_content)
        TextView texCont;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);


        }
    }
}
