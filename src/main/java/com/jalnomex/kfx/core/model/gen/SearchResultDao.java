/*
 * Maps SearchResult objects (an id, a title and a creation time) to the SEARCH_RESULT table for
 * greenDAO's AbstractDao. The Properties ordinals give each field's cursor column in readEntity
 * and, plus one, its parameter in bindValues, so those and the table definition stay aligned. A
 * null Long key before insert is filled from the rowid by updateKeyAfterInsert.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.param.SearchResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_RESULT": the search history, ordered by createTime.
 */
public class SearchResultDao extends AbstractDao<SearchResult, Long> {

    public static final String TABLENAME = "SEARCH_RESULT";

    /**
     * Properties of entity SearchResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property title = new Property(1, String.class, "title", false, "TITLE");
        /**
         * createTime is a primitive long mapped to an INTEGER NOT NULL column, so it is never null
         * on either side.
         */
        public final static Property createTime = new Property(2, long.class, "createTime", false, "CREATE_TIME");
    }


    public SearchResultDao(DaoConfig config) {
        super(config);
    }

    public SearchResultDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CREATE_TIME is declared NOT NULL, while TITLE may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_RESULT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 2: createTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchResult entity) {
        // Clearing first means a null title leaves parameter 2 as NULL and carries nothing over
        // from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // Always bound as parameter 3 (ordinal 2 plus one), because a primitive has no null case.
        stmt.bindLong(3, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchResult entity) {
        // Keeps the same three bindings as the DatabaseStatement overload; the two must stay
        // identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchResult readEntity(Cursor cursor, int offset) {
        // Only title is checked for NULL; createTime is read directly because its column is NOT
        // NULL.
        SearchResult entity = new SearchResult(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getLong(offset + 2) // createTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchResult entity, int offset) {
        // Refreshes an existing instance, which isEntityUpdateable permits.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.getLong(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(SearchResult entity, long rowId) {
        // The rowId equals the new _id, because INTEGER PRIMARY KEY aliases the rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchResult entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchResult entity) {
        // A null id marks an entity that has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
