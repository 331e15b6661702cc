/*
 * Maps each UploadQueueModel to a five-column row and back. bindValues writes an entity into an
 * insert or update statement, readEntity and readKey rebuild it from a cursor, and
 * updateKeyAfterInsert stores the generated row id on the entity. Four places share one column
 * order: the Properties ordinals, CREATE TABLE, the 1-based bind indexes and the 0-based cursor
 * offsets. A new column must take the same position in all four. attachEntity hands the session to
 * each entity so that its file list can be loaded later.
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
 * Maps UploadQueueModel to the UPLOAD_QUEUE_MODEL table.
 */
public class UploadQueueModelDao extends AbstractDao<UploadQueueModel, Long> {

    public static final String TABLENAME = "UPLOAD_QUEUE_MODEL";

    /**
     * Ordinals 0 to 4 follow the table's column order, and _id is the only primary-key property.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
        public final static Property TotalSize = new Property(3, long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property UploadSize = new Property(4, long.class, "uploadSize", false, "UPLOAD_SIZE");
    }

    /**
     * Stays null when the one-argument constructor is used. Entities attached by such a DAO then
     * get a null session, and getFileList on them throws.
     */
    private DaoSession daoSession;

    public UploadQueueModelDao(DaoConfig config) {
        super(config);
    }

    public UploadQueueModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Title is the only nullable data column. The three numeric columns are NOT NULL, which
        // matches the primitive fields that readEntity reads without a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"UPLOAD_QUEUE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"STATUS\" INTEGER NOT NULL ," + // 2: status
                "\"TOTAL_SIZE\" INTEGER NOT NULL ," + // 3: totalSize
                "\"UPLOAD_SIZE\" INTEGER NOT NULL );"); // 4: uploadSize
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPLOAD_QUEUE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UploadQueueModel entity) {
        // Clearing first stops values from a previous entity from lingering, so any parameter
        // skipped below is bound as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id NULL, so the AUTOINCREMENT key gives the row a new id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getStatus());
        stmt.bindLong(4, entity.getTotalSize());
        stmt.bindLong(5, entity.getUploadSize());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UploadQueueModel entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getStatus());
        stmt.bindLong(4, entity.getTotalSize());
        stmt.bindLong(5, entity.getUploadSize());
    }

    @Override
    protected final void attachEntity(UploadQueueModel entity) {
        // Without this the entity keeps a null session, and its lazy file list cannot be queried.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UploadQueueModel readEntity(Cursor cursor, int offset) {
        // Offset is the index of this entity's first column. For example, offset 5 reads id from
        // column 5 and uploadSize from column 9, which lets the row follow other columns in a
        // join.
        UploadQueueModel entity = new UploadQueueModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getInt(offset + 2), // status
            cursor.getLong(offset + 3), // totalSize
            cursor.getLong(offset + 4) // uploadSize
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UploadQueueModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
        entity.setTotalSize(cursor.getLong(offset + 3));
        entity.setUploadSize(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(UploadQueueModel entity, long rowId) {
        // Writes the generated row id back, so a queue inserted with a null id has its key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UploadQueueModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UploadQueueModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
