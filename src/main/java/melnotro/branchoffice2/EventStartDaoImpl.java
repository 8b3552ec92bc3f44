/*
 * Persists event-start records, each a string id with a long timestamp, in the `eventstart` table.
 * `insert` upserts one record. `deleteById` and `deleteOlderThan` remove rows through shared
 * prepared statements. `getOlderThan` reads synchronously on the caller's thread, while `get`
 * returns LiveData that re-queries whenever the table changes. Every write runs in its own
 * transaction and first checks that it is not inside a suspending transaction.
 */
package melnotro.branchoffice2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import melnotro.entities.EventStartEntity;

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

public final class EventStartDaoImpl implements EventStartDao {
    public final RoomDatabase __db;
    /**
     * Upserts. Inserting an id that already exists replaces that row, which updates its timestamp.
     */
    public final EntityInsertionAdapter<EventStartEntity> __insertionAdapterOfEventStartEntity;
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;
    /**
     * Shared statements: each use acquires one before binding and releases it in finally.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

    public EventStartDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfEventStartEntity = new EntityInsertionAdapter<EventStartEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `eventstart` (`id`,`timestamp`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventStartEntity eventStartEntity) {
                // A null id is bound as SQL NULL rather than passed to bindString.
                if (eventStartEntity.getIdValue() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, eventStartEntity.getIdValue());
                }
                statement.bindLong(2, eventStartEntity.getTimestamp());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM eventstart WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The comparison is strict. With a cutoff of 1000, a row stamped 999 is deleted
                // and a row stamped 1000 is kept.
                return "DELETE FROM eventstart WHERE timestamp < ?";
            }
        };
    }

    @Override
    public void insert(EventStartEntity eventStartEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfEventStartEntity.insert(eventStartEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteById(String eventId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteById.acquire();
        // A null id binds NULL, and `id = NULL` is never true in SQL, so the delete removes
        // nothing.
        if (eventId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, eventId);
        }
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(statement);
        }
    }

    @Override
    public void deleteOlderThan(long olderThan) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteOlderThan.acquire();
        // Binding happens before the transaction begins. The release in finally comes after
        // endTransaction so the statement can be reused.
        statement.bindLong(1, olderThan);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteOlderThan.release(statement);
        }
    }

    @Override
    public List<EventStartEntity> getOlderThan(long olderThan) {
        // Uses the same strict predicate as `deleteOlderThan`, so both calls with the same cutoff
        // target the same rows, barring writes in between.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM eventstart WHERE timestamp < ?", 1);
        query.bindLong(1, olderThan);
        // Blocking read on the calling thread; it rejects a call made from inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            // No matches produce an empty list.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                EventStartEntity eventStartEntity = new EventStartEntity();
                eventStartEntity.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                eventStartEntity.setTimestamp(cursor.getLong(timestampIndex));
                result.add(eventStartEntity);
            }
            return result;
        } finally {
            cursor.close();
            // This query is used once, so it is released right after the cursor closes, unlike the
            // LiveData query in `get`.
            query.release();
        }
    }

    @Override
    public LiveData<EventStartEntity> get(String eventId) {
        // The id is bound once here, so every re-run of the LiveData looks up the same id.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM eventstart WHERE id = ?", 1);
        if (eventId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, eventId);
        }
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"eventstart"}, false, new Callable<EventStartEntity>() {
            @Override
            public EventStartEntity call() throws Exception {
                Cursor cursor = DBUtil.query(EventStartDaoImpl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    EventStartEntity eventStartEntity = null;
                    // Only the first matching row is read. With no match the LiveData emits null;
                    // a null id also emits null, since `id = NULL` matches nothing.
                    if (cursor.moveToFirst()) {
                        eventStartEntity = new EventStartEntity();
                        eventStartEntity.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                        eventStartEntity.setTimestamp(cursor.getLong(timestampIndex));
                    }
                    return eventStartEntity;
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

    /**
     * No type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
