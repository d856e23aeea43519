/*
 * Maps CommonFeildEntity objects to the three-column COMMON_FEILD_ENTITY table through greenDAO's
 * AbstractDao. AbstractDao calls bindValues to put an entity into an insert or update statement,
 * and readEntity to build or refill an entity from a cursor row. The Properties ordinals, the
 * CREATE TABLE text, the 1-based bind indices and the cursor offsets all share one column order,
 * so a column change must be made in all of them. The string id is the key, and the caller sets
 * it.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.CommonFeildEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMMON_FEILD_ENTITY": personal tags, keyed by id.
 */
public class CommonFeildEntityDao extends AbstractDao<CommonFeildEntity, String> {

    /**
     * Must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "COMMON_FEILD_ENTITY";

    /**
     * Properties of entity CommonFeildEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, key flag and column name. The ordinal
         * is the cursor offset and is one less than the bind index, so TagName at ordinal 1 binds
         * at index 2.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property TagName = new Property(1, String.class, "tagName", false, "TAG_NAME");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }


    public CommonFeildEntityDao(DaoConfig config) {
        super(config);
    }

    public CommonFeildEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMON_FEILD_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TAG_NAME\" TEXT," + // 1: tagName
                "\"CONTENT\" TEXT);"); // 2: content
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMON_FEILD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommonFeildEntity entity) {
        // The statement may be reused, so clearing it first makes a skipped null field bind as
        // NULL instead of keeping a previous entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        // A null id leaves parameter 1 as NULL, which the NOT NULL primary key rejects.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(2, tagName);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    /**
     * Same bindings as above, for Android's SQLiteStatement; keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommonFeildEntity entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(2, tagName);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CommonFeildEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; with offset 4, id, tagName and
        // content come from columns 4, 5 and 6.
        CommonFeildEntity entity = new CommonFeildEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tagName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommonFeildEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTagName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final String updateKeyAfterInsert(CommonFeildEntity entity, long rowId) {
        // The key is the caller's string id, so the SQLite row id passed in is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(CommonFeildEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommonFeildEntity entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
