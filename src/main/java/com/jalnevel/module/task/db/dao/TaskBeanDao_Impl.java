/*
 * Stores and loads TaskBean rows in one SQLite table managed by a RoomDatabase, using fixed SQL
 * statements. The constructor builds an insert adapter, a delete adapter, an update adapter and
 * two shared delete statements once, and these are reused on every call. Each write method opens a
 * transaction, runs one of them and commits, so an exception before the commit rolls the change
 * back. The two list queries bind a token, a task or relation id and a 0/1 flag, then copy every
 * cursor row into a fresh TaskBean, ordered by mId ascending. queryCount instead gives its bound
 * statement to the invalidation tracker, which re-runs the count whenever the table changes.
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

import com.jalnevel.module.common.bean.TaskBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TaskBeanDao against a single RoomDatabase. Every field is set in the constructor and
 * never reassigned. Per-call statements are either pooled query objects or shared compiled
 * statements that are acquired and released around each use, so no query state is kept between
 * calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskBeanDao_Impl implements TaskBeanDao {
  // Database that every method runs against. Its beginTransaction/endTransaction pair brackets
  // each write, and its invalidation tracker drives the LiveData returned by queryCount.
  private final RoomDatabase __db;

  // Writes complete TaskBean rows. Both insert overloads use it, so both share the same REPLACE
  // conflict rule and the same zero-mId handling.
  private final EntityInsertionAdapter<TaskBean> __insertionAdapterOfTaskBean;

  // Removes a row by mId alone; every other field of the bean passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<TaskBean> __deletionAdapterOfTaskBean;

  // Rewrites every column of the row whose mId equals the bean's mId. It never inserts a missing
  // row.
  private final EntityDeletionOrUpdateAdapter<TaskBean> __updateAdapterOfTaskBean;

  // Shared compiled statement for deleting by token, taskId, isDoTask and topicType. A caller must
  // acquire it, bind all four positions, run it and release it, in that order.
  private final SharedSQLiteStatement __preparedStmtOfDel;

  // Shared compiled statement for deleting by token, mId and isDoTask. It follows the same
  // acquire, bind, run and release sequence as the four-argument delete statement.
  private final SharedSQLiteStatement __preparedStmtOfDel_1;

  // Only builds objects that each supply their SQL through createQuery. The shared statements
  // compile that SQL when they are first acquired, so constructing the DAO runs no SQL against the
  // database.
  public TaskBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskBean = new EntityInsertionAdapter<TaskBean>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholders both have 49 entries, in the same order that bind
        // fills positions 1 to 49. Adding a TaskBean column means changing the list, the
        // placeholders and bind together. nullif(?, 0) stores NULL instead of a zero mId, so a
        // bean whose mId is still 0 does not write key 0; if mId is an auto-assigned integer key,
        // the database then picks the value. OR REPLACE makes a row with a clashing key overwrite
        // the existing one instead of failing.
        return "INSERT OR REPLACE INTO `TaskBean` (`mId`,`topicType`,`id`,`examItemId`,`answerId`,`paperItemId`,`operatingFlag`,`type`,`analysis`,`aiAnalysis`,`richTextAnalysis`,`optionsString`,`questionCategoryId`,`questionCategoryRoute`,`answer`,`richTextAnswer`,`flyCount`,`avgScore`,`remark`,`subjectId`,`subjectName`,`courseId`,`courseName`,`courseItemId`,`courseItemName`,`subjectOptionString`,`userAnswer`,`richTextUserAnswer`,`title`,`richTextTitle`,`answerUserName`,`correctUserName`,`score`,`giveScore`,`compositeScore`,`currentFlyCount`,`currentAvgScore`,`correctComment`,`collect`,`correct`,`relationId`,`taskId`,`token`,`isDoTask`,`isSingle`,`isChooseTask`,`isCheck`,`tag`,`tenantId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskBean value) {
        // Position 1 feeds nullif. mId 0 becomes NULL; any other value, for example 17, is stored
        // as 17 and, if mId is the key, replaces an existing row 17.
        stmt.bindLong(1, value.getMId());
        stmt.bindLong(2, value.getTopicType());
        // Every nullable String field uses this pattern. A null in the bean binds SQL NULL and
        // anything else binds the text, so reading the row back restores null rather than a
        // string.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getExamItemId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExamItemId());
        }
        if (value.getAnswerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswerId());
        }
        if (value.getPaperItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaperItemId());
        }
        // Primitive int and long fields such as operatingFlag and type are bound directly. They
        // have no null case, so a default 0 in the bean is stored as 0.
        stmt.bindLong(7, value.getOperatingFlag());
        stmt.bindLong(8, value.getType());
        if (value.getAnalysis() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAnalysis());
        }
        if (value.getAiAnalysis() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAiAnalysis());
        }
        if (value.getRichTextAnalysis() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRichTextAnalysis());
        }
        if (value.getOptionsString() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOptionsString());
        }
        if (value.getQuestionCategoryId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQuestionCategoryId());
        }
        if (value.getQuestionCategoryRoute() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getQuestionCategoryRoute());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAnswer());
        }
        if (value.getRichTextAnswer() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRichTextAnswer());
        }
        stmt.bindLong(17, value.getFlyCount());
        // Float scores are widened to double for binding, and the queries read them back with
        // getFloat. Widening a float to double and narrowing it back is exact, so the value
        // returns unchanged.
        stmt.bindDouble(18, value.getAvgScore());
        if (value.getRemark() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRemark());
        }
        if (value.getSubjectId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSubjectId());
        }
        if (value.getSubjectName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSubjectName());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCourseId());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCourseName());
        }
        if (value.getCourseItemId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCourseItemId());
        }
        if (value.getCourseItemName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCourseItemName());
        }
        if (value.getSubjectOptionString() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSubjectOptionString());
        }
        if (value.getUserAnswer() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUserAnswer());
        }
        if (value.getRichTextUserAnswer() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRichTextUserAnswer());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTitle());
        }
        if (value.getRichTextTitle() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRichTextTitle());
        }
        if (value.getAnswerUserName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAnswerUserName());
        }
        if (value.getCorrectUserName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCorrectUserName());
        }
        // score, giveScore, compositeScore and currentAvgScore follow the same widen-to-double
        // rule as avgScore. currentFlyCount is an int bound through bindLong.
        stmt.bindDouble(33, value.getScore());
        stmt.bindDouble(34, value.getGiveScore());
        stmt.bindDouble(35, value.getCompositeScore());
        stmt.bindLong(36, value.getCurrentFlyCount());
        stmt.bindDouble(37, value.getCurrentAvgScore());
        if (value.getCorrectComment() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCorrectComment());
        }
        // Booleans are stored as 1 for true and 0 for false. The queries turn any non-zero value
        // back into true.
        final int _tmp;
        _tmp = value.getCollect() ? 1 : 0;
        stmt.bindLong(39, _tmp);
        // correct is bound as its integer value, not as a 0/1 boolean, so values other than 0 and
        // 1 survive the round trip. relationId is stored as a long.
        stmt.bindLong(40, value.getCorrect());
        stmt.bindLong(41, value.getRelationId());
        if (value.getTaskId() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getTaskId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getToken());
        }
        // isDoTask is also a filter in every delete and query below. Those methods bind their
        // boolean argument with the same 1/0 mapping so that it matches what was stored here.
        final int _tmp_1;
        _tmp_1 = value.isDoTask() ? 1 : 0;
        stmt.bindLong(44, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSingle() ? 1 : 0;
        stmt.bindLong(45, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isChooseTask() ? 1 : 0;
        stmt.bindLong(46, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isCheck() ? 1 : 0;
        stmt.bindLong(47, _tmp_4);
        stmt.bindLong(48, value.getTag());
        // tenantId takes the last position, 49, matching the last column in the INSERT list.
        if (value.getTenantId() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getTenantId());
        }
      }
    };
    // Deletes only the row whose mId equals the bean's. If no row matches, nothing changes and no
    // error is raised.
    this.__deletionAdapterOfTaskBean = new EntityDeletionOrUpdateAdapter<TaskBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TaskBean` WHERE `mId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskBean value) {
        stmt.bindLong(1, value.getMId());
      }
    };
    this.__updateAdapterOfTaskBean = new EntityDeletionOrUpdateAdapter<TaskBean>(__db) {
      @Override
      public String createQuery() {
        // Sets all 49 columns, including mId itself, and then selects the row through a 50th
        // placeholder in the WHERE clause. OR ABORT makes a constraint clash stop this statement
        // with an error, leaving the target row as it was, instead of replacing a different row.
        return "UPDATE OR ABORT `TaskBean` SET `mId` = ?,`topicType` = ?,`id` = ?,`examItemId` = ?,`answerId` = ?,`paperItemId` = ?,`operatingFlag` = ?,`type` = ?,`analysis` = ?,`aiAnalysis` = ?,`richTextAnalysis` = ?,`optionsString` = ?,`questionCategoryId` = ?,`questionCategoryRoute` = ?,`answer` = ?,`richTextAnswer` = ?,`flyCount` = ?,`avgScore` = ?,`remark` = ?,`subjectId` = ?,`subjectName` = ?,`courseId` = ?,`courseName` = ?,`courseItemId` = ?,`courseItemName` = ?,`subjectOptionString` = ?,`userAnswer` = ?,`richTextUserAnswer` = ?,`title` = ?,`richTextTitle` = ?,`answerUserName` = ?,`correctUserName` = ?,`score` = ?,`giveScore` = ?,`compositeScore` = ?,`currentFlyCount` = ?,`currentAvgScore` = ?,`correctComment` = ?,`collect` = ?,`correct` = ?,`relationId` = ?,`taskId` = ?,`token` = ?,`isDoTask` = ?,`isSingle` = ?,`isChooseTask` = ?,`isCheck` = ?,`tag` = ?,`tenantId` = ? WHERE `mId` = ?";
      }

      // Positions 1 to 49 are filled in exactly the same order and with the same encodings as the
      // insert adapter's bind. Only the extra position 50 differs.
      @Override
      public void bind(SupportSQLiteStatement stmt, TaskBean value) {
        // Position 1 sets mId to the same value that position 50 uses in the WHERE clause, so the
        // key never changes. There is no nullif here, so a bean with mId 0 only updates a row
        // whose mId really is 0.
        stmt.bindLong(1, value.getMId());
        stmt.bindLong(2, value.getTopicType());
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getExamItemId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExamItemId());
        }
        if (value.getAnswerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswerId());
        }
        if (value.getPaperItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaperItemId());
        }
        stmt.bindLong(7, value.getOperatingFlag());
        stmt.bindLong(8, value.getType());
        if (value.getAnalysis() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAnalysis());
        }
        if (value.getAiAnalysis() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAiAnalysis());
        }
        if (value.getRichTextAnalysis() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRichTextAnalysis());
        }
        if (value.getOptionsString() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOptionsString());
        }
        if (value.getQuestionCategoryId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQuestionCategoryId());
        }
        if (value.getQuestionCategoryRoute() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getQuestionCategoryRoute());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAnswer());
        }
        if (value.getRichTextAnswer() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRichTextAnswer());
        }
        stmt.bindLong(17, value.getFlyCount());
        stmt.bindDouble(18, value.getAvgScore());
        if (value.getRemark() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRemark());
        }
        if (value.getSubjectId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSubjectId());
        }
        if (value.getSubjectName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSubjectName());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCourseId());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCourseName());
        }
        if (value.getCourseItemId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCourseItemId());
        }
        if (value.getCourseItemName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCourseItemName());
        }
        if (value.getSubjectOptionString() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSubjectOptionString());
        }
        if (value.getUserAnswer() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUserAnswer());
        }
        if (value.getRichTextUserAnswer() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRichTextUserAnswer());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTitle());
        }
        if (value.getRichTextTitle() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRichTextTitle());
        }
        if (value.getAnswerUserName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAnswerUserName());
        }
        if (value.getCorrectUserName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCorrectUserName());
        }
        stmt.bindDouble(33, value.getScore());
        stmt.bindDouble(34, value.getGiveScore());
        stmt.bindDouble(35, value.getCompositeScore());
        stmt.bindLong(36, value.getCurrentFlyCount());
        stmt.bindDouble(37, value.getCurrentAvgScore());
        if (value.getCorrectComment() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCorrectComment());
        }
        // Same 1/0 boolean encoding as the insert adapter, so an updated row reads back exactly
        // like an inserted one.
        final int _tmp;
        _tmp = value.getCollect() ? 1 : 0;
        stmt.bindLong(39, _tmp);
        stmt.bindLong(40, value.getCorrect());
        stmt.bindLong(41, value.getRelationId());
        if (value.getTaskId() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getTaskId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getToken());
        }
        final int _tmp_1;
        _tmp_1 = value.isDoTask() ? 1 : 0;
        stmt.bindLong(44, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSingle() ? 1 : 0;
        stmt.bindLong(45, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isChooseTask() ? 1 : 0;
        stmt.bindLong(46, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isCheck() ? 1 : 0;
        stmt.bindLong(47, _tmp_4);
        stmt.bindLong(48, value.getTag());
        if (value.getTenantId() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getTenantId());
        }
        // Position 50 is the WHERE mId = ? argument. It must be the bean's own mId so that the row
        // being rewritten is the one this bean was loaded from.
        stmt.bindLong(50, value.getMId());
      }
    };
    this.__preparedStmtOfDel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All four conditions are joined with AND, so a row is deleted only when every one of them
        // matches. The lower-case table name still finds TaskBean because SQLite table names are
        // case-insensitive.
        final String _query = "DELETE FROM taskbean where token=? and taskId=? and isDoTask=? and topicType=?";
        return _query;
      }
    };
    this.__preparedStmtOfDel_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compares the mId column directly. The three-argument query, by contrast, compares its
        // mid argument against relationId.
        final String _query = "DELETE FROM taskbean where token=? and mId=? and isDoTask=?";
        return _query;
      }
    };
  }

  // Inserts or replaces one bean in its own transaction and returns the row id SQLite reports for
  // the row just written. When a zero mId was turned into NULL and mId is the integer key, that id
  // is the freshly assigned key. An exception skips setTransactionSuccessful, so endTransaction
  // rolls back and nothing is kept.
  @Override
  public long insert(final TaskBean taskBean) {
    // Rejects a call made from inside a suspending transaction before any transaction is opened.
    // The other write methods begin the same way.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTaskBean.insertAndReturnId(taskBean);
      // Marked successful only after the insert has returned, so endTransaction in finally
      // commits. Reaching finally without this mark rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction. If any bean fails, endTransaction rolls back the
  // beans already written in this call, so the batch is stored entirely or not at all. An empty
  // list commits an empty transaction. Unlike the single-bean insert, the new row ids are not
  // returned.
  @Override
  public void insert(final List<TaskBean> taskBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskBean.insert(taskBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by the bean's mId inside a transaction. The number of removed rows that handle returns
  // is dropped, so a bean without a matching row leaves the table unchanged without any signal to
  // the caller.
  @Override
  public void del(final TaskBean taskBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaskBean.handle(taskBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row with the bean's mId inside a transaction. The count of affected rows from
  // handle is discarded, so an update that matches nothing looks the same to the caller as one
  // that succeeds.
  @Override
  public void update(final TaskBean taskBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTaskBean.handle(taskBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose token, taskId, isDoTask and topicType all equal the arguments. A null
  // accessToken or taskId binds NULL, and because a comparison with NULL is never true in SQL,
  // such a call deletes nothing.
  @Override
  public void del(final String accessToken, final String taskId, final boolean isDoTask,
      final int topicType) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled statement and binds it before the transaction opens. The
    // release in finally makes the statement available again even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDel.acquire();
    int _argIndex = 1;
    if (accessToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessToken);
    }
    _argIndex = 2;
    if (taskId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskId);
    }
    _argIndex = 3;
    final int _tmp;
    // true binds 1 and false binds 0, matching how the insert adapter stored isDoTask. For
    // example, isDoTask=true removes only rows stored with 1.
    _tmp = isDoTask ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, topicType);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method ignores. Zero
      // matches is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction, whether the delete committed or threw, so the shared statement
      // is never left held by a failed call.
      __preparedStmtOfDel.release(_stmt);
    }
  }

  // Deletes a row only when its mId equals the argument and it also carries the given token and
  // isDoTask flag. A matching mId with a different token or flag stays in the table. A null
  // accessToken matches nothing, for the same NULL-comparison reason as the four-argument delete.
  @Override
  public void del(final String accessToken, final long mId, final boolean isDoTask) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDel_1.acquire();
    int _argIndex = 1;
    if (accessToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessToken);
    }
    _argIndex = 2;
    // mId is bound as a long straight from the argument, with no nullif, so passing 0 targets only
    // a row whose stored mId is 0.
    _stmt.bindLong(_argIndex, mId);
    _argIndex = 3;
    final int _tmp;
    _tmp = isDoTask ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDel_1.release(_stmt);
    }
  }

  // Returns every row matching token, taskId, isDoTask and topicType as new TaskBean objects in
  // ascending mId order. No match gives an empty list; the method never returns null. A null
  // accessToken or taskId also yields an empty list. The read opens no transaction.
  @Override
  public List<TaskBean> query(final String accessToken, final String taskId,
      final boolean isDoTask, final int topicType) {
    // "order by mid" sorts by the mId column because SQLite column names ignore case. The four
    // placeholders are bound in the order they appear: token, taskId, isDoTask, topicType.
    final String _sql = "select * from taskbean where token=? and taskId=? and isDoTask=? and topicType=? order by mid asc ";
    // Takes a pooled query object sized for four arguments. It is returned to the pool by release
    // in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (accessToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accessToken);
    }
    _argIndex = 2;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    _argIndex = 3;
    final int _tmpArg;
    _tmpArg = isDoTask ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpArg);
    _argIndex = 4;
    _statement.bindLong(_argIndex, topicType);
    // The check runs before the cursor is opened, so a call from a suspending transaction fails
    // without reading anything.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copied one. null passes no cancellation
    // signal, so the read cannot be cancelled partway through.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, not once per row.
      // getColumnIndexOrThrow throws if a named column is absent from the result, and finally
      // still closes the cursor.
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfTopicType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExamItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "examItemId");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerId");
      final int _cursorIndexOfPaperItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperItemId");
      final int _cursorIndexOfOperatingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingFlag");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis");
      final int _cursorIndexOfAiAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "aiAnalysis");
      final int _cursorIndexOfRichTextAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextAnalysis");
      final int _cursorIndexOfOptionsString = CursorUtil.getColumnIndexOrThrow(_cursor, "optionsString");
      final int _cursorIndexOfQuestionCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCategoryId");
      final int _cursorIndexOfQuestionCategoryRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCategoryRoute");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfRichTextAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextAnswer");
      final int _cursorIndexOfFlyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flyCount");
      final int _cursorIndexOfAvgScore = CursorUtil.getColumnIndexOrThrow(_cursor, "avgScore");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
      final int _cursorIndexOfCourseItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseItemId");
      final int _cursorIndexOfCourseItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseItemName");
      final int _cursorIndexOfSubjectOptionString = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectOptionString");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
      final int _cursorIndexOfRichTextUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextUserAnswer");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfRichTextTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextTitle");
      final int _cursorIndexOfAnswerUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "answerUserName");
      final int _cursorIndexOfCorrectUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "correctUserName");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfGiveScore = CursorUtil.getColumnIndexOrThrow(_cursor, "giveScore");
      final int _cursorIndexOfCompositeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "compositeScore");
      final int _cursorIndexOfCurrentFlyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "currentFlyCount");
      final int _cursorIndexOfCurrentAvgScore = CursorUtil.getColumnIndexOrThrow(_cursor, "currentAvgScore");
      final int _cursorIndexOfCorrectComment = CursorUtil.getColumnIndexOrThrow(_cursor, "correctComment");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "correct");
      final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfIsDoTask = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoTask");
      final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "isSingle");
      final int _cursorIndexOfIsChooseTask = CursorUtil.getColumnIndexOrThrow(_cursor, "isChooseTask");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      // The list is pre-sized to the cursor's row count. With zero rows the loop never runs and an
      // empty list is returned.
      final List<TaskBean> _result = new ArrayList<TaskBean>(_cursor.getCount());
      // Each row gets a brand-new TaskBean with every column copied through its setter, so no two
      // list entries share an object.
      while(_cursor.moveToNext()) {
        final TaskBean _item;
        _item = new TaskBean();
        // Primitive columns such as mId and topicType are read with no null check. The String
        // columns below go through isNull first, so a stored NULL becomes a Java null.
        _item.setMId(_cursor.getLong(_cursorIndexOfMId));
        _item.setTopicType(_cursor.getInt(_cursorIndexOfTopicType));
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpExamItemId;
        if (_cursor.isNull(_cursorIndexOfExamItemId)) {
          _tmpExamItemId = null;
        } else {
          _tmpExamItemId = _cursor.getString(_cursorIndexOfExamItemId);
        }
        _item.setExamItemId(_tmpExamItemId);
        final String _tmpAnswerId;
        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
          _tmpAnswerId = null;
        } else {
          _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        }
        _item.setAnswerId(_tmpAnswerId);
        final String _tmpPaperItemId;
        if (_cursor.isNull(_cursorIndexOfPaperItemId)) {
          _tmpPaperItemId = null;
        } else {
          _tmpPaperItemId = _cursor.getString(_cursorIndexOfPaperItemId);
        }
        _item.setPaperItemId(_tmpPaperItemId);
        _item.setOperatingFlag(_cursor.getInt(_cursorIndexOfOperatingFlag));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpAnalysis;
        if (_cursor.isNull(_cursorIndexOfAnalysis)) {
          _tmpAnalysis = null;
        } else {
          _tmpAnalysis = _cursor.getString(_cursorIndexOfAnalysis);
        }
        _item.setAnalysis(_tmpAnalysis);
        final String _tmpAiAnalysis;
        if (_cursor.isNull(_cursorIndexOfAiAnalysis)) {
          _tmpAiAnalysis = null;
        } else {
          _tmpAiAnalysis = _cursor.getString(_cursorIndexOfAiAnalysis);
        }
        _item.setAiAnalysis(_tmpAiAnalysis);
        final String _tmpRichTextAnalysis;
        if (_cursor.isNull(_cursorIndexOfRichTextAnalysis)) {
          _tmpRichTextAnalysis = null;
        } else {
          _tmpRichTextAnalysis = _cursor.getString(_cursorIndexOfRichTextAnalysis);
        }
        _item.setRichTextAnalysis(_tmpRichTextAnalysis);
        final String _tmpOptionsString;
        if (_cursor.isNull(_cursorIndexOfOptionsString)) {
          _tmpOptionsString = null;
        } else {
          _tmpOptionsString = _cursor.getString(_cursorIndexOfOptionsString);
        }
        _item.setOptionsString(_tmpOptionsString);
        final String _tmpQuestionCategoryId;
        if (_cursor.isNull(_cursorIndexOfQuestionCategoryId)) {
          _tmpQuestionCategoryId = null;
        } else {
          _tmpQuestionCategoryId = _cursor.getString(_cursorIndexOfQuestionCategoryId);
        }
        _item.setQuestionCategoryId(_tmpQuestionCategoryId);
        final String _tmpQuestionCategoryRoute;
        if (_cursor.isNull(_cursorIndexOfQuestionCategoryRoute)) {
          _tmpQuestionCategoryRoute = null;
        } else {
          _tmpQuestionCategoryRoute = _cursor.getString(_cursorIndexOfQuestionCategoryRoute);
        }
        _item.setQuestionCategoryRoute(_tmpQuestionCategoryRoute);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _item.setAnswer(_tmpAnswer);
        final String _tmpRichTextAnswer;
        if (_cursor.isNull(_cursorIndexOfRichTextAnswer)) {
          _tmpRichTextAnswer = null;
        } else {
          _tmpRichTextAnswer = _cursor.getString(_cursorIndexOfRichTextAnswer);
        }
        _item.setRichTextAnswer(_tmpRichTextAnswer);
        _item.setFlyCount(_cursor.getInt(_cursorIndexOfFlyCount));
        // The value was written as a double widened from a float. getFloat narrows it back to the
        // same float.
        _item.setAvgScore(_cursor.getFloat(_cursorIndexOfAvgScore));
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final String _tmpSubjectId;
        if (_cursor.isNull(_cursorIndexOfSubjectId)) {
          _tmpSubjectId = null;
        } else {
          _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
        }
        _item.setSubjectId(_tmpSubjectId);
        final String _tmpSubjectName;
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _tmpSubjectName = null;
        } else {
          _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        _item.setSubjectName(_tmpSubjectName);
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        _item.setCourseId(_tmpCourseId);
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        _item.setCourseName(_tmpCourseName);
        final String _tmpCourseItemId;
        if (_cursor.isNull(_cursorIndexOfCourseItemId)) {
          _tmpCourseItemId = null;
        } else {
          _tmpCourseItemId = _cursor.getString(_cursorIndexOfCourseItemId);
        }
        _item.setCourseItemId(_tmpCourseItemId);
        final String _tmpCourseItemName;
        if (_cursor.isNull(_cursorIndexOfCourseItemName)) {
          _tmpCourseItemName = null;
        } else {
          _tmpCourseItemName = _cursor.getString(_cursorIndexOfCourseItemName);
        }
        _item.setCourseItemName(_tmpCourseItemName);
        final String _tmpSubjectOptionString;
        if (_cursor.isNull(_cursorIndexOfSubjectOptionString)) {
          _tmpSubjectOptionString = null;
        } else {
          _tmpSubjectOptionString = _cursor.getString(_cursorIndexOfSubjectOptionString);
        }
        _item.setSubjectOptionString(_tmpSubjectOptionString);
        final String _tmpUserAnswer;
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _tmpUserAnswer = null;
        } else {
          _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        _item.setUserAnswer(_tmpUserAnswer);
        final String _tmpRichTextUserAnswer;
        if (_cursor.isNull(_cursorIndexOfRichTextUserAnswer)) {
          _tmpRichTextUserAnswer = null;
        } else {
          _tmpRichTextUserAnswer = _cursor.getString(_cursorIndexOfRichTextUserAnswer);
        }
        _item.setRichTextUserAnswer(_tmpRichTextUserAnswer);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpRichTextTitle;
        if (_cursor.isNull(_cursorIndexOfRichTextTitle)) {
          _tmpRichTextTitle = null;
        } else {
          _tmpRichTextTitle = _cursor.getString(_cursorIndexOfRichTextTitle);
        }
        _item.setRichTextTitle(_tmpRichTextTitle);
        final String _tmpAnswerUserName;
        if (_cursor.isNull(_cursorIndexOfAnswerUserName)) {
          _tmpAnswerUserName = null;
        } else {
          _tmpAnswerUserName = _cursor.getString(_cursorIndexOfAnswerUserName);
        }
        _item.setAnswerUserName(_tmpAnswerUserName);
        final String _tmpCorrectUserName;
        if (_cursor.isNull(_cursorIndexOfCorrectUserName)) {
          _tmpCorrectUserName = null;
        } else {
          _tmpCorrectUserName = _cursor.getString(_cursorIndexOfCorrectUserName);
        }
        _item.setCorrectUserName(_tmpCorrectUserName);
        _item.setScore(_cursor.getFloat(_cursorIndexOfScore));
        _item.setGiveScore(_cursor.getFloat(_cursorIndexOfGiveScore));
        _item.setCompositeScore(_cursor.getFloat(_cursorIndexOfCompositeScore));
        _item.setCurrentFlyCount(_cursor.getInt(_cursorIndexOfCurrentFlyCount));
        _item.setCurrentAvgScore(_cursor.getFloat(_cursorIndexOfCurrentAvgScore));
        final String _tmpCorrectComment;
        if (_cursor.isNull(_cursorIndexOfCorrectComment)) {
          _tmpCorrectComment = null;
        } else {
          _tmpCorrectComment = _cursor.getString(_cursorIndexOfCorrectComment);
        }
        _item.setCorrectComment(_tmpCorrectComment);
        final boolean _tmpCollect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollect);
        // Any non-zero integer reads as true: 1 gives true, 0 gives false, and a stored 2 would
        // also give true.
        _tmpCollect = _tmp != 0;
        _item.setCollect(_tmpCollect);
        // correct is copied as a plain int. Unlike collect, it is never turned into a boolean.
        _item.setCorrect(_cursor.getInt(_cursorIndexOfCorrect));
        _item.setRelationId(_cursor.getLong(_cursorIndexOfRelationId));
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        _item.setTaskId(_tmpTaskId);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final boolean _tmpIsDoTask;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDoTask);
        _tmpIsDoTask = _tmp_1 != 0;
        // isDoTask goes through setDoTask. isSingle, isChooseTask and isCheck below use the same
        // non-zero-is-true rule with their own setters.
        _item.setDoTask(_tmpIsDoTask);
        final boolean _tmpIsSingle;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSingle);
        _tmpIsSingle = _tmp_2 != 0;
        _item.setSingle(_tmpIsSingle);
        final boolean _tmpIsChooseTask;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsChooseTask);
        _tmpIsChooseTask = _tmp_3 != 0;
        _item.setChooseTask(_tmpIsChooseTask);
        final boolean _tmpIsCheck;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsCheck = _tmp_4 != 0;
        _item.setCheck(_tmpIsCheck);
        _item.setTag(_cursor.getInt(_cursorIndexOfTag));
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        // tenantId is the last column copied. The bean now holds a value for all 49 columns of the
        // row.
        _item.setTenantId(_tmpTenantId);
        _result.add(_item);
      }
      // The list is returned only after every row has been copied. If mapping throws partway
      // through, no partial list escapes.
      return _result;
    } finally {
      // The cursor is closed first and the pooled statement is then released. Both run even when a
      // column lookup or a row copy throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose token and isDoTask match and whose relationId equals the argument named
  // mid. The mId column is not compared here; it is only used to sort ascending. Rows are mapped
  // with the same column-by-column copy as the four-argument query, and no match gives an empty
  // list.
  @Override
  public List<TaskBean> query(final String accessToken, final long mid, final boolean isDoTask) {
    // There are three placeholders, in the order token, relationId, isDoTask. The bind positions
    // below follow that same order.
    final String _sql = "select * from taskbean where token=? and relationId=? and isDoTask=? order by mid asc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (accessToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accessToken);
    }
    _argIndex = 2;
    // mid fills the relationId = ? slot. For example, mid 42 returns the rows whose relationId is
    // 42, whatever their own mId is.
    _statement.bindLong(_argIndex, mid);
    _argIndex = 3;
    final int _tmpArg;
    _tmpArg = isDoTask ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpArg);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor the same way as the four-argument query: not copied, and with no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfTopicType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExamItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "examItemId");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerId");
      final int _cursorIndexOfPaperItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperItemId");
      final int _cursorIndexOfOperatingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingFlag");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis");
      final int _cursorIndexOfAiAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "aiAnalysis");
      final int _cursorIndexOfRichTextAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextAnalysis");
      final int _cursorIndexOfOptionsString = CursorUtil.getColumnIndexOrThrow(_cursor, "optionsString");
      final int _cursorIndexOfQuestionCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCategoryId");
      final int _cursorIndexOfQuestionCategoryRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCategoryRoute");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfRichTextAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextAnswer");
      final int _cursorIndexOfFlyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flyCount");
      final int _cursorIndexOfAvgScore = CursorUtil.getColumnIndexOrThrow(_cursor, "avgScore");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
      final int _cursorIndexOfCourseItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseItemId");
      final int _cursorIndexOfCourseItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseItemName");
      final int _cursorIndexOfSubjectOptionString = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectOptionString");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
      final int _cursorIndexOfRichTextUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextUserAnswer");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfRichTextTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextTitle");
      final int _cursorIndexOfAnswerUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "answerUserName");
      final int _cursorIndexOfCorrectUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "correctUserName");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfGiveScore = CursorUtil.getColumnIndexOrThrow(_cursor, "giveScore");
      final int _cursorIndexOfCompositeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "compositeScore");
      final int _cursorIndexOfCurrentFlyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "currentFlyCount");
      final int _cursorIndexOfCurrentAvgScore = CursorUtil.getColumnIndexOrThrow(_cursor, "currentAvgScore");
      final int _cursorIndexOfCorrectComment = CursorUtil.getColumnIndexOrThrow(_cursor, "correctComment");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "correct");
      final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfIsDoTask = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoTask");
      final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "isSingle");
      final int _cursorIndexOfIsChooseTask = CursorUtil.getColumnIndexOrThrow(_cursor, "isChooseTask");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      // Pre-sized to the row count, so an empty result returns an empty list, not null.
      final List<TaskBean> _result = new ArrayList<TaskBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskBean _item;
        _item = new TaskBean();
        _item.setMId(_cursor.getLong(_cursorIndexOfMId));
        _item.setTopicType(_cursor.getInt(_cursorIndexOfTopicType));
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpExamItemId;
        if (_cursor.isNull(_cursorIndexOfExamItemId)) {
          _tmpExamItemId = null;
        } else {
          _tmpExamItemId = _cursor.getString(_cursorIndexOfExamItemId);
        }
        _item.setExamItemId(_tmpExamItemId);
        final String _tmpAnswerId;
        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
          _tmpAnswerId = null;
        } else {
          _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        }
        _item.setAnswerId(_tmpAnswerId);
        final String _tmpPaperItemId;
        if (_cursor.isNull(_cursorIndexOfPaperItemId)) {
          _tmpPaperItemId = null;
        } else {
          _tmpPaperItemId = _cursor.getString(_cursorIndexOfPaperItemId);
        }
        _item.setPaperItemId(_tmpPaperItemId);
        _item.setOperatingFlag(_cursor.getInt(_cursorIndexOfOperatingFlag));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpAnalysis;
        if (_cursor.isNull(_cursorIndexOfAnalysis)) {
          _tmpAnalysis = null;
        } else {
          _tmpAnalysis = _cursor.getString(_cursorIndexOfAnalysis);
        }
        _item.setAnalysis(_tmpAnalysis);
        final String _tmpAiAnalysis;
        if (_cursor.isNull(_cursorIndexOfAiAnalysis)) {
          _tmpAiAnalysis = null;
        } else {
          _tmpAiAnalysis = _cursor.getString(_cursorIndexOfAiAnalysis);
        }
        _item.setAiAnalysis(_tmpAiAnalysis);
        final String _tmpRichTextAnalysis;
        if (_cursor.isNull(_cursorIndexOfRichTextAnalysis)) {
          _tmpRichTextAnalysis = null;
        } else {
          _tmpRichTextAnalysis = _cursor.getString(_cursorIndexOfRichTextAnalysis);
        }
        _item.setRichTextAnalysis(_tmpRichTextAnalysis);
        final String _tmpOptionsString;
        if (_cursor.isNull(_cursorIndexOfOptionsString)) {
          _tmpOptionsString = null;
        } else {
          _tmpOptionsString = _cursor.getString(_cursorIndexOfOptionsString);
        }
        _item.setOptionsString(_tmpOptionsString);
        final String _tmpQuestionCategoryId;
        if (_cursor.isNull(_cursorIndexOfQuestionCategoryId)) {
          _tmpQuestionCategoryId = null;
        } else {
          _tmpQuestionCategoryId = _cursor.getString(_cursorIndexOfQuestionCategoryId);
        }
        _item.setQuestionCategoryId(_tmpQuestionCategoryId);
        final String _tmpQuestionCategoryRoute;
        if (_cursor.isNull(_cursorIndexOfQuestionCategoryRoute)) {
          _tmpQuestionCategoryRoute = null;
        } else {
          _tmpQuestionCategoryRoute = _cursor.getString(_cursorIndexOfQuestionCategoryRoute);
        }
        _item.setQuestionCategoryRoute(_tmpQuestionCategoryRoute);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _item.setAnswer(_tmpAnswer);
        final String _tmpRichTextAnswer;
        if (_cursor.isNull(_cursorIndexOfRichTextAnswer)) {
          _tmpRichTextAnswer = null;
        } else {
          _tmpRichTextAnswer = _cursor.getString(_cursorIndexOfRichTextAnswer);
        }
        _item.setRichTextAnswer(_tmpRichTextAnswer);
        _item.setFlyCount(_cursor.getInt(_cursorIndexOfFlyCount));
        _item.setAvgScore(_cursor.getFloat(_cursorIndexOfAvgScore));
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final String _tmpSubjectId;
        if (_cursor.isNull(_cursorIndexOfSubjectId)) {
          _tmpSubjectId = null;
        } else {
          _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
        }
        _item.setSubjectId(_tmpSubjectId);
        final String _tmpSubjectName;
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _tmpSubjectName = null;
        } else {
          _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        _item.setSubjectName(_tmpSubjectName);
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        _item.setCourseId(_tmpCourseId);
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        _item.setCourseName(_tmpCourseName);
        final String _tmpCourseItemId;
        if (_cursor.isNull(_cursorIndexOfCourseItemId)) {
          _tmpCourseItemId = null;
        } else {
          _tmpCourseItemId = _cursor.getString(_cursorIndexOfCourseItemId);
        }
        _item.setCourseItemId(_tmpCourseItemId);
        final String _tmpCourseItemName;
        if (_cursor.isNull(_cursorIndexOfCourseItemName)) {
          _tmpCourseItemName = null;
        } else {
          _tmpCourseItemName = _cursor.getString(_cursorIndexOfCourseItemName);
        }
        _item.setCourseItemName(_tmpCourseItemName);
        final String _tmpSubjectOptionString;
        if (_cursor.isNull(_cursorIndexOfSubjectOptionString)) {
          _tmpSubjectOptionString = null;
        } else {
          _tmpSubjectOptionString = _cursor.getString(_cursorIndexOfSubjectOptionString);
        }
        _item.setSubjectOptionString(_tmpSubjectOptionString);
        final String _tmpUserAnswer;
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _tmpUserAnswer = null;
        } else {
          _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        _item.setUserAnswer(_tmpUserAnswer);
        final String _tmpRichTextUserAnswer;
        if (_cursor.isNull(_cursorIndexOfRichTextUserAnswer)) {
          _tmpRichTextUserAnswer = null;
        } else {
          _tmpRichTextUserAnswer = _cursor.getString(_cursorIndexOfRichTextUserAnswer);
        }
        _item.setRichTextUserAnswer(_tmpRichTextUserAnswer);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpRichTextTitle;
        if (_cursor.isNull(_cursorIndexOfRichTextTitle)) {
          _tmpRichTextTitle = null;
        } else {
          _tmpRichTextTitle = _cursor.getString(_cursorIndexOfRichTextTitle);
        }
        _item.setRichTextTitle(_tmpRichTextTitle);
        final String _tmpAnswerUserName;
        if (_cursor.isNull(_cursorIndexOfAnswerUserName)) {
          _tmpAnswerUserName = null;
        } else {
          _tmpAnswerUserName = _cursor.getString(_cursorIndexOfAnswerUserName);
        }
        _item.setAnswerUserName(_tmpAnswerUserName);
        final String _tmpCorrectUserName;
        if (_cursor.isNull(_cursorIndexOfCorrectUserName)) {
          _tmpCorrectUserName = null;
        } else {
          _tmpCorrectUserName = _cursor.getString(_cursorIndexOfCorrectUserName);
        }
        _item.setCorrectUserName(_tmpCorrectUserName);
        _item.setScore(_cursor.getFloat(_cursorIndexOfScore));
        _item.setGiveScore(_cursor.getFloat(_cursorIndexOfGiveScore));
        _item.setCompositeScore(_cursor.getFloat(_cursorIndexOfCompositeScore));
        _item.setCurrentFlyCount(_cursor.getInt(_cursorIndexOfCurrentFlyCount));
        _item.setCurrentAvgScore(_cursor.getFloat(_cursorIndexOfCurrentAvgScore));
        final String _tmpCorrectComment;
        if (_cursor.isNull(_cursorIndexOfCorrectComment)) {
          _tmpCorrectComment = null;
        } else {
          _tmpCorrectComment = _cursor.getString(_cursorIndexOfCorrectComment);
        }
        _item.setCorrectComment(_tmpCorrectComment);
        final boolean _tmpCollect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollect);
        _tmpCollect = _tmp != 0;
        _item.setCollect(_tmpCollect);
        _item.setCorrect(_cursor.getInt(_cursorIndexOfCorrect));
        // relationId is copied back as a long. It holds the value that this query's mid argument
        // was matched against.
        _item.setRelationId(_cursor.getLong(_cursorIndexOfRelationId));
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        _item.setTaskId(_tmpTaskId);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final boolean _tmpIsDoTask;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDoTask);
        _tmpIsDoTask = _tmp_1 != 0;
        _item.setDoTask(_tmpIsDoTask);
        final boolean _tmpIsSingle;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSingle);
        _tmpIsSingle = _tmp_2 != 0;
        _item.setSingle(_tmpIsSingle);
        final boolean _tmpIsChooseTask;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsChooseTask);
        _tmpIsChooseTask = _tmp_3 != 0;
        _item.setChooseTask(_tmpIsChooseTask);
        final boolean _tmpIsCheck;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsCheck = _tmp_4 != 0;
        _item.setCheck(_tmpIsCheck);
        _item.setTag(_cursor.getInt(_cursorIndexOfTag));
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        _item.setTenantId(_tmpTenantId);
        _result.add(_item);
      }
      // Returned after the last row is copied. The finally block below closes the cursor and
      // releases the statement in the same order as the other query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData holding the number of rows for this token, taskId and isDoTask whose
  // userAnswer is not NULL. The count is not computed here. It runs when the LiveData becomes
  // active and again each time the taskbean table is reported changed. A null accessToken or
  // taskId gives a count of 0.
  @Override
  public LiveData<Integer> queryCount(final String accessToken, final String taskId,
      final boolean isDoTask) {
    // count(*) with no GROUP BY always yields exactly one result row, even when no rows match.
    final String _sql = "select count(*) from taskbean where token=? and taskId=? and isDoTask=? and userAnswer is not null";
    // This statement is bound once, here, and reused by every recomputation of the callable below.
    // It therefore has to stay alive after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (accessToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accessToken);
    }
    _argIndex = 2;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    _argIndex = 3;
    final int _tmp;
    _tmp = isDoTask ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Watches the taskbean table, and false makes the callable run outside a transaction. Every
    // insert, update and delete above writes this table, so each of them leads to the count being
    // recomputed for active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"taskbean"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Runs on each recomputation and opens a fresh cursor over the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Because count(*) returns one row, moveToFirst succeeds and an empty match yields 0.
          // The null branches only apply if no row or a NULL value came back.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive for the next recomputation.
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable itself is finalized, because the
      // LiveData may re-run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that no type converters are needed: every TaskBean column maps directly to text, a
  // number or a 0/1 boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
