/*
 * Holds one contract entry shown in a multi-type list, filled from JSON and passed between
 * components as a Parcelable. getItemType picks the list layout from how many comma-separated
 * images imageList holds, capped at 3, and getImageInList reads single images out of the same
 * string. getTimeAndFromText builds a display line from updateDate or createDate and from the
 * first name in commNameList, using string resources. writeToParcel and the Parcel constructor
 * move the checked flag and every field in one fixed order, and CREATOR ties the two together.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;

/**
 * 接的合约集合
 */
public class UserContractEntity extends BaseEntity implements Parcelable, MultiItemEntity {

    /**
     * id : 0
     * limitClickCount : 0
     * video : string
     * title : string
     * content : string
     * shareCount : 0
     * expectedEndDate : string
     * userImage : string
     * areaName : string
     * clikCount : 0
     * viewCount : 0
     * state : string
     * memberRankType : string
     * amount : string
     * commNameList : string
     * nickName : string
     * articleId : 0
     * userName : string
     * userId : 0
     * EndDate : string
     * url : string
     * areaId : string
     * commIdList : string
     * clickPrice : string
     * imageList : string
     * startDate : string
     */
    public static final String ID_SERIALIZED_NAME = "id";

    /**
     * Flag declared by BaseEntity. It is written first in the parcel, but the full-field
     * constructor does not set it, so there it stays false.
     */
    private boolean dataChecked;

    @Override
    public boolean getDataChecked() {
        return dataChecked;
    }

    @Override
    public void setDataChecked(boolean dataChecked) {
        this.dataChecked = dataChecked;
    }

    /**
     * The layout type equals the image count capped at 3. No images gives 0, one gives 1, two
     * gives 2, and three or more all give 3. For "a,b,c,d" the count is 4, so 3 is returned.
     */
    @Override
    public int getItemType() {
        return getImageListSize() > 3 ? 3 : getImageListSize();
    }

    /**
     * Builds the "time ago" text and adds the source name only when isInsure is true and a name
     * exists. updateDate wins over createDate. The chosen date is parsed as yyyy-MM-dd HH:mm:ss
     * and subtracted from the current time, and StringUtils.formatDuration then formats the gap.
     */
    public String getTimeAndFromText(boolean isInsure) {
        String comment = null;
        // The first name is taken, so a single name with no comma is the name itself.
        if (commNameList != null) {
            String[] commIdArr = commNameList.split(",");
            if (commIdArr.length > 0) {
                comment = commIdArr[0];
            }
        }
        String createTimeText = "";
        // A new formatter is built on each call. Both date fields must follow this pattern to be
        // parsed.
        SimpleDateFormat sdf_3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (updateDate != null) {
            long createTimeMms = TimeUtils.string2Millis(updateDate, sdf_3);
            createTimeText = StringUtils.formatDuration(System.currentTimeMillis() - createTimeMms);
        } else if (createDate != null) {
            long createTimeMms = TimeUtils.string2Millis(createDate, sdf_3);
            createTimeText = StringUtils.formatDuration(System.currentTimeMillis() - createTimeMms);
        } else {
            // With neither date, the result is only the source text when isInsure and a name was
            // found, and an empty string otherwise.
            return isInsure && !TextUtils.isEmpty(comment) ? String.format(StringUtils.getString(R.string.publich_from), comment) : "";
        }
        // An empty duration text is replaced by the just_now string. Any other text gets the
        // time_before string appended.
        if (TextUtils.isEmpty(createTimeText)) {
            createTimeText = StringUtils.getString(R.string.just_now);
        } else {
            createTimeText = createTimeText + StringUtils.getString(R.string.time_before);
        }
        // The source is added only when isInsure is true and comment is non-empty. Otherwise only
        // the time text is formatted into publish_time_ago.
        if (isInsure && !TextUtils.isEmpty(comment)) {
            return String.format(StringUtils.getString(R.string.publish_time_ago_and_from), createTimeText, comment);
        } else {
            return String.format(StringUtils.getString(R.string.publish_time_ago), createTimeText);
        }
    }

