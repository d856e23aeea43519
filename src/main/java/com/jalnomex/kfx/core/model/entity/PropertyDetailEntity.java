/*
 * Represents one row of a list that mixes section headers with account entries (deposit type,
 * date, amount, type name). isTitle decides the row kind, which getItemType reports to an adapter
 * that works with MultiItemEntity. Selection is not supported. The object travels as a Parcel in a
 * field order shared by writeToParcel and the Parcel constructor, reached through CREATOR.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PropertyDetailEntity extends BaseEntity implements Parcelable, MultiItemEntity {
	private String depositType;
	private String createDate;
	/**
	 * Boxed Integer, so an entry can have no amount; it is null until it is set.
	 */
	private Integer amount;
	private String typeName;
	/**
	 * Row-type codes returned by getItemType: 0xA2 is 162 and 0xA3 is 163. They must stay
	 * different so the adapter can tell header rows from data rows.
	 */
	public static final int TYPE_TITLE = 0xA2;
	public static final int TYPE_DATA = 0xA3;

	private String itemTitle;
	private boolean isTitle;
	
	public String getItemTitle() {
		return itemTitle;
	}

	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	public boolean getIsTitle() {
		return isTitle;
	}
	
	public void setIsTitle(boolean isTitle) {
		this.isTitle = isTitle;
	}
	
	@Override
	public int getItemType() {
		// For example, isTitle true returns 162 (TYPE_TITLE). false, the default for new
		// PropertyDetailEntity(), returns 163 (TYPE_DATA).
		return isTitle ? TYPE_TITLE : TYPE_DATA;
	}

	/**
	 * Always reports false, and setDataChecked ignores its argument, so these rows never show as
	 * selected.
	 */
	@Override
	public boolean getDataChecked() {
		return false;
	}

	@Override
	public void setDataChecked(boolean isChecked) {

	}

	public String getDepositType() {
		return depositType;
	}

	public void setDepositType(String depositType) {
		this.depositType = depositType;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public Integer getAmount() {
		return amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(this.isTitle ? (byte) 1 : (byte) 0);
		dest.writeString(this.itemTitle);
		dest.writeString(this.depositType);
		dest.writeString(this.createDate);
		// writeValue writes a type tag in front of the value, so a null amount can be sent.
		// writeInt would need an int.
		dest.writeValue(this.amount);
		dest.writeString(this.typeName);
	}
	
	public PropertyDetailEntity() {
	}

	protected PropertyDetailEntity(Parcel in) {
		this.isTitle = in.readByte() != 0;
		this.itemTitle = in.readString();
		this.depositType = in.readString();
		this.createDate = in.readString();
		// readValue returns null for a null that was written, and a boxed Integer otherwise, so
		// the cast keeps null as null. The read has to come after createDate, matching the write
		// order.
		this.amount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.typeName = in.readString();
	}

	public PropertyDetailEntity(boolean isTitle, String itemTitle, String depositType, String createDate, Integer amount, String typeName) {
		this.isTitle = isTitle;
		this.itemTitle = itemTitle;
		this.depositType = depositType;
		this.createDate = createDate;
		this.amount = amount;
		this.typeName = typeName;
	}

	/**
	 * Found by the name CREATOR when Android unparcels this type. It hands off to the protected
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<PropertyDetailEntity> CREATOR = new Parcelable.Creator<PropertyDetailEntity>() {
		@Override
		public PropertyDetailEntity createFromParcel(Parcel source) {
			return new PropertyDetailEntity(source);
		}
		
		@Override
		public PropertyDetailEntity[] newArray(int size) {
			return new PropertyDetailEntity[size];
		}
	};
}
