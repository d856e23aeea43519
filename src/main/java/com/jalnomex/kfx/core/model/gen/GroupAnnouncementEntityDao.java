/*
 * Maps GroupAnnouncementEntity objects to the eight-column GROUP_ANNOUNCEMENT_ENTITY table through
 * greenDAO's AbstractDao, with a long noticeId as the key. bindValues writes all fields into
 * statement parameters 1 to 8 and turns the two booleans into 1 or 0. The readEntity overloads
 * rebuild or refill an entity from cursor columns offset to offset+7. The key is the second
 * column, not the first, so readKey uses offset+1 and the bind code uses parameter 2 for it. After
 * an insert, updateKeyAfterInsert copies SQLite's row id back into noticeId.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_ANNOUNCEMENT_ENTITY": group notices, keyed by noticeId and looked up by communityId.
 */
public class GroupAnnouncementEntityDao extends AbstractDao<GroupAnnouncementEntity, Long> {

    public static final String TABLENAME = "GROUP_ANNOUNCEMENT_ENTITY";

    /**
     * Properties of entity GroupAnnouncementEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Stored as INTEGER 1 or 0, because SQLite has no boolean type.
         */
        public final static Property dataChecked = new Property(0, boolean.class, "dataChecked", false, "DATA_CHECKED");
        /**
         * The primary key is ordinal 1, and its column is _id; as an INTEGER PRIMARY KEY, that
         * column is SQLite's rowid under another name.
         */
        public final static Property noticeId = new Property(1, long.class, "noticeId", true, "_id");
        public final static Property content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property releaserId = new Property(3, String.class, "releaserId", false, "RELEASER_ID");
        public final static Property createDate = new Property(4, String.class, "createDate", false, "CREATE_DATE");
        public final static Property releaseDate = new Property(5, String.class, "releaseDate", false, "RELEASE_DATE");
        public final static Property isRelease = new Property(6, boolean.class, "isRelease", false, "IS_RELEASE");
        public final static Property communityId = new Property(7, String.class, "communityId", false, "COMMUNITY_ID");
    }


    public GroupAnnouncementEntityDao(DaoConfig config) {
        super(config);
    }

    public GroupAnnouncementEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DATA_CHECKED, _id and IS_RELEASE are NOT NULL because they hold primitives, while the
        // four text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_ANNOUNCEMENT_ENTITY\" (" +
                "\"DATA_CHECKED\" INTEGER NOT NULL ," + // 0: dataChecked
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 1: noticeId
                "\"CONTENT\" TEXT," + // 2: content
                "\"RELEASER_ID\" TEXT," + // 3: releaserId
                "\"CREATE_DATE\" TEXT," + // 4: createDate
                "\"RELEASE_DATE\" TEXT," + // 5: releaseDate
                "\"IS_RELEASE\" INTEGER NOT NULL ," + // 6: isRelease
                "\"COMMUNITY_ID\" TEXT);"); // 7: communityId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_ANNOUNCEMENT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupAnnouncementEntity entity) {
        stmt.clearBindings();
        // true binds 1 and false binds 0; readEntity maps any non-zero value back to true.
        stmt.bindLong(1, entity.getDataChecked() ? 1L: 0L);
        // The key is a primitive long and is always bound, so an entity whose noticeId is 0 is
        // written with _id 0 rather than getting a new row id from SQLite.
        stmt.bindLong(2, entity.getNoticeId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String releaserId = entity.getReleaserId();
        if (releaserId != null) {
            stmt.bindString(4, releaserId);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(5, createDate);
        }

        String releaseDate = entity.getReleaseDate();
        if (releaseDate != null) {
            stmt.bindString(6, releaseDate);
        }
        // Parameter 7 matches IS_RELEASE, ordinal 6; its place between the string bindings follows
        // the column order, not the field types.
        stmt.bindLong(7, entity.getIsRelease() ? 1L: 0L);

        String communityId = entity.getCommunityId();
        if (communityId != null) {
            stmt.bindString(8, communityId);
        }
    }

    /**
     * Same eight bindings for Android's SQLiteStatement; keep this overload identical to the one
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupAnnouncementEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDataChecked() ? 1L: 0L);
        stmt.bindLong(2, entity.getNoticeId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String releaserId = entity.getReleaserId();
        if (releaserId != null) {
            stmt.bindString(4, releaserId);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(5, createDate);
        }

        String releaseDate = entity.getReleaseDate();
        if (releaseDate != null) {
            stmt.bindString(6, releaseDate);
        }
        stmt.bindLong(7, entity.getIsRelease() ? 1L: 0L);

        String communityId = entity.getCommunityId();
        if (communityId != null) {
            stmt.bindString(8, communityId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the second column, so it is read at offset+1, and no isNull check is needed
        // because _id is NOT NULL.
        return cursor.getLong(offset + 1);
    }

    @Override
    public GroupAnnouncementEntity readEntity(Cursor cursor, int offset) {
        // For a row starting (1, 42) read at offset 0, dataChecked is true and noticeId is 42.
        // getShort is enough because bindValues only ever writes 1 or 0 into DATA_CHECKED and
        // IS_RELEASE.
        GroupAnnouncementEntity entity = new GroupAnnouncementEntity(
            cursor.getShort(offset + 0) != 0, // dataChecked
            cursor.getLong(offset + 1), // noticeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // releaserId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // releaseDate
            cursor.getShort(offset + 6) != 0, // isRelease
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // communityId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupAnnouncementEntity entity, int offset) {
        // Refills an existing entity in the same column order as the constructor call, including
        // the key at offset+1.
        entity.setDataChecked(cursor.getShort(offset + 0) != 0);
        entity.setNoticeId(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReleaserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReleaseDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsRelease(cursor.getShort(offset + 6) != 0);
        entity.setCommunityId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(GroupAnnouncementEntity entity, long rowId) {
        // Because _id is the rowid, rowId equals the bound noticeId; for example, inserting
        // noticeId 42 yields rowId 42, and the setter writes 42 back unchanged.
        entity.setNoticeId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupAnnouncementEntity entity) {
        // Boxes the primitive noticeId, so a non-null entity always yields a non-null key, 0
        // included.
        if(entity != null) {
            return entity.getNoticeId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupAnnouncementEntity entity) {
        // Every call throws UnsupportedOperationException, so callers cannot use this to test
        // whether an entity has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
