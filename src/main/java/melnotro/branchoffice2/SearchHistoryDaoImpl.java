package melnotro.branchoffice2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import melnotro.m5.q;
import melnotro.m5.w;
import melnotro.m5.y;
import melnotro.o5.b;
import melnotro.o5.c;
import melnotro.q5.n;

import melnotro.search3.SearchResultHistoryItem;
import melnotro.search3.SearchResultItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps recent search results in the searchhistory table. A larger roomId counts as newer, and
 * keepLatest, deleteUpTo and getAll all rely on that.
 */
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  public final RoomDatabase __db;

  public final q<SearchResultHistoryItem> __insertionAdapterOfSearchResultHistoryItem;

  public final y __preparedStmtOfClear;

  public final y __preparedStmtOfKeepLatest;

  public final y __preparedStmtOfDeleteUpTo;

  public SearchHistoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchResultHistoryItem = new q<SearchResultHistoryItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `searchhistory` (`roomId`,`iconResource`,`title`,`subtitle`,`deeplink`,`isLive`,`sportId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final n statement, final SearchResultHistoryItem entity) {
        statement.n1(1, entity.getRoomId());
        // A null office still produces a row. Only roomId is set, and columns 2 to 7 all go
        // through the same branch a null string field takes.
        final SearchResultItem office = entity.getOffice();
        if (office != null) {
          statement.n1(2, office.getIconResource());
          if (office.getTitle() == null) {
            statement.C1(3);
          } else {
            statement.V0(3, office.getTitle());
          }
          if (office.getSubtitle() == null) {
            statement.C1(4);
          } else {
            statement.V0(4, office.getSubtitle());
          }
          if (office.getDeeplink() == null) {
            statement.C1(5);
          } else {
            statement.V0(5, office.getDeeplink());
          }
          final int _tmp = office.isLive() ? 1 : 0;
          statement.n1(6, _tmp);
          if (office.getSportId() == null) {
            statement.C1(7);
          } else {
            statement.V0(7, office.getSportId());
          }
        } else {
          statement.C1(2);
          statement.C1(3);
          statement.C1(4);
          statement.C1(5);
          statement.C1(6);
          statement.C1(7);
        }
      }
    };
    this.__preparedStmtOfClear = new y(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searchhistory";
        return _query;
      }
    };
    this.__preparedStmtOfKeepLatest = new y(__db) {
      @Override
      public String createQuery() {
        // Deletes all but the maxEntries rows with the highest roomId. For example, roomIds 1 to
        // 10 with maxEntries 3 keep 8, 9 and 10. A maxEntries of 0 empties the table, and a
        // negative value keeps everything, since SQLite treats a negative LIMIT as no limit.
        final String _query = "DELETE FROM searchhistory WHERE roomId NOT IN (SELECT roomId FROM searchhistory ORDER BY roomId DESC LIMIT ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUpTo = new y(__db) {
      @Override
      public String createQuery() {
        // The bound is inclusive: an id of 7 removes roomId 7 as well as every lower one.
        final String _query = "DELETE FROM searchhistory WHERE roomId <= ?";
        return _query;
      }
    };
  }

  @Override
  public void keepLatest(final int maxEntries) {
    __db.assertNotSuspendingTransaction();
    final n _stmt = __preparedStmtOfKeepLatest.acquire();
    final int _argIndex = 1;
    _stmt.n1(_argIndex, maxEntries);
    __db.beginTransaction();
    try {
      _stmt.y();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfKeepLatest.release(_stmt);
    }
  }

  @Override
  public void deleteUpTo(final long id) {
    __db.assertNotSuspendingTransaction();
    final n _stmt = __preparedStmtOfDeleteUpTo.acquire();
    final int _argIndex = 1;
    _stmt.n1(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.y();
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
      __insertionAdapterOfSearchResultHistoryItem.insert(search);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SearchResultItem> getAll() {
    // Results are newest first by roomId. Writing roomid matches the column because SQLite names
    // ignore case. roomId itself is not read, so the returned items carry no id.
    final String _sql = "SELECT * FROM searchhistory ORDER BY roomid DESC";
    final w _statement = w.c(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIconResource = b.e(_cursor, "iconResource");
      final int _cursorIndexOfTitle = b.e(_cursor, "title");
      final int _cursorIndexOfSubtitle = b.e(_cursor, "subtitle");
      final int _cursorIndexOfDeeplink = b.e(_cursor, "deeplink");
      final int _cursorIndexOfIsLive = b.e(_cursor, "isLive");
      final int _cursorIndexOfSportId = b.e(_cursor, "sportId");
      final List<SearchResultItem> _result = new ArrayList<SearchResultItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchResultItem _item;
        final int _tmpIconResource;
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
        // isLive was stored as 1 or 0, and any non-zero value reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfIsLive);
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
      // This is a one-shot query, so the statement is finished as soon as the cursor is closed,
      // even if reading threw.
      _statement.f();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
