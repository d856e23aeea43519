/*
 * Holds one draft article (dates, author, text, metadata, counters, id) with a selection flag, and
 * can be passed between Android components as a Parcel. Its fields match those of MyArticleEntity,
 * but its parcel layout is different: there is no leading selection byte, and id comes last
 * instead of after isPromote. So the two parcel formats cannot be read with each other's
 * constructors. writeToParcel and the Parcel constructor, reached through CREATOR, must keep one
 * shared order.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyDraftArticleEntity extends BaseEntity implements Parcelable{
	
	private String modifyDate;
	private String author;
	private String authorId;
	private String title;
	private String metaDescription;
	private String content;
	private String articleIcon;
	private String catalogId;
	private String metaKeywords;
	private boolean isPromote;
	private int viewCount;
	private int forwardCount;
	private int thumbUpCount;
	private String createDate;
	private long id;
	/**
	 * Selection flag exposed through getDataChecked/setDataChecked. It is not part of the parcel,
	 * so a copy rebuilt through CREATOR starts with false.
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
		// The parcel begins directly with the nine strings, modifyDate through metaKeywords; no
		// flag byte comes before them.
		dest.writeString(this.modifyDate);
		dest.writeString(this.author);
		dest.writeString(this.authorId);
		dest.writeString(this.title);
		dest.writeString(this.metaDescription);
		dest.writeString(this.content);
		dest.writeString(this.articleIcon);
		dest.writeString(this.catalogId);
		dest.writeString(this.metaKeywords);
		// isPromote is stored as byte 1 or 0, between the strings and the three int counters.
		dest.writeByte(this.isPromote ? (byte) 1 : (byte) 0);
		dest.writeInt(this.viewCount);
		dest.writeInt(this.forwardCount);
		dest.writeInt(this.thumbUpCount);
		dest.writeString(this.createDate);
		// id is written last, as a long; the Parcel constructor reads it last with readLong.
		dest.writeLong(this.id);
	}
	
	public String getModifyDate() {
		return modifyDate;
	}
	
	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
	}
	
	public String getAuthor() {
		return author;
	}
	
	public void setAuthor(String author) {
		this.author = author;
	}
	
	public String getAuthorId() {
		return authorId;
	}
	
	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getMetaDescription() {
		return metaDescription;
	}
	
	public void setMetaDescription(String metaDescription) {
		this.metaDescription = metaDescription;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public String getArticleIcon() {
		return articleIcon;
	}
	
	public void setArticleIcon(String articleIcon) {
		this.articleIcon = articleIcon;
	}
	
	public String getCatalogId() {
		return catalogId;
	}
	
	public void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}
	
	public String getMetaKeywords() {
		return metaKeywords;
	}
	
	public void setMetaKeywords(String metaKeywords) {
		this.metaKeywords = metaKeywords;
	}
	
	public boolean getIsPromote() {
		return isPromote;
	}
	
	public void setIsPromote(boolean isPromote) {
		this.isPromote = isPromote;
	}
	
	public int getViewCount() {
		return viewCount;
	}
	
	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}
	
	public int getForwardCount() {
		return forwardCount;
	}
	
	public void setForwardCount(int forwardCount) {
		this.forwardCount = forwardCount;
	}
	
	public int getThumbUpCount() {
		return thumbUpCount;
	}
	
	public void setThumbUpCount(int thumbUpCount) {
		this.thumbUpCount = thumbUpCount;
	}
	
	public String getCreateDate() {
		return createDate;
	}
	
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	
	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Reads the fields back in the same order writeToParcel wrote them. isChecked is not read and
	 * stays false.
	 */
	protected MyDraftArticleEntity(Parcel in) {
		this.modifyDate = in.readString();
		this.author = in.readString();
		this.authorId = in.readString();
		this.title = in.readString();
		this.metaDescription = in.readString();
		this.content = in.readString();
		this.articleIcon = in.readString();
		this.catalogId = in.readString();
		this.metaKeywords = in.readString();
		// A nonzero byte counts as true, so the 1 written for a promoted draft becomes true again.
		this.isPromote = in.readByte() != 0;
		this.viewCount = in.readInt();
		this.forwardCount = in.readInt();
		this.thumbUpCount = in.readInt();
		this.createDate = in.readString();
		this.id = in.readLong();
	}

	/**
	 * Takes id as the last argument, unlike MyArticleEntity, where id comes after isPromote.
	 * Callers must pass the arguments in this order. isChecked is not set and stays false.
	 */
	public MyDraftArticleEntity(String modifyDate, String author, String authorId, String title, String metaDescription, String content, String articleIcon, String catalogId, String metaKeywords, boolean isPromote, int viewCount, int forwardCount, int thumbUpCount, String createDate, long id) {
		this.modifyDate = modifyDate;
		this.author = author;
		this.authorId = authorId;
		this.title = title;
		this.metaDescription = metaDescription;
		this.content = content;
		this.articleIcon = articleIcon;
		this.catalogId = catalogId;
		this.metaKeywords = metaKeywords;
		this.isPromote = isPromote;
		this.viewCount = viewCount;
		this.forwardCount = forwardCount;
		this.thumbUpCount = thumbUpCount;
		this.createDate = createDate;
		this.id = id;
	}

	/**
	 * Leaves all fields at their Java defaults: null strings, zero numbers, false flags.
	 */
	public MyDraftArticleEntity() {
	}

	/**
	 * Found by the name CREATOR when Android unparcels this type. It hands off to the protected
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<MyDraftArticleEntity> CREATOR = new Parcelable.Creator<MyDraftArticleEntity>() {
		@Override
		public MyDraftArticleEntity createFromParcel(Parcel source) {
			return new MyDraftArticleEntity(source);
		}

		@Override
		public MyDraftArticleEntity[] newArray(int size) {
			return new MyDraftArticleEntity[size];
		}
	};
}
