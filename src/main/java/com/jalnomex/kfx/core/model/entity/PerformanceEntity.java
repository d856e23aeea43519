/*
 * Represents one row of a list that mixes section-header rows with performance records (income,
 * share and view counts, title, dates, advert type). isTitle decides the row kind: getItemType
 * turns it into TYPE_TITLE or TYPE_DATA for an adapter that works with MultiItemEntity. The object
 * also travels as a Parcel. writeToParcel and the Parcel constructor, reached through CREATOR,
 * share one field order that starts with the row-kind flag and itemTitle. Selection is not
 * supported, so the checked-state overrides do nothing.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PerformanceEntity extends BaseEntity implements Parcelable, MultiItemEntity {
	
	private long id;
	private int income;
	/**
	 * shareCount and viewCount are kept as strings, unlike the int income, so they are returned as
	 * text and no arithmetic is done on them here.
	 */
	private String shareCount;
	private long shareId;
	private String viewCount;
	private String title;
	private String createDate;
	/**
	 * A numeric form of the creation time kept beside the createDate string. Nothing in this class
	 * keeps the two in step.
	 */
	private long createDateMills;
	private String advertType;
	/**
	 * These are the row-type codes returned by getItemType: 0x11A is 282 and 0x22A is 554. The
	 * adapter tells rows apart by comparing these values, so the two must stay different.
	 */
	public static final int TYPE_TITLE = 0x11A;
	public static final int TYPE_DATA = 0x22A;
	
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
		// For example, isTitle true returns 282 (TYPE_TITLE). false returns 554 (TYPE_DATA), and
		// that includes a new PerformanceEntity() whose isTitle was never set.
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

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The row-kind flag and itemTitle are written first so that a rebuilt object reports the
		// same item type. The Parcel constructor reads them in this same position.
		dest.writeByte(this.isTitle ? (byte) 1 : (byte) 0);
		dest.writeString(this.itemTitle);
		dest.writeLong(this.id);
		dest.writeInt(this.income);
		dest.writeString(this.shareCount);
		dest.writeLong(this.shareId);
		dest.writeString(this.viewCount);
		dest.writeString(this.title);
		dest.writeString(this.createDate);
		dest.writeLong(this.createDateMills);
		dest.writeString(this.advertType);
	}
	
	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public int getIncome() {
		return income;
	}
	
	public void setIncome(int income) {
		this.income = income;
	}
	
	public String getShareCount() {
		return shareCount;
	}
	
	public void setShareCount(String shareCount) {
		this.shareCount = shareCount;
	}
	
	public long getShareId() {
		return shareId;
	}
	
	public void setShareId(long shareId) {
		this.shareId = shareId;
	}
	
	public String getViewCount() {
		return viewCount;
	}
	
	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getCreateDate() {
		return createDate;
	}
	
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	
	public long getCreateDateMills() {
		return createDateMills;
	}
	
	public void setCreateDateMills(long createDateMills) {
		this.createDateMills = createDateMills;
	}
	
	public String getAdvertType() {
		return advertType;
	}
	
	public void setAdvertType(String advertType) {
		this.advertType = advertType;
	}

	public PerformanceEntity() {
	}

	protected PerformanceEntity(Parcel in) {
		this.isTitle = in.readByte() != 0;
		this.itemTitle = in.readString();
		this.id = in.readLong();
		this.income = in.readInt();
		this.shareCount = in.readString();
		this.shareId = in.readLong();
		this.viewCount = in.readString();
		this.title = in.readString();
		this.createDate = in.readString();
		this.createDateMills = in.readLong();
		this.advertType = in.readString();
	}

	/**
	 * Sets every field, including the row kind. Pass true with an itemTitle for a header row, or
	 * false for a data row.
	 */
	public PerformanceEntity(boolean isTitle, String itemTitle, long id, int income, String shareCount, long shareId, String viewCount, String title, String createDate, long createDateMills, String advertType) {
		this.isTitle = isTitle;
		this.itemTitle = itemTitle;
		this.id = id;
		this.income = income;
		this.shareCount = shareCount;
		this.shareId = shareId;
		this.viewCount = viewCount;
		this.title = title;
		this.createDate = createDate;
		this.createDateMills = createDateMills;
		this.advertType = advertType;
	}

	/**
	 * Found by the name CREATOR when Android unparcels this type. It hands off to the protected
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<PerformanceEntity> CREATOR = new Parcelable.Creator<PerformanceEntity>() {
		@Override
		public PerformanceEntity createFromParcel(Parcel source) {
			return new PerformanceEntity(source);
		}
		
		@Override
		public PerformanceEntity[] newArray(int size) {
			return new PerformanceEntity[size];
		}
	};
}
