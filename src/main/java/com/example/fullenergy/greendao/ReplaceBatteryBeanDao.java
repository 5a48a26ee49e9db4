/*
 * Maps ReplaceBatteryBean objects to the REPLACE_BATTERY_BEAN SQLite table and back. createTable
 * and dropTable manage the schema. bindValues writes an entity into the statement's 15 parameters,
 * and both readEntity methods rebuild one from 15 cursor columns starting at a given offset.
 * Column order is the contract all of them share: the Properties ordinals, the CREATE TABLE column
 * list, the 1-based bind indexes and the 0-based cursor offsets must line up. Adding or moving a
 * field means changing every one of them together.
 */
package com.example.fullenergy.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REPLACE_BATTERY_BEAN".
*/
public class ReplaceBatteryBeanDao extends AbstractDao<ReplaceBatteryBean, Long> {

    /**
     * Exposed as a constant; createTable and dropTable write the table name out themselves.
     */
    public static final String TABLENAME = "REPLACE_BATTERY_BEAN";

    /**
     * Properties of entity ReplaceBatteryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 14 match the cursor offsets, and the bind indexes are the ordinal plus
         * one. Only Id is flagged as the primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mobile = new Property(1, String.class, "mobile", false, "MOBILE");
        public final static Property Yuan_battery = new Property(2, String.class, "yuan_battery", false, "YUAN_BATTERY");
        public final static Property New_battery = new Property(3, String.class, "new_battery", false, "NEW_BATTERY");
        public final static Property Cabinet_number = new Property(4, String.class, "cabinet_number", false, "CABINET_NUMBER");
        /**
         * Primitive-typed properties match the NOT NULL columns and the entity's primitive fields.
         */
        public final static Property Start_time = new Property(5, long.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(6, long.class, "end_time", false, "END_TIME");
        public final static Property Yuan_door = new Property(7, int.class, "yuan_door", false, "YUAN_DOOR");
        public final static Property New_door = new Property(8, int.class, "new_door", false, "NEW_DOOR");
        public final static Property Yuan_soc = new Property(9, int.class, "yuan_soc", false, "YUAN_SOC");
        public final static Property New_soc = new Property(10, int.class, "new_soc", false, "NEW_SOC");
        public final static Property ReplaceCode = new Property(11, String.class, "replaceCode", false, "REPLACE_CODE");
        public final static Property ReplaceType = new Property(12, int.class, "replaceType", false, "REPLACE_TYPE");
        public final static Property SourceType = new Property(13, int.class, "sourceType", false, "SOURCE_TYPE");
        public final static Property State = new Property(14, int.class, "state", false, "STATE");
    }


