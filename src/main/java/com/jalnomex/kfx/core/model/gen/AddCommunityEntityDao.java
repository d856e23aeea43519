/*
 * Maps AddCommunityEntity objects to a greenDAO SQLite table of 22 nullable text columns with no
 * primary key. createTable and dropTable manage the schema. greenDAO calls bindValues to copy the
 * entity's fields into a statement in column order, and readEntity to rebuild entities from a
 * cursor. Because no column is a key, every key method returns null or false, and the rowId from
 * an insert is discarded. Property ordinal n, cursor column offset + n and statement index n + 1
 * must stay aligned across all the mapping methods.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.AddCommunityEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADD_COMMUNITY_ENTITY", which has no primary key (the key type is Void).
 */
public class AddCommunityEntityDao extends AbstractDao<AddCommunityEntity, Void> {

    /**
     * Table name as also written literally in createTable and dropTable, so a rename must change
     * all three.
     */
    public static final String TABLENAME = "ADD_COMMUNITY_ENTITY";

    /**
     * Properties of entity AddCommunityEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Every property passes false as the primary-key flag, which is why the DAO's key type is
         * Void.
         */
        public final static Property CommunityId = new Property(0, String.class, "communityId", false, "COMMUNITY_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Signature = new Property(2, String.class, "signature", false, "SIGNATURE");
        public final static Property Describe = new Property(3, String.class, "describe", false, "DESCRIBE");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
        /**
         * commType is a plain text column, and this DAO sets no allowed values for it.
         */
        public final static Property CommType = new Property(5, String.class, "commType", false, "COMM_TYPE");
        public final static Property CatalogId = new Property(6, String.class, "catalogId", false, "CATALOG_ID");
        public final static Property OwnerName = new Property(7, String.class, "ownerName", false, "OWNER_NAME");
        public final static Property IsAuth = new Property(8, String.class, "isAuth", false, "IS_AUTH");
        /**
         * enteredPrice is held as text rather than a number, so no rounding or parsing happens in
         * this layer.
         */
        public final static Property EnteredPrice = new Property(9, String.class, "enteredPrice", false, "ENTERED_PRICE");
        public final static Property AreaId = new Property(10, String.class, "areaId", false, "AREA_ID");
        public final static Property AreaName = new Property(11, String.class, "areaName", false, "AREA_NAME");
        /**
         * ownerPassAuth and memberInviteAuth, ordinals 12 and 13, are also nullable text.
         */
        public final static Property OwnerPassAuth = new Property(12, String.class, "ownerPassAuth", false, "OWNER_PASS_AUTH");
        public final static Property MemberInviteAuth = new Property(13, String.class, "memberInviteAuth", false, "MEMBER_INVITE_AUTH");
        public final static Property Icon = new Property(14, String.class, "icon", false, "ICON");
        public final static Property PayOrderImg = new Property(15, String.class, "payOrderImg", false, "PAY_ORDER_IMG");
        public final static Property AuditType = new Property(16, String.class, "auditType", false, "AUDIT_TYPE");
        public final static Property UnpassReason = new Property(17, String.class, "unpassReason", false, "UNPASS_REASON");
        public final static Property IsPayComplete = new Property(18, String.class, "isPayComplete", false, "IS_PAY_COMPLETE");
        public final static Property CreateDate = new Property(19, String.class, "createDate", false, "CREATE_DATE");
        /**
         * paidAmount is also text, so any arithmetic on it needs parsing by the caller.
         */
        public final static Property PaidAmount = new Property(20, String.class, "paidAmount", false, "PAID_AMOUNT");
        /**
         * state has the last ordinal, 21: it is bound at index 22 and read from column offset +
         * 21.
         */
        public final static Property State = new Property(21, String.class, "state", false, "STATE");
    }


    public AddCommunityEntityDao(DaoConfig config) {
        super(config);
    }

