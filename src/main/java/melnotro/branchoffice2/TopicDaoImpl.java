package melnotro.branchoffice2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import melnotro.entities.TopicEntity;

import melnotro.m5.q;
import melnotro.m5.w;
import melnotro.m5.y;
import melnotro.o5.b;
import melnotro.o5.c;
import melnotro.q5.n;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores topic ids with a timestamp in the topics table. Topics are found or removed by id, or
 * listed by age.
 */
public final class TopicDaoImpl implements TopicDao {
  public final RoomDatabase __db;

  public final q<TopicEntity> __insertionAdapterOfTopicEntity;

  public final y __preparedStmtOfDelete;

  public TopicDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopicEntity = new q<TopicEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting an id that clashes with an existing key overwrites its
        // timestamp instead of failing.
        return "INSERT OR REPLACE INTO `topics` (`id`,`timestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(final n statement, final TopicEntity entity) {
        if (entity.getId() == null) {
          statement.C1(1);
        } else {
          statement.V0(1, entity.getId());
        }
        statement.n1(2, entity.getTimestamp());
      }
    };
    this.__preparedStmtOfDelete = new y(__db) {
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
    // The comparison is strict. With olderThan 1000, a row stamped 999 is returned and a row
    // stamped 1000 is not.
    final String _sql = "SELECT * FROM topics WHERE timestamp < ?";
    final w _statement = w.c(_sql, 1);
    final int _argIndex = 1;
    _statement.n1(_argIndex, olderThan);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b.e(_cursor, "id");
      final int _cursorIndexOfTimestamp = b.e(_cursor, "timestamp");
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
        // The timestamp is read as a long. Reading it with getInt would cut off values beyond the
        // int range.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item = new TopicEntity(_tmpId,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    final n _stmt = __preparedStmtOfDelete.acquire();
    final int _argIndex = 1;
    if (id == null) {
      _stmt.C1(_argIndex);
    } else {
      _stmt.V0(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Deleting an id that has no row is not an error; nothing changes.
      _stmt.y();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public melnotro.d00.c<TopicEntity> get(final String id) {
    final String _sql = "SELECT * FROM topics WHERE id = ?";
    final w _statement = w.c(_sql, 1);
    final int _argIndex = 1;
    if (id == null) {
      _statement.C1(_argIndex);
    } else {
      _statement.V0(_argIndex, id);
    }
    // The callable may run more than once, so each run closes its own cursor and returns null when
    // no row matches. _statement is kept until finalize.
    return CoroutinesRoom.a(__db, false, new String[]{"topics"}, new Callable<TopicEntity>() {
      @Override
      public TopicEntity call() throws Exception {
        final Cursor _cursor = c.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b.e(_cursor, "id");
          final int _cursorIndexOfTimestamp = b.e(_cursor, "timestamp");
          final TopicEntity _result;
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

      @Override
      public void finalize() {
        _statement.f();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