    public ReplaceBatteryBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Form used by DaoSession, which passes itself so the DAO is tied to that session.
     */
    public ReplaceBatteryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns the key when that parameter
        // is left unbound. Text columns allow NULL, and every numeric column is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"REPLACE_BATTERY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MOBILE\" TEXT," + // 1: mobile
                "\"YUAN_BATTERY\" TEXT," + // 2: yuan_battery
                "\"NEW_BATTERY\" TEXT," + // 3: new_battery
                "\"CABINET_NUMBER\" TEXT," + // 4: cabinet_number
                "\"START_TIME\" INTEGER NOT NULL ," + // 5: start_time
                "\"END_TIME\" INTEGER NOT NULL ," + // 6: end_time
                "\"YUAN_DOOR\" INTEGER NOT NULL ," + // 7: yuan_door
                "\"NEW_DOOR\" INTEGER NOT NULL ," + // 8: new_door
                "\"YUAN_SOC\" INTEGER NOT NULL ," + // 9: yuan_soc
                "\"NEW_SOC\" INTEGER NOT NULL ," + // 10: new_soc
                "\"REPLACE_CODE\" TEXT," + // 11: replaceCode
                "\"REPLACE_TYPE\" INTEGER NOT NULL ," + // 12: replaceType
                "\"SOURCE_TYPE\" INTEGER NOT NULL ," + // 13: sourceType
                "\"STATE\" INTEGER NOT NULL );"); // 14: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, IF EXISTS is added, so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPLACE_BATTERY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReplaceBatteryBean entity) {
        // Null fields are skipped rather than bound, so clearing first matters. Without it, a
        // reused statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, i.e. NULL, which lets the autoincrement key be
        // assigned on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
 
        String yuan_battery = entity.getYuan_battery();
        if (yuan_battery != null) {
            stmt.bindString(3, yuan_battery);
        }
 
        String new_battery = entity.getNew_battery();
        if (new_battery != null) {
            stmt.bindString(4, new_battery);
        }
 
        String cabinet_number = entity.getCabinet_number();
        if (cabinet_number != null) {
            stmt.bindString(5, cabinet_number);
        }
        // Primitive fields are bound on every call, so an unset time, door or soc value is stored
        // as 0.
        stmt.bindLong(6, entity.getStart_time());
        stmt.bindLong(7, entity.getEnd_time());
        stmt.bindLong(8, entity.getYuan_door());
        stmt.bindLong(9, entity.getNew_door());
        stmt.bindLong(10, entity.getYuan_soc());
        stmt.bindLong(11, entity.getNew_soc());
 
        String replaceCode = entity.getReplaceCode();
        if (replaceCode != null) {
            stmt.bindString(12, replaceCode);
        }
        stmt.bindLong(13, entity.getReplaceType());
        stmt.bindLong(14, entity.getSourceType());
        // Index 15 is the last of the 15 parameters and maps to the STATE column.
        stmt.bindLong(15, entity.getState());
    }

    /**
     * Same binding as the DatabaseStatement version, written for Android's SQLiteStatement; the
     * two must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReplaceBatteryBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
 
        String yuan_battery = entity.getYuan_battery();
        if (yuan_battery != null) {
            stmt.bindString(3, yuan_battery);
        }
 
        String new_battery = entity.getNew_battery();
        if (new_battery != null) {
            stmt.bindString(4, new_battery);
        }
 
        String cabinet_number = entity.getCabinet_number();
        if (cabinet_number != null) {
            stmt.bindString(5, cabinet_number);
        }
        stmt.bindLong(6, entity.getStart_time());
        stmt.bindLong(7, entity.getEnd_time());
        stmt.bindLong(8, entity.getYuan_door());
        stmt.bindLong(9, entity.getNew_door());
        stmt.bindLong(10, entity.getYuan_soc());
        stmt.bindLong(11, entity.getNew_soc());
 
        String replaceCode = entity.getReplaceCode();
        if (replaceCode != null) {
            stmt.bindString(12, replaceCode);
        }
        stmt.bindLong(13, entity.getReplaceType());
        stmt.bindLong(14, entity.getSourceType());
        stmt.bindLong(15, entity.getState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL _id comes back as a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ReplaceBatteryBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 15 consecutive columns starting at offset, passing the values
        // by position to the full constructor. Nullable columns are checked with isNull so they
        // come back as null; NOT NULL columns are read directly. For example, with offset 3,
        // mobile comes from cursor column 4 and state from column 17.
        ReplaceBatteryBean entity = new ReplaceBatteryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mobile
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // yuan_battery
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // new_battery
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cabinet_number
            cursor.getLong(offset + 5), // start_time
            cursor.getLong(offset + 6), // end_time
            cursor.getInt(offset + 7), // yuan_door
            cursor.getInt(offset + 8), // new_door
            cursor.getInt(offset + 9), // yuan_soc
            cursor.getInt(offset + 10), // new_soc
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // replaceCode
            cursor.getInt(offset + 12), // replaceType
            cursor.getInt(offset + 13), // sourceType
            cursor.getInt(offset + 14) // state
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReplaceBatteryBean entity, int offset) {
        // Overwrites every field of an existing entity, using the same column layout as the
        // readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMobile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setYuan_battery(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNew_battery(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCabinet_number(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStart_time(cursor.getLong(offset + 5));
        entity.setEnd_time(cursor.getLong(offset + 6));
        entity.setYuan_door(cursor.getInt(offset + 7));
        entity.setNew_door(cursor.getInt(offset + 8));
        entity.setYuan_soc(cursor.getInt(offset + 9));
        entity.setNew_soc(cursor.getInt(offset + 10));
        entity.setReplaceCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReplaceType(cursor.getInt(offset + 12));
        entity.setSourceType(cursor.getInt(offset + 13));
        entity.setState(cursor.getInt(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ReplaceBatteryBean entity, long rowId) {
        // Copies the row ID that SQLite assigned on insert into the entity, so getKey and hasKey
        // see it afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ReplaceBatteryBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReplaceBatteryBean entity) {
        // An entity has a key only once its id is non-null, which for new rows happens after
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
