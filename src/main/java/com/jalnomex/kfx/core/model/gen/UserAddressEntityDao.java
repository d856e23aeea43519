/*
 * Maps user address entities, made of an optional Long id, eight text fields and two required
 * doubles, to the USER_ADDRESS_ENTITY table for greenDAO. The base class calls bindValues to fill
 * insert and update statements, readKey and readEntity to rebuild objects from cursor rows, and
 * updateKeyAfterInsert to store the id SQLite assigns. Leaving the id null on insert lets SQLite
 * choose the key, which is then copied back into the entity. Properties ordinals, the createTable
 * column list, bind indices (ordinal plus one) and cursor offsets all follow the same
 * eleven-column order and must be changed together.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.UserAddressEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_ADDRESS_ENTITY": the address records.
 */
public class UserAddressEntityDao extends AbstractDao<UserAddressEntity, Long> {

    public static final String TABLENAME = "USER_ADDRESS_ENTITY";

    /**
     * Properties of entity UserAddressEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Boxed Long, so an entity may exist with no id yet; ordinal 0 maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PoiName = new Property(1, String.class, "poiName", false, "POI_NAME");
        public final static Property Province = new Property(2, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property District = new Property(4, String.class, "district", false, "DISTRICT");
        public final static Property Street = new Property(5, String.class, "street", false, "STREET");
        public final static Property StreetNum = new Property(6, String.class, "streetNum", false, "STREET_NUM");
        public final static Property FormatAddress = new Property(7, String.class, "formatAddress", false, "FORMAT_ADDRESS");
        /**
         * Latitude and longitude are primitive doubles, stored as REAL NOT NULL and bound at
         * indices 9 and 10.
         */
        public final static Property Latitude = new Property(8, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(9, double.class, "longitude", false, "LONGITUDE");
        public final static Property DescribeTitle = new Property(10, String.class, "describeTitle", false, "DESCRIBE_TITLE");
    }


    public UserAddressEntityDao(DaoConfig config) {
        super(config);
    }

    public UserAddressEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so the call does nothing when the table is already
        // there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id has no NOT NULL here: inserting NULL into an INTEGER PRIMARY KEY makes SQLite assign
        // the next rowid as the key.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ADDRESS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"POI_NAME\" TEXT," + // 1: poiName
                "\"PROVINCE\" TEXT," + // 2: province
                "\"CITY\" TEXT," + // 3: city
                "\"DISTRICT\" TEXT," + // 4: district
                "\"STREET\" TEXT," + // 5: street
                "\"STREET_NUM\" TEXT," + // 6: streetNum
                "\"FORMAT_ADDRESS\" TEXT," + // 7: formatAddress
                "\"LATITUDE\" REAL NOT NULL ," + // 8: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 9: longitude
                "\"DESCRIBE_TITLE\" TEXT);"); // 10: describeTitle
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ADDRESS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserAddressEntity entity) {
        // Clearing first makes every skipped null field bind as NULL rather than keep a value from
        // an earlier entity; a null id thereby asks SQLite for a new key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String poiName = entity.getPoiName();
        if (poiName != null) {
            stmt.bindString(2, poiName);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(3, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }

        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(5, district);
        }

        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(6, street);
        }

        String streetNum = entity.getStreetNum();
        if (streetNum != null) {
            stmt.bindString(7, streetNum);
        }

        String formatAddress = entity.getFormatAddress();
        if (formatAddress != null) {
            stmt.bindString(8, formatAddress);
        }
        // The doubles are bound without a null check because they are primitives and their columns
        // are NOT NULL; index 9 is Latitude's ordinal 8 plus one.
        stmt.bindDouble(9, entity.getLatitude());
        stmt.bindDouble(10, entity.getLongitude());

        // describeTitle is the last column, ordinal 10, so it takes slot 11.
        String describeTitle = entity.getDescribeTitle();
        if (describeTitle != null) {
            stmt.bindString(11, describeTitle);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement; any index change
     * must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserAddressEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String poiName = entity.getPoiName();
        if (poiName != null) {
            stmt.bindString(2, poiName);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(3, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }

        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(5, district);
        }

        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(6, street);
        }

        String streetNum = entity.getStreetNum();
        if (streetNum != null) {
            stmt.bindString(7, streetNum);
        }

        String formatAddress = entity.getFormatAddress();
        if (formatAddress != null) {
            stmt.bindString(8, formatAddress);
        }
        stmt.bindDouble(9, entity.getLatitude());
        stmt.bindDouble(10, entity.getLongitude());

        String describeTitle = entity.getDescribeTitle();
        if (describeTitle != null) {
            stmt.bindString(11, describeTitle);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the entity's offset; a NULL _id comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserAddressEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 to offset + 10 in ordinal order; with offset 2, describeTitle
        // comes from column 12. The id and text columns go through isNull, while the two doubles
        // are read directly.
        UserAddressEntity entity = new UserAddressEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // poiName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // province
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // city
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // district
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // street
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // streetNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // formatAddress
            cursor.getDouble(offset + 8), // latitude
            cursor.getDouble(offset + 9), // longitude
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // describeTitle
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserAddressEntity entity, int offset) {
        // Overwrites every field of the existing instance, setting null wherever the column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPoiName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProvince(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDistrict(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStreet(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStreetNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFormatAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLatitude(cursor.getDouble(offset + 8));
        entity.setLongitude(cursor.getDouble(offset + 9));
        entity.setDescribeTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserAddressEntity entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity; since _id is INTEGER PRIMARY KEY this
        // rowid is the id, so an insert with a null id that gets rowid 7 leaves the entity with id
        // 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserAddressEntity entity) {
        // A null entity yields null, and so does an entity whose id has never been set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserAddressEntity entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, reporting to the greenDAO base class that this entity is updatable.
        return true;
    }

}
