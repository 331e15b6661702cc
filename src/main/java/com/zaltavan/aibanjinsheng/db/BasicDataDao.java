/*
 * Maps BasicData to the BASIC_DATA SQLite table through greenDAO's AbstractDao. Properties fixes
 * each field's column name and position. Positions 0–3 match the CREATE TABLE column order, the
 * statement bind indexes 1–4 and the cursor offsets in readEntity, so all of them must change
 * together. On insert, a null id lets SQLite assign the key, which updateKeyAfterInsert copies
 * back onto the entity.
 */
package com.zaltavan.aibanjinsheng.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BasicDataDao extends AbstractDao<BasicData, Long> {

    public static final String TABLENAME = "BASIC_DATA";

    public static class Properties {
        /**
         * The true flag marks Id as the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IName = new Property(1, String.class, "iName", false, "I_NAME");
        public final static Property IVersion = new Property(2, String.class, "iVersion", false, "I_VERSION");
        public final static Property IData = new Property(3, String.class, "iData", false, "I_DATA");
    }


    public BasicDataDao(DaoConfig config) {
        super(config);
    }
    
    public BasicDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing when the table is already there instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BASIC_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"I_NAME\" TEXT," + // 1: iName
                "\"I_VERSION\" TEXT," + // 2: iVersion
                "\"I_DATA\" TEXT);"); // 3: iData
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASIC_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BasicData entity) {
        // Clearing first matters because statements are reused: a null field leaves its slot
        // unbound (SQL NULL) rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so the INTEGER PRIMARY KEY column receives NULL and SQLite
            // picks the next key.
            stmt.bindLong(1, id);
        }
 
        String iName = entity.getIName();
        if (iName != null) {
            stmt.bindString(2, iName);
        }
 
        String iVersion = entity.getIVersion();
        if (iVersion != null) {
            stmt.bindString(3, iVersion);
        }
 
        String iData = entity.getIData();
        if (iData != null) {
            stmt.bindString(4, iData);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BasicData entity) {
        // Same binding for the raw SQLiteStatement path; both overloads must be kept in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String iName = entity.getIName();
        if (iName != null) {
            stmt.bindString(2, iName);
        }
 
        String iVersion = entity.getIVersion();
        if (iVersion != null) {
            stmt.bindString(3, iVersion);
        }
 
        String iData = entity.getIData();
        if (iData != null) {
            stmt.bindString(4, iData);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, so the key is read at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BasicData readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull so that SQL NULL becomes Java null rather than 0 or
        // an empty string.
        BasicData entity = new BasicData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // iName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // iVersion
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // iData
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BasicData entity, int offset) {
        // Overwrites every field of an existing entity in place, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BasicData entity, long rowId) {
        // The new row id is stored on the entity, so a later save on the same object updates the
        // row instead of inserting a copy.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BasicData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BasicData entity) {
        // A non-null id marks the entity as already stored, which makes save choose update over
        // insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this table.
        return true;
    }
    
}
