/*
 * Holds one article record with its text, metadata, author, counters and the viewer's collection
 * state, and carries it between Android components as a Parcelable. The collection state is the
 * int field isCollection, which isCollected interprets as a yes-or-no answer. writeToParcel and
 * the Parcel constructor move all seventeen fields in the same order. The full constructor sets
 * each of them directly in that same order.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SoftArticleEntity  implements Parcelable {

    private String modifyDate;// 修改日期
    private String author;
    private String authorId;
    private String title; // 文章标题
    private String metaDescription;
    private String content; // 文章内容
    private String articleIcon; // 文章图标地址
    private String catalogId;
    private String metaKeywords;
    private boolean isPromote; // 晋升
    private long id;
    private long collectionId;
    private int viewCount; // 阅读数
    private int forwardCount; // 转发数
    private int thumbUpCount; // 点赞数
    private String createDate;
    /**
     * Kept as an int rather than a boolean; only 1 means collected.
     */
    private int isCollection; // 是否收藏
    /**
     * Only the value 1 counts as collected; 0, negative or any other number returns false.
     */
    public boolean isCollected(){
        return isCollection == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.modifyDate);
        dest.writeString(this.author);
        dest.writeString(this.authorId);
        dest.writeString(this.title);
        dest.writeString(this.metaDescription);
        dest.writeString(this.content);
        dest.writeString(this.articleIcon);
        dest.writeString(this.catalogId);
        dest.writeString(this.metaKeywords);
        // The boolean goes out as one byte, 1 for true, and is read back with readByte.
        dest.writeByte(this.isPromote ? (byte) 1 : (byte) 0);
        dest.writeLong(this.id);
        dest.writeLong(this.collectionId);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.forwardCount);
        dest.writeInt(this.thumbUpCount);
        dest.writeString(this.createDate);
        dest.writeInt(this.isCollection);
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

    public void setIsPromote(boolean promote) {
        isPromote = promote;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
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
     * Returns the raw int; isCollected gives its yes-or-no meaning.
     */
    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    /**
     * Leaves strings null and numbers zero, so isCollected is false until setIsCollection(1) is
     * called.
     */
    public SoftArticleEntity() {
    }

    /**
     * Reads in writeToParcel's order; the promote byte reads true for any nonzero value.
     */
    protected SoftArticleEntity(Parcel in) {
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
        this.collectionId = in.readLong();
        this.viewCount = in.readInt();
        this.forwardCount = in.readInt();
        this.thumbUpCount = in.readInt();
        this.createDate = in.readString();
        this.isCollection = in.readInt();
    }

    /**
     * Sets all seventeen fields in one call, with parameters in the same order as the parcel
     * layout.
     */
    public SoftArticleEntity(String modifyDate, String author, String authorId,
                             String title, String metaDescription, String content,
                             String articleIcon, String catalogId, String metaKeywords,
                             boolean isPromote, long id, long collectionId, int viewCount,
                             int forwardCount, int thumbUpCount, String createDate,
                             int isCollection) {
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
        this.collectionId = collectionId;
        this.viewCount = viewCount;
        this.forwardCount = forwardCount;
        this.thumbUpCount = thumbUpCount;
        this.createDate = createDate;
        this.isCollection = isCollection;
    }

    /**
     * Required public static field that Android uses to recreate instances and arrays from a
     * Parcel.
     */
    public static final Creator<SoftArticleEntity> CREATOR = new Creator<SoftArticleEntity>() {
        @Override
        public SoftArticleEntity createFromParcel(Parcel in) {
            return new SoftArticleEntity(in);
        }

        @Override
        public SoftArticleEntity[] newArray(int size) {
            return new SoftArticleEntity[size];
        }
    };
}
