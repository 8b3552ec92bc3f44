package melnotro.branchoffice2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.home.model2.QuickNavigationEntity;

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
 * Stores and reads quick navigation entries in the quicknav table. Every write runs in its own
 * transaction, so a failed batch insert leaves no partial rows.
 */
public final class QuickNavDaoImpl implements ItemDao {
    public final RoomDatabase __db;
    public final q<QuickNavigationEntity> __insertionAdapterOfQuickNavigationEntity;
    public final y __preparedStmtOfClear;

    public QuickNavDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQuickNavigationEntity = new q<QuickNavigationEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif sends an id of 0 as NULL, so 0 means "no id yet" and the database picks
                // the key. Any other id, say 5, lets OR REPLACE overwrite the row with id 5. The
                // columns are quoted because order is an SQL keyword.
                return "INSERT OR REPLACE INTO `quicknav` (`id`,`order`,`url`,`label`,`icon`,`hot`,`loggedInOnly`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(final n statement, final QuickNavigationEntity entity) {
                statement.n1(1, entity.getId());
                statement.n1(2, entity.getOrder());
                if (entity.getUrl() == null) {
                    statement.C1(3);
                } else {
                    statement.V0(3, entity.getUrl());
                }
                if (entity.getLabel() == null) {
                    statement.C1(4);
                } else {
                    statement.V0(4, entity.getLabel());
                }
                if (entity.getIcon() == null) {
                    statement.C1(5);
                } else {
                    statement.V0(5, entity.getIcon());
                }
                // Booleans are stored as 1 or 0, and getAll reads any non-zero value back as true.
                final int _tmp = entity.getHot() ? 1 : 0;
                statement.n1(6, _tmp);
                final int _tmp_1 = entity.getLoggedInOnly() ? 1 : 0;
                statement.n1(7, _tmp_1);
            }
        };
        this.__preparedStmtOfClear = new y(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from quicknav";
                return _query;
            }
        };
    }

    @Override
    public void insert(final List<QuickNavigationEntity> quickNavigationItems) {
        // The whole list goes in one transaction, so either every item is written or, on an
        // exception, none are.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfQuickNavigationEntity.insert(quickNavigationItems);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction and handed back in finally, so it is
        // returned even if the delete throws.
        final n _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            _stmt.y();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public LiveData<List<QuickNavigationEntity>> getAll() {
        // The rows are sorted by the order column, quoted here for the same keyword clash. Rows
        // with equal order come back in no guaranteed order.
        final String _sql = "SELECT * from quicknav ORDER BY \"order\"";
        final w _statement = w.c(_sql, 0);
        // The callable may run more than once for the returned LiveData. Each run opens and closes
        // its own cursor, while _statement stays bound until finalize.
        return __db.getInvalidationTracker().e(new String[]{"quicknav"}, false, new Callable<List<QuickNavigationEntity>>() {
            @Override
            public List<QuickNavigationEntity> call() throws Exception {
                final Cursor _cursor = c.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = b.e(_cursor, "id");
                    final int _cursorIndexOfOrder = b.e(_cursor, "order");
                    final int _cursorIndexOfUrl = b.e(_cursor, "url");
                    final int _cursorIndexOfLabel = b.e(_cursor, "label");
                    final int _cursorIndexOfIcon = b.e(_cursor, "icon");
                    final int _cursorIndexOfHot = b.e(_cursor, "hot");
                    final int _cursorIndexOfLoggedInOnly = b.e(_cursor, "loggedInOnly");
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

            @Override
            public void finalize() {
                _statement.f();
            }
        });
    }

    /**
     * This list is empty because every column maps directly to an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
