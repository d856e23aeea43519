/*
 * Maps user contract entities to the 28-column USER_CONTRACT_ENTITY table for greenDAO: a
 * primitive long id, four int counters and twenty-three text fields. The base class fills insert
 * and update statements through bindValues, rebuilds objects from cursor rows with readKey and the
 * two readEntity methods, and copies the rowid back with updateKeyAfterInsert. One column order,
 * ordinals 0 to 27, is shared by Properties, the createTable column list, the bind indices
 * (ordinal plus one) and the cursor offsets. A column added or moved in one of these places must
 * be changed in all four, or values land in the wrong columns.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.UserContractEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_CONTRACT_ENTITY": the user's contracts, keyed by id.
 */
public class UserContractEntityDao extends AbstractDao<UserContractEntity, Long> {

    /**
     * Matches the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_CONTRACT_ENTITY";

    /**
     * Properties of entity UserContractEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primitive long key in _id: ordinal 0, bind index 1, cursor position offset + 0.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property UpdateDate = new Property(1, String.class, "updateDate", false, "UPDATE_DATE");
        /**
         * The int properties (LimitClickCount, ShareCount, ClikCount, ViewCount) map to INTEGER
         * NOT NULL columns and are never null on the Java side.
         */
        public final static Property LimitClickCount = new Property(2, int.class, "limitClickCount", false, "LIMIT_CLICK_COUNT");
        public final static Property Video = new Property(3, String.class, "video", false, "VIDEO");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property ShareCount = new Property(6, int.class, "shareCount", false, "SHARE_COUNT");
        public final static Property ExpectedEndDate = new Property(7, String.class, "expectedEndDate", false, "EXPECTED_END_DATE");
        public final static Property UserImage = new Property(8, String.class, "userImage", false, "USER_IMAGE");
        public final static Property AreaName = new Property(9, String.class, "areaName", false, "AREA_NAME");
        public final static Property ClikCount = new Property(10, int.class, "clikCount", false, "CLIK_COUNT");
        public final static Property ViewCount = new Property(11, int.class, "viewCount", false, "VIEW_COUNT");
        public final static Property State = new Property(12, String.class, "state", false, "STATE");
        public final static Property CreateDate = new Property(13, String.class, "createDate", false, "CREATE_DATE");
        public final static Property MemberRankType = new Property(14, String.class, "memberRankType", false, "MEMBER_RANK_TYPE");
        /**
         * Amount and ClickPrice are held as TEXT, so SQL comparisons or sorting on them are
         * textual: a value 10 sorts before 9.
         */
        public final static Property Amount = new Property(15, String.class, "amount", false, "AMOUNT");
        /**
         * CommNameList, CommIdList and ImageList are each a single String in one TEXT column; no
         * list type is mapped here.
         */
        public final static Property CommNameList = new Property(16, String.class, "commNameList", false, "COMM_NAME_LIST");
        public final static Property NickName = new Property(17, String.class, "nickName", false, "NICK_NAME");
        public final static Property ArticleId = new Property(18, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property UserName = new Property(19, String.class, "userName", false, "USER_NAME");
        public final static Property UserId = new Property(20, String.class, "userId", false, "USER_ID");
        public final static Property EndDate = new Property(21, String.class, "endDate", false, "END_DATE");
        public final static Property Url = new Property(22, String.class, "url", false, "URL");
        public final static Property AreaId = new Property(23, String.class, "areaId", false, "AREA_ID");
        public final static Property CommIdList = new Property(24, String.class, "commIdList", false, "COMM_ID_LIST");
        public final static Property ClickPrice = new Property(25, String.class, "clickPrice", false, "CLICK_PRICE");
        public final static Property ImageList = new Property(26, String.class, "imageList", false, "IMAGE_LIST");
        public final static Property StartDate = new Property(27, String.class, "startDate", false, "START_DATE");
    }


