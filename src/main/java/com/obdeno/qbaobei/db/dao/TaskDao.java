/*
 * Maps Task objects to rows of the SQLite TASK table for greenDAO. createTable and dropTable
 * manage the table, and bindValues copies an entity's eleven fields into a statement. readEntity
 * and readKey rebuild data from a cursor, and updateKeyAfterInsert stores the generated row id on
 * the entity. Three numberings must stay aligned: Property ordinals and cursor columns run 0 to 10
 * relative to offset, while bind indexes run 1 to 11. For example, paramJson is ordinal 1, column
 * offset+1 and bind index 2. Null fields are never bound, and NULL columns always read back as
 * null.
 */
package com.obdeno.qbaobei.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.obdeno.qbaobei.db.bean.Task;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TASK".
*/
public class TaskDao extends AbstractDao<Task, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, because those SQL strings do
     * not use this constant.
     */
    public static final String TABLENAME = "TASK";

    /**
     * Properties of entity Task.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which equals the column position read in readEntity.
         * The true flag marks id as the primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ParamJson = new Property(1, String.class, "paramJson", false, "PARAM_JSON");
        public final static Property CacheJson = new Property(2, String.class, "cacheJson", false, "CACHE_JSON");
        public final static Property ImgsJson = new Property(3, String.class, "imgsJson", false, "IMGS_JSON");
        public final static Property TaskKey = new Property(4, String.class, "taskKey", false, "TASK_KEY");
        public final static Property State = new Property(5, String.class, "state", false, "STATE");
        public final static Property CanReset = new Property(6, Boolean.class, "canReset", false, "CAN_RESET");
        public final static Property Count = new Property(7, Integer.class, "count", false, "COUNT");
        public final static Property Time = new Property(8, String.class, "time", false, "TIME");
        public final static Property Cls = new Property(9, String.class, "cls", false, "CLS");
        public final static Property UserId = new Property(10, String.class, "userId", false, "USER_ID");
    };


    public TaskDao(DaoConfig config) {
        super(config);
    }
    
    public TaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS, so running it
        // again on an existing table does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid. An insert that
        // leaves _id NULL therefore gets an automatically assigned id.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PARAM_JSON\" TEXT," + // 1: paramJson
                "\"CACHE_JSON\" TEXT," + // 2: cacheJson
                "\"IMGS_JSON\" TEXT," + // 3: imgsJson
                "\"TASK_KEY\" TEXT," + // 4: taskKey
                "\"STATE\" TEXT," + // 5: state
                "\"CAN_RESET\" INTEGER," + // 6: canReset
                "\"COUNT\" INTEGER," + // 7: count
                "\"TIME\" TEXT," + // 8: time
                "\"CLS\" TEXT," + // 9: cls
                "\"USER_ID\" TEXT);"); // 10: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping an absent table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Task entity) {
        // The statement is reused, and null fields are skipped below. Without this clear, a value
        // bound for the previous entity would stay in place; after it, every parameter left
        // unbound is NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String paramJson = entity.getParamJson();
        if (paramJson != null) {
            stmt.bindString(2, paramJson);
        }
 
        String cacheJson = entity.getCacheJson();
        if (cacheJson != null) {
            stmt.bindString(3, cacheJson);
        }
 
        String imgsJson = entity.getImgsJson();
        if (imgsJson != null) {
            stmt.bindString(4, imgsJson);
        }
 
        String taskKey = entity.getTaskKey();
        if (taskKey != null) {
            stmt.bindString(5, taskKey);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(6, state);
        }
 
        Boolean canReset = entity.getCanReset();
        if (canReset != null) {
            // Booleans are stored as 1 or 0, and readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(7, canReset ? 1L: 0L);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            // The Integer is widened to long for binding and read back with getInt.
            stmt.bindLong(8, count);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(9, time);
        }
 
        String cls = entity.getCls();
        if (cls != null) {
            stmt.bindString(10, cls);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
    }

    @Override
    protected Long updateKeyAfterInsert(Task entity, long rowId) {
        // Writes the row id returned by SQLite into the entity, so a Task inserted with a null id
        // carries its key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Task entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Declares Task entities updatable, which fits the in-place changes made by
        // updateKeyAfterInsert and by the three-argument readEntity.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Task readEntity(Cursor cursor, int offset) {
        // Builds a new Task from the eleven columns starting at offset, so the Task columns can
        // follow other columns in a wider cursor. Example: with offset 3, id is read from column 3
        // and userId from column 13.
        Task entity = new Task(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // paramJson
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cacheJson
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgsJson
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // taskKey
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // state
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // canReset
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // count
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cls
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Task entity, int offset) {
        // Overwrites every field of an existing entity and sets a field to null wherever its
        // column is NULL, so no stale values survive.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParamJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCacheJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgsJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setState(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCanReset(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCls(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key at column offset, returning null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    

}
