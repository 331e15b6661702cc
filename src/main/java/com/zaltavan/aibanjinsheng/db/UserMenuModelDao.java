/*
 * Stores UserMenuModel rows whose only column is the autoincrement _id. Inserting an entity with a
 * null id creates a row, and updateKeyAfterInsert copies the new id back. readEntity and readKey
 * read that single column at the given cursor offset.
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
 * Maps UserMenuModel to the USER_MENU_MODEL table.
 */
public class UserMenuModelDao extends AbstractDao<UserMenuModel, Long> {

    public static final String TABLENAME = "USER_MENU_MODEL";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public UserMenuModelDao(DaoConfig config) {
        super(config);
    }

    public UserMenuModelDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the base class. UserMenuModel has no relations, so there is no
        // attachEntity override to hand it to entities.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With no other columns, a row holds nothing but its key.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_MENU_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_MENU_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserMenuModel entity) {
        // When the id is null, clearing leaves _id NULL, so SQLite assigns the next row id on
        // insert. An id that is set is bound as it is.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserMenuModel entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserMenuModel readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor; for example, offset 3 reads
        // id from column 3.
        UserMenuModel entity = new UserMenuModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserMenuModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserMenuModel entity, long rowId) {
        // Copies the row id back, so the entity now has a key and hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserMenuModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserMenuModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
