/*
 * Stores key/translation string pairs in the `translations` table through Room. `insert` upserts a
 * whole list in one transaction. `getFirst` and `getAll` read synchronously on the calling thread,
 * so they must run off the main thread and outside any suspending Room transaction. Unlike the
 * other tables here, rows are mapped back through a no-argument TranslationEntity plus setters
 * instead of a full constructor.
 */
package melnotro.branchoffice2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import melnotro.entities.TranslationEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TranslationDaoImpl implements TranslationDao {
  public final RoomDatabase __db;

  /**
   * Upserts each entity as (`key`, `translation`); when rows clash on a unique key, the later one
   * replaces the earlier.
   */
  public final EntityInsertionAdapter<TranslationEntity> __insertionAdapterOfTranslationEntity;

  public TranslationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslationEntity = new EntityInsertionAdapter<TranslationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a fresh batch overwrite existing keys instead of failing the whole
        // transaction on a conflict.
        return "INSERT OR REPLACE INTO `translations` (`key`,`translation`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TranslationEntity entity) {
        // The entry key and entry translation are read through their getters and bound with
        // bindNull when null.
        if (entity.getEntryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getEntryKey());
        }
        if (entity.getEntryTranslation() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEntryTranslation());
        }
      }
    };
  }

  @Override
  public void insert(final List<TranslationEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is written inside one transaction, so a failure partway through rolls back every
      // row. An empty list writes nothing.
      __insertionAdapterOfTranslationEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TranslationEntity getFirst() {
    // LIMIT 1 with no ORDER BY returns an arbitrary row, so callers should rely only on whether a
    // row exists, not on which one it is.
    final String _sql = "SELECT *  FROM translations LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfEntryTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
      final TranslationEntity _result;
      if (_cursor.moveToFirst()) {
        // The entity is built empty and then filled through `setKey` and `setTranslation`,
        // matching the `key` and `translation` columns.
        _result = new TranslationEntity();
        final String _tmpEntryKey;
        if (_cursor.isNull(_cursorIndexOfEntryKey)) {
          _tmpEntryKey = null;
        } else {
          _tmpEntryKey = _cursor.getString(_cursorIndexOfEntryKey);
        }
        _result.setKey(_tmpEntryKey);
        final String _tmpEntryTranslation;
        if (_cursor.isNull(_cursorIndexOfEntryTranslation)) {
          _tmpEntryTranslation = null;
        } else {
          _tmpEntryTranslation = _cursor.getString(_cursorIndexOfEntryTranslation);
        }
        _result.setTranslation(_tmpEntryTranslation);
      } else {
        // An empty table returns null instead of throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The one-shot query is released with the cursor, since nothing reuses it.
      _statement.release();
    }
  }

  @Override
  public List<TranslationEntity> getAll() {
    // Unordered full read; rows come back in whatever order SQLite yields.
    final String _sql = "SELECT * FROM translations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfEntryTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<TranslationEntity> _result = new ArrayList<TranslationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TranslationEntity _item;
        _item = new TranslationEntity();
        final String _tmpEntryKey;
        if (_cursor.isNull(_cursorIndexOfEntryKey)) {
          _tmpEntryKey = null;
        } else {
          _tmpEntryKey = _cursor.getString(_cursorIndexOfEntryKey);
        }
        _item.setKey(_tmpEntryKey);
        final String _tmpEntryTranslation;
        if (_cursor.isNull(_cursorIndexOfEntryTranslation)) {
          _tmpEntryTranslation = null;
        } else {
          _tmpEntryTranslation = _cursor.getString(_cursorIndexOfEntryTranslation);
        }
        _item.setTranslation(_tmpEntryTranslation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because both columns are plain strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
