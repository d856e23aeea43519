/*
 * Maps draft-article rows between SQLite and MyDraftArticleEntity objects through greenDAO's
 * AbstractDao, which calls the overrides here when it inserts, updates and loads rows. The static
 * createTable and dropTable build and remove the fifteen-column schema. The bindValues methods
 * copy an entity's fields into a prepared statement's parameters in column order, and the
 * readEntity methods rebuild or refill an entity from a cursor row. Everything hinges on one
 * shared ordering: property ordinal n is table column n, cursor position offset + n and statement
 * parameter n + 1. The long id in the last column is the row key, and after an insert it is
 * written back from the SQLite row id.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.MyDraftArticleEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MY_DRAFT_ARTICLE_ENTITY": article drafts, keyed by id.
 */
public class MyDraftArticleEntityDao extends AbstractDao<MyDraftArticleEntity, Long> {

    /**
     * Table name for greenDAO's configuration; createTable and dropTable repeat the same literal
     * instead of using this constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "MY_DRAFT_ARTICLE_ENTITY";

    /**
     * Properties of entity MyDraftArticleEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 14 must follow the CREATE TABLE column order, because bindValues and
         * readEntity address columns by position rather than by name; inserting a property in the
         * middle shifts every later index.
         */
        public final static Property ModifyDate = new Property(0, String.class, "modifyDate", false, "MODIFY_DATE");
        public final static Property Author = new Property(1, String.class, "author", false, "AUTHOR");
        public final static Property AuthorId = new Property(2, String.class, "authorId", false, "AUTHOR_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property MetaDescription = new Property(4, String.class, "metaDescription", false, "META_DESCRIPTION");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property ArticleIcon = new Property(6, String.class, "articleIcon", false, "ARTICLE_ICON");
        public final static Property CatalogId = new Property(7, String.class, "catalogId", false, "CATALOG_ID");
        public final static Property MetaKeywords = new Property(8, String.class, "metaKeywords", false, "META_KEYWORDS");
        public final static Property IsPromote = new Property(9, boolean.class, "isPromote", false, "IS_PROMOTE");
        public final static Property ViewCount = new Property(10, int.class, "viewCount", false, "VIEW_COUNT");
        public final static Property ForwardCount = new Property(11, int.class, "forwardCount", false, "FORWARD_COUNT");
        public final static Property ThumbUpCount = new Property(12, int.class, "thumbUpCount", false, "THUMB_UP_COUNT");
        public final static Property CreateDate = new Property(13, String.class, "createDate", false, "CREATE_DATE");
        /**
         * The only property whose fourth argument is true, so it is the primary key; it is stored
         * in the column "_id" as a primitive long.
         */
        public final static Property Id = new Property(14, long.class, "id", true, "_id");
    }


    /**
     * Used when no session is supplied; the second constructor also passes the EntityDaoSession to
     * the base class.
     */
    public MyDraftArticleEntityDao(DaoConfig config) {
        super(config);
    }

    public MyDraftArticleEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The promote flag and the three counters are NOT NULL because their Java types are
        // primitives, while every text column accepts NULL; "_id" declared as INTEGER PRIMARY KEY
        // is SQLite's alias for the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_DRAFT_ARTICLE_ENTITY\" (" +
                "\"MODIFY_DATE\" TEXT," + // 0: modifyDate
                "\"AUTHOR\" TEXT," + // 1: author
                "\"AUTHOR_ID\" TEXT," + // 2: authorId
                "\"TITLE\" TEXT," + // 3: title
                "\"META_DESCRIPTION\" TEXT," + // 4: metaDescription
                "\"CONTENT\" TEXT," + // 5: content
                "\"ARTICLE_ICON\" TEXT," + // 6: articleIcon
                "\"CATALOG_ID\" TEXT," + // 7: catalogId
                "\"META_KEYWORDS\" TEXT," + // 8: metaKeywords
                "\"IS_PROMOTE\" INTEGER NOT NULL ," + // 9: isPromote
                "\"VIEW_COUNT\" INTEGER NOT NULL ," + // 10: viewCount
                "\"FORWARD_COUNT\" INTEGER NOT NULL ," + // 11: forwardCount
                "\"THUMB_UP_COUNT\" INTEGER NOT NULL ," + // 12: thumbUpCount
                "\"CREATE_DATE\" TEXT," + // 13: createDate
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 14: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored draft along with the schema; ifExists avoids an error when
        // the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_DRAFT_ARTICLE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyDraftArticleEntity entity) {
        // Null text fields are skipped rather than bound, so clearing first is what makes their
        // parameters NULL; without it a value bound for an earlier entity on the same statement
        // would be written into this row.
        stmt.clearBindings();