    /**
     * Returns the image at position from the comma-separated imageList. It returns null when the
     * list is null or the position is past the end. Example: "a.jpg,b.jpg" gives "b.jpg" for 1 and
     * null for 2. Without a comma, the whole string counts as one image and is returned only for
     * position 0.
     */
    public String getImageInList(int position) {
        if (imageList != null && imageList.contains(",")) {
            // String.split drops trailing empty parts, so "a.jpg,b.jpg," yields two entries and
            // position 2 gives null.
            String[] imageArr = imageList.split(",");
            if (imageArr != null && position < imageArr.length) {
                return imageArr[position];
            }
        } else if (imageList != null && position == 0) {
            return imageList;
        }
        return null;
    }

    /**
     * Counts images the same way getImageInList indexes them. When a comma is present the string
     * is split; otherwise any non-empty string counts as 1 and null or empty counts as 0. "a,b"
     * gives 2, while "," splits to an empty array and gives 0.
     */
    public int getImageListSize() {
        int size = 0;
        if (imageList != null && imageList.contains(",")) {
            String[] imageArr = imageList.split(",");
            if (imageArr != null) {
                size = imageArr.length;
            }
        } else if (TextUtils.isEmpty(imageList)) {
            size = 0;
        } else {
            size = 1;
        }
        return size;
    }

    /**
     * True only when memberRankType equals "qunzhu" exactly. A null or any other value gives
     * false.
     */
    public boolean getIsQunzhu() {
        if ("qunzhu".equals(memberRankType)) {
            return true;
        }
        return false;
    }
    /**
     * Uses ID_SERIALIZED_NAME, so the JSON key is "id". The field is a long, so large server ids
     * fit.
     */
    @SerializedName(ID_SERIALIZED_NAME)
    private long id;
    /**
     * updateDate and createDate are the strings that getTimeAndFromText parses. updateDate takes
     * priority when both are set.
     */
    private String updateDate;
    private int limitClickCount;
    private String video;
    private String title;
    private String content;
    private int shareCount;
    private String expectedEndDate;
    private String userImage;
    private String areaName;
    private int clikCount;
    private int viewCount;
    private String state;
    private String createDate;
    private String memberRankType;
    private String amount;
    /**
     * Comma-separated names. Only the first one is used, in getTimeAndFromText.
     */
    private String commNameList;
    private String nickName;
    private String articleId;
    private String userName;
    private String userId;
    /**
     * The field is named EndDate with a capital E and is reached through getEndDate and
     * setEndDate. The full constructor fills it from its endDate parameter.
     */
    private String EndDate;
    private String url;
    private String areaId;
    private String commIdList;
    private String clickPrice;
    /**
     * Comma-separated image list, read by getImageInList, getImageListSize and getItemType.
     */
    private String imageList;
    private String startDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getLimitClickCount() {
        return limitClickCount;
    }

