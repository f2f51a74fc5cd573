/*
 * Shows each pending-approval record in the list given to MBaseAdapter as a row of contact name,
 * contact phone and community with cell address. getXView builds a row or reuses one, then fills
 * it from the bean at the given position. ViewHolder binds its fields through ButterKnife.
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
import com.fenrebex.citysharehouse.bean.HouseManagerWaitApprovalBean;

import java.util.List;

public class ExamineAdapter extends MBaseAdapter<HouseManagerWaitApprovalBean>{

    public ExamineAdapter(List<HouseManagerWaitApprovalBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated once and its holder is kept in the view's tag. A recycled
        // convertView carries that holder, so the id lookups are skipped.
        if (convertView == null){
            convertView=LayoutInflater.from(mActivity).inflate(R.layout.item_examine,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
            // All three fields are rewritten on every call, so a reused row never keeps text from
            // its earlier bean.
            HouseManagerWaitApprovalBean houseManagerWaitApprovalBean=list.get(position);
            viewHolder.tvContactPerson.setText("联系人:"+houseManagerWaitApprovalBean.getCont());
            viewHolder.tvContactPhone.setText("联系电话:"+houseManagerWaitApprovalBean.getPhone());
            // The address line joins community and cell address with a hyphen, so community A and
            // cell B give "A-B".
            viewHolder.tvCellAddress.setText(houseManagerWaitApprovalBean.getCommunity()+"-"+houseManagerWaitApprovalBean.getCell_address());
        return convertView;
    }

    class  ViewHolder{
        @BindView(R.id.contact_person)
        TextView tvContactPerson;

        @BindView(R.id.contact_phone)
        TextView tvContactPhone;

        @BindView(R.id.cell_address)
        TextView tvCellAddress;


        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }





}
