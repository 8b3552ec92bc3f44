/*
 * Room implementation of FilterDao over the `filters` table. Rows whose sportId is NULL or empty
 * act as general filters; the others belong to a sport. `getAll` returns only the general filters
 * ordered by "order", and `getBySportId` returns one sport's filters with no ORDER BY; both are
 * LiveData that re-query on any change to the table. `replaceAll` wraps the base class's
 * delete-then-insert in an outer transaction, and the transactions opened by `deleteAll` and
 * `insertAll` nest inside it, so both commit or roll back together.
 */
package melnotro.branchoffice2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.datetime.FilterItem;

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

public final class FilterDaoImpl extends FilterDao {
    public final RoomDatabase __db;
    /**
     * Upserts by id. A row with the same id is replaced, even when the new item carries a
     * different sportId.
     */
    public final EntityInsertionAdapter<FilterItem> __insertionAdapterOfFilterItem;
    /**
     * Despite its name, this statement removes only general filters; rows that carry a sportId
     * survive.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfDeleteBySportId;

    public FilterDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfFilterItem = new EntityInsertionAdapter<FilterItem>(roomDatabase) {
            @Override
            public String createQuery() {
                // `order` is quoted because ORDER is an SQL keyword.
                return "INSERT OR REPLACE INTO `filters` (`id`,`sportId`,`name`,`order`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FilterItem filterItem) {
                // Each nullable string is bound as SQL NULL when absent; the order at index 4 is
                // always bound as a number.
                if (filterItem.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, filterItem.getId());
                }
                if (filterItem.getSportId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, filterItem.getSportId());
                }
                if (filterItem.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, filterItem.getName());
                }
                statement.bindLong(4, filterItem.getOrder());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // NULL and empty string both count as having no sport. With rows whose sportId is
                // null, '' and 'x', the first two are deleted.
                return "DELETE from filters WHERE sportId IS NULL or sportId = ''";
            }
        };
        this.__preparedStmtOfDeleteBySportId = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE from filters WHERE sportId = ?";
            }
        };
    }

    @Override
    public LiveData<List<FilterItem>> getAll() {
        // The double quotes let the keyword `order` be used as a column name. Sorting is
        // ascending.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from filters WHERE sportId IS NULL OR sportId = '' ORDER BY \"order\"", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"filters"}, false, new Callable<List<FilterItem>>() {
            @Override
            public List<FilterItem> call() throws Exception {
                Cursor cursor = DBUtil.query(FilterDaoImpl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int sportIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sportId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    // No matching rows produce an empty list, not null.
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        FilterItem filterItem = new FilterItem();
                        // The name stays null unless the column holds a value.
                        String name = null;
                        filterItem.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                        filterItem.setSportId(cursor.isNull(sportIdIndex) ? null : cursor.getString(sportIdIndex));
                        if (!cursor.isNull(nameIndex)) {
                            name = cursor.getString(nameIndex);
                        }
                        filterItem.setName(name);
                        filterItem.setOrder(cursor.getInt(orderIndex));
                        result.add(filterItem);
                    }
                    return result;
                } finally {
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

    @Override
    public LiveData<List<FilterItem>> getBySportId(String sportId) {
        // There is no ORDER BY, so the row order is whatever SQLite returns.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from filters WHERE sportId = ?", 1);
        // A null sportId binds NULL, and `sportId = NULL` matches no row; general filters are
        // reached only through `getAll`.
        if (sportId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sportId);
        }
        // The sportId is bound once above, so every re-run of this LiveData uses the same value.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"filters"}, false, new Callable<List<FilterItem>>() {
            @Override
            public List<FilterItem> call() throws Exception {
                Cursor cursor = DBUtil.query(FilterDaoImpl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int sportIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sportId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        FilterItem filterItem = new FilterItem();
                        String name = null;
                        filterItem.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                        filterItem.setSportId(cursor.isNull(sportIdIndex) ? null : cursor.getString(sportIdIndex));
                        if (!cursor.isNull(nameIndex)) {
                            name = cursor.getString(nameIndex);
                        }
                        filterItem.setName(name);
                        filterItem.setOrder(cursor.getInt(orderIndex));
                        result.add(filterItem);
                    }
                    return result;
                } finally {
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

    @Override
    public void insertAll(List<FilterItem> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is upserted in one transaction; an exception rolls back every insert.
            this.__insertionAdapterOfFilterItem.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after it ends, so the shared statement is
        // returned even if the delete throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(statement);
        }
    }

    @Override
    public void deleteBySportId(String sportId) {
        this.__db.assertNotSuspendingTransaction();
        // A null sportId deletes nothing, because the equality test against NULL is never true.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteBySportId.acquire();
        if (sportId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sportId);
        }
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteBySportId.release(statement);
        }
    }

    @Override
    public void replaceAll(List<FilterItem> list) {
        // The outer transaction spans both steps; `deleteAll` and `insertAll` each begin, and run
        // their own suspending-transaction checks, inside it.
        this.__db.beginTransaction();
        try {
            // If `insertAll` throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back the deletion as well, leaving the old general filters in place.
            super.replaceAll(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * No type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
