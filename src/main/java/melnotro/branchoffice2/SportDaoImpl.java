/*
 * Reads and writes sport rows in the `sports` table through Room, keyed by a string id. The
 * constructor prepares a list insert adapter and a shared delete-all statement. `getAll` and
 * `getById` return LiveData that rerun their queries whenever the `sports` table is invalidated.
 * `replaceAll` overrides the base version to wrap its clear-then-insert sequence in one outer
 * transaction, so the delete and the new rows commit together or not at all. `favourite` is stored
 * as a 0/1 integer.
 */
package melnotro.branchoffice2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.datetime.SportItem;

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

public final class SportDaoImpl extends SportDaoBase {
  public final RoomDatabase __db;

  /**
   * Writes each SportItem as one INSERT OR REPLACE row, so an existing id is overwritten rather
   * than rejected.
   */
  public final EntityInsertionAdapter<SportItem> __insertionAdapterOfSportItem;

  /**
   * Shared statement deleting every sport row; `clear` acquires it and releases it after use.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public SportDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportItem = new EntityInsertionAdapter<SportItem>(__db) {
      @Override
      public String createQuery() {
        // Parameter order: 1 id, 2 name, 3 icon, 4 order, 5 favourite, 6 numberMatches; `bind`
        // must follow it.
        return "INSERT OR REPLACE INTO `sports` (`id`,`name`,`icon`,`order`,`favourite`,`numberMatches`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SportItem entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIcon());
        }
        statement.bindLong(4, entity.getOrder());
        // The favourite flag is stored as 1 or 0 and read back as nonzero means true.
        final int _tmp = entity.getFavourite() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getNumberMatches());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from sports";
        return _query;
      }
    };
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SportItem>> getAll() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns it, not sorted
    // by the `order` column.
    final String _sql = "SELECT * FROM sports";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns the callable every time the `sports` table is invalidated, for example after `clear`,
    // `insert` or `replaceAll`.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sports"}, false, new Callable<List<SportItem>>() {
      @Override
      public List<SportItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfNumberMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "numberMatches");
          // Sized to the row count; an empty table gives an empty list.
          final List<SportItem> _result = new ArrayList<SportItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SportItem _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpFavourite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp != 0;
            final int _tmpNumberMatches;
            _tmpNumberMatches = _cursor.getInt(_cursorIndexOfNumberMatches);
            _item = new SportItem(_tmpId,_tmpName,_tmpIcon,_tmpOrder,_tmpFavourite,_tmpNumberMatches);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused across reruns, so it is released only when the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final List<SportItem> sports) {
    // Refuses to run from inside a suspending transaction, then inserts the whole list in one
    // transaction. When called through `replaceAll`, this transaction nests inside the outer one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportItem.insert(sports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<SportItem> getById(final String id) {
    // LIMIT 1 stops after the first matching row.
    final String _sql = "SELECT * FROM sports WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds SQL NULL, and `id = NULL` matches no row, so the LiveData then emits null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"sports"}, false, new Callable<SportItem>() {
      @Override
      public SportItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfNumberMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "numberMatches");
          final SportItem _result;
          // When no row matches, the LiveData emits null rather than throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpFavourite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp != 0;
            final int _tmpNumberMatches;
            _tmpNumberMatches = _cursor.getInt(_cursorIndexOfNumberMatches);
            _result = new SportItem(_tmpId,_tmpName,_tmpIcon,_tmpOrder,_tmpFavourite,_tmpNumberMatches);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the callable is finalized, for the same reason as in `getAll`.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void replaceAll(final List<SportItem> sports) {
    // The outer transaction makes the base class's `clear` and `insert` commit as one unit. If
    // `insert` throws, the deletion is rolled back too, and LiveData observers get one
    // invalidation instead of seeing an empty table in between.
    __db.beginTransaction();
    try {
      // The base method checks the list for null, then calls `clear` and `insert`, whose own
      // transactions join this one.
      super.replaceAll(sports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are needed; every column is a String, an int or an int-stored boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
