/*
 * Stores carousel items in the `carousel` table through Room. `replaceAll` upserts a list in one
 * transaction, `clear` deletes every row, and `getAll` returns the rows ordered by id as LiveData
 * that re-runs its query whenever the table changes. The insertion adapter and the delete
 * statement are built once in the constructor and reused on every call. Rows whose ids are not in
 * the list given to `replaceAll` stay in the table; only `clear` removes them.
 */
package melnotro.branchoffice2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.home.model2.CarouselItem;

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

public final class CarouselDaoImpl implements BranchOfficeHistoryStore {
    /**
     * Every write runs on this database, and its invalidation tracker re-runs `getAll` after the
     * `carousel` table changes.
     */
    public final RoomDatabase __db;
    /**
     * Upserts items. INSERT OR REPLACE overwrites a row that already has the same id instead of
     * failing.
     */
    public final EntityInsertionAdapter<CarouselItem> __insertionAdapterOfCarouselItem;
    /**
     * One compiled DELETE statement shared across calls; each use must acquire it and release it
     * afterwards.
     */
    public final SharedSQLiteStatement __preparedStmtOfClear;

    public CarouselDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCarouselItem = new EntityInsertionAdapter<CarouselItem>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, CarouselItem carouselItem) {
                // The id is always bound as a number. Each nullable string below is checked and
                // bound as SQL NULL rather than passed to bindString.
                statement.bindLong(1, carouselItem.getId());
                if (carouselItem.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, carouselItem.getTitle());
                }
                if (carouselItem.getPictureId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, carouselItem.getPictureId());
                }
                if (carouselItem.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, carouselItem.getUrl());
                }
            }

            @Override
            public String createQuery() {
                // The placeholder order must match the bind indexes 1 to 4 used in `bind`.
                return "INSERT OR REPLACE INTO `carousel` (`id`,`title`,`pictureId`,`url`) VALUES (?,?,?,?)";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM carousel";
            }
        };
    }

    @Override
    public void replaceAll(List<CarouselItem> list) {
        // Rejects a call made from inside a suspending transaction, because this method blocks and
        // opens its own transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is written in one transaction, so an exception rolls all of it back.
            // For example, with ids 1 and 2 where row 2 exists, row 2 is replaced and row 1 is
            // added. An empty list commits with no change.
            this.__insertionAdapterOfCarouselItem.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful was reached; otherwise the inserts are
            // rolled back.
            this.__db.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released in finally, so it
        // returns to the shared slot even when the delete throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(statement);
        }
    }

    @Override
    public LiveData<List<CarouselItem>> getAll() {
        // Acquired once for each `getAll` call and reused by every re-run of the callable below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM carousel ORDER BY id", 0);
        // The table list makes any change to `carousel` trigger a re-query. False means the query
        // does not run inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"carousel"}, false, new Callable<List<CarouselItem>>() {
            @Override
            public List<CarouselItem> call() throws Exception {
                Cursor cursor = DBUtil.query(CarouselDaoImpl.this.__db, query, false, null);
                try {
                    // Columns are looked up by name on each run; a missing column throws instead
                    // of reading the wrong index.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int pictureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pictureId");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        CarouselItem carouselItem = new CarouselItem();
                        carouselItem.setId(cursor.getInt(idIndex));
                        carouselItem.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                        carouselItem.setPictureId(cursor.isNull(pictureIdIndex) ? null : cursor.getString(pictureIdIndex));
                        carouselItem.setUrl(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex));
                        result.add(carouselItem);
                    }
                    // An empty table yields an empty list, never null.
                    return result;
                } finally {
                    // Only the cursor is closed here; the query stays alive for the next re-run.
                    cursor.close();
                }
            }

            // Releases the query once the observer is collected.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * None of these columns needs a type converter, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
