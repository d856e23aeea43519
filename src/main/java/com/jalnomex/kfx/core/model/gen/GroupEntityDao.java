/*
 * Maps GroupEntity objects to rows of the GROUP_ENTITY SQLite table through greenDAO's
 * AbstractDao, with communityId as the long primary key stored in the _id column. The static
 * createTable and dropTable methods build and remove the table. The two bindValues overloads copy
 * an entity's 32 fields into statement parameters for writes. readKey and the two readEntity
 * methods turn cursor rows back into entities. Every path relies on one column order: the
 * Properties ordinals, the CREATE TABLE column list, the bind indices (ordinal plus one) and the
 * cursor offsets (offset plus ordinal) must stay in step, so a new column has to be added at the
 * same position in all of them.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.GroupEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type is filled from the primitive long communityId, so a non-null entity always has
 * a key, 0 included.
 */
public class GroupEntityDao extends AbstractDao<GroupEntity, Long> {

    /**
     * Table name constant; createTable and dropTable spell the same quoted name out in their own
     * SQL strings, so a rename has to change all three places.
     */
    public static final String TABLENAME = "GROUP_ENTITY";

    /**
     * Properties of entity GroupEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the zero-based column index that readEntity adds to its offset, and
         * bindValues uses it plus one as the parameter index.
         */
        public final static Property IsTitle = new Property(0, boolean.class, "isTitle", false, "IS_TITLE");
        public final static Property ItemTitle = new Property(1, String.class, "itemTitle", false, "ITEM_TITLE");
        public final static Property UpdateDate = new Property(2, String.class, "updateDate", false, "UPDATE_DATE");
        public final static Property Signature = new Property(3, String.class, "signature", false, "SIGNATURE");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property OwnerPassAuth = new Property(5, boolean.class, "ownerPassAuth", false, "OWNER_PASS_AUTH");
        public final static Property AuditType = new Property(6, String.class, "auditType", false, "AUDIT_TYPE");
        public final static Property UnpassReason = new Property(7, String.class, "unpassReason", false, "UNPASS_REASON");
        public final static Property IsAuth = new Property(8, boolean.class, "isAuth", false, "IS_AUTH");
        public final static Property CatalogId = new Property(9, String.class, "catalogId", false, "CATALOG_ID");
        public final static Property OwnerName = new Property(10, String.class, "ownerName", false, "OWNER_NAME");
        public final static Property AreaName = new Property(11, String.class, "areaName", false, "AREA_NAME");
        public final static Property UncompleteContractCount = new Property(12, int.class, "uncompleteContractCount", false, "UNCOMPLETE_CONTRACT_COUNT");
        public final static Property State = new Property(13, String.class, "state", false, "STATE");
        /**
         * The only property flagged as primary key; its column is named _id rather than following
         * the field name, and ordinal 14 is the index readKey reads, so moving this property means
         * changing readKey as well.
         */
        public final static Property CommunityId = new Property(14, long.class, "communityId", true, "_id");
        public final static Property PayMessage = new Property(15, String.class, "payMessage", false, "PAY_MESSAGE");
        public final static Property CreateDate = new Property(16, String.class, "createDate", false, "CREATE_DATE");
        public final static Property EnteredPrice = new Property(17, int.class, "enteredPrice", false, "ENTERED_PRICE");
        public final static Property UserId = new Property(18, String.class, "userId", false, "USER_ID");
        public final static Property TotalContractCount = new Property(19, int.class, "totalContractCount", false, "TOTAL_CONTRACT_COUNT");
        public final static Property MemberInviteAuth = new Property(20, boolean.class, "memberInviteAuth", false, "MEMBER_INVITE_AUTH");
        public final static Property MemberCount = new Property(21, int.class, "memberCount", false, "MEMBER_COUNT");
        public final static Property AreaId = new Property(22, String.class, "areaId", false, "AREA_ID");
        public final static Property CommType = new Property(23, String.class, "commType", false, "COMM_TYPE");
        public final static Property Name = new Property(24, String.class, "name", false, "NAME");
        public final static Property IsPayComplete = new Property(25, boolean.class, "isPayComplete", false, "IS_PAY_COMPLETE");
        public final static Property Describe = new Property(26, String.class, "describe", false, "DESCRIBE");
        public final static Property PayOrderImg = new Property(27, String.class, "payOrderImg", false, "PAY_ORDER_IMG");
        public final static Property PaidAmount = new Property(28, int.class, "paidAmount", false, "PAID_AMOUNT");
        public final static Property IsCommMember = new Property(29, String.class, "isCommMember", false, "IS_COMM_MEMBER");
        public final static Property MsgNoJam = new Property(30, boolean.class, "MsgNoJam", false, "MSG_NO_JAM");
        public final static Property ImGroupId = new Property(31, String.class, "imGroupId", false, "IM_GROUP_ID");
    }


    /**
     * Constructor without a session, passing only the DaoConfig to AbstractDao.
     */
    public GroupEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session-aware constructor; AbstractDao keeps the session, which no method in this class
     * reads.
     */
    public GroupEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "GROUP_ENTITY", so
        // running it on an existing table leaves that table as it is instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields (boolean and int) get INTEGER NOT NULL columns because bindValues
        // always binds them, while String fields are nullable TEXT; _id is INTEGER PRIMARY KEY,
        // which in SQLite makes it the rowid, so the value bound at parameter 15 becomes the row
        // id.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_ENTITY\" (" +
                "\"IS_TITLE\" INTEGER NOT NULL ," + // 0: isTitle
                "\"ITEM_TITLE\" TEXT," + // 1: itemTitle
                "\"UPDATE_DATE\" TEXT," + // 2: updateDate
                "\"SIGNATURE\" TEXT," + // 3: signature
                "\"ICON\" TEXT," + // 4: icon
                "\"OWNER_PASS_AUTH\" INTEGER NOT NULL ," + // 5: ownerPassAuth
                "\"AUDIT_TYPE\" TEXT," + // 6: auditType
                "\"UNPASS_REASON\" TEXT," + // 7: unpassReason
                "\"IS_AUTH\" INTEGER NOT NULL ," + // 8: isAuth
                "\"CATALOG_ID\" TEXT," + // 9: catalogId
                "\"OWNER_NAME\" TEXT," + // 10: ownerName
                "\"AREA_NAME\" TEXT," + // 11: areaName
                "\"UNCOMPLETE_CONTRACT_COUNT\" INTEGER NOT NULL ," + // 12: uncompleteContractCount
                "\"STATE\" TEXT," + // 13: state
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 14: communityId
                "\"PAY_MESSAGE\" TEXT," + // 15: payMessage
                "\"CREATE_DATE\" TEXT," + // 16: createDate
                "\"ENTERED_PRICE\" INTEGER NOT NULL ," + // 17: enteredPrice
                "\"USER_ID\" TEXT," + // 18: userId
                "\"TOTAL_CONTRACT_COUNT\" INTEGER NOT NULL ," + // 19: totalContractCount
                "\"MEMBER_INVITE_AUTH\" INTEGER NOT NULL ," + // 20: memberInviteAuth
                "\"MEMBER_COUNT\" INTEGER NOT NULL ," + // 21: memberCount
                "\"AREA_ID\" TEXT," + // 22: areaId
                "\"COMM_TYPE\" TEXT," + // 23: commType
                "\"NAME\" TEXT," + // 24: name
                "\"IS_PAY_COMPLETE\" INTEGER NOT NULL ," + // 25: isPayComplete
                "\"DESCRIBE\" TEXT," + // 26: describe
                "\"PAY_ORDER_IMG\" TEXT," + // 27: payOrderImg
                "\"PAID_AMOUNT\" INTEGER NOT NULL ," + // 28: paidAmount
                "\"IS_COMM_MEMBER\" TEXT," + // 29: isCommMember
                "\"MSG_NO_JAM\" INTEGER NOT NULL ," + // 30: MsgNoJam
                "\"IM_GROUP_ID\" TEXT);"); // 31: imGroupId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; with true
        // the drop is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared write statement; parameter n takes the property with ordinal n minus 1, so
     * there are 32 parameters, from isTitle at 1 to imGroupId at 32.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupEntity entity) {
        // Resets every parameter to NULL first because the same statement object can be reused for
        // many entities; a null String field is skipped below, and without this step it would keep
        // the value bound for the previous entity.
        stmt.clearBindings();
        // Booleans are stored as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(1, entity.getIsTitle() ? 1L: 0L);

        // String fields are bound only when non-null; a parameter left unbound after clearBindings
        // is written as NULL, which readEntity maps back to null.
        String itemTitle = entity.getItemTitle();
        if (itemTitle != null) {
            stmt.bindString(2, itemTitle);
        }

        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(3, updateDate);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(4, signature);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
        stmt.bindLong(6, entity.getOwnerPassAuth() ? 1L: 0L);

        String auditType = entity.getAuditType();
        if (auditType != null) {
            stmt.bindString(7, auditType);
        }

        String unpassReason = entity.getUnpassReason();
        if (unpassReason != null) {
            stmt.bindString(8, unpassReason);
        }
        stmt.bindLong(9, entity.getIsAuth() ? 1L: 0L);

        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(10, catalogId);
        }

        String ownerName = entity.getOwnerName();
        if (ownerName != null) {
            stmt.bindString(11, ownerName);
        }

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(12, areaName);
        }
        // int fields are widened to long for binding and read back with getInt, so an int value
        // round-trips unchanged.
        stmt.bindLong(13, entity.getUncompleteContractCount());

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(14, state);
        }
        // The primary key is always bound from the primitive communityId, so an insert stores the
        // entity's own id; an entity left at 0 is written with id 0 rather than being given a new
        // one.
        stmt.bindLong(15, entity.getCommunityId());

        String payMessage = entity.getPayMessage();
        if (payMessage != null) {
            stmt.bindString(16, payMessage);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(17, createDate);
        }
        stmt.bindLong(18, entity.getEnteredPrice());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(19, userId);
        }
        stmt.bindLong(20, entity.getTotalContractCount());
        stmt.bindLong(21, entity.getMemberInviteAuth() ? 1L: 0L);
        stmt.bindLong(22, entity.getMemberCount());

        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(23, areaId);
        }

        String commType = entity.getCommType();
        if (commType != null) {
            stmt.bindString(24, commType);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(25, name);
        }
        stmt.bindLong(26, entity.getIsPayComplete() ? 1L: 0L);

        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(27, describe);
        }

        String payOrderImg = entity.getPayOrderImg();
        if (payOrderImg != null) {
            stmt.bindString(28, payOrderImg);
        }
        stmt.bindLong(29, entity.getPaidAmount());

        String isCommMember = entity.getIsCommMember();
        if (isCommMember != null) {
            stmt.bindString(30, isCommMember);
        }
        // Parameter index is the ordinal plus one: MsgNoJam has ordinal 30 and binds at 31, and
        // imGroupId with ordinal 31 binds at 32, the last parameter.
        stmt.bindLong(31, entity.getMsgNoJam() ? 1L: 0L);

        String imGroupId = entity.getImGroupId();
        if (imGroupId != null) {
            stmt.bindString(32, imGroupId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupEntity entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
        // the two must be changed together, or writes would differ depending on which statement
        // type is passed in.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getIsTitle() ? 1L: 0L);

        String itemTitle = entity.getItemTitle();
        if (itemTitle != null) {
            stmt.bindString(2, itemTitle);
        }

        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(3, updateDate);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(4, signature);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
        stmt.bindLong(6, entity.getOwnerPassAuth() ? 1L: 0L);

        String auditType = entity.getAuditType();
        if (auditType != null) {
            stmt.bindString(7, auditType);
        }

        String unpassReason = entity.getUnpassReason();
        if (unpassReason != null) {
            stmt.bindString(8, unpassReason);
        }
        stmt.bindLong(9, entity.getIsAuth() ? 1L: 0L);

        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(10, catalogId);
        }

        String ownerName = entity.getOwnerName();
        if (ownerName != null) {
            stmt.bindString(11, ownerName);
        }

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(12, areaName);
        }
        stmt.bindLong(13, entity.getUncompleteContractCount());

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(14, state);
        }
        stmt.bindLong(15, entity.getCommunityId());

        String payMessage = entity.getPayMessage();
        if (payMessage != null) {
            stmt.bindString(16, payMessage);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(17, createDate);
        }
        stmt.bindLong(18, entity.getEnteredPrice());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(19, userId);
        }
        stmt.bindLong(20, entity.getTotalContractCount());
        stmt.bindLong(21, entity.getMemberInviteAuth() ? 1L: 0L);
        stmt.bindLong(22, entity.getMemberCount());

        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(23, areaId);
        }

        String commType = entity.getCommType();
        if (commType != null) {
            stmt.bindString(24, commType);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(25, name);
        }
        stmt.bindLong(26, entity.getIsPayComplete() ? 1L: 0L);

        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(27, describe);
        }

        String payOrderImg = entity.getPayOrderImg();
        if (payOrderImg != null) {
            stmt.bindString(28, payOrderImg);
        }
        stmt.bindLong(29, entity.getPaidAmount());

        String isCommMember = entity.getIsCommMember();
        if (isCommMember != null) {
            stmt.bindString(30, isCommMember);
        }
        stmt.bindLong(31, entity.getMsgNoJam() ? 1L: 0L);

        String imGroupId = entity.getImGroupId();
        if (imGroupId != null) {
            stmt.bindString(32, imGroupId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at ordinal 14 relative to offset; with offset 0 that is column 14, and
        // with offset 32 (this entity placed after a 32-column entity in a joined cursor) it is
        // column 46.
        return cursor.getLong(offset + 14);
    }

    @Override
    public GroupEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor, so the argument order must match
        // that constructor's parameter order exactly; getShort(...) != 0 turns a stored 1 into
        // true, and string columns are checked with isNull first so that SQL NULL becomes Java
        // null.
        GroupEntity entity = new GroupEntity(
            cursor.getShort(offset + 0) != 0, // isTitle
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // itemTitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // updateDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // signature
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.getShort(offset + 5) != 0, // ownerPassAuth
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // auditType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // unpassReason
            cursor.getShort(offset + 8) != 0, // isAuth
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // catalogId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ownerName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // areaName
            cursor.getInt(offset + 12), // uncompleteContractCount
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // state
            cursor.getLong(offset + 14), // communityId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // payMessage
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // createDate
            cursor.getInt(offset + 17), // enteredPrice
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // userId
            cursor.getInt(offset + 19), // totalContractCount
            cursor.getShort(offset + 20) != 0, // memberInviteAuth
            cursor.getInt(offset + 21), // memberCount
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // areaId
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // commType
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // name
            cursor.getShort(offset + 25) != 0, // isPayComplete
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // describe
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // payOrderImg
            cursor.getInt(offset + 28), // paidAmount
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // isCommMember
            cursor.getShort(offset + 30) != 0, // MsgNoJam
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31) // imGroupId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupEntity entity, int offset) {
        // Fills an existing entity in place from the same column layout as the constructor form,
        // overwriting every field, communityId included.
        entity.setIsTitle(cursor.getShort(offset + 0) != 0);
        entity.setItemTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdateDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSignature(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOwnerPassAuth(cursor.getShort(offset + 5) != 0);
        entity.setAuditType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnpassReason(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsAuth(cursor.getShort(offset + 8) != 0);
        entity.setCatalogId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOwnerName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAreaName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUncompleteContractCount(cursor.getInt(offset + 12));
        entity.setState(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Uses the same offset plus 14 as readKey; both must move together if the key column
        // moves.
        entity.setCommunityId(cursor.getLong(offset + 14));
        entity.setPayMessage(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreateDate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEnteredPrice(cursor.getInt(offset + 17));
        entity.setUserId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTotalContractCount(cursor.getInt(offset + 19));
        entity.setMemberInviteAuth(cursor.getShort(offset + 20) != 0);
        entity.setMemberCount(cursor.getInt(offset + 21));
        entity.setAreaId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCommType(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIsPayComplete(cursor.getShort(offset + 25) != 0);
        entity.setDescribe(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPayOrderImg(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPaidAmount(cursor.getInt(offset + 28));
        entity.setIsCommMember(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // MsgNoJam is read at ordinal 30 here and in the constructor form; both readEntity
        // variants must use identical offsets.
        entity.setMsgNoJam(cursor.getShort(offset + 30) != 0);
        entity.setImGroupId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
     }

    @Override
    protected final Long updateKeyAfterInsert(GroupEntity entity, long rowId) {
        // After an insert, the SQLite row id is copied into communityId; because _id is INTEGER
        // PRIMARY KEY the row id equals the bound _id, so an entity inserted with id 7 gets rowId
        // 7 and the field keeps its value.
        entity.setCommunityId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupEntity entity) {
        // Returns null only for a null entity; otherwise the primitive id is boxed, so an id of 0
        // gives key 0.
        if(entity != null) {
            return entity.getCommunityId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupEntity entity) {
        // Throws UnsupportedOperationException on every call, so any path that calls hasKey on
        // this DAO ends in that exception.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
