/*
 * Lists HouseManagerAlreadyApprovalBean entries in item_online rows, each showing a location, a
 * contact name and a phone number. Rows are recycled through the view tag, and the data comes from
 * MBaseAdapter's list.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.HouseManagerAlreadyApprovalBean;

import java.util.List;

public class OnlineAdapter extends MBaseAdapter<HouseManagerAlreadyApprovalBean> {

    public OnlineAdapter(List<HouseManagerAlreadyApprovalBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row only when none is offered for reuse; otherwise it recovers the holder
        // saved in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_online, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HouseManagerAlreadyApprovalBean bean = list.get(position);
        // Go by the text, not the field names. tvContactPerson gets the community and cell address
        // joined by "-": community B and address 12 give "B-12". tvAddress gets the contact name
        // and tvPrice the phone.
        holder.tvContactPerson.setText(bean.getCommunity() + "-" + bean.getCell_address());
        // String concatenation turns a null getCont or getPhone into the text "null" after the
        // label, rather than throwing.
        holder.tvAddress.setText("联系人：" + bean.getCont());
        holder.tvPrice.setText("联系电话" + bean.getPhone());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.contact_person)
        TextView tvContactPerson;
        @BindView(R.id.cell_address)
        TextView tvAddress;
        @BindView(R.id.price)
        TextView tvPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
