/*
 * Holds one article record (dates, author, text, metadata and view, forward and thumb-up counters)
 * plus a selection flag, and lets Android pass it between components as a Parcel. Values enter
 * through the full constructor or the setters. writeToParcel flattens the fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. The two
 * sequences are a contract: adding, removing or reordering a field in one without the other shifts
 * every later read onto the wrong bytes.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyArticleEntity extends BaseEntity implements Parcelable {
	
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
	private long id;
	private int viewCount;
	private int forwardCount;
	private int thumbUpCount;
	private String createDate;
	/**
	 * Selection state kept beside the article data and exposed through the overridden
	 * getDataChecked/setDataChecked pair. The full constructor does not set it, so it starts false
	 * unless setDataChecked or unparcelling sets it.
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
	
	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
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
	
	/**
	 * Sets every article field except isChecked, which keeps its default of false.
	 */
	public MyArticleEntity(String modifyDate, String author, String authorId, String title, String metaDescription, String content, String articleIcon, String catalogId, String metaKeywords, boolean isPromote, long id, int viewCount, int forwardCount, int thumbUpCount, String createDate) {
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
		this.id = id;
		this.viewCount = viewCount;
		this.forwardCount = forwardCount;
		this.thumbUpCount = thumbUpCount;
		this.createDate = createDate;
	}
	
	/**
	 * Leaves every field at its Java default: null strings, zero id and counts, false flags.
	 */
	public MyArticleEntity() {
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// isChecked is written first, as a byte of 1 or 0, because the Parcel constructor reads it
		// first.
		dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
		// Any of these strings may be null; writeString records the null and readString returns it
		// as null.
		dest.writeString(this.modifyDate);
		dest.writeString(this.author);
		dest.writeString(this.authorId);
		dest.writeString(this.title);
		dest.writeString(this.metaDescription);
		dest.writeString(this.content);
		dest.writeString(this.articleIcon);
		dest.writeString(this.catalogId);
		dest.writeString(this.metaKeywords);
		dest.writeByte(this.isPromote ? (byte) 1 : (byte) 0);
		// id must be read back with readLong at the same point, or the three int counters after it
		// would be read from the wrong offsets.
		dest.writeLong(this.id);
		dest.writeInt(this.viewCount);
		dest.writeInt(this.forwardCount);
		dest.writeInt(this.thumbUpCount);
		dest.writeString(this.createDate);
	}

	/**
	 * Rebuilds an object by reading the fields in exactly the order writeToParcel wrote them. In
	 * this class it is called from CREATOR.
	 */
	protected MyArticleEntity(Parcel in) {
		// Any nonzero byte counts as true, so the 1 written for a checked article becomes true
		// again.
		this.isChecked = in.readByte() != 0;
		this.modifyDate = in.readString();
		this.author = in.readString();
		this.authorId = in.readString();
		this.title = in.readString();
		this.metaDescription = in.readString();
		this.content = in.readString();
		this.articleIcon = in.readString();
		this.catalogId = in.readString();
		this.metaKeywords = in.readString();
		this.isPromote = in.readByte() != 0;
		this.id = in.readLong();
		this.viewCount = in.readInt();
		this.forwardCount = in.readInt();
		this.thumbUpCount = in.readInt();
		this.createDate = in.readString();
	}

	/**
	 * Android looks up this static field by the name CREATOR when it reads a MyArticleEntity from
	 * a Parcel. createFromParcel hands off to the protected Parcel constructor, and newArray sizes
	 * arrays for typed array reads.
	 */
	public static final Parcelable.Creator<MyArticleEntity> CREATOR = new Parcelable.Creator<MyArticleEntity>() {
		@Override
		public MyArticleEntity createFromParcel(Parcel source) {
			return new MyArticleEntity(source);
		}

		@Override
		public MyArticleEntity[] newArray(int size) {
			return new MyArticleEntity[size];
		}
	};
}
