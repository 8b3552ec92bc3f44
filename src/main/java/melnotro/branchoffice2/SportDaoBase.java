/*
 * Declares the sport table operations and adds `replaceAll`, which clears the table and then
 * inserts the given list, in that order.
 */
package melnotro.branchoffice2;

import androidx.lifecycle.LiveData;

import app.datetime.SportItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class SportDaoBase {

  public abstract void clear();

  public abstract LiveData<List<SportItem>> getAll();

  public abstract void insert(final List<SportItem> sports);

  public void replaceAll(final List<SportItem> sports) {
    // Throws on a null list before anything is deleted, so a bad argument cannot leave the table
    // empty.
    Intrinsics.checkNotNullParameter(sports, "sports");
    clear();
    insert(sports);
  }

  public abstract LiveData<SportItem> getById(final String id);
}
