/*
 * Adapts two lists of DiffItem to the DiffUtil callback contract. DiffUtil first asks for both
 * sizes, then calls areItemsTheSame and, for pairs that match, areContentsTheSame, passing a
 * position into each list. Identity is delegated to isSameItem and content to hasSameContent, both
 * called on the old item with the new one as argument. A null list counts as an empty one.
 */
package melnotro.diffadapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class ListDiffCallback<T extends AsyncListDiffer.DiffItem> extends DiffUtil.Callback {
    public final List<T> newList;
    public final List<T> oldList;

    public ListDiffCallback(List<? extends T> oldList, List<? extends T> newList) {
        // The unchecked casts only drop the wildcards; this class only reads the lists through
        // size and get.
        this.oldList = (List<T>) oldList;
        this.newList = (List<T>) newList;
    }

    @Override
    public int getNewListSize() {
        List<T> list = this.newList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public int getOldListSize() {
        List<T> list = this.oldList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem;
        List<T> oldItems = this.oldList;
        T newItem = null;
        // A missing list or an out-of-range position yields null instead of throwing, so a stray
        // position compares as an absent item.
        if (oldItems == null || oldItems.size() <= oldItemPosition) {
            oldItem = null;
        } else {
            oldItem = oldItems.get(oldItemPosition);
        }
        List<T> newItems = this.newList;
        if (newItems != null && newItems.size() > newItemPosition) {
            newItem = newItems.get(newItemPosition);
        }
        // Two absent items count as the same, but one absent against a present item does not; for
        // example, a null element at both positions returns true without calling isSameItem.
        if (oldItem == null && newItem == null) {
            return true;
        }
        if (oldItem == null || newItem == null || !oldItem.isSameItem(newItem)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem;
        List<T> oldItems = this.oldList;
        T newItem = null;
        if (oldItems == null || oldItems.size() <= oldItemPosition) {
            oldItem = null;
        } else {
            oldItem = oldItems.get(oldItemPosition);
        }
        List<T> newItems = this.newList;
        if (newItems != null && newItems.size() > newItemPosition) {
            newItem = newItems.get(newItemPosition);
        }
        if (oldItem == null && newItem == null) {
            return true;
        }
        // Uses the same null rules as areItemsTheSame, but content is judged by hasSameContent on
        // the old item.
        if (oldItem == null || newItem == null || !oldItem.hasSameContent(newItem)) {
            return false;
        }
        return true;
    }
}
