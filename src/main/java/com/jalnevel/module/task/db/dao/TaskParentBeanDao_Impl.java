/*
 * Stores and reads TaskParentBean rows in the taskparentbean table of a Room database, turning
 * each bean into a 24-column row and back again. The constructor builds three reusable write
 * helpers on the shared RoomDatabase: an INSERT OR REPLACE adapter, an UPDATE OR ABORT adapter
 * keyed on mId, and a DELETE statement keyed on userId and mid. insert, update and del each wrap
 * one of these in a transaction of their own. query2 and query3 return LiveData that reruns its
 * SELECT whenever the table is invalidated, while the two query overloads run once on the calling
 * thread and return a plain list. Every read maps cursor columns to setters by name, in the same
 * field order the writers bind them, and sorts rows by mid with the largest first.
 */
package com.jalnevel.module.task.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnevel.module.common.bean.TaskParentBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TaskParentBeanDao against a single RoomDatabase. It keeps no per-call state in
 * fields: each method binds its own arguments to a statement it acquires or builds on the spot.
 */
public final class TaskParentBeanDao_Impl implements TaskParentBeanDao {
  /**
   * Database that every statement, transaction and invalidation-tracker call goes through. It is
   * supplied once by the constructor and also handed to the adapters built there.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole beans with INSERT OR REPLACE and is used only by insert. It binds 24 values whose
   * order must match the column list in its SQL.
   */
  private final EntityInsertionAdapter<TaskParentBean> __insertionAdapterOfTaskParentBean;

  /**
   * Rewrites every column of the row whose mId equals the bean's mId and is used only by update.
   * It binds 25 values: 24 for SET and the key for WHERE.
   */
  private final EntityDeletionOrUpdateAdapter<TaskParentBean> __updateAdapterOfTaskParentBean;

