/*
 * Stores and reads quick-navigation entries in the `quicknav` table through Room. The constructor
 * prepares one insert adapter and one shared delete statement on the given RoomDatabase. `insert`
 * writes a whole list in one transaction, and `clear` empties the table in another. `getAll`
 * returns LiveData that reruns its query whenever Room marks `quicknav` as changed, so observers
 * see the rows again, sorted by `order`, after each insert or clear. The two flags are stored as
 * 0/1 integers and turned back into booleans when read.
 */
package melnotro.branchoffice2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.home.model2.QuickNavigationEntity;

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

public final class QuickNavDaoImpl implements ItemDao {
    /**
     * Database that every statement, transaction and invalidation-tracker call in this class goes
     * through.
     */
    public final RoomDatabase __db;
    /**
     * Turns a QuickNavigationEntity into one INSERT OR REPLACE row, binding its fields in column
     * order.
     */
    public final EntityInsertionAdapter<QuickNavigationEntity> __insertionAdapterOfQuickNavigationEntity;
    /**
     * Reusable DELETE statement that `clear` borrows with acquire and hands back with release.
     */
    public final SharedSQLiteStatement __preparedStmtOfClear;

    public QuickNavDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Parameter positions in `bind` must match the column order in the INSERT text: 1 id, 2
        // order, 3 url, 4 label, 5 icon, 6 hot, 7 loggedInOnly.
        this.__insertionAdapterOfQuickNavigationEntity = new EntityInsertionAdapter<QuickNavigationEntity>(__db) {
            @Override
            public String createQuery() {
                // `nullif(?, 0)` stores an id of 0 as NULL instead of 0, and OR REPLACE makes a
                // row that clashes on a unique key overwrite the existing row instead of failing.
                return "INSERT OR REPLACE INTO `quicknav` (`id`,`order`,`url`,`label`,`icon`,`hot`,`loggedInOnly`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final QuickNavigationEntity entity) {
                // The id is bound as-is here; the SQL itself turns 0 into NULL.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getOrder());
                // Null strings are bound with bindNull because bindString cannot take null.
                if (entity.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUrl());
                }
                if (entity.getLabel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLabel());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getIcon());
                }
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
                // `getAll` reads it back as nonzero means true.
                final int _tmp = entity.getHot() ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1 = entity.getLoggedInOnly() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from quicknav";
                return _query;
            }
        };
    }

    @Override
    public void insert(final List<QuickNavigationEntity> quickNavigationItems) {
        // Blocking database work is refused when called from inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        // Rows go in inside one transaction, so if any row fails, none of the list is committed.
        // An empty list commits nothing.
        __db.beginTransaction();
        try {
            __insertionAdapterOfQuickNavigationEntity.insert(quickNavigationItems);
            // Only marking the transaction successful before `endTransaction` commits the rows; if
            // an exception skips this line, they are rolled back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken from the shared pool before the transaction and returned in the
        // finally block, so it goes back even when the delete throws.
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
    public LiveData<List<QuickNavigationEntity>> getAll() {
        // `order` is double-quoted because ORDER is an SQL keyword and could not be used bare as a
        // column name.
        final String _sql = "SELECT * from quicknav ORDER BY \"order\"";
        // The query has no parameters, so it is acquired with an argument count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room watches the `quicknav` table and runs the callable again on a background executor
        // each time the table is invalidated. `false` means the query is not wrapped in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"quicknav"}, false, new Callable<List<QuickNavigationEntity>>() {
            @Override
            public List<QuickNavigationEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, and the lookup throws
                    // if a column is missing from the result.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hot");
                    final int _cursorIndexOfLoggedInOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "loggedInOnly");
                    // The list is sized to the row count, and an empty table gives an empty list
                    // rather than null.
                    final List<QuickNavigationEntity> _result = new ArrayList<QuickNavigationEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final QuickNavigationEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpLabel;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        final String _tmpIcon;
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                        }
                        final boolean _tmpHot;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHot);
                        // Any nonzero value counts as true, matching the 1/0 written by `bind`.
                        _tmpHot = _tmp != 0;
                        final boolean _tmpLoggedInOnly;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfLoggedInOnly);
                        _tmpLoggedInOnly = _tmp_1 != 0;
                        _item = new QuickNavigationEntity(_tmpId,_tmpOrder,_tmpUrl,_tmpLabel,_tmpIcon,_tmpHot,_tmpLoggedInOnly);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The same query object serves every rerun of the callable, so it is released only
            // when the callable is finalized, not after each run.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * No type converters are needed, because every column maps to a primitive, a String or a
     * boolean stored as an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
