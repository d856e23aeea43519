/*
 * Holds one collected-article entry (article id, record id, title, user id, icon, creation date)
 * with a selection flag, and can be passed between Android components as a Parcel. writeToParcel
 * and the Parcel constructor, reached through CREATOR, must keep the same field order: two longs
 * first, then four strings.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCollectArticleEntity extends BaseEntity implements Parcelable{
	
	private long articleId;
	private long id;
	private String title;
	private String userId;
	private String articleIcon;
	private String createDate;
	/**
	 * Selection flag exposed through getDataChecked/setDataChecked. It is not written to the
	 * parcel, so an object rebuilt through CREATOR starts with false.
	 */
	private boolean isChecked;

	@Override
	public boolean getDataChecked() {
		return isChecked;
	}

	@Override
	public void setDataChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// articleId comes before id, and both are longs. The Parcel constructor reads them in this
		// order, so swapping either pair of lines swaps the two values on the receiving side.
		dest.writeLong(this.articleId);
		dest.writeLong(this.id);
		dest.writeString(this.title);
		dest.writeString(this.userId);
		dest.writeString(this.articleIcon);
		dest.writeString(this.createDate);
	}
	
	public long getArticleId() {
		return articleId;
	}
	
	public void setArticleId(long articleId) {
		this.articleId = articleId;
	}
	
	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getUserId() {
		return userId;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public String getArticleIcon() {
		return articleIcon;
	}
	
	public void setArticleIcon(String articleIcon) {
		this.articleIcon = articleIcon;
	}
	
	public String getCreateDate() {
		return createDate;
	}
	
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	
	public MyCollectArticleEntity() {
	}

	/**
	 * Mirrors writeToParcel: the same six fields in the same order, with isChecked left at false.
	 */
	protected MyCollectArticleEntity(Parcel in) {
		this.articleId = in.readLong();
		this.id = in.readLong();
		this.title = in.readString();
		this.userId = in.readString();
		this.articleIcon = in.readString();
		this.createDate = in.readString();
	}

	/**
	 * Sets every field except isChecked, which stays false.
	 */
	public MyCollectArticleEntity(long articleId, long id, String title, String userId, String articleIcon, String createDate) {
		this.articleId = articleId;
		this.id = id;
		this.title = title;
		this.userId = userId;
		this.articleIcon = articleIcon;
		this.createDate = createDate;
	}

	/**
	 * Found by the name CREATOR when Android unparcels this type. It hands off to the protected
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<MyCollectArticleEntity> CREATOR = new Parcelable.Creator<MyCollectArticleEntity>() {
		@Override
		public MyCollectArticleEntity createFromParcel(Parcel source) {
			return new MyCollectArticleEntity(source);
		}

		@Override
		public MyCollectArticleEntity[] newArray(int size) {
			return new MyCollectArticleEntity[size];
		}
	};
}
