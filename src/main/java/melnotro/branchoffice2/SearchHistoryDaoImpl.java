/*
 * Persists search history in the `searchhistory` table through Room. Each SearchResultHistoryItem
 * is written as its `roomId` plus the fields of its nested SearchResultItem, spread across six
 * columns. Reads return only those nested items, newest `roomId` first. `keepLatest` and
 * `deleteUpTo` prune the table with shared, parameterized DELETE statements, each run in its own
 * transaction. All calls are synchronous and must not be made from a suspending Room transaction.
 */
package melnotro.branchoffice2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import melnotro.search3.SearchResultHistoryItem;
import melnotro.search3.SearchResultItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  public final RoomDatabase __db;

  /**
   * Writes `roomId` and the flattened SearchResultItem fields as one row, replacing any row that
   * clashes on a unique key.
   */
  public final EntityInsertionAdapter<SearchResultHistoryItem> __insertionAdapterOfSearchResultHistoryItem;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Shared DELETE that keeps only the rows with the highest `roomId` values; the number kept is
   * bound per call.
   */
  public final SharedSQLiteStatement __preparedStmtOfKeepLatest;

  /**
   * Shared DELETE that removes every row whose `roomId` is at or below a bound value.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteUpTo;

  public SearchHistoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchResultHistoryItem = new EntityInsertionAdapter<SearchResultHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // Unlike the quicknav insert, `roomId` is bound directly, so an id of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `searchhistory` (`roomId`,`iconResource`,`title`,`subtitle`,`deeplink`,`isLive`,`sportId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SearchResultHistoryItem entity) {
        statement.bindLong(1, entity.getRoomId());
        // The history item embeds a SearchResultItem. When it is null, every column except
        // `roomId` is written as NULL.
        final SearchResultItem office = entity.getOffice();
        if (office != null) {
          statement.bindLong(2, office.getIconResource());
          if (office.getTitle() == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, office.getTitle());
          }
          if (office.getSubtitle() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, office.getSubtitle());
          }
          if (office.getDeeplink() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, office.getDeeplink());
          }
          // isLive is stored as 1 or 0.
          final int _tmp = office.isLive() ? 1 : 0;
          statement.bindLong(6, _tmp);
          if (office.getSportId() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, office.getSportId());
          }
        } else {
          // Columns 2 through 7 must all be bound even without an office; otherwise they would
          // keep values left from an earlier row bound on the reused statement.
          statement.bindNull(2);
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searchhistory";
        return _query;
      }
    };
    this.__preparedStmtOfKeepLatest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery picks the `maxEntries` largest roomIds, and everything else is deleted.
        // Example: with roomIds 1 to 10 and maxEntries 3, rows 8, 9 and 10 stay and 1 to 7 go.
        // With 0, LIMIT 0 selects nothing, so every row is deleted. A negative value means no
        // limit in SQLite, so nothing is deleted.
        final String _query = "DELETE FROM searchhistory WHERE roomId NOT IN (SELECT roomId FROM searchhistory ORDER BY roomId DESC LIMIT ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUpTo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison includes the given id itself. Example: with id 5, rows with roomId 1 to 5
        // are deleted and row 6 stays.
        final String _query = "DELETE FROM searchhistory WHERE roomId <= ?";
        return _query;
      }
    };
  }

  @Override
  public void keepLatest(final int maxEntries) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfKeepLatest.acquire();
    final int _argIndex = 1;
    // The limit is bound before the transaction starts. The statement is returned to the pool in
    // the finally block whether or not the delete succeeds.
    _stmt.bindLong(_argIndex, maxEntries);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfKeepLatest.release(_stmt);
    }
  }

  @Override
  public void deleteUpTo(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpTo.acquire();
    final int _argIndex = 1;
    // The long id fills the single `?` in the `roomId <= ?` condition.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUpTo.release(_stmt);
    }
  }

  @Override
  public void insert(final SearchResultHistoryItem search) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single-row insert, still wrapped in a transaction so the write either commits fully or
      // rolls back.
      __insertionAdapterOfSearchResultHistoryItem.insert(search);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SearchResultItem> getAll() {
    // Newest first, by descending roomId. SQLite matches column names without regard to case, so
    // `roomid` refers to `roomId`.
    final String _sql = "SELECT * FROM searchhistory ORDER BY roomid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, unlike the LiveData queries elsewhere, so callers
    // must stay off the main thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // `roomId` is not read back; the returned items carry only the six SearchResultItem columns.
      final int _cursorIndexOfIconResource = CursorUtil.getColumnIndexOrThrow(_cursor, "iconResource");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
      final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final List<SearchResultItem> _result = new ArrayList<SearchResultItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchResultItem _item;
        final int _tmpIconResource;
        // An iconResource stored as NULL by the null-office branch of `bind` is read back as 0 by
        // getInt.
        _tmpIconResource = _cursor.getInt(_cursorIndexOfIconResource);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpDeeplink;
        if (_cursor.isNull(_cursorIndexOfDeeplink)) {
          _tmpDeeplink = null;
        } else {
          _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
        }
        final boolean _tmpIsLive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLive);
        // Nonzero means live, and NULL also reads as 0, so false.
        _tmpIsLive = _tmp != 0;
        final String _tmpSportId;
        if (_cursor.isNull(_cursorIndexOfSportId)) {
          _tmpSportId = null;
        } else {
          _tmpSportId = _cursor.getString(_cursorIndexOfSportId);
        }
        _item = new SearchResultItem(_tmpIconResource,_tmpTitle,_tmpSubtitle,_tmpDeeplink,_tmpIsLive,_tmpSportId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot query is released as soon as the cursor is closed, because nothing reuses
      // it.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