    public AddCommunityEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists makes a repeat call harmless when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column has NOT NULL, so a row may hold NULL in any of the 22 columns. The column
        // order here fixes the cursor positions that readEntity uses.
        db.execSQL("CREATE TABLE " + constraint + "\"ADD_COMMUNITY_ENTITY\" (" +
                "\"COMMUNITY_ID\" TEXT," + // 0: communityId
                "\"NAME\" TEXT," + // 1: name
                "\"SIGNATURE\" TEXT," + // 2: signature
                "\"DESCRIBE\" TEXT," + // 3: describe
                "\"USER_ID\" TEXT," + // 4: userId
                "\"COMM_TYPE\" TEXT," + // 5: commType
                "\"CATALOG_ID\" TEXT," + // 6: catalogId
                "\"OWNER_NAME\" TEXT," + // 7: ownerName
                "\"IS_AUTH\" TEXT," + // 8: isAuth
                "\"ENTERED_PRICE\" TEXT," + // 9: enteredPrice
                "\"AREA_ID\" TEXT," + // 10: areaId
                "\"AREA_NAME\" TEXT," + // 11: areaName
                "\"OWNER_PASS_AUTH\" TEXT," + // 12: ownerPassAuth
                "\"MEMBER_INVITE_AUTH\" TEXT," + // 13: memberInviteAuth
                "\"ICON\" TEXT," + // 14: icon
                "\"PAY_ORDER_IMG\" TEXT," + // 15: payOrderImg
                "\"AUDIT_TYPE\" TEXT," + // 16: auditType
                "\"UNPASS_REASON\" TEXT," + // 17: unpassReason
                "\"IS_PAY_COMPLETE\" TEXT," + // 18: isPayComplete
                "\"CREATE_DATE\" TEXT," + // 19: createDate
                "\"PAID_AMOUNT\" TEXT," + // 20: paidAmount
                "\"STATE\" TEXT);"); // 21: state
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an SQL error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADD_COMMUNITY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddCommunityEntity entity) {
        // Clearing first matters because statements are reused. A null field below is simply not
        // bound, and only this clear makes it SQL NULL instead of the previous entity's value.
        stmt.clearBindings();

        // Every field follows the same pattern: read it through its getter and bind it only when
        // it is non-null, at its property ordinal plus one.
        String communityId = entity.getCommunityId();
        if (communityId != null) {
            stmt.bindString(1, communityId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        // Example: signature has ordinal 2, so it binds at index 3.
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(3, signature);
        }

        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(4, describe);
        }

        // userId is an ordinary nullable column here, not a key, and no constraint stops several
        // rows from sharing it.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }

        String commType = entity.getCommType();
        if (commType != null) {
            stmt.bindString(6, commType);
        }

        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(7, catalogId);
        }

        String ownerName = entity.getOwnerName();
        if (ownerName != null) {
            stmt.bindString(8, ownerName);
        }

        // isAuth is stored as a string, not as an INTEGER boolean the way AccountEntityDao stores
        // its flag, so whatever text the entity holds is written as is.
        String isAuth = entity.getIsAuth();
        if (isAuth != null) {
            stmt.bindString(9, isAuth);
        }

        String enteredPrice = entity.getEnteredPrice();
        if (enteredPrice != null) {
            stmt.bindString(10, enteredPrice);
        }

        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(11, areaId);
        }

        // areaName is stored as text separate from areaId, and nothing here keeps the two
        // consistent.
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(12, areaName);
        }

        String ownerPassAuth = entity.getOwnerPassAuth();
        if (ownerPassAuth != null) {
            stmt.bindString(13, ownerPassAuth);
        }

        String memberInviteAuth = entity.getMemberInviteAuth();
        if (memberInviteAuth != null) {
            stmt.bindString(14, memberInviteAuth);
        }

        // Example: icon, ordinal 14, binds at index 15.
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(15, icon);
        }

        String payOrderImg = entity.getPayOrderImg();
        if (payOrderImg != null) {
            stmt.bindString(16, payOrderImg);
        }

        String auditType = entity.getAuditType();
        if (auditType != null) {
            stmt.bindString(17, auditType);
        }

        String unpassReason = entity.getUnpassReason();
        if (unpassReason != null) {
            stmt.bindString(18, unpassReason);
        }

        // isPayComplete is also text, so its value is written as given rather than as 0 or 1.
        String isPayComplete = entity.getIsPayComplete();
        if (isPayComplete != null) {
            stmt.bindString(19, isPayComplete);
        }

        // createDate is a text column, so dates keep whatever text form the entity holds and sort
        // only as strings in SQL.
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(20, createDate);
        }

        String paidAmount = entity.getPaidAmount();
        if (paidAmount != null) {
            stmt.bindString(21, paidAmount);
        }

        // The last binding, index 22, must match the 22 columns in createTable.
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(22, state);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AddCommunityEntity entity) {
        // Duplicates the DatabaseStatement overload for the Android SQLiteStatement type, so any
        // column that is added or reordered must be changed in both.
        stmt.clearBindings();

        // Same null-skip pattern as above: a null getter result leaves the cleared slot as SQL
        // NULL.
        String communityId = entity.getCommunityId();
        if (communityId != null) {
            stmt.bindString(1, communityId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(3, signature);
        }

        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(4, describe);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }

        String commType = entity.getCommType();
        if (commType != null) {
            stmt.bindString(6, commType);
        }

        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(7, catalogId);
        }

        String ownerName = entity.getOwnerName();
        if (ownerName != null) {
            stmt.bindString(8, ownerName);
        }

        String isAuth = entity.getIsAuth();
        if (isAuth != null) {
            stmt.bindString(9, isAuth);
        }

        // enteredPrice, ordinal 9, binds at index 10, as in the other overload.
        String enteredPrice = entity.getEnteredPrice();
        if (enteredPrice != null) {
            stmt.bindString(10, enteredPrice);
        }

        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(11, areaId);
        }

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(12, areaName);
        }

        String ownerPassAuth = entity.getOwnerPassAuth();
        if (ownerPassAuth != null) {
            stmt.bindString(13, ownerPassAuth);
        }

        String memberInviteAuth = entity.getMemberInviteAuth();
        if (memberInviteAuth != null) {
            stmt.bindString(14, memberInviteAuth);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(15, icon);
        }

        String payOrderImg = entity.getPayOrderImg();
        if (payOrderImg != null) {
            stmt.bindString(16, payOrderImg);
        }

        String auditType = entity.getAuditType();
        if (auditType != null) {
            stmt.bindString(17, auditType);
        }

        String unpassReason = entity.getUnpassReason();
        if (unpassReason != null) {
            stmt.bindString(18, unpassReason);
        }

        String isPayComplete = entity.getIsPayComplete();
        if (isPayComplete != null) {
            stmt.bindString(19, isPayComplete);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(20, createDate);
        }

        String paidAmount = entity.getPaidAmount();
        if (paidAmount != null) {
            stmt.bindString(21, paidAmount);
        }

        // The final binding is at index 22, the same as in the other overload.
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(22, state);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read and the key is always null.
        return null;
    }

    @Override
    public AddCommunityEntity readEntity(Cursor cursor, int offset) {
        // Builds the entity through its 22-argument constructor in column order, and each NULL
        // column becomes a null string. Example: with offset 4, areaName (ordinal 11) is read from
        // cursor column 15.
        AddCommunityEntity entity = new AddCommunityEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // communityId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // signature
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // describe
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // commType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // catalogId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ownerName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isAuth
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // enteredPrice
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // areaId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // areaName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ownerPassAuth
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // memberInviteAuth
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // icon
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // payOrderImg
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // auditType
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // unpassReason
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // isPayComplete
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // createDate
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // paidAmount
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // state
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AddCommunityEntity entity, int offset) {
        // Refills an existing instance in place, using the same column-to-field mapping as the
        // constructor call above with one setter per column.
        entity.setCommunityId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSignature(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescribe(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCommType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCatalogId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOwnerName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsAuth(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEnteredPrice(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAreaId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Example: with offset 0, areaName comes from column 11, matching its Property ordinal.
        entity.setAreaName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOwnerPassAuth(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMemberInviteAuth(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIcon(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPayOrderImg(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAuditType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUnpassReason(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsPayComplete(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCreateDate(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPaidAmount(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // state comes from offset + 21, the last column. A field added to the table needs a line
        // here, in the constructor call, in both bindValues overloads and in Properties.
        entity.setState(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }

    /**
     * The rowId SQLite assigns on insert is not kept, because the entity has no key field to
     * receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(AddCommunityEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(AddCommunityEntity entity) {
        // Always null, since an entity of this table has no key to be found by.
        return null;
    }

    @Override
    public boolean hasKey(AddCommunityEntity entity) {
        // Returning false tells greenDAO that the entity carries no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
