/*
 * A Parcelable holder for one invoice's nine string fields. writeToParcel writes them in a fixed
 * order and the Parcel constructor reads them back in the same order, so the bean can travel in an
 * Intent or Bundle.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发票信息：type "1" 企业，其余个人
 */
public class InvoiceListBean implements Parcelable {
    public String id, type, title, duty, phone, address, open_hu, bank_account, credit_code;

    public String getId() { return id; }
    public String getType() { return type; }
    public String getTitle() { return title; }
    public String getDuty() { return duty; }
    public String getPhone() { return phone; }
    public String getAddress() { return address; }
    public String getOpen_hu() { return open_hu; }
    public String getBank_account() { return bank_account; }
    public String getCredit_code() { return credit_code; }

    /**
     * The empty constructor leaves all nine fields null.
     */
    public InvoiceListBean() {
    }

    /**
     * Read order must match writeToParcel field for field, because a Parcel stores values by
     * position only.
     */
    protected InvoiceListBean(Parcel in) {
        id = in.readString();
        type = in.readString();
        title = in.readString();
        duty = in.readString();
        phone = in.readString();
        address = in.readString();
        open_hu = in.readString();
        bank_account = in.readString();
        credit_code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(duty);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(open_hu);
        dest.writeString(bank_account);
        dest.writeString(credit_code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array whose
     * slots are null.
     */
    public static final Creator<InvoiceListBean> CREATOR = new Creator<InvoiceListBean>() {
        @Override
        public InvoiceListBean createFromParcel(Parcel in) {
            return new InvoiceListBean(in);
        }

        @Override
        public InvoiceListBean[] newArray(int size) {
            return new InvoiceListBean[size];
        }
    };
}
