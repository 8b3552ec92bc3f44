/*
 * Implements AnalysisDao on a Room database backed by the analysis table. Writes go through a
 * reusable insertion adapter and a shared delete statement, each run in its own transaction, while
 * replaceAll opens an outer transaction so its clear and insert commit together. Reads are exposed
 * as LiveData that re-queries the whole table whenever Room's invalidation tracker reports a
 * change to analysis. DateTime values are stored as text through one DateTimeMapper instance
 * shared by writes and reads.
 */
package melnotro.branchoffice2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.datetime.AnalysisItem;
import app.datetime.DateTimeMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class AnalysisDaoImpl extends AnalysisDao {
    /**
     * Converts eventDate between DateTime and its stored text; the same instance is used when
     * binding inserts and when reading rows, so both directions pass through one mapper.
     */
    public final DateTimeMapper __dateTimeMapper = new DateTimeMapper();
    public final RoomDatabase __db;
    public final SharedSQLiteStatement __preparedStmtOfClear;
    public final EntityInsertionAdapter<AnalysisItem> __insertionAdapterOfAnalysisItem;

    /**
     * Reports that Room must supply no type converters to this DAO; date conversion is done by the
     * mapper field instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public AnalysisDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Builds the reusable insert: Room compiles the query once and calls bind for each entity
        // of a list.
        this.__insertionAdapterOfAnalysisItem = new EntityInsertionAdapter<AnalysisItem>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // OR REPLACE makes a row that clashes on a unique or primary key overwrite the
                // stored one instead of failing the batch. Placeholder order fixes the bind
                // indices below: 1 id, 2 title, 3 imageId, 4 eventDate, 5 matchId, 6 text.
                return "INSERT OR REPLACE INTO `analysis` (`id`,`title`,`imageId`,`eventDate`,`matchId`,`text`) VALUES (?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, AnalysisItem entity) {
                // SQLite bind indices start at 1; each nullable field is bound explicitly as NULL
                // rather than passed to bindString.
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getId());
                }
                if (entity.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getTitle());
                }
                if (entity.getImageId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getImageId());
                }
                // The date is turned into text first, and any null the mapper returns is stored as
                // NULL.
                String _tmp = AnalysisDaoImpl.this.__dateTimeMapper.dateTimeToString(entity.getEventDate());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                if (entity.getMatchId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getMatchId());
                }
                if (entity.getText() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getText());
                }
            }
        };
        // One compiled DELETE shared across calls; acquire hands it out and release returns it for
        // reuse.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // No WHERE clause, so every row of analysis is removed.
                return "DELETE from analysis";
            }
        };
    }

    @Override // melnotro.branchoffice2.AnalysisDao
    public void insert(final List<AnalysisItem> items) {
        // Fails fast when this blocking call is made from inside a suspending (coroutine)
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction: if any row fails, endTransaction runs
        // without setTransactionSuccessful and nothing from this call is kept. An empty list
        // commits no rows.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfAnalysisItem.insert(items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // melnotro.branchoffice2.AnalysisDao
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released only after endTransaction in finally, so
        // the statement returns to its shared slot even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(_stmt);
        }
    }

    @Override // melnotro.branchoffice2.AnalysisDao
    public LiveData<List<AnalysisItem>> observeAll() {
        // Zero bind arguments; the pooled query object is kept for the life of the LiveData rather
        // than released after one run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM analysis", 0);
        // Watches only the analysis table, and false runs each refresh outside a transaction; the
        // callable re-runs on a background executor each time the table changes while the LiveData
        // is observed.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"analysis"}, false, new Callable<List<AnalysisItem>>() {
            @Override // java.util.concurrent.Callable
            public List<AnalysisItem> call() throws Exception {
                String _tmpId;
                String _tmpTitle;
                String _tmpImageId;
                DateTime _tmpEventDate;
                // The cursor is closed in finally, also when reading a row throws.
                Cursor _cursor = DBUtil.query(AnalysisDaoImpl.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up once by name before the loop; a missing
                    // column throws instead of reading the wrong field.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
                    int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
                    int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
                    int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    // Sized to the row count up front; an empty table yields an empty list, never
                    // null.
                    List<AnalysisItem> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_cursor.isNull(_cursorIndexOfImageId)) {
                            _tmpImageId = null;
                        } else {
                            _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
                        }
                        String _tmp = _cursor.isNull(_cursorIndexOfEventDate) ? null : _cursor.getString(_cursorIndexOfEventDate);
                        // A NULL eventDate reaches the mapper as null, and whatever it returns is
                        // passed to the constructor as is.
                        _tmpEventDate = AnalysisDaoImpl.this.__dateTimeMapper.stringToDateTime(_tmp);
                        String _tmpMatchId = _cursor.isNull(_cursorIndexOfMatchId) ? null : _cursor.getString(_cursorIndexOfMatchId);
                        String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
                        // Arguments follow the constructor order id, title, imageId, eventDate,
                        // matchId, text.
                        AnalysisItem _item = new AnalysisItem(_tmpId, _tmpTitle, _tmpImageId, _tmpEventDate, _tmpMatchId, _tmpText);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query object once the callable is garbage-collected, since
                // every refresh reuses it.
                _statement.release();
            }
        });
    }

    @Override // melnotro.branchoffice2.AnalysisDao
    public void replaceAll(final List<AnalysisItem> analyses) {
        // Outer transaction around the inherited clear-then-insert: the nested begin and end calls
        // in clear and insert join it, so the delete and the new rows commit together, and a
        // failing insert also undoes the delete.
        this.__db.beginTransaction();
        try {
            super.replaceAll(analyses);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
