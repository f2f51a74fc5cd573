/*
 * Holds five string fields of one bank card entry and makes the entry Parcelable. writeToParcel
 * writes member_bank_card_id, bank_card, bank_name, logo and type in that order, and the Parcel
 * constructor reads them back in the same order, so both must change together.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyBankCard implements Parcelable{
	private String member_bank_card_id;
	private String bank_card;
	private String bank_name;
	private String logo;
	private String type;
	
	/**
	 * Leaves all fields null until the setters are called.
	 */
	public MyBankCard() {
	}
	
	protected MyBankCard(Parcel in) {
		member_bank_card_id= in.readString();
		bank_card=in.readString();
		bank_name=in.readString();
		logo=in.readString();
		type=in.readString();
	}

	/**
	 * Parcel finds this field through its exact name CREATOR. createFromParcel hands the Parcel to
	 * the protected constructor.
	 */
	public static final Creator<MyBankCard> CREATOR = new Creator<MyBankCard>() {
		@Override
		public MyBankCard[] newArray(int size) {
			return new MyBankCard[size];
		}

		@Override
		public MyBankCard createFromParcel(Parcel source) {
			return new MyBankCard(source);
		}
	};

	/**
	 * Returns 0 because nothing here is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(member_bank_card_id);
		dest.writeString(bank_card);
		dest.writeString(bank_name);
		dest.writeString(logo);
		dest.writeString(type);
	}
	public String getMember_bank_card_id() {
		return member_bank_card_id;
	}
	public void setMember_bank_card_id(String member_bank_card_id) {
		this.member_bank_card_id = member_bank_card_id;
	}
	public String getBank_card() {
		return bank_card;
	}
	public void setBank_card(String bank_card) {
		this.bank_card = bank_card;
	}
	public String getBank_name() {
		return bank_name;
	}
	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}

	
}
