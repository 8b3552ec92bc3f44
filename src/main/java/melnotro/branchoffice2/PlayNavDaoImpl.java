/*
 * Stores play navigation entries in the `playnav` table. `insert` upserts a list in one
 * transaction, `clear` deletes all rows, and `getAll` exposes the rows sorted by "order" as a
 * Kotlin Flow that re-queries on every change to the table. The booleans `hot` and `loggedInOnly`
 * are stored as 0 or 1 and turned back into booleans on read. Entities are rebuilt through the
 * constructor, so the argument order on read must match the constructor's parameters.
 */
package melnotro.branchoffice2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import app.home.model2.PlayNavigationEntity;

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

public final class PlayNavDaoImpl implements PlayNavDao {
    public final RoomDatabase __db;
    /**
     * Upserts entries, turning an id of 0 into NULL on insert.
     */
    public final EntityInsertionAdapter<PlayNavigationEntity> __insertionAdapterOfPlayNavigationEntity;
    /**
     * Shared DELETE statement, acquired and released around each `clear`.
     */
    public final SharedSQLiteStatement __preparedStmtOfClear;

    public PlayNavDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfPlayNavigationEntity = new EntityInsertionAdapter<PlayNavigationEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL in place of an id of 0, so id 0 is inserted without an
                // explicit id, while an id of 5 upserts the row with id 5.
                return "INSERT OR REPLACE INTO `playnav` (`id`,`order`,`url`,`label`,`icon`,`hot`,`loggedInOnly`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlayNavigationEntity playNavigationEntity) {
                statement.bindLong(1, playNavigationEntity.getId());
                statement.bindLong(2, playNavigationEntity.getOrder());
                if (playNavigationEntity.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, playNavigationEntity.getUrl());
                }
                if (playNavigationEntity.getLabel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, playNavigationEntity.getLabel());
                }
                if (playNavigationEntity.getIcon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, playNavigationEntity.getIcon());
                }
                // true is stored as 1 and false as 0. Reads treat any nonzero value as true.
                statement.bindLong(6, playNavigationEntity.getHot() ? 1 : 0);
                statement.bindLong(7, playNavigationEntity.getLoggedInOnly() ? 1 : 0);
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE from playnav";
            }
        };
    }

    @Override
    public void insert(List<PlayNavigationEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure rolls back every row.
            this.__insertionAdapterOfPlayNavigationEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, after it ends.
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
    public kotlinx.coroutines.flow.Flow<List<PlayNavigationEntity>> getAll() {
        // Acquired once for each `getAll` call and reused every time the flow re-runs.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from playnav ORDER BY \"order\"", 0);
        // False means the query runs outside a transaction. The table list makes any write to
        // `playnav` trigger a new emission.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"playnav"}, new Callable<List<PlayNavigationEntity>>() {
            @Override
            public List<PlayNavigationEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(PlayNavDaoImpl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int hotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hot");
                    int loggedInOnlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loggedInOnly");
                    // An empty table emits an empty list.
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int order = cursor.getInt(orderIndex);
                        // The icon stays null unless the column holds a value.
                        String icon = null;
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                        if (!cursor.isNull(iconIndex)) {
                            icon = cursor.getString(iconIndex);
                        }
                        // The arguments follow the constructor's order. A stored 1 for hot becomes
                        // true and a 0 becomes false.
                        result.add(new PlayNavigationEntity(id, order, url, label, icon, cursor.getInt(hotIndex) != 0, cursor.getInt(loggedInOnlyIndex) != 0));
                    }
                    return result;
                } finally {
                    // Only the cursor is closed per run; the query is kept for later re-runs.
                    cursor.close();
                }
            }

            // Releases the query once the flow is collected.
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