  /**
   * Compiled DELETE that del borrows with acquire and hands back with release, so the SQL is not
   * rebuilt on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDel;

  /**
   * Only builds the three helpers and runs no SQL. Each helper supplies its statement text through
   * createQuery.
   */
  public TaskParentBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskParentBean = new EntityInsertionAdapter<TaskParentBean>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes below; for example, index 6 is id and index 24
        // is submitCount. nullif(?, 0) turns a bound mId of 0 into NULL, so a fresh bean that
        // still has mId 0 is written without an explicit key. OR REPLACE means a row that clashes
        // on a unique key is removed and the new one is written in its place.
        return "INSERT OR REPLACE INTO `TaskParentBean` (`passScore`,`mId`,`userId`,`realName`,`createTime`,`id`,`name`,`type`,`scoreType`,`endTime`,`gradeJson`,`submitViewAnswer`,`operatingFlag`,`saveType`,`taskScore`,`status`,`coachId`,`coachName`,`releaseUserName`,`correctCount`,`passCount`,`releaseTime`,`studentCount`,`submitCount`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskParentBean value) {
        // passScore is a float widened to double for binding; for example, 59.5f binds as 59.5 and
        // is read back with getFloat.
        stmt.bindDouble(1, value.getPassScore());
        // This value feeds the nullif placeholder: an mId of 0 becomes NULL, and any other value
        // is written as given, so 12 stays 12.
        stmt.bindLong(2, value.getMId());
        // A null userId is stored as SQL NULL rather than as a string.
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRealName());
        }
        // createTime is a primitive long, so no null check is needed and it is always written.
        stmt.bindLong(5, value.getCreateTime());
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        // type is an int widened to long for bindLong, and the read side restores it with getInt.
        stmt.bindLong(8, value.getType());
        stmt.bindLong(9, value.getScoreType());
        stmt.bindLong(10, value.getEndTime());
        // gradeJson is stored as plain text; nothing here parses or checks its contents.
        if (value.getGradeJson() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGradeJson());
        }
        stmt.bindLong(12, value.getSubmitViewAnswer());
        stmt.bindLong(13, value.getOperatingFlag());
        stmt.bindLong(14, value.getSaveType());
        // taskScore follows the same float-to-double path as passScore at index 1.
        stmt.bindDouble(15, value.getTaskScore());
        stmt.bindLong(16, value.getStatus());
        if (value.getCoachId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCoachId());
        }
        if (value.getCoachName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCoachName());
        }
        if (value.getReleaseUserName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getReleaseUserName());
        }
        stmt.bindLong(20, value.getCorrectCount());
        stmt.bindLong(21, value.getPassCount());
        stmt.bindLong(22, value.getReleaseTime());
        stmt.bindLong(23, value.getStudentCount());
        // Index 24 is the last placeholder. Adding a column means extending the SQL list and this
        // numbering together, and doing the same in the update adapter.
        stmt.bindLong(24, value.getSubmitCount());
      }
    };
    this.__updateAdapterOfTaskParentBean = new EntityDeletionOrUpdateAdapter<TaskParentBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abandon this statement and raise an exception to
        // the caller. Because of WHERE mId = ?, a bean whose mId has no row changes nothing and
        // raises nothing.
        return "UPDATE OR ABORT `TaskParentBean` SET `passScore` = ?,`mId` = ?,`userId` = ?,`realName` = ?,`createTime` = ?,`id` = ?,`name` = ?,`type` = ?,`scoreType` = ?,`endTime` = ?,`gradeJson` = ?,`submitViewAnswer` = ?,`operatingFlag` = ?,`saveType` = ?,`taskScore` = ?,`status` = ?,`coachId` = ?,`coachName` = ?,`releaseUserName` = ?,`correctCount` = ?,`passCount` = ?,`releaseTime` = ?,`studentCount` = ?,`submitCount` = ? WHERE `mId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskParentBean value) {
        stmt.bindDouble(1, value.getPassScore());
        // Unlike the insert, mId is bound here without nullif, so the row's key is set to the
        // value it is matched on.
        stmt.bindLong(2, value.getMId());
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRealName());
        }
        stmt.bindLong(5, value.getCreateTime());
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        stmt.bindLong(8, value.getType());
        stmt.bindLong(9, value.getScoreType());
        stmt.bindLong(10, value.getEndTime());
        if (value.getGradeJson() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGradeJson());
        }
        stmt.bindLong(12, value.getSubmitViewAnswer());
        stmt.bindLong(13, value.getOperatingFlag());
        stmt.bindLong(14, value.getSaveType());
        stmt.bindDouble(15, value.getTaskScore());
        stmt.bindLong(16, value.getStatus());
        if (value.getCoachId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCoachId());
        }
        if (value.getCoachName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCoachName());
        }
        if (value.getReleaseUserName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getReleaseUserName());
        }
        stmt.bindLong(20, value.getCorrectCount());
        stmt.bindLong(21, value.getPassCount());
        stmt.bindLong(22, value.getReleaseTime());
        stmt.bindLong(23, value.getStudentCount());
        stmt.bindLong(24, value.getSubmitCount());
        // Slot 25 feeds the WHERE clause. For example, a bean with mId 12 rewrites the row whose
        // mId is 12, and that row keeps 12 as its key.
        stmt.bindLong(25, value.getMId());
      }
    };
    this.__preparedStmtOfDel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table and column names without regard to case, so taskparentbean and mid
        // refer to the same table and mId column that the adapters write.
        final String _query = "DELETE FROM taskparentbean where userId=? and mid=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TaskParentBean t) {
    // Room's check that this blocking call is not made from inside a suspending coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE, a key clash removes the old row first; re-inserting a bean with mId 12
      // therefore leaves exactly one row with mId 12.
      long _result = __insertionAdapterOfTaskParentBean.insertAndReturnId(t);
      // Marked successful only after the insert returns. If the insert throws, endTransaction in
      // finally rolls back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, so the transaction never stays open; it commits only if the line above
      // was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TaskParentBean t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean and runs the UPDATE. The count of changed rows it produces is
      // dropped, so a caller cannot tell whether any row matched.
      __updateAdapterOfTaskParentBean.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void del(final String userId, final long mid) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE. It must be released in finally so that the next del can
    // reuse it.
    SupportSQLiteStatement _stmt = __preparedStmtOfDel.acquire();
    int _argIndex = 1;
    // A null userId is bound as NULL, and userId = NULL is never true in SQL, so del(null, x)
    // removes nothing.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, mid);
    // Binding happens before the transaction opens; only the execute step runs inside it.
    __db.beginTransaction();
    try {
      // Deletes every row that matches both values. Zero matches is not an error, and the returned
      // count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and inside finally, so the statement returns to the
      // pool even when the delete throws.
      __preparedStmtOfDel.release(_stmt);
    }
  }

  @Override
  public LiveData<List<TaskParentBean>> query2(final String userId, final String type) {
    final String _sql = "select * from taskparentbean where userId=? and type=? order by mid desc";
    // Takes a pooled query object sized for two arguments. The LiveData below keeps it, and it is
    // released only from finalize, so it stays bound to these arguments for every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // type is bound as text. A null type becomes NULL, which matches no row, so the list comes
    // back empty.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Listing taskparentbean means any write to that table through insert, update or del
    // invalidates this LiveData and reruns call(). The false argument says the query does not need
    // its own transaction. Room runs the callable off the observer's thread while the LiveData is
    // active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"taskparentbean"}, false, new Callable<List<TaskParentBean>>() {
      @Override
      public List<TaskParentBean> call() throws Exception {
        // false skips copying the cursor into memory first, and null means the query has no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the column order of SELECT *
          // does not matter; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfPassScore = CursorUtil.getColumnIndexOrThrow(_cursor, "passScore");
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfScoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreType");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfGradeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeJson");
          final int _cursorIndexOfSubmitViewAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "submitViewAnswer");
          final int _cursorIndexOfOperatingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingFlag");
          final int _cursorIndexOfSaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "saveType");
          final int _cursorIndexOfTaskScore = CursorUtil.getColumnIndexOrThrow(_cursor, "taskScore");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCoachId = CursorUtil.getColumnIndexOrThrow(_cursor, "coachId");
          final int _cursorIndexOfCoachName = CursorUtil.getColumnIndexOrThrow(_cursor, "coachName");
          final int _cursorIndexOfReleaseUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseUserName");
          final int _cursorIndexOfCorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "correctCount");
          final int _cursorIndexOfPassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "passCount");
          final int _cursorIndexOfReleaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseTime");
          final int _cursorIndexOfStudentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "studentCount");
          final int _cursorIndexOfSubmitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "submitCount");
          // Capacity comes from the row count, so 3 matching rows give capacity 3. No matches give
          // an empty list, never null.
          final List<TaskParentBean> _result = new ArrayList<TaskParentBean>(_cursor.getCount());
          // Rows arrive with the largest mid first; mIds 3, 7 and 5 come back as 7, 5 and 3.
          while(_cursor.moveToNext()) {
            final TaskParentBean _item;
            _item = new TaskParentBean();
            final float _tmpPassScore;
            // Numeric columns are read without a NULL check, so whatever the cursor yields for a
            // NULL goes into the bean as is.
            _tmpPassScore = _cursor.getFloat(_cursorIndexOfPassScore);
            _item.setPassScore(_tmpPassScore);
            final long _tmpMId;
            _tmpMId = _cursor.getLong(_cursorIndexOfMId);
            _item.setMId(_tmpMId);
            final String _tmpUserId;
            // isNull keeps SQL NULL as Java null, mirroring the bindNull calls on the write side.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpRealName;
            if (_cursor.isNull(_cursorIndexOfRealName)) {
              _tmpRealName = null;
            } else {
              _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
            }
            _item.setRealName(_tmpRealName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpType;
            // Read with getInt, the same int value the insert adapter bound through bindLong.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpScoreType;
            _tmpScoreType = _cursor.getInt(_cursorIndexOfScoreType);
            _item.setScoreType(_tmpScoreType);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            _item.setEndTime(_tmpEndTime);
            final String _tmpGradeJson;
            if (_cursor.isNull(_cursorIndexOfGradeJson)) {
              _tmpGradeJson = null;
            } else {
              _tmpGradeJson = _cursor.getString(_cursorIndexOfGradeJson);
            }
            _item.setGradeJson(_tmpGradeJson);
            final int _tmpSubmitViewAnswer;
            _tmpSubmitViewAnswer = _cursor.getInt(_cursorIndexOfSubmitViewAnswer);
            _item.setSubmitViewAnswer(_tmpSubmitViewAnswer);
            final int _tmpOperatingFlag;
            _tmpOperatingFlag = _cursor.getInt(_cursorIndexOfOperatingFlag);
            _item.setOperatingFlag(_tmpOperatingFlag);
            final int _tmpSaveType;
            _tmpSaveType = _cursor.getInt(_cursorIndexOfSaveType);
            _item.setSaveType(_tmpSaveType);
            final float _tmpTaskScore;
            _tmpTaskScore = _cursor.getFloat(_cursorIndexOfTaskScore);
            _item.setTaskScore(_tmpTaskScore);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCoachId;
            if (_cursor.isNull(_cursorIndexOfCoachId)) {
              _tmpCoachId = null;
            } else {
              _tmpCoachId = _cursor.getString(_cursorIndexOfCoachId);
            }
            _item.setCoachId(_tmpCoachId);
            final String _tmpCoachName;
            if (_cursor.isNull(_cursorIndexOfCoachName)) {
              _tmpCoachName = null;
            } else {
              _tmpCoachName = _cursor.getString(_cursorIndexOfCoachName);
            }
            _item.setCoachName(_tmpCoachName);
            final String _tmpReleaseUserName;
            if (_cursor.isNull(_cursorIndexOfReleaseUserName)) {
              _tmpReleaseUserName = null;
            } else {
              _tmpReleaseUserName = _cursor.getString(_cursorIndexOfReleaseUserName);
            }
            _item.setReleaseUserName(_tmpReleaseUserName);
            final int _tmpCorrectCount;
            _tmpCorrectCount = _cursor.getInt(_cursorIndexOfCorrectCount);
            _item.setCorrectCount(_tmpCorrectCount);
            final int _tmpPassCount;
            _tmpPassCount = _cursor.getInt(_cursorIndexOfPassCount);
            _item.setPassCount(_tmpPassCount);
            final long _tmpReleaseTime;
            _tmpReleaseTime = _cursor.getLong(_cursorIndexOfReleaseTime);
            _item.setReleaseTime(_tmpReleaseTime);
            final int _tmpStudentCount;
            _tmpStudentCount = _cursor.getInt(_cursorIndexOfStudentCount);
            _item.setStudentCount(_tmpStudentCount);
            final int _tmpSubmitCount;
            _tmpSubmitCount = _cursor.getInt(_cursorIndexOfSubmitCount);
            _item.setSubmitCount(_tmpSubmitCount);
            // Each row becomes a new bean, so the list shares no objects with earlier emissions.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when mapping throws; each rerun opens a
          // fresh one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool only when the callable itself is
        // garbage-collected, because every rerun needs the bound arguments.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TaskParentBean>> query3(final String userId) {
    final String _sql = "select * from taskparentbean where userId=? order by mid desc";
    // Only one placeholder is used, so the pool is asked for a single-argument query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId matches nothing, and the LiveData emits an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Watches the whole table, so a write that concerns other users still triggers a rerun for
    // this observer.
    return __db.getInvalidationTracker().createLiveData(new String[]{"taskparentbean"}, false, new Callable<List<TaskParentBean>>() {
      @Override
      public List<TaskParentBean> call() throws Exception {
        // Runs each time the LiveData recomputes, reusing the statement bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Resolved by name on each run, just as in query2, so both methods stay in step with the
          // schema.
          final int _cursorIndexOfPassScore = CursorUtil.getColumnIndexOrThrow(_cursor, "passScore");
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfScoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreType");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfGradeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeJson");
          final int _cursorIndexOfSubmitViewAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "submitViewAnswer");
          final int _cursorIndexOfOperatingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingFlag");
          final int _cursorIndexOfSaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "saveType");
          final int _cursorIndexOfTaskScore = CursorUtil.getColumnIndexOrThrow(_cursor, "taskScore");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCoachId = CursorUtil.getColumnIndexOrThrow(_cursor, "coachId");
          final int _cursorIndexOfCoachName = CursorUtil.getColumnIndexOrThrow(_cursor, "coachName");
          final int _cursorIndexOfReleaseUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseUserName");
          final int _cursorIndexOfCorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "correctCount");
          final int _cursorIndexOfPassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "passCount");
          final int _cursorIndexOfReleaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseTime");
          final int _cursorIndexOfStudentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "studentCount");
          final int _cursorIndexOfSubmitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "submitCount");
          // Emits an empty list, not null, when the user has no rows.
          final List<TaskParentBean> _result = new ArrayList<TaskParentBean>(_cursor.getCount());
          // moveToNext starts before the first row, so every row, including the first, is visited
          // exactly once.
          while(_cursor.moveToNext()) {
            final TaskParentBean _item;
            _item = new TaskParentBean();
            final float _tmpPassScore;
            // A float column read back with getFloat, the counterpart of bindDouble on the write
            // side.
            _tmpPassScore = _cursor.getFloat(_cursorIndexOfPassScore);
            _item.setPassScore(_tmpPassScore);
            final long _tmpMId;
            _tmpMId = _cursor.getLong(_cursorIndexOfMId);
            _item.setMId(_tmpMId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpRealName;
            if (_cursor.isNull(_cursorIndexOfRealName)) {
              _tmpRealName = null;
            } else {
              _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
            }
            _item.setRealName(_tmpRealName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpScoreType;
            _tmpScoreType = _cursor.getInt(_cursorIndexOfScoreType);
            _item.setScoreType(_tmpScoreType);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            _item.setEndTime(_tmpEndTime);
            final String _tmpGradeJson;
            if (_cursor.isNull(_cursorIndexOfGradeJson)) {
              _tmpGradeJson = null;
            } else {
              // gradeJson is passed through untouched, the same way it was written.
              _tmpGradeJson = _cursor.getString(_cursorIndexOfGradeJson);
            }
            _item.setGradeJson(_tmpGradeJson);
            final int _tmpSubmitViewAnswer;
            _tmpSubmitViewAnswer = _cursor.getInt(_cursorIndexOfSubmitViewAnswer);
            _item.setSubmitViewAnswer(_tmpSubmitViewAnswer);
            final int _tmpOperatingFlag;
            _tmpOperatingFlag = _cursor.getInt(_cursorIndexOfOperatingFlag);
            _item.setOperatingFlag(_tmpOperatingFlag);
            final int _tmpSaveType;
            _tmpSaveType = _cursor.getInt(_cursorIndexOfSaveType);
            _item.setSaveType(_tmpSaveType);
            final float _tmpTaskScore;
            _tmpTaskScore = _cursor.getFloat(_cursorIndexOfTaskScore);
            _item.setTaskScore(_tmpTaskScore);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCoachId;
            if (_cursor.isNull(_cursorIndexOfCoachId)) {
              _tmpCoachId = null;
            } else {
              _tmpCoachId = _cursor.getString(_cursorIndexOfCoachId);
            }
            _item.setCoachId(_tmpCoachId);
            final String _tmpCoachName;
            if (_cursor.isNull(_cursorIndexOfCoachName)) {
              _tmpCoachName = null;
            } else {
              _tmpCoachName = _cursor.getString(_cursorIndexOfCoachName);
            }
            _item.setCoachName(_tmpCoachName);
            final String _tmpReleaseUserName;
            if (_cursor.isNull(_cursorIndexOfReleaseUserName)) {
              _tmpReleaseUserName = null;
            } else {
              _tmpReleaseUserName = _cursor.getString(_cursorIndexOfReleaseUserName);
            }
            _item.setReleaseUserName(_tmpReleaseUserName);
            final int _tmpCorrectCount;
            _tmpCorrectCount = _cursor.getInt(_cursorIndexOfCorrectCount);
            _item.setCorrectCount(_tmpCorrectCount);
            final int _tmpPassCount;
            _tmpPassCount = _cursor.getInt(_cursorIndexOfPassCount);
            _item.setPassCount(_tmpPassCount);
            final long _tmpReleaseTime;
            _tmpReleaseTime = _cursor.getLong(_cursorIndexOfReleaseTime);
            _item.setReleaseTime(_tmpReleaseTime);
            final int _tmpStudentCount;
            _tmpStudentCount = _cursor.getInt(_cursorIndexOfStudentCount);
            _item.setStudentCount(_tmpStudentCount);
            final int _tmpSubmitCount;
            _tmpSubmitCount = _cursor.getInt(_cursorIndexOfSubmitCount);
            _item.setSubmitCount(_tmpSubmitCount);
            // Rows are appended in cursor order, so the list keeps the descending mid order from
            // the SQL.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor before the LiveData delivers the list.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement outlives each run and is returned to the pool only here.
        _statement.release();
      }
    });
  }

  @Override
  public List<TaskParentBean> query(final String userId, final long mId) {
    final String _sql = "select * from taskparentbean where userId=? and mId=? order by mid desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // mId is bound as a number, so 12 matches only rows whose mId is 12; mid and mId name the same
    // column.
    _statement.bindLong(_argIndex, mId);
    // Checked after binding, just before the synchronous read.
    __db.assertNotSuspendingTransaction();
    // Runs immediately on the caller's thread with no LiveData involved, so Room's own thread
    // checks for blocking reads apply here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same by-name lookup as the observable queries; a missing column throws before any row is
      // read.
      final int _cursorIndexOfPassScore = CursorUtil.getColumnIndexOrThrow(_cursor, "passScore");
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreType");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfGradeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeJson");
      final int _cursorIndexOfSubmitViewAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "submitViewAnswer");
      final int _cursorIndexOfOperatingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingFlag");
      final int _cursorIndexOfSaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "saveType");
      final int _cursorIndexOfTaskScore = CursorUtil.getColumnIndexOrThrow(_cursor, "taskScore");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCoachId = CursorUtil.getColumnIndexOrThrow(_cursor, "coachId");
      final int _cursorIndexOfCoachName = CursorUtil.getColumnIndexOrThrow(_cursor, "coachName");
      final int _cursorIndexOfReleaseUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseUserName");
      final int _cursorIndexOfCorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "correctCount");
      final int _cursorIndexOfPassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "passCount");
      final int _cursorIndexOfReleaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseTime");
      final int _cursorIndexOfStudentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "studentCount");
      final int _cursorIndexOfSubmitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "submitCount");
      // Holds zero rows when nothing matches. With both filters applied, the mid ordering matters
      // only when several rows pass.
      final List<TaskParentBean> _result = new ArrayList<TaskParentBean>(_cursor.getCount());
      // Each matching row becomes one bean, filled field by field in the same order the adapters
      // bind them.
      while(_cursor.moveToNext()) {
        final TaskParentBean _item;
        _item = new TaskParentBean();
        final float _tmpPassScore;
        _tmpPassScore = _cursor.getFloat(_cursorIndexOfPassScore);
        _item.setPassScore(_tmpPassScore);
        final long _tmpMId;
        _tmpMId = _cursor.getLong(_cursorIndexOfMId);
        _item.setMId(_tmpMId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpRealName;
        if (_cursor.isNull(_cursorIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        }
        _item.setRealName(_tmpRealName);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpScoreType;
        _tmpScoreType = _cursor.getInt(_cursorIndexOfScoreType);
        _item.setScoreType(_tmpScoreType);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpGradeJson;
        if (_cursor.isNull(_cursorIndexOfGradeJson)) {
          _tmpGradeJson = null;
        } else {
          _tmpGradeJson = _cursor.getString(_cursorIndexOfGradeJson);
        }
        _item.setGradeJson(_tmpGradeJson);
        final int _tmpSubmitViewAnswer;
        _tmpSubmitViewAnswer = _cursor.getInt(_cursorIndexOfSubmitViewAnswer);
        _item.setSubmitViewAnswer(_tmpSubmitViewAnswer);
        final int _tmpOperatingFlag;
        _tmpOperatingFlag = _cursor.getInt(_cursorIndexOfOperatingFlag);
        _item.setOperatingFlag(_tmpOperatingFlag);
        final int _tmpSaveType;
        _tmpSaveType = _cursor.getInt(_cursorIndexOfSaveType);
        _item.setSaveType(_tmpSaveType);
        final float _tmpTaskScore;
        _tmpTaskScore = _cursor.getFloat(_cursorIndexOfTaskScore);
        _item.setTaskScore(_tmpTaskScore);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpCoachId;
        if (_cursor.isNull(_cursorIndexOfCoachId)) {
          _tmpCoachId = null;
        } else {
          _tmpCoachId = _cursor.getString(_cursorIndexOfCoachId);
        }
        _item.setCoachId(_tmpCoachId);
        final String _tmpCoachName;
        if (_cursor.isNull(_cursorIndexOfCoachName)) {
          _tmpCoachName = null;
        } else {
          _tmpCoachName = _cursor.getString(_cursorIndexOfCoachName);
        }
        _item.setCoachName(_tmpCoachName);
        final String _tmpReleaseUserName;
        if (_cursor.isNull(_cursorIndexOfReleaseUserName)) {
          _tmpReleaseUserName = null;
        } else {
          _tmpReleaseUserName = _cursor.getString(_cursorIndexOfReleaseUserName);
        }
        _item.setReleaseUserName(_tmpReleaseUserName);
        final int _tmpCorrectCount;
        _tmpCorrectCount = _cursor.getInt(_cursorIndexOfCorrectCount);
        _item.setCorrectCount(_tmpCorrectCount);
        final int _tmpPassCount;
        _tmpPassCount = _cursor.getInt(_cursorIndexOfPassCount);
        _item.setPassCount(_tmpPassCount);
        final long _tmpReleaseTime;
        _tmpReleaseTime = _cursor.getLong(_cursorIndexOfReleaseTime);
        _item.setReleaseTime(_tmpReleaseTime);
        final int _tmpStudentCount;
        _tmpStudentCount = _cursor.getInt(_cursorIndexOfStudentCount);
        _item.setStudentCount(_tmpStudentCount);
        final int _tmpSubmitCount;
        _tmpSubmitCount = _cursor.getInt(_cursorIndexOfSubmitCount);
        _item.setSubmitCount(_tmpSubmitCount);
        _result.add(_item);
      }
      // The caller owns the returned list, and nothing here keeps a reference to it.
      return _result;
    } finally {
      _cursor.close();
      // Released right after use, unlike in the LiveData queries, because nothing reuses the bound
      // arguments once the list is built.
      _statement.release();
    }
  }

  @Override
  public List<TaskParentBean> query(final String userId, final String id) {
    // id here is the String id column bound at insert index 6, not the numeric mId key.
    final String _sql = "select * from taskparentbean where userId=? and id=? order by mid desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // A null id binds NULL, which matches no row, so the list comes back empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The same blocking-call guard as the other synchronous query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPassScore = CursorUtil.getColumnIndexOrThrow(_cursor, "passScore");
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreType");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfGradeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeJson");
      final int _cursorIndexOfSubmitViewAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "submitViewAnswer");
      final int _cursorIndexOfOperatingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingFlag");
      final int _cursorIndexOfSaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "saveType");
      final int _cursorIndexOfTaskScore = CursorUtil.getColumnIndexOrThrow(_cursor, "taskScore");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCoachId = CursorUtil.getColumnIndexOrThrow(_cursor, "coachId");
      final int _cursorIndexOfCoachName = CursorUtil.getColumnIndexOrThrow(_cursor, "coachName");
      final int _cursorIndexOfReleaseUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseUserName");
      final int _cursorIndexOfCorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "correctCount");
      final int _cursorIndexOfPassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "passCount");
      final int _cursorIndexOfReleaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseTime");
      final int _cursorIndexOfStudentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "studentCount");
      final int _cursorIndexOfSubmitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "submitCount");
      // Several rows may share one id. Two rows with id "x" and mIds 4 and 9 come back as 9, then
      // 4.
      final List<TaskParentBean> _result = new ArrayList<TaskParentBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskParentBean _item;
        _item = new TaskParentBean();
        final float _tmpPassScore;
        _tmpPassScore = _cursor.getFloat(_cursorIndexOfPassScore);
        _item.setPassScore(_tmpPassScore);
        final long _tmpMId;
        _tmpMId = _cursor.getLong(_cursorIndexOfMId);
        _item.setMId(_tmpMId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpRealName;
        if (_cursor.isNull(_cursorIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        }
        _item.setRealName(_tmpRealName);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpId;
        // The id column can be NULL in storage, although such a row cannot match the id = ? filter
        // above.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpScoreType;
        _tmpScoreType = _cursor.getInt(_cursorIndexOfScoreType);
        _item.setScoreType(_tmpScoreType);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpGradeJson;
        if (_cursor.isNull(_cursorIndexOfGradeJson)) {
          _tmpGradeJson = null;
        } else {
          _tmpGradeJson = _cursor.getString(_cursorIndexOfGradeJson);
        }
        _item.setGradeJson(_tmpGradeJson);
        final int _tmpSubmitViewAnswer;
        _tmpSubmitViewAnswer = _cursor.getInt(_cursorIndexOfSubmitViewAnswer);
        _item.setSubmitViewAnswer(_tmpSubmitViewAnswer);
        final int _tmpOperatingFlag;
        _tmpOperatingFlag = _cursor.getInt(_cursorIndexOfOperatingFlag);
        _item.setOperatingFlag(_tmpOperatingFlag);
        final int _tmpSaveType;
        _tmpSaveType = _cursor.getInt(_cursorIndexOfSaveType);
        _item.setSaveType(_tmpSaveType);
        final float _tmpTaskScore;
        _tmpTaskScore = _cursor.getFloat(_cursorIndexOfTaskScore);
        _item.setTaskScore(_tmpTaskScore);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpCoachId;
        if (_cursor.isNull(_cursorIndexOfCoachId)) {
          _tmpCoachId = null;
        } else {
          _tmpCoachId = _cursor.getString(_cursorIndexOfCoachId);
        }
        _item.setCoachId(_tmpCoachId);
        final String _tmpCoachName;
        if (_cursor.isNull(_cursorIndexOfCoachName)) {
          _tmpCoachName = null;
        } else {
          _tmpCoachName = _cursor.getString(_cursorIndexOfCoachName);
        }
        _item.setCoachName(_tmpCoachName);
        final String _tmpReleaseUserName;
        if (_cursor.isNull(_cursorIndexOfReleaseUserName)) {
          _tmpReleaseUserName = null;
        } else {
          _tmpReleaseUserName = _cursor.getString(_cursorIndexOfReleaseUserName);
        }
        _item.setReleaseUserName(_tmpReleaseUserName);
        final int _tmpCorrectCount;
        _tmpCorrectCount = _cursor.getInt(_cursorIndexOfCorrectCount);
        _item.setCorrectCount(_tmpCorrectCount);
        final int _tmpPassCount;
        _tmpPassCount = _cursor.getInt(_cursorIndexOfPassCount);
        _item.setPassCount(_tmpPassCount);
        final long _tmpReleaseTime;
        _tmpReleaseTime = _cursor.getLong(_cursorIndexOfReleaseTime);
        _item.setReleaseTime(_tmpReleaseTime);
        final int _tmpStudentCount;
        _tmpStudentCount = _cursor.getInt(_cursorIndexOfStudentCount);
        _item.setStudentCount(_tmpStudentCount);
        final int _tmpSubmitCount;
        _tmpSubmitCount = _cursor.getInt(_cursorIndexOfSubmitCount);
        _item.setSubmitCount(_tmpSubmitCount);
        _result.add(_item);
      }
      // Returns the fully built list after the loop has consumed the cursor.
      return _result;
    } finally {
      // Closed before the statement is released, so the statement is no longer in use when it goes
      // back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the type converters this DAO needs. The list is empty because every column maps directly
   * to a primitive or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
