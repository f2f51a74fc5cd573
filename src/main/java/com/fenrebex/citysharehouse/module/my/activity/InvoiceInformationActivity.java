/*
 * Form screen for adding or editing an invoice header of one of two kinds: a unit form (type 1,
 * with tax, credit code and bank fields) and a personal form (any other type, with title, phone
 * and address only). The launching intent supplies "index", where "0" adds and "1" edits and
 * carries the existing record as the parcelable "list", and "type"; initData applies both and
 * prefills the matching form when editing. The next button runs initAdd, which checks the visible
 * form's fields in order, then initInternet posts them to the add or change endpoint, and
 * getSuccess closes the screen after either request succeeds.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.InvoiceListBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

public class InvoiceInformationActivity extends BaseToolbarActivity {

    @BindView(R.id.layout_unit)
    LinearLayout layoutUnit;
    @BindView(R.id.layout_personal)
    LinearLayout layoutPersonal;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.tax)
    EditText tax;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.bank_name)
    EditText bankName;
    @BindView(R.id.bank_num)
    EditText bankNum;
    @BindView(R.id.layout_unit_bg)
    LinearLayout layoutUnitBg;
    @BindView(R.id.m_name)
    EditText mName;
    @BindView(R.id.m_phone)
    EditText mPhone;
    @BindView(R.id.m_address)
    EditText mAddress;
    @BindView(R.id.layout_personal_bg)
    LinearLayout layoutPersonalBg;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.qiye_tax)
    EditText qiyeTax;
    /**
     * 1 selects the unit form and 2 the personal one; set through setSelectBtn and read when
     * validating and building the request.
     */
    private int type = 1;
    /**
     * Launch mode read from the intent: "0" means add, "1" means edit.
     */
    private String index = "";
    /**
     * Replaced by the intent's record only in edit mode; its id is sent with a change request.
     */
    InvoiceListBean invoiceListBean=new InvoiceListBean();

    @Override
    protected int getContentView() {
        return R.layout.activity_invoice_information;
    }

    @Override
    protected void initData() {
        initToobar("添加发票抬头");
        // Both extras must be present: index is compared with equals and type is parsed as a
        // decimal int, e.g. "2" selects the personal form.
        index=getIntent().getStringExtra("index");
        type=Integer.parseInt(getIntent().getStringExtra("type"));
        setSelectBtn(type);
        if (index.equals("1")){
            // In edit mode the top section is hidden and the fields of the form for the current
            // type are prefilled from the passed record.
            top.setVisibility(View.GONE);
            invoiceListBean=getIntent().getParcelableExtra("list");
            if (type==1){
                name.setText(invoiceListBean.getTitle());
                tax.setText(invoiceListBean.getDuty());
                phoneNum.setText(invoiceListBean.getPhone());
                address.setText(invoiceListBean.getAddress());
                bankName.setText(invoiceListBean.getOpen_hu());
                bankNum.setText(invoiceListBean.getBank_account());
                qiyeTax.setText(invoiceListBean.getCredit_code());
            }else {
                mName.setText(invoiceListBean.getTitle());
                mPhone.setText(invoiceListBean.getPhone());
                mAddress.setText(invoiceListBean.getAddress());
            }
        }
    }

    @OnClick({R.id.layout_unit, R.id.layout_personal, R.id.tv_next})
    public void onViewClicked(View view) {
        // Tab clicks only switch which form is visible; text already typed into the hidden form
        // stays in its fields.
        switch (view.getId()) {
            case R.id.layout_unit:
                setSelectBtn(1);
                break;
            case R.id.layout_personal:
                setSelectBtn(2);
                break;
            case R.id.tv_next:
                initAdd();
                break;
        }
    }

    /**
     * Validation trims each field and stops at the first empty one, showing its prompt; e.g. a
     * unit form with name and tax filled but credit code blank shows the credit-code prompt and
     * sends nothing. Only the fields of the form chosen by type are checked.
     */
    private void initAdd() {
        if (type==1){
            if (name.getText().toString().trim().isEmpty()){
                ShowToast(getString(R.string.please_input_top_name));
                return;
            }
            if (tax.getText().toString().trim().isEmpty()){
                ShowToast(getString(R.string.please_input_tax_num));
                return;
            }
            if (qiyeTax.getText().toString().trim().isEmpty()){
                ShowToast("请输入企业信用代码");
                return;
            }
            if (phoneNum.getText().toString().trim().isEmpty()){
                ShowToast(getString(R.string.please_input_phone_num));
                return;
            }
            if (address.getText().toString().trim().isEmpty()){
                ShowToast(getString(R.string.please_input_register_address));
                return;
            }
            if (bankName.getText().toString().trim().isEmpty()){
                ShowToast(getString(R.string.please_input_bank_name));
                return;
            }
            if (bankNum.getText().toString().trim().isEmpty()){
                ShowToast(getString(R.string.please_input_bank_num));
                return;
            }
        }else {
            if (mName.getText().toString().trim().isEmpty()){
                ShowToast(getString(R.string.please_input_top_name));
                return;
            }
            if (mPhone.getText().toString().trim().isEmpty()){
                ShowToast(getString(R.string.please_input_phone_num));
                return;
            }
            if (mAddress.getText().toString().trim().isEmpty()){
                ShowToast(getString(R.string.please_input_register_address));
                return;
            }
        }
        // Any index other than "0" is treated as an edit.
        if (index.equals("0")){
            initInternet("add");
        }else {
            initInternet("change");
        }
    }

    /**
     * Stores the kind and shows only its form; e.g. type 1 highlights the unit tab and shows the
     * unit fields, while 2 highlights the personal tab and shows the personal fields.
     */
    private void setSelectBtn(int type) {
        this.type=type;
        layoutUnit.setSelected(type==1);
        layoutPersonal.setSelected(type==2);
        if (type==1){
            layoutUnitBg.setVisibility(View.VISIBLE);
            layoutPersonalBg.setVisibility(View.GONE);
        }else {
            layoutUnitBg.setVisibility(View.GONE);
            layoutPersonalBg.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The parameter shadows the index field: here it is the action name "add" or "change", not the
     * launch mode. Both branches send member_id, the trimmed fields of the current form and type,
     * and change also sends the record's id; request code 0 marks add and 1 marks change for
     * getSuccess.
     */
    private void initInternet(String index) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (index) {
            case "add":
                if (type==1){
                    params.put("title", name.getText().toString().trim());
                    params.put("duty", tax.getText().toString().trim());
                    params.put("credit_code", qiyeTax.getText().toString().trim());
                    params.put("phone", phoneNum.getText().toString().trim());
                    params.put("address", address.getText().toString().trim());
                    params.put("open_hu", bankName.getText().toString().trim());
                    params.put("bank_account", bankNum.getText().toString().trim());
                }else {
                    params.put("title",mName.getText().toString().trim());
                    params.put("phone",mPhone.getText().toString().trim());
                    params.put("address",mAddress.getText().toString().trim());
                }
                params.put("type",type);
                postResponse(Constantssss.INVOICE_ADD, params, 0, true);
                break;
            case "change":
                if (type==1){
                    params.put("title", name.getText().toString().trim());
                    params.put("duty", tax.getText().toString().trim());
                    params.put("credit_code", qiyeTax.getText().toString().trim());
                    params.put("phone", phoneNum.getText().toString().trim());
                    params.put("address", address.getText().toString().trim());
                    params.put("open_hu", bankName.getText().toString().trim());
                    params.put("bank_account", bankNum.getText().toString().trim());
                }else {
                    params.put("title",mName.getText().toString().trim());
                    params.put("phone",mPhone.getText().toString().trim());
                    params.put("address",mAddress.getText().toString().trim());
                }
                params.put("id",invoiceListBean.getId());
                params.put("type",type);
                postResponse(Constantssss.INVOICE_CHANGE, params, 1, true);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject json, int requestCode) {
        super.getSuccess(json, requestCode);
        // Either request code closes the form once the base handling has run.
        switch (requestCode){
            case 0:
                finish();
                break;
            case 1:
                finish();
                break;
        }
    if (json==null){
        return;
    }
    }

    @Override
    protected void codeIsZero(String codeValue, String message) {
        super.codeIsZero(codeValue, message);
        ShowToast(message);
    }

}
