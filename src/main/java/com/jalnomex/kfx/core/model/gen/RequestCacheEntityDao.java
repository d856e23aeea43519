/*
 * Maps RequestCacheEntity objects to rows of the REQUEST_CACHE_ENTITY SQLite table for greenDAO's
 * AbstractDao, which runs queries, inserts and updates through the overrides here. Each field's
 * ordinal in Properties is its cursor column in readEntity, and that ordinal plus one is its
 * statement parameter in bindValues. The CREATE TABLE column order, the Properties list and both
 * bind methods therefore have to change together. The Long key may be null before insert; SQLite
 * then assigns the rowid, and updateKeyAfterInsert copies it back into the entity.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.RequestCacheEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REQUEST_CACHE_ENTITY": cached responses, looked up by url and params.
 */
public class RequestCacheEntityDao extends AbstractDao<RequestCacheEntity, Long> {

    /**
     * DaoConfig reads this constant and the Properties fields by reflection, so the value must
     * match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "REQUEST_CACHE_ENTITY";

    /**
     * Properties of entity RequestCacheEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; id is
         * boxed so that null can mean the row has not been inserted yet.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property url = new Property(1, String.class, "url", false, "URL");
        public final static Property params = new Property(2, String.class, "params", false, "PARAMS");
        public final static Property response = new Property(3, String.class, "response", false, "RESPONSE");
        /**
         * Primitive long, matching the TIME INTEGER NOT NULL column: it is always bound and is
         * read without a null check.
         */
        public final static Property time = new Property(4, long.class, "time", false, "TIME");
        public final static Property apiVersion = new Property(5, String.class, "apiVersion", false, "API_VERSION");
    }


    public RequestCacheEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session variant lets entities loaded through this DAO reach the other DAOs of the same
     * EntityDaoSession.
     */
    public RequestCacheEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS
        // "REQUEST_CACHE_ENTITY", so an existing table is left as it is instead of raising an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_CACHE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"PARAMS\" TEXT," + // 2: params
                "\"RESPONSE\" TEXT," + // 3: response
                "\"TIME\" INTEGER NOT NULL ," + // 4: time
                "\"API_VERSION\" TEXT);"); // 5: apiVersion
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_CACHE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RequestCacheEntity entity) {
        // The statement is reused across entities; clearing resets every parameter to NULL, so a
        // skipped bind for a null field stores SQL NULL rather than the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, and SQLite then picks a fresh rowid for the
            // INTEGER PRIMARY KEY column.
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String params = entity.getParams();
        if (params != null) {
            stmt.bindString(3, params);
        }

        String response = entity.getResponse();
        if (response != null) {
            stmt.bindString(4, response);
        }
        // time has no null branch because it is a primitive and its column is NOT NULL.
        stmt.bindLong(5, entity.getTime());

        String apiVersion = entity.getApiVersion();
        if (apiVersion != null) {
            stmt.bindString(6, apiVersion);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RequestCacheEntity entity) {
        // Same binding as the DatabaseStatement overload; either may serve the same insert or
        // update, so the two must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String params = entity.getParams();
        if (params != null) {
            stmt.bindString(3, params);
        }

        String response = entity.getResponse();
        if (response != null) {
            stmt.bindString(4, response);
        }
        stmt.bindLong(5, entity.getTime());

        String apiVersion = entity.getApiVersion();
        if (apiVersion != null) {
            stmt.bindString(6, apiVersion);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's fields begin, which is nonzero when
        // several entities share one row; the key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RequestCacheEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties ordinals; each nullable column is checked with isNull so
        // that SQL NULL becomes Java null.
        RequestCacheEntity entity = new RequestCacheEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // params
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // response
            cursor.getLong(offset + 4), // time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // apiVersion
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RequestCacheEntity entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the constructor
        // path; greenDAO allows this because isEntityUpdateable returns true.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParams(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResponse(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
        entity.setApiVersion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(RequestCacheEntity entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY it aliases the SQLite rowid, so the insert's rowId
        // is exactly the stored key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RequestCacheEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RequestCacheEntity entity) {
        // True once the entity has been inserted or given an id by hand; the entity itself is not
        // null-checked here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits in-place updates and refreshes of entity instances.
        return true;
    }

}
