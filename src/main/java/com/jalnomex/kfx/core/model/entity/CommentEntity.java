/*
 * Holds one comment together with its nested replies, and passes it between Android components as
 * a Parcelable. The shorter constructor hands off to the longer one with no target comment. The
 * Parcel constructor and CREATOR rebuild a comment from what writeToParcel wrote. Replies are
 * themselves CommentEntity objects, so both writing and reading recurse through commentList.
 * getLike, setLike and the componentN methods are further views onto the same fields.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * A comment on an activity or a "something new" post, with up to a few of its replies in
 * commentList. isLike is "1" when the current user liked it; replyUserId/replyUserNick name the user
 * a reply answers.
 */
public class CommentEntity extends BaseEntity implements Parcelable {

    private String id;
    private String userId;
    private String userImage;
    private String nickName;
    private int grade;
    private String sex;
    private String createTime;
    private String content;
    /**
     * The like count, stored under the field's own spelling, fabulosCount.
     */
    private int fabulosCount;
    private String isLike;
    private String replyUserId;
    private String replyUserNick;
    /**
     * The review count as given. Nothing here ties it to the size of commentList.
     */
    private int reviewCount;
    /**
     * The nested replies. The list may be null, and a Parcel round trip keeps it null.
     */
    private List<CommentEntity> commentList;
    /**
     * Only the longer constructor or the setters fill these two fields. The shorter constructor
     * leaves both null.
     */
    private String replyId;
    private String replyContent;

    public CommentEntity() {
    }

    /**
     * A new comment as the app builds it right after posting: commentList is copied into a list of
     * its own, so replies can be appended to it later.
     */
    public CommentEntity(String id, String userId, String userImage, String nickName, int grade, String sex,
                         String createTime, String content, int fabulosCount, String isLike, String replyUserId,
                         String replyUserNick, int reviewCount, List<CommentEntity> commentList) {
        // Passes null for replyId and replyContent, so a comment built this way answers no earlier
        // comment.
        this(id, userId, userImage, nickName, grade, sex, createTime, content, fabulosCount, isLike, replyUserId,
                replyUserNick, reviewCount, commentList, null, null);
    }

    /**
     * As above, for a reply: replyId and replyContent are the id and text of the comment answered.
     */
    public CommentEntity(String id, String userId, String userImage, String nickName, int grade, String sex,
                         String createTime, String content, int fabulosCount, String isLike, String replyUserId,
                         String replyUserNick, int reviewCount, List<CommentEntity> commentList, String replyId,
                         String replyContent) {
        this.id = id;
        this.userId = userId;
        this.userImage = userImage;
        this.nickName = nickName;
        this.grade = grade;
        this.sex = sex;
        this.createTime = createTime;
        this.content = content;
        this.fabulosCount = fabulosCount;
        this.isLike = isLike;
        this.replyUserId = replyUserId;
        this.replyUserNick = replyUserNick;
        this.reviewCount = reviewCount;
        // This is a shallow copy. The list object is new, but its CommentEntity elements are the
        // caller's own objects, so an edit to one reply shows through both lists. Adding to the
        // caller's list afterwards does not show here. A null list stays null rather than becoming
        // an empty list.
        this.commentList = commentList == null ? null : new ArrayList<>(commentList);
        this.replyId = replyId;
        this.replyContent = replyContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFabulosCount() {
        return fabulosCount;
    }

    public void setFabulosCount(int fabulosCount) {
        this.fabulosCount = fabulosCount;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserNick() {
        return replyUserNick;
    }

    public void setReplyUserNick(String replyUserNick) {
        this.replyUserNick = replyUserNick;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public List<CommentEntity> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentEntity> commentList) {
        // Unlike the constructor, this stores the given list object itself, so later changes made
        // to that list show up in this comment.
        this.commentList = commentList;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    /**
     * Alias of getIsLike; both read the isLike field.
     */
    public String getLike() {
        return isLike;
    }

    public void setLike(String like) {
        // Writes the same isLike field as setIsLike.
        this.isLike = like;
    }

    /*
     * Components in constructor order, for the callers that destructure a comment.
     */

    public String component1() {
        // component1 through component16 follow the order of the sixteen-argument constructor, so
        // destructuring yields id first and replyContent last. A change to that order changes what
        // each position returns.
        return id;
    }

    public String component2() {
        return userId;
    }

    public String component3() {
        return userImage;
    }

    public String component4() {
        return nickName;
    }

    public int component5() {
        return grade;
    }

    public String component6() {
        return sex;
    }

    public String component7() {
        return createTime;
    }

    public String component8() {
        return content;
    }

    public int component9() {
        return fabulosCount;
    }

    public String component10() {
        return isLike;
    }

    public String component11() {
        return replyUserId;
    }

    public String component12() {
        return replyUserNick;
    }

    public int component13() {
        return reviewCount;
    }

    public List<CommentEntity> component14() {
        // Returns the live list, not a copy, so changes made through it alter this comment.
        return commentList;
    }

    public String component15() {
        return replyId;
    }

    public String component16() {
        return replyContent;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.userImage);
        dest.writeString(this.nickName);
        dest.writeInt(this.grade);
        dest.writeString(this.sex);
        dest.writeString(this.createTime);
        dest.writeString(this.content);
        dest.writeInt(this.fabulosCount);
        dest.writeString(this.isLike);
        dest.writeString(this.replyUserId);
        dest.writeString(this.replyUserNick);
        dest.writeInt(this.reviewCount);
        // writeTypedList writes each reply through that reply's own writeToParcel, so replies to
        // replies are written as well. A null list is written as a marker, and
        // createTypedArrayList turns that marker back into null.
        dest.writeTypedList(this.commentList);
        dest.writeString(this.replyId);
        dest.writeString(this.replyContent);
    }

    /**
     * Reads in the order writeToParcel wrote. The commentList read sits between reviewCount and
     * replyId, and moving it shifts replyId and replyContent.
     */
    protected CommentEntity(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.userImage = in.readString();
        this.nickName = in.readString();
        this.grade = in.readInt();
        this.sex = in.readString();
        this.createTime = in.readString();
        this.content = in.readString();
        this.fabulosCount = in.readInt();
        this.isLike = in.readString();
        this.replyUserId = in.readString();
        this.replyUserNick = in.readString();
        this.reviewCount = in.readInt();
        // Calls CREATOR again for each nested reply, so the whole reply tree is rebuilt.
        this.commentList = in.createTypedArrayList(CommentEntity.CREATOR);
        this.replyId = in.readString();
        this.replyContent = in.readString();
    }

    /**
     * The static CREATOR that Android uses to rebuild comments, including the nested replies read
     * into commentList.
     */
    public static final Creator<CommentEntity> CREATOR = new Creator<CommentEntity>() {
        @Override
        public CommentEntity createFromParcel(Parcel source) {
            return new CommentEntity(source);
        }

        @Override
        public CommentEntity[] newArray(int size) {
            // Only allocates an array of the requested size for the Parcel machinery to fill.
            return new CommentEntity[size];
        }
    };
}