    public UserContractEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session on to AbstractDao as well as the config; the one-argument form omits it.
     */
    public UserContractEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; without it, creating over an
        // existing table fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY NOT NULL, an alias of the SQLite rowid, and each int column
        // is NOT NULL to match its primitive field.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_CONTRACT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"UPDATE_DATE\" TEXT," + // 1: updateDate
                "\"LIMIT_CLICK_COUNT\" INTEGER NOT NULL ," + // 2: limitClickCount
                "\"VIDEO\" TEXT," + // 3: video
                "\"TITLE\" TEXT," + // 4: title
                "\"CONTENT\" TEXT," + // 5: content
                "\"SHARE_COUNT\" INTEGER NOT NULL ," + // 6: shareCount
                "\"EXPECTED_END_DATE\" TEXT," + // 7: expectedEndDate
                "\"USER_IMAGE\" TEXT," + // 8: userImage
                "\"AREA_NAME\" TEXT," + // 9: areaName
                "\"CLIK_COUNT\" INTEGER NOT NULL ," + // 10: clikCount
                "\"VIEW_COUNT\" INTEGER NOT NULL ," + // 11: viewCount
                "\"STATE\" TEXT," + // 12: state
                "\"CREATE_DATE\" TEXT," + // 13: createDate
                "\"MEMBER_RANK_TYPE\" TEXT," + // 14: memberRankType
                "\"AMOUNT\" TEXT," + // 15: amount
                "\"COMM_NAME_LIST\" TEXT," + // 16: commNameList
                "\"NICK_NAME\" TEXT," + // 17: nickName
                "\"ARTICLE_ID\" TEXT," + // 18: articleId
                "\"USER_NAME\" TEXT," + // 19: userName
                "\"USER_ID\" TEXT," + // 20: userId
                "\"END_DATE\" TEXT," + // 21: endDate
                "\"URL\" TEXT," + // 22: url
                "\"AREA_ID\" TEXT," + // 23: areaId
                "\"COMM_ID_LIST\" TEXT," + // 24: commIdList
                "\"CLICK_PRICE\" TEXT," + // 25: clickPrice
                "\"IMAGE_LIST\" TEXT," + // 26: imageList
                "\"START_DATE\" TEXT);"); // 27: startDate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_CONTRACT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserContractEntity entity) {
        // Resets all 28 slots to NULL, so any text field skipped for being null binds as NULL
        // instead of carrying the previous entity's value.
        stmt.clearBindings();
        // The primitive id is bound unconditionally, so an insert writes the entity's own id
        // rather than letting SQLite pick one.
        stmt.bindLong(1, entity.getId());

        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(2, updateDate);
        }
        // Ints are bound with bindLong, which widens them to long; slot 3 is LimitClickCount's
        // ordinal 2 plus one.
        stmt.bindLong(3, entity.getLimitClickCount());

        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(4, video);
        }

        // Strings are bound only when non-null; a null title leaves slot 5 NULL after
        // clearBindings.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        // ShareCount at ordinal 6 goes to slot 7, between the content and expectedEndDate strings,
        // because the counters are interleaved with text slots in column order rather than
        // grouped.
        stmt.bindLong(7, entity.getShareCount());

        String expectedEndDate = entity.getExpectedEndDate();
        if (expectedEndDate != null) {
            stmt.bindString(8, expectedEndDate);
        }

        String userImage = entity.getUserImage();
        if (userImage != null) {
            stmt.bindString(9, userImage);
        }

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(10, areaName);
        }
        // Slots 11 and 12 hold ClikCount and ViewCount (ordinals 10 and 11), bound without a check
        // like the other counters.
        stmt.bindLong(11, entity.getClikCount());
        stmt.bindLong(12, entity.getViewCount());

        // From here every field is text: STATE at ordinal 12 takes slot 13, up to START_DATE at
        // ordinal 27 in slot 28.
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(13, state);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(14, createDate);
        }

        String memberRankType = entity.getMemberRankType();
        if (memberRankType != null) {
            stmt.bindString(15, memberRankType);
        }

        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(16, amount);
        }

        String commNameList = entity.getCommNameList();
        if (commNameList != null) {
            stmt.bindString(17, commNameList);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(18, nickName);
        }

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(19, articleId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(20, userName);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(21, userId);
        }

        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(22, endDate);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(23, url);
        }

        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(24, areaId);
        }

        String commIdList = entity.getCommIdList();
        if (commIdList != null) {
            stmt.bindString(25, commIdList);
        }

        String clickPrice = entity.getClickPrice();
        if (clickPrice != null) {
            stmt.bindString(26, clickPrice);
        }

        String imageList = entity.getImageList();
        if (imageList != null) {
            stmt.bindString(27, imageList);
        }

        // startDate is the last column, so slot 28 is the highest index either overload binds.
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(28, startDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserContractEntity entity) {
        // Identical binding for Android's SQLiteStatement; keep both overloads' indices in step,
        // since a slot off by one writes a value into the neighbouring column.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(2, updateDate);
        }
        stmt.bindLong(3, entity.getLimitClickCount());

        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(4, video);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getShareCount());

        String expectedEndDate = entity.getExpectedEndDate();
        if (expectedEndDate != null) {
            stmt.bindString(8, expectedEndDate);
        }

        String userImage = entity.getUserImage();
        if (userImage != null) {
            stmt.bindString(9, userImage);
        }

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(10, areaName);
        }
        stmt.bindLong(11, entity.getClikCount());
        stmt.bindLong(12, entity.getViewCount());

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(13, state);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(14, createDate);
        }

        String memberRankType = entity.getMemberRankType();
        if (memberRankType != null) {
            stmt.bindString(15, memberRankType);
        }

        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(16, amount);
        }

        String commNameList = entity.getCommNameList();
        if (commNameList != null) {
            stmt.bindString(17, commNameList);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(18, nickName);
        }

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(19, articleId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(20, userName);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(21, userId);
        }

        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(22, endDate);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(23, url);
        }

        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(24, areaId);
        }

        String commIdList = entity.getCommIdList();
        if (commIdList != null) {
            stmt.bindString(25, commIdList);
        }

        String clickPrice = entity.getClickPrice();
        if (clickPrice != null) {
            stmt.bindString(26, clickPrice);
        }

        String imageList = entity.getImageList();
        if (imageList != null) {
            stmt.bindString(27, imageList);
        }

        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(28, startDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check: _id is NOT NULL, so every row has a key; offset shifts the read when
        // the entity's columns do not start at column 0.
        return cursor.getLong(offset + 0);
    }

    @Override
    public UserContractEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 through offset + 27 in ordinal order into the constructor; with
        // offset 5, startDate comes from column 32. Text columns become null when NULL, while the
        // id and ints are read directly.
        UserContractEntity entity = new UserContractEntity(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // updateDate
            cursor.getInt(offset + 2), // limitClickCount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // video
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.getInt(offset + 6), // shareCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // expectedEndDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userImage
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // areaName
            cursor.getInt(offset + 10), // clikCount
            cursor.getInt(offset + 11), // viewCount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // state
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // createDate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // memberRankType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // amount
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // commNameList
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // nickName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // articleId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // userName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // userId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // endDate
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // url
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // areaId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // commIdList
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // clickPrice
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // imageList
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // startDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserContractEntity entity, int offset) {
        // Overwrites every field of an existing instance from the same layout, so a NULL text
        // column clears that field to null.
        entity.setId(cursor.getLong(offset + 0));
        entity.setUpdateDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Int counters are set straight from getInt; their columns are NOT NULL, so there is no
        // null case to handle.
        entity.setLimitClickCount(cursor.getInt(offset + 2));
        entity.setVideo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShareCount(cursor.getInt(offset + 6));
        entity.setExpectedEndDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserImage(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAreaName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setClikCount(cursor.getInt(offset + 10));
        entity.setViewCount(cursor.getInt(offset + 11));
        entity.setState(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMemberRankType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAmount(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCommNameList(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNickName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setArticleId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUserName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUserId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEndDate(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAreaId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCommIdList(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setClickPrice(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setImageList(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // Last column, ordinal 27; a column added after it would be read at offset + 28 and bound
        // at slot 29.
        entity.setStartDate(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserContractEntity entity, long rowId) {
        // _id aliases the rowid, so rowId equals the id just bound; storing it keeps the entity
        // and its row in agreement.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserContractEntity entity) {
        // Returns null for a null entity, otherwise the primitive id boxed as a Long.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserContractEntity entity) {
        // Throws for every entity regardless of its id.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, reporting to the greenDAO base class that this entity is updatable.
        return true;
    }

}
