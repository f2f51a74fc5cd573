/*
 * Shows the lines of an order with a quantity stepper and a note field on each, and writes a
 * formatted total into a TextView supplied by the caller. Row views are reused, so edited
 * quantities and notes are kept in two SparseArrays keyed by position. Bind restores a row from
 * these arrays, or falls back to the item's own num and an empty note. getNum and getNote read the
 * same arrays, so values stay available for rows that are off screen. Each stepper change is
 * reported through OnItemClickListener, which must be set before the first click.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.StoreOrder;

import java.util.ArrayList;

public class StoreOrderAdapter extends RecyclerView.Adapter<StoreOrderAdapter.ViewHolder> {

    Context context;
    ArrayList<StoreOrder.DataBean.InfoBean> arrayList;
    /**
     * Holds the sum from the latest totalPrice(int) call, and is 0 before the first call.
     */
    public double totalPrice;
    private OnItemClickListener mListener;
    /**
     * Quantities changed with the steppers, keyed by adapter position. A missing key means the
     * item's original num still applies.
     */
    private final SparseArray<CharSequence> quantities = new SparseArray<>();
    /**
     * Notes typed on each line, keyed by adapter position and written by each row's TextWatcher.
     */
    private final SparseArray<CharSequence> notes = new SparseArray<>();

    TextView textView;
    public StoreOrderAdapter(Context context, ArrayList<StoreOrder.DataBean.InfoBean> arrayList, TextView textView) {
        this.context = context;
        this.arrayList = arrayList;
        this.textView = textView;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.storeorder_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Glide.with(context)
                .load(arrayList.get(position).getGoods_img())
                .into(holder.imgTu);
        holder.texMz.setText(arrayList.get(position).getGoods_name());
        holder.texSc.setText(arrayList.get(position).getCollection_num() + "收藏");
        holder.texJq.setText("￥" + arrayList.get(position).getGoods_price());
        holder.texSl.setText(quantities.get(position, arrayList.get(position).getNum()));
        // Setting this text fires the row's TextWatcher, which stores the same value back under
        // this holder's position.
        holder.edtBz.setText(notes.get(position, ""));
        holder.layjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is parsed from the displayed text, so that text must be an integer or
                // Integer.valueOf throws NumberFormatException.
                int num = Integer.valueOf(holder.texSl.getText().toString());
                num++;
                holder.texSl.setText("" + num);
                quantities.put(position, "" + num);
                // The listener runs after the new quantity is stored, so a getNum call from it
                // already sees the new value.
                mListener.onItemClick(view,position);
            }
        });
        holder.layJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = Integer.valueOf(holder.texSl.getText().toString());
                // The count never drops below 1: a decrement at 1 changes nothing and notifies no
                // one.
                if (num == 1) {
                    return;
                }
                num--;
                holder.texSl.setText("" + num);
                quantities.put(position, "" + num);
                mListener.onItemClick(view,position);
            }
        });
    }

    /** The quantity and the note of the line at position, whether or not its row is on screen. */
    public String getNum(int position) {
        return quantities.get(position, arrayList.get(position).getNum()).toString();
    }

    public String getNote(int position) {
        return notes.get(position, "").toString();
    }

    /**
     * Sums each line's price times the argument. For example, prices "12.5" and "2" with argument
     * 3 give "￥43.50". With an empty list the total is "￥0.00".
     */
    public void totalPrice(int position) {
        // The total is reset first so the sum does not build on a previous call.
        totalPrice = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            double num = Double.valueOf(arrayList.get(i).getGoods_price());
            // Each price is parsed as a double, so a non-numeric price throws
            // NumberFormatException.
            totalPrice += num * position;
        }
        // The total gets two decimals, so 43.5 becomes "43.50"; String.format uses the default
        // locale, so the decimal separator can vary.
        String formatTotalPrice = String.format("%.2f", totalPrice);
        textView.setText("￥" + formatTotalPrice);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.soa_img)
        ImageView imgTu;
        @BindView(R.id.soa_mz)
        TextView texMz;
        @BindView(R.id.soa_sc)
        TextView texSc;
        @BindView(R.id.soa_jq)
        TextView texJq;
        @BindView(R.id.soa_jian)
        RelativeLayout layJian;
        @BindView(R.id.soa_jia)
        RelativeLayout layjia;
        @BindView(R.id.soa_sl)
        TextView texSl;
        @BindView(R.id.soa_bz)
        EditText edtBz;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The note is kept by line, as the quantity is, since a row's views serve other lines.
            edtBz.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // getAdapterPosition gives the line this holder shows at the moment of the
                    // edit, so the note follows the line rather than the reused view.
                    notes.put(getAdapterPosition(), s.toString());
                }
            });
        }
    }


    public interface OnItemClickListener{
        void onItemClick(View view,int position);

    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
