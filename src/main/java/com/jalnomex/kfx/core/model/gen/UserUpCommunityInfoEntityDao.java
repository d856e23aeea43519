/*
 * Maps UserUpCommunityInfoEntity objects to USER_UP_COMMUNITY_INFO_ENTITY, a table of four
 * nullable TEXT columns with no primary key. Four things describe the same columns in the same
 * order and must change together: the property ordinals, the DDL column order, bind indexes 1 to
 * 4, and cursor offsets 0 to 3. Each key method returns null or false, so rows are handled only
 * through their column values.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.UserUpCommunityInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_UP_COMMUNITY_INFO_ENTITY", which has no primary key (the key type is Void).
 */
public class UserUpCommunityInfoEntityDao extends AbstractDao<UserUpCommunityInfoEntity, Void> {

    public static final String TABLENAME = "USER_UP_COMMUNITY_INFO_ENTITY";

    /**
     * Properties of entity UserUpCommunityInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is both the column's position in the DDL and its cursor offset from the row
         * start. For example, CommunityArea at ordinal 2 is read at offset + 2 and bound at index
         * 3.
         */
        public final static Property CommunityHeadPath = new Property(0, String.class, "communityHeadPath", false, "COMMUNITY_HEAD_PATH");
        public final static Property CommunityName = new Property(1, String.class, "communityName", false, "COMMUNITY_NAME");
        public final static Property CommunityArea = new Property(2, String.class, "communityArea", false, "COMMUNITY_AREA");
        public final static Property CommunityAbout = new Property(3, String.class, "communityAbout", false, "COMMUNITY_ABOUT");
    }


    /**
     * Builds the DAO from configuration alone, without a session.
     */
    public UserUpCommunityInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public UserUpCommunityInfoEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated creation harmless; without it, an existing table causes an
        // SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is declared PRIMARY KEY or NOT NULL, so a row with all four values NULL is
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_UP_COMMUNITY_INFO_ENTITY\" (" +
                "\"COMMUNITY_HEAD_PATH\" TEXT," + // 0: communityHeadPath
                "\"COMMUNITY_NAME\" TEXT," + // 1: communityName
                "\"COMMUNITY_AREA\" TEXT," + // 2: communityArea
                "\"COMMUNITY_ABOUT\" TEXT);"); // 3: communityAbout
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes the table along with every stored row; ifExists decides whether a
        // missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_UP_COMMUNITY_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Clearing first means any null field binds as NULL instead of a value left from a previously
     * bound entity. Each bind index is the column ordinal plus one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserUpCommunityInfoEntity entity) {
        stmt.clearBindings();

        String communityHeadPath = entity.getCommunityHeadPath();
        if (communityHeadPath != null) {
            stmt.bindString(1, communityHeadPath);
        }

        String communityName = entity.getCommunityName();
        if (communityName != null) {
            stmt.bindString(2, communityName);
        }

        String communityArea = entity.getCommunityArea();
        if (communityArea != null) {
            stmt.bindString(3, communityArea);
        }

        String communityAbout = entity.getCommunityAbout();
        if (communityAbout != null) {
            stmt.bindString(4, communityAbout);
        }
    }

    /**
     * Raw Android SQLiteStatement version; its indexes and null checks must stay identical to the
     * DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserUpCommunityInfoEntity entity) {
        stmt.clearBindings();

        String communityHeadPath = entity.getCommunityHeadPath();
        if (communityHeadPath != null) {
            stmt.bindString(1, communityHeadPath);
        }

        String communityName = entity.getCommunityName();
        if (communityName != null) {
            stmt.bindString(2, communityName);
        }

        String communityArea = entity.getCommunityArea();
        if (communityArea != null) {
            stmt.bindString(3, communityArea);
        }

        String communityAbout = entity.getCommunityAbout();
        if (communityAbout != null) {
            stmt.bindString(4, communityAbout);
        }
    }

    /**
     * No key column exists, so null is returned without touching the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * offset is where this table's four columns start in the cursor row. The arguments follow the
     * entity constructor's parameter order, from communityHeadPath at offset + 0 to communityAbout
     * at offset + 3.
     */
    @Override
    public UserUpCommunityInfoEntity readEntity(Cursor cursor, int offset) {
        UserUpCommunityInfoEntity entity = new UserUpCommunityInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // communityHeadPath
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // communityName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // communityArea
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // communityAbout
        );
        return entity;
    }

    /**
     * Refills an existing instance from the row, using the same offsets and null handling as the
     * constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, UserUpCommunityInfoEntity entity, int offset) {
        entity.setCommunityHeadPath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCommunityName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCommunityArea(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCommunityAbout(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /**
     * The rowId from the insert is not kept, since the Void key type cannot store it.
     */
    @Override
    protected final Void updateKeyAfterInsert(UserUpCommunityInfoEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(UserUpCommunityInfoEntity entity) {
        return null;
    }

    /**
     * Returns false for every entity, matching getKey returning null.
     */
    @Override
    public boolean hasKey(UserUpCommunityInfoEntity entity) {
        return false;
    }

    /**
     * Reports to greenDAO that entities of this DAO may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
