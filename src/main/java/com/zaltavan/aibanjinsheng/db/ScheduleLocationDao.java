/*
 * Maps ScheduleLocation objects to rows of SCHEDULE_LOCATION for greenDAO. Properties gives each
 * field its column index and name, and DaoMaster calls createTable and dropTable. The bindValues
 * pair writes an entity into an insert or update statement, while readKey and the readEntity pair
 * build entities from a cursor. Column index n in Properties, in the CREATE statement and in
 * readEntity equals bind position n + 1, and all three must stay in step. After an insert,
 * updateKeyAfterInsert stores the new row id on the entity so later updates and deletes find the
 * row.
 */
package com.zaltavan.aibanjinsheng.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ScheduleLocation to the SCHEDULE_LOCATION table.
 */
public class ScheduleLocationDao extends AbstractDao<ScheduleLocation, Long> {

    /**
     * Matches the quoted table name in the create and drop SQL.
     */
    public static final String TABLENAME = "SCHEDULE_LOCATION";

    public static class Properties {
        /**
         * Id is the only property marked as primary key (true) and maps to column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PlanID = new Property(1, String.class, "planID", false, "PLAN_ID");
        public final static Property StartAddress = new Property(2, String.class, "startAddress", false, "START_ADDRESS");
        public final static Property StartLat = new Property(3, String.class, "startLat", false, "START_LAT");
        public final static Property StartLon = new Property(4, String.class, "startLon", false, "START_LON");
        public final static Property StartTime = new Property(5, String.class, "startTime", false, "START_TIME");
        public final static Property EndAddress = new Property(6, String.class, "endAddress", false, "END_ADDRESS");
        public final static Property EndLat = new Property(7, String.class, "endLat", false, "END_LAT");
        public final static Property EndLon = new Property(8, String.class, "endLon", false, "END_LON");
        public final static Property EndTime = new Property(9, String.class, "endTime", false, "END_TIME");
        public final static Property LeaveTime = new Property(10, String.class, "leaveTime", false, "LEAVE_TIME");
    }

    public ScheduleLocationDao(DaoConfig config) {
        super(config);
    }

    public ScheduleLocationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS; false makes creating an existing table fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with a NULL id gets a new,
        // increasing row id. Every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHEDULE_LOCATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PLAN_ID\" TEXT," + // 1: planID
                "\"START_ADDRESS\" TEXT," + // 2: startAddress
                "\"START_LAT\" TEXT," + // 3: startLat
                "\"START_LON\" TEXT," + // 4: startLon
                "\"START_TIME\" TEXT," + // 5: startTime
                "\"END_ADDRESS\" TEXT," + // 6: endAddress
                "\"END_LAT\" TEXT," + // 7: endLat
                "\"END_LON\" TEXT," + // 8: endLon
                "\"END_TIME\" TEXT," + // 9: endTime
                "\"LEAVE_TIME\" TEXT);"); // 10: leaveTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes the SQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHEDULE_LOCATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScheduleLocation entity) {
        // Clears earlier bindings first because the statement is reused and null fields bind
        // nothing. Without this, a null field would keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String planID = entity.getPlanID();
        // Each null field is skipped and stays NULL in the row; for example, a null startTime
        // leaves slot 6 empty.
        if (planID != null) {
            stmt.bindString(2, planID);
        }
        String startAddress = entity.getStartAddress();
        if (startAddress != null) {
            stmt.bindString(3, startAddress);
        }
        String startLat = entity.getStartLat();
        if (startLat != null) {
            stmt.bindString(4, startLat);
        }
        String startLon = entity.getStartLon();
        if (startLon != null) {
            stmt.bindString(5, startLon);
        }
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(6, startTime);
        }
        String endAddress = entity.getEndAddress();
        if (endAddress != null) {
            stmt.bindString(7, endAddress);
        }
        String endLat = entity.getEndLat();
        if (endLat != null) {
            stmt.bindString(8, endLat);
        }
        String endLon = entity.getEndLon();
        if (endLon != null) {
            stmt.bindString(9, endLon);
        }
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(10, endTime);
        }
        String leaveTime = entity.getLeaveTime();
        if (leaveTime != null) {
            stmt.bindString(11, leaveTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ScheduleLocation entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; a
        // change to one must be made to both.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String planID = entity.getPlanID();
        if (planID != null) {
            stmt.bindString(2, planID);
        }
        String startAddress = entity.getStartAddress();
        if (startAddress != null) {
            stmt.bindString(3, startAddress);
        }
        String startLat = entity.getStartLat();
        if (startLat != null) {
            stmt.bindString(4, startLat);
        }
        String startLon = entity.getStartLon();
        if (startLon != null) {
            stmt.bindString(5, startLon);
        }
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(6, startTime);
        }
        String endAddress = entity.getEndAddress();
        if (endAddress != null) {
            stmt.bindString(7, endAddress);
        }
        String endLat = entity.getEndLat();
        if (endLat != null) {
            stmt.bindString(8, endLat);
        }
        String endLon = entity.getEndLon();
        if (endLon != null) {
            stmt.bindString(9, endLon);
        }
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(10, endTime);
        }
        String leaveTime = entity.getLeaveTime();
        if (leaveTime != null) {
            stmt.bindString(11, leaveTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is at offset +
        // 0. A NULL key column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ScheduleLocation readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+10 in constructor order, so with offset 3, leaveTime
        // comes from column 13. Each NULL column gives a null field.
        ScheduleLocation entity = new ScheduleLocation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // planID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // startAddress
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // startLat
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // startLon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // startTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // endAddress
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // endLat
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // endLon
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // endTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // leaveTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ScheduleLocation entity, int offset) {
        // Overwrites every field of an existing entity in place, nulls included, instead of making
        // a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlanID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStartAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartLat(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStartLon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStartTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEndAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEndLat(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEndLon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEndTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLeaveTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(ScheduleLocation entity, long rowId) {
        // Writes the assigned row id back so getKey and hasKey see it after the insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ScheduleLocation entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScheduleLocation entity) {
        // True once id is set, whether by the caller or after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls for this entity type.
        return true;
    }

}