    public void setLimitClickCount(int limitClickCount) {
        this.limitClickCount = limitClickCount;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getExpectedEndDate() {
        return expectedEndDate;
    }

    public void setExpectedEndDate(String expectedEndDate) {
        this.expectedEndDate = expectedEndDate;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getClikCount() {
        return clikCount;
    }

    public void setClikCount(int clikCount) {
        this.clikCount = clikCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getMemberRankType() {
        return memberRankType;
    }

    public void setMemberRankType(String memberRankType) {
        this.memberRankType = memberRankType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCommNameList() {
        return commNameList;
    }

    public void setCommNameList(String commNameList) {
        this.commNameList = commNameList;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCommIdList() {
        return commIdList;
    }

    public void setCommIdList(String commIdList) {
        this.commIdList = commIdList;
    }

    public String getClickPrice() {
        return clickPrice;
    }

    public void setClickPrice(String clickPrice) {
        this.clickPrice = clickPrice;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel layout starts with the checked byte, then follows the field declaration
        // order. The Parcel constructor reads the same sequence, so both must change together.
        dest.writeByte(this.dataChecked ? (byte) 1 : (byte) 0);
        dest.writeLong(this.id);
        dest.writeString(this.updateDate);
        dest.writeInt(this.limitClickCount);
        dest.writeString(this.video);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.shareCount);
        dest.writeString(this.expectedEndDate);
        dest.writeString(this.userImage);
        dest.writeString(this.areaName);
        dest.writeInt(this.clikCount);
        dest.writeInt(this.viewCount);
        dest.writeString(this.state);
        dest.writeString(this.createDate);
        dest.writeString(this.memberRankType);
        dest.writeString(this.amount);
        dest.writeString(this.commNameList);
        dest.writeString(this.nickName);
        dest.writeString(this.articleId);
        dest.writeString(this.userName);
        dest.writeString(this.userId);
        dest.writeString(this.EndDate);
        dest.writeString(this.url);
        dest.writeString(this.areaId);
        dest.writeString(this.commIdList);
        dest.writeString(this.clickPrice);
        dest.writeString(this.imageList);
        dest.writeString(this.startDate);
    }

    /**
     * Leaves all fields at their defaults: null strings, zero numbers and a false flag.
     */
    public UserContractEntity() {
    }

    /**
     * Reads in writeToParcel order. A mismatch would shift values into the wrong fields.
     */
    protected UserContractEntity(Parcel in) {
        this.dataChecked = in.readByte() != 0;
        this.id = in.readLong();
        this.updateDate = in.readString();
        this.limitClickCount = in.readInt();
        this.video = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.shareCount = in.readInt();
        this.expectedEndDate = in.readString();
        this.userImage = in.readString();
        this.areaName = in.readString();
        this.clikCount = in.readInt();
        this.viewCount = in.readInt();
        this.state = in.readString();
        this.createDate = in.readString();
        this.memberRankType = in.readString();
        this.amount = in.readString();
        this.commNameList = in.readString();
        this.nickName = in.readString();
        this.articleId = in.readString();
        this.userName = in.readString();
        this.userId = in.readString();
        this.EndDate = in.readString();
        this.url = in.readString();
        this.areaId = in.readString();
        this.commIdList = in.readString();
        this.clickPrice = in.readString();
        this.imageList = in.readString();
        this.startDate = in.readString();
    }

    /**
     * Sets every data field in declaration order. The checked flag is not a parameter, so it stays
     * false.
     */
    public UserContractEntity(long id, String updateDate, int limitClickCount, String video, String title, String content, int shareCount, String expectedEndDate, String userImage, String areaName, int clikCount, int viewCount, String state, String createDate, String memberRankType, String amount, String commNameList, String nickName, String articleId, String userName, String userId, String endDate, String url, String areaId, String commIdList, String clickPrice, String imageList, String startDate) {
        this.id = id;
        this.updateDate = updateDate;
        this.limitClickCount = limitClickCount;
        this.video = video;
        this.title = title;
        this.content = content;
        this.shareCount = shareCount;
        this.expectedEndDate = expectedEndDate;
        this.userImage = userImage;
        this.areaName = areaName;
        this.clikCount = clikCount;
        this.viewCount = viewCount;
        this.state = state;
        this.createDate = createDate;
        this.memberRankType = memberRankType;
        this.amount = amount;
        this.commNameList = commNameList;
        this.nickName = nickName;
        this.articleId = articleId;
        this.userName = userName;
        this.userId = userId;
        this.EndDate = endDate;
        this.url = url;
        this.areaId = areaId;
        this.commIdList = commIdList;
        this.clickPrice = clickPrice;
        this.imageList = imageList;
        this.startDate = startDate;
    }

    /**
     * Used by Android to rebuild UserContractEntity objects and arrays from a Parcel.
     */
    public static final Creator<UserContractEntity> CREATOR = new Creator<UserContractEntity>() {
        @Override
        public UserContractEntity createFromParcel(Parcel source) {
            return new UserContractEntity(source);
        }

        @Override
        public UserContractEntity[] newArray(int size) {
            return new UserContractEntity[size];
        }
    };
}
