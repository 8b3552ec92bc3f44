package melnotro.diffadapter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * items stays null until the differ delivers its first list, and it is only assigned from the
 * differ's main-thread callbacks.
 */
public abstract class DiffListAdapter<DATA extends AsyncListDiffer.DiffItem, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public List<? extends DATA> items;
    public final AsyncListDiffer<DATA> differ = new AsyncListDiffer<>(new AsyncListDiffer.ListUpdateListener<DATA>() {
        @Override
        public void onListApplied(List<? extends DATA> list) {
            // No diff was computed for this list, so every row is rebound.
            DiffListAdapter.this.items = list;
            DiffListAdapter.this.notifyDataSetChanged();
            DiffListAdapter.this.onCurrentListChanged();
        }

        @Override
        public void onListAppliedWithDiff(List<? extends DATA> list, DiffUtil.DiffResult diffResult) {
            DiffListAdapter.this.items = list;
            diffResult.dispatchUpdatesTo(DiffListAdapter.this);
            DiffListAdapter.this.onCurrentListChanged();
        }
    });

    /**
     * Called after every applied list, whether or not it was diffed.
     */
    public void onCurrentListChanged() {
        onDataUpdated();
    }

    /** Called after every applied list (the name the live overview adapters override). */
    public void onDataUpdated() {
    }

    public final void submitList(List<? extends DATA> list) {
        this.differ.submitList(list, true);
    }

    /**
     * skipDiff true posts the list without a diff, which leads to a full rebind.
     */
    public final void submitListWithMoves(List<? extends DATA> list, boolean skipDiff) {
        this.differ.submitList(list, !skipDiff);
    }

    /**
     * True once any list has been applied, even an empty one.
     */
    public final boolean hasItems() {
        return this.items != null;
    }

    public final DATA getItem(int position) {
        List<? extends DATA> list = this.items;
        // Returns null while no list has been applied, or when position is at or past the end.
        if (list == null || position >= list.size()) {
            return null;
        }
        List<? extends DATA> currentItems = this.items;
        return currentItems.get(position);
    }

    public final int getListSize() {
        List<? extends DATA> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /** The number of data items, under the name LiveDetailAdapter reads it (getItemCount adds its footer). */
    public final int getDataCount() {
        return getListSize();
    }
}
