/*
 * Declares filter storage operations plus a `replaceAll` that runs `deleteAll` and then
 * `insertAll`; the Room implementation wraps both calls in one transaction.
 */
package melnotro.branchoffice2;

import androidx.lifecycle.LiveData;

import app.datetime.FilterItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class FilterDao {
    public abstract void deleteAll();

    public abstract void deleteBySportId(String sportId);

    public abstract LiveData<List<FilterItem>> getAll();

    public abstract LiveData<List<FilterItem>> getBySportId(String sportId);

    public abstract void insertAll(List<FilterItem> list);

    // Drops the filters without a sport and stores the given ones.
    public void replaceAll(List<FilterItem> list) {
        // A null list throws here, before any row is deleted.
        Intrinsics.checkNotNullParameter(list, "items");
        deleteAll();
        insertAll(list);
    }
}
