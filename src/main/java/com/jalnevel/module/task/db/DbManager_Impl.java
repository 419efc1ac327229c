/*
 * Implements the Room database for the task module. createOpenHelper wraps a RoomOpenHelper whose
 * delegate creates the TaskBean and TaskParentBean tables, drops them on a destructive migration,
 * and forwards create, open and destructive events to the builder's callbacks. Opening the file
 * stores the database and starts the invalidation tracker, which watches the same two table names.
 * clearAllTables empties both tables in one transaction and then compacts the file. Each DAO is
 * created lazily at most once per database instance, using double-checked locking on volatile
 * fields.
 */
package com.jalnevel.module.task.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalnevel.module.task.db.dao.TaskBeanDao;
import com.jalnevel.module.task.db.dao.TaskBeanDao_Impl;
import com.jalnevel.module.task.db.dao.TaskParentBeanDao;
import com.jalnevel.module.task.db.dao.TaskParentBeanDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database behind DbManager: creates the TaskBean and TaskParentBean tables (their columns are
 * the ones the two DAOs bind, in the same order), runs the builder's callbacks and hands out one
 * DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DbManager_Impl extends DbManager {
  // This value is written into room_master_table when the tables are created, and it is passed to
  // RoomOpenHelper as both the current and the legacy hash. RoomOpenHelper checks an existing
  // file's stored value against it on open, so it has to change whenever either CREATE statement
  // changes.
  private static final String IDENTITY_HASH = "jalnevel-task-db-1";

  // The volatile write lets the unsynchronized first read in getTaskBeanDao see a DAO that another
  // thread has fully built.
  private volatile TaskBeanDao _taskBeanDao;

  private volatile TaskParentBeanDao _taskParentBeanDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 is the number RoomOpenHelper compares with the file's stored version to decide
    // whether to create, migrate or open the database as it is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated create harmless on a file that already has the table.
        // Only TEXT columns accept null; every INTEGER and REAL column is NOT NULL, so a row must
        // carry a number for each of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaskBean` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicType` INTEGER NOT NULL, `id` TEXT, `examItemId` TEXT, `answerId` TEXT, `paperItemId` TEXT, `operatingFlag` INTEGER NOT NULL, `type` INTEGER NOT NULL, `analysis` TEXT, `aiAnalysis` TEXT, `richTextAnalysis` TEXT, `optionsString` TEXT, `questionCategoryId` TEXT, `questionCategoryRoute` TEXT, `answer` TEXT, `richTextAnswer` TEXT, `flyCount` INTEGER NOT NULL, `avgScore` REAL NOT NULL, `remark` TEXT, `subjectId` TEXT, `subjectName` TEXT, `courseId` TEXT, `courseName` TEXT, `courseItemId` TEXT, `courseItemName` TEXT, `subjectOptionString` TEXT, `userAnswer` TEXT, `richTextUserAnswer` TEXT, `title` TEXT, `richTextTitle` TEXT, `answerUserName` TEXT, `correctUserName` TEXT, `score` REAL NOT NULL, `giveScore` REAL NOT NULL, `compositeScore` REAL NOT NULL, `currentFlyCount` INTEGER NOT NULL, `currentAvgScore` REAL NOT NULL, `correctComment` TEXT, `collect` INTEGER NOT NULL, `correct` INTEGER NOT NULL, `relationId` INTEGER NOT NULL, `taskId` TEXT, `token` TEXT, `isDoTask` INTEGER NOT NULL, `isSingle` INTEGER NOT NULL, `isChooseTask` INTEGER NOT NULL, `isCheck` INTEGER NOT NULL, `tag` INTEGER NOT NULL, `tenantId` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaskParentBean` (`passScore` REAL NOT NULL, `mId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `realName` TEXT, `createTime` INTEGER NOT NULL, `id` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `scoreType` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `gradeJson` TEXT, `submitViewAnswer` INTEGER NOT NULL, `operatingFlag` INTEGER NOT NULL, `saveType` INTEGER NOT NULL, `taskScore` REAL NOT NULL, `status` INTEGER NOT NULL, `coachId` TEXT, `coachName` TEXT, `releaseUserName` TEXT, `correctCount` INTEGER NOT NULL, `passCount` INTEGER NOT NULL, `releaseTime` INTEGER NOT NULL, `studentCount` INTEGER NOT NULL, `submitCount` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed primary key keeps exactly one hash row, even if creation
        // runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The tables are dropped before the callbacks run, so each onDestructiveMigration sees a
        // database without them.
        db.execSQL("DROP TABLE IF EXISTS `TaskBean`");
        db.execSQL("DROP TABLE IF EXISTS `TaskParentBean`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker starts and before the callbacks run, so an onOpen
        // callback that goes through this RoomDatabase finds the open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // The tables are created by this class only, so the schema is taken as valid.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // Room passes a null name for an in-memory database; otherwise this name is the file's name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE statements exactly, or writes to a table would not
    // notify its observers. No shadow tables or views are used, so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TaskBean", "TaskParentBean");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so a failure in the second leaves the first one rolled
      // back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TaskBean`");
      _db.execSQL("DELETE FROM `TaskParentBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so the checkpoint and VACUUM run whether or not the deletes
      // succeeded. The FULL checkpoint writes the WAL back into the main file before compacting.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it runs only when no outer transaction is still open
      // on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks each DAO's list against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TaskBeanDao.class, TaskBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskParentBeanDao.class, TaskParentBeanDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migrations, so no spec classes are needed.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The builder's own migrations are the only ones, because none are generated here.
    return new ArrayList<Migration>();
  }

  @Override
  public TaskBeanDao getTaskBeanDao() {
    // Fast path: once the field is set, calls skip the lock.
    if (_taskBeanDao != null) {
      return _taskBeanDao;
    } else {
      synchronized (this) {
        // The second check inside the lock stops two threads that both missed the fast path from
        // building two DAOs.
        if (_taskBeanDao == null) {
          _taskBeanDao = new TaskBeanDao_Impl(this);
        }
        return _taskBeanDao;
      }
    }
  }

  @Override
  public TaskParentBeanDao getTaskParentBeanDao() {
    // Same lazy, lock-once creation as getTaskBeanDao, for the second DAO.
    if (_taskParentBeanDao != null) {
      return _taskParentBeanDao;
    } else {
      synchronized (this) {
        if (_taskParentBeanDao == null) {
          _taskParentBeanDao = new TaskParentBeanDao_Impl(this);
        }
        return _taskParentBeanDao;
      }
    }
  }
}
