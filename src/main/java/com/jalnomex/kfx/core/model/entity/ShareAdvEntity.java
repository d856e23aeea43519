/*
 * Holds one advertisement-delivery record for a multi-type list, where each instance is either a
 * section header row or a data row, and can be passed between Android components as a Parcelable.
 * The icon string carries one or more image addresses separated by commas. getImageListSize counts
 * them, getImageInList picks one, and getImageHeight uses the count to size a grid of up to three
 * columns. getItemType turns the isItemTitle flag into one of the two view-type constants, so a
 * list adapter can choose the row layout. writeToParcel and the Parcel constructor move the same
 * thirteen fields in the same order.
 */
package com.jalnomex.kfx.core.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShareAdvEntity extends BaseEntity implements Parcelable, MultiItemEntity {

    /**
     * 类型：标题和数据
     */
    public static final int TYPE_TITLE = 0X011A;
    public static final int TYPE_DATA  = 0X022A;

    /**
     * Selection state, exposed through the overridden BaseEntity accessors below and kept across
     * parceling.
     */
    private boolean dataChecked;
    private String itemTitle;

    /**
     * When true the row is a section header; getItemType reads only this flag.
     */
    private boolean isItemTitle;

    private long deliveryId;
    private int limitClickCount;//点击数
    /**
     * One image address, or several joined by commas; null counts as zero images.
     */
    private String icon;
    private int clikCount;
    private int clickPrice;
    private String title;
    private String type;
    private boolean isEnd;
    private String createDate;
    private int attention;

    @Override
    public boolean getDataChecked() {
        return dataChecked;
    }

    @Override
    public void setDataChecked(boolean dataChecked) {
        this.dataChecked = dataChecked;
    }

    /**
     * Returns the image at position. When icon has commas, it returns the split entry, or null
     * past the end: "a,b,c" gives "b" for 1 and null for 3. Without commas, it returns the whole
     * icon only for position 0. It returns null when icon is null.
     */
    public String getImageInList(int position) {
        if (icon != null && icon.contains(",")) {
            String[] imgList = icon.split(",");
            if (position < imgList.length) {
                return imgList[position];
            } else {
                return null;
            }
        } else if (icon != null && position == 0) {
            return icon;
        } else {
            return null;
        }
    }

    /**
     * 总共有多少张图片
     */
    public int getImageListSize() {
        if (icon != null && icon.contains(",")) {
            // String.split drops trailing empty entries, so "a,b," counts as two images.
            String[] imgList = icon.split(",");
            return imgList.length;
        } else if (icon != null) {
            return 1;
        }
        return 0;
    }

    /**
     * 图片最大高度
     */
    public int getImageHeight(int maxWidth, int oneWidth) {
        // Columns are the image count capped at three, so five images still lay out as three
        // columns.
        int numColumns = getImageListSize() > 3 ? 3 : getImageListSize();
        // oneWidth is the gap between columns: the row width minus one gap per column boundary is
        // shared equally among the columns.
        int total = maxWidth - (numColumns - 1) * oneWidth;
        int imageMaxHeight = 0;
        // No images gives height 0, which also avoids dividing by zero below.
        if (numColumns == 0) {
            imageMaxHeight = 0;
        } else {
            int everyWidth = total / numColumns;
            // Fewer columns get a flatter cell ratio. With maxWidth 300 and oneWidth 10: one image
            // gives 300/1.8 = 166, two give 145/1.5 = 96, and three give 93, a square cell.
            // Results are truncated to int.
            switch (numColumns) {
                case 1:
                    imageMaxHeight = (int) (everyWidth / 1.8f);
                    break;
                case 2:
                    imageMaxHeight = (int) (everyWidth / 1.5f);
                    break;
                case 3:
                    imageMaxHeight = (int) (everyWidth / 1f);
                    break;
                default:
                    imageMaxHeight = (int) (everyWidth * 1f / 1.8);
                    break;
            }
        }
        return imageMaxHeight;
    }

    public String getItemTitle() {
        return title;
    }

    public void setItemTitle(String title) {
        this.title = title;
    }

    public boolean getIsItemTitle() {
        return isItemTitle;
    }

    public void setIsItemTitle(boolean itemTitle) {
        isItemTitle = itemTitle;
    }

    @Override
    public int getItemType() {
        // Maps the header flag to one of the two view-type constants used by the multi-item
        // adapter.
        return isItemTitle ? TYPE_TITLE : TYPE_DATA;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel values are read back by position, so this order must match the Parcel constructor
     * exactly. Booleans travel as one byte, 1 for true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.dataChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isItemTitle ? (byte) 1 : (byte) 0);
        dest.writeString(this.itemTitle);
        dest.writeLong(this.deliveryId);
        dest.writeInt(this.limitClickCount);
        dest.writeString(this.icon);
        dest.writeInt(this.clikCount);
        dest.writeInt(this.clickPrice);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeByte(this.isEnd ? (byte) 1 : (byte) 0);
        dest.writeString(this.createDate);
        dest.writeInt(this.attention);
    }

    public long getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(long deliveryId) {
        this.deliveryId = deliveryId;
    }

    public int getLimitClickCount() {
        return limitClickCount;
    }

    public void setLimitClickCount(int limitClickCount) {
        this.limitClickCount = limitClickCount;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getClikCount() {
        return clikCount;
    }

    public void setClikCount(int clikCount) {
        this.clikCount = clikCount;
    }

    public int getClickPrice() {
        return clickPrice;
    }

    public void setClickPrice(int clickPrice) {
        this.clickPrice = clickPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean end) {
        isEnd = end;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }


    public ShareAdvEntity() {
    }

    /**
     * Rebuilds an instance in writeToParcel's order; any nonzero byte reads as true.
     */
    protected ShareAdvEntity(Parcel in) {
        this.dataChecked = in.readByte() != 0;
        this.isItemTitle = in.readByte() != 0;
        this.itemTitle = in.readString();
        this.deliveryId = in.readLong();
        this.limitClickCount = in.readInt();
        this.icon = in.readString();
        this.clikCount = in.readInt();
        this.clickPrice = in.readInt();
        this.title = in.readString();
        this.type = in.readString();
        this.isEnd = in.readByte() != 0;
        this.createDate = in.readString();
        this.attention = in.readInt();
    }

    /**
     * Fills the record fields only. dataChecked, isItemTitle and itemTitle keep their defaults of
     * false, false and null, so the row is a data row.
     */
    public ShareAdvEntity(long deliveryId, int limitClickCount, String icon,
                          int clikCount, int clickPrice, String title, String type,
                          boolean isEnd, String createDate, int attention) {
        this.deliveryId = deliveryId;
        this.limitClickCount = limitClickCount;
        this.icon = icon;
        this.clikCount = clikCount;
        this.clickPrice = clickPrice;
        this.title = title;
        this.type = type;
        this.isEnd = isEnd;
        this.createDate = createDate;
        this.attention = attention;
    }

    /**
     * Android looks up this public static field by name to recreate instances and arrays when
     * unparceling.
     */
    public static final Creator<ShareAdvEntity> CREATOR = new Creator<ShareAdvEntity>() {
        @Override
        public ShareAdvEntity createFromParcel(Parcel in) {
            return new ShareAdvEntity(in);
        }

        @Override
        public ShareAdvEntity[] newArray(int size) {
            return new ShareAdvEntity[size];
        }
    };
}
