/*
 * Stores topics as id and timestamp pairs in the `topics` table through Room. `insert` upserts one
 * topic and `delete` removes one by id, each in its own transaction. `getOlderThan` runs
 * synchronously and returns every topic whose timestamp is strictly below a cutoff. `get` returns
 * a coroutine Flow that queries again whenever `topics` changes and emits null once the topic is
 * gone, so a caller can pair `getOlderThan` with `delete` to expire old topics while observers
 * follow a single one.
 */
package melnotro.branchoffice2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import melnotro.entities.TopicEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TopicDaoImpl implements TopicDao {
  public final RoomDatabase __db;

  /**
   * Writes a topic as (id, timestamp) with INSERT OR REPLACE, so reinserting an existing id
   * overwrites its timestamp.
   */
  public final EntityInsertionAdapter<TopicEntity> __insertionAdapterOfTopicEntity;

  /**
   * Shared parameterized DELETE that `delete` binds with one id per call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public TopicDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopicEntity = new EntityInsertionAdapter<TopicEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `topics` (`id`,`timestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TopicEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // The timestamp is bound as a long. Its unit is whatever the caller uses, and
        // `getOlderThan` compares against the same unit.
        statement.bindLong(2, entity.getTimestamp());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM topics WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TopicEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTopicEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TopicEntity> getOlderThan(final long olderThan) {
    // The comparison is strict. Example: with a cutoff of 100, a topic at 99 is returned and one
    // at exactly 100 is not.
    final String _sql = "SELECT * FROM topics WHERE timestamp < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final int _argIndex = 1;
    _statement.bindLong(_argIndex, olderThan);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; the query is released in finally because it is used only once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Sized to the row count; no matches give an empty list.
      final List<TopicEntity> _result = new ArrayList<TopicEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TopicEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item = new TopicEntity(_tmpId,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    final int _argIndex = 1;
    // A null id binds NULL, and `id = NULL` matches no row, so the delete removes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The id is bound before the transaction; the statement is returned to the pool in finally
    // whatever the outcome.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public kotlinx.coroutines.flow.Flow<TopicEntity> get(final String id) {
    final String _sql = "SELECT * FROM topics WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The Flow runs the callable when collected and again after each invalidation of `topics`.
    // `false` means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"topics"}, new Callable<TopicEntity>() {
      @Override
      public TopicEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final TopicEntity _result;
          // Only the first matching row is used; when none exists, including after `delete`, the
          // Flow emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result = new TopicEntity(_tmpId,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is shared by every run of the Flow, so it is released only when the callable is
      // finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
