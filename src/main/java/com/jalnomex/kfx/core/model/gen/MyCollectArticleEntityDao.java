/*
 * Maps MyCollectArticleEntity objects to and from a six-column SQLite table keyed by a long id in
 * the _id column. SQLite uses that column as the row id because it is declared INTEGER PRIMARY
 * KEY. The two long fields are always bound and are read directly; the four text fields are bound
 * only when non-null and are read through isNull checks. Ordinal n in Properties is bind index n +
 * 1 and cursor column offset + n throughout, so createTable, both bindValues overloads and both
 * readEntity methods must keep the same order.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.MyCollectArticleEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MY_COLLECT_ARTICLE_ENTITY": collected articles, keyed by id.
 */
public class MyCollectArticleEntityDao extends AbstractDao<MyCollectArticleEntity, Long> {

    public static final String TABLENAME = "MY_COLLECT_ARTICLE_ENTITY";

    /**
     * Properties of entity MyCollectArticleEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primitive long stored NOT NULL; it is a plain column, not the key.
         */
        public final static Property ArticleId = new Property(0, long.class, "articleId", false, "ARTICLE_ID");
        /**
         * Ordinal 1 with the primary-key flag: bind index 2 and cursor column offset + 1.
         */
        public final static Property Id = new Property(1, long.class, "id", true, "_id");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property ArticleIcon = new Property(4, String.class, "articleIcon", false, "ARTICLE_ICON");
        public final static Property CreateDate = new Property(5, String.class, "createDate", false, "CREATE_DATE");
    }


    public MyCollectArticleEntityDao(DaoConfig config) {
        super(config);
    }

    public MyCollectArticleEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, so repeating the call on an existing
        // table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MY_COLLECT_ARTICLE_ENTITY\" (" +
                "\"ARTICLE_ID\" INTEGER NOT NULL ," + // 0: articleId
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"USER_ID\" TEXT," + // 3: userId
                "\"ARTICLE_ICON\" TEXT," + // 4: articleIcon
                "\"CREATE_DATE\" TEXT);"); // 5: createDate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_COLLECT_ARTICLE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyCollectArticleEntity entity) {
        // Null text fields are left unbound, so values bound for an earlier entity must be cleared
        // or they would carry over.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getArticleId());
        // The primitive id is always bound, so SQLite stores the entity's value, 0 included,
        // instead of assigning one.
        stmt.bindLong(2, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }

        String articleIcon = entity.getArticleIcon();
        if (articleIcon != null) {
            stmt.bindString(5, articleIcon);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(6, createDate);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; keep both
     * in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyCollectArticleEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getArticleId());
        stmt.bindLong(2, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }

        String articleIcon = entity.getArticleIcon();
        if (articleIcon != null) {
            stmt.bindString(5, articleIcon);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(6, createDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from offset + 1 without a null check, because _id is NOT NULL.
        return cursor.getLong(offset + 1);
    }

    @Override
    public MyCollectArticleEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns starting at offset, in Properties order.
        MyCollectArticleEntity entity = new MyCollectArticleEntity(
            cursor.getLong(offset + 0), // articleId
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // articleIcon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // createDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MyCollectArticleEntity entity, int offset) {
        // Overwrites every field of an existing instance, id included, using the same offsets as
        // the constructor form.
        entity.setArticleId(cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArticleIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(MyCollectArticleEntity entity, long rowId) {
        // The insert row id equals the bound _id value, for example 7 for an entity bound with id
        // 7, and it is written back to the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyCollectArticleEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyCollectArticleEntity entity) {
        // Throws on every call, because a primitive long id has no unset value to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // A constant answer that reports the entity type as updateable to AbstractDao.
        return true;
    }

}
