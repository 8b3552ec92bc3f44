/*
 * Base for list filters: each subclass decides per item through valid, and filter applies that
 * test across a whole list.
 */
package app.live.overview;

import app.sport.live.LiveEventTreeItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ItemFilter {
    public static final int $stable = 0;

    public abstract boolean valid(LiveEventTreeItem liveEventTreeItem);

    /**
     * Copies the accepted items into a new list in input order and leaves the input untouched; a
     * null list returns null and an empty list returns an empty list.
     */
    public final List<LiveEventTreeItem> filter(List<LiveEventTreeItem> list) {
        if (list == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        Iterator<LiveEventTreeItem> it = list.iterator();
        while (it.hasNext()) {
            LiveEventTreeItem next = it.next();
            if (valid(next)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