        // Parameter index is the property ordinal plus one, because statement parameters count
        // from 1 while ordinals count from 0: modifyDate, ordinal 0, goes to parameter 1.
        String modifyDate = entity.getModifyDate();
        if (modifyDate != null) {
            stmt.bindString(1, modifyDate);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(2, author);
        }

        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(3, authorId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String metaDescription = entity.getMetaDescription();
        if (metaDescription != null) {
            stmt.bindString(5, metaDescription);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String articleIcon = entity.getArticleIcon();
        if (articleIcon != null) {
            stmt.bindString(7, articleIcon);
        }

        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(8, catalogId);
        }

        String metaKeywords = entity.getMetaKeywords();
        if (metaKeywords != null) {
            stmt.bindString(9, metaKeywords);
        }
        // The boolean is stored as 1 or 0 in the NOT NULL IS_PROMOTE column; readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(10, entity.getIsPromote() ? 1L: 0L);
        stmt.bindLong(11, entity.getViewCount());
        stmt.bindLong(12, entity.getForwardCount());
        stmt.bindLong(13, entity.getThumbUpCount());

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(14, createDate);
        }
        // The id is always bound, so SQLite stores it as the row id rather than choosing a new
        // one; inserting two entities with the same id meets the primary-key constraint.
        stmt.bindLong(15, entity.getId());
    }

    /**
     * Same binding as the DatabaseStatement version, for Android's own SQLiteStatement type; the
     * two must stay identical in indices and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyDraftArticleEntity entity) {
        stmt.clearBindings();

        String modifyDate = entity.getModifyDate();
        if (modifyDate != null) {
            stmt.bindString(1, modifyDate);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(2, author);
        }

        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(3, authorId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String metaDescription = entity.getMetaDescription();
        if (metaDescription != null) {
            stmt.bindString(5, metaDescription);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String articleIcon = entity.getArticleIcon();
        if (articleIcon != null) {
            stmt.bindString(7, articleIcon);
        }

        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(8, catalogId);
        }

        String metaKeywords = entity.getMetaKeywords();
        if (metaKeywords != null) {
            stmt.bindString(9, metaKeywords);
        }
        stmt.bindLong(10, entity.getIsPromote() ? 1L: 0L);
        stmt.bindLong(11, entity.getViewCount());
        stmt.bindLong(12, entity.getForwardCount());
        stmt.bindLong(13, entity.getThumbUpCount());

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(14, createDate);
        }
        stmt.bindLong(15, entity.getId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key comes straight from column offset + 14 with no null check, relying on the NOT
        // NULL primary key.
        return cursor.getLong(offset + 14);
    }

    @Override
    public MyDraftArticleEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, 0 for a plain table query;
        // nullable text columns go through isNull so a stored NULL becomes Java null, while the
        // NOT NULL integer columns are read directly.
        MyDraftArticleEntity entity = new MyDraftArticleEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // modifyDate
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // author
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // authorId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // metaDescription
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // articleIcon
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // catalogId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // metaKeywords
            cursor.getShort(offset + 9) != 0, // isPromote
            cursor.getInt(offset + 10), // viewCount
            cursor.getInt(offset + 11), // forwardCount
            cursor.getInt(offset + 12), // thumbUpCount
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // createDate
            cursor.getLong(offset + 14) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MyDraftArticleEntity entity, int offset) {
        // Refills an existing entity in place from the same column positions as the constructor
        // call above, so the two readers must change together.
        entity.setModifyDate(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAuthor(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthorId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMetaDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArticleIcon(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCatalogId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMetaKeywords(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsPromote(cursor.getShort(offset + 9) != 0);
        entity.setViewCount(cursor.getInt(offset + 10));
        entity.setForwardCount(cursor.getInt(offset + 11));
        entity.setThumbUpCount(cursor.getInt(offset + 12));
        entity.setCreateDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setId(cursor.getLong(offset + 14));
     }

    /**
     * Because "_id" aliases the SQLite row id and the id was bound before the insert, rowId equals
     * that id; writing it back keeps object and table in step. Example: an entity bound with id 42
     * is stored as row 42, and 42 is set and returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(MyDraftArticleEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyDraftArticleEntity entity) {
        // Returns null only for a null entity; otherwise the primitive id is boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyDraftArticleEntity entity) {
        // Every call throws, whatever the entity, so no caller can use hasKey to choose between
        // insert and update for drafts and must pick the operation itself.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that entity objects may be modified, which
        // updateKeyAfterInsert relies on when it sets the id.
        return true;
    }

}
