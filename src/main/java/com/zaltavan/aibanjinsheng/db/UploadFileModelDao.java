/*
 * Maps UploadFileModel to UPLOAD_FILE_MODEL and answers the file list of an upload queue. Nullable
 * fields are bound only when they are set. size and status are primitives, so they are always
 * bound, matching their NOT NULL columns. _queryUploadQueueModel_FileList builds its query once
 * per DAO and reuses it for each queue id.
 */
package com.zaltavan.aibanjinsheng.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Maps UploadFileModel to the UPLOAD_FILE_MODEL table.
 */
public class UploadFileModelDao extends AbstractDao<UploadFileModel, Long> {

    public static final String TABLENAME = "UPLOAD_FILE_MODEL";

    public static class Properties {
        /**
         * Index n is cursor column offset + n and bind position n + 1; Status, for example, is
         * index 7 and bind 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QueueId = new Property(1, Long.class, "queueId", false, "QUEUE_ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        /**
         * long.class and int.class mark the primitive fields whose columns are NOT NULL.
         */
        public final static Property Size = new Property(3, long.class, "size", false, "SIZE");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property MediaType = new Property(5, String.class, "mediaType", false, "MEDIA_TYPE");
        public final static Property Data = new Property(6, String.class, "data", false, "DATA");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
    }

    public UploadFileModelDao(DaoConfig config) {
        super(config);
    }

    public UploadFileModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS; false fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The SQL declares no foreign key for QUEUE_ID; the link to a queue is kept only by the
        // file-list query below.
        db.execSQL("CREATE TABLE " + constraint + "\"UPLOAD_FILE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QUEUE_ID\" INTEGER," + // 1: queueId
                "\"URL\" TEXT," + // 2: url
                "\"SIZE\" INTEGER NOT NULL ," + // 3: size
                "\"TYPE\" TEXT," + // 4: type
                "\"MEDIA_TYPE\" TEXT," + // 5: mediaType
                "\"DATA\" TEXT," + // 6: data
                "\"STATUS\" INTEGER NOT NULL );"); // 7: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With false, a missing table makes the SQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPLOAD_FILE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UploadFileModel entity) {
        // Cleared first because the statement is reused and null fields are left unbound.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long queueId = entity.getQueueId();
        if (queueId != null) {
            stmt.bindLong(2, queueId);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        // size is always bound, 0 included, since its column is NOT NULL.
        stmt.bindLong(4, entity.getSize());
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
        String mediaType = entity.getMediaType();
        if (mediaType != null) {
            stmt.bindString(6, mediaType);
        }
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(7, data);
        }
        // status is likewise always bound.
        stmt.bindLong(8, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UploadFileModel entity) {
        // Same binding as the DatabaseStatement overload; keep the two identical.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long queueId = entity.getQueueId();
        if (queueId != null) {
            stmt.bindLong(2, queueId);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        stmt.bindLong(4, entity.getSize());
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
        String mediaType = entity.getMediaType();
        if (mediaType != null) {
            stmt.bindString(6, mediaType);
        }
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(7, data);
        }
        stmt.bindLong(8, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UploadFileModel readEntity(Cursor cursor, int offset) {
        // size and status are read with no NULL check, as their columns are NOT NULL; with offset
        // 0, status comes from column 7.
        UploadFileModel entity = new UploadFileModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // queueId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.getLong(offset + 3), // size
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mediaType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // data
            cursor.getInt(offset + 7) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UploadFileModel entity, int offset) {
        // Refreshes an existing object in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQueueId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSize(cursor.getLong(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMediaType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setData(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(UploadFileModel entity, long rowId) {
        // Stores the generated row id on the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UploadFileModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UploadFileModel entity) {
        // True once id is non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Built lazily on first use and then shared by every thread through forCurrentThread.
     */
    private Query<UploadFileModel> uploadQueueModel_FileListQuery;

    /** Internal query to resolve the "fileList" to-many relationship of UploadQueueModel. */
    public List<UploadFileModel> _queryUploadQueueModel_FileList(Long queueId) {
        // The lock ensures that callers arriving together on first use build the query only once.
        synchronized (this) {
            if (uploadQueueModel_FileListQuery == null) {
                QueryBuilder<UploadFileModel> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0, which is filled on each call below.
                queryBuilder.where(Properties.QueueId.eq(null));
                uploadQueueModel_FileListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // does not disturb other threads.
        Query<UploadFileModel> query = uploadQueueModel_FileListQuery.forCurrentThread();
        // For example, queueId 5 lists the rows whose QUEUE_ID is 5.
        query.setParameter(0, queueId);
        return query.list();
    }

}
