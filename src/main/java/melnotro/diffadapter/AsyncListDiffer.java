package melnotro.diffadapter;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diffs each submitted list against the one submitted before it. Results reach target on the main
 * looper.
 */
public final class AsyncListDiffer<T extends AsyncListDiffer.DiffItem> {
    public List<? extends T> currentList;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ListUpdateListener<T> target;

    public interface DiffItem {
        boolean hasSameContent(DiffItem diffItem);

        boolean isSameItem(DiffItem diffItem);
    }

    public interface ListUpdateListener<T> {
        void onListApplied(List<? extends T> list);

        void onListAppliedWithDiff(List<? extends T> list, DiffUtil.DiffResult diffResult);
    }

    public AsyncListDiffer(ListUpdateListener<T> listUpdateListener) {
        this.target = listUpdateListener;
    }

    public final ListUpdateListener<T> getTarget() {
        return this.target;
    }

    // Compares against the previously submitted list on a background thread and hands the
    // result to the target on the main thread.
    public final synchronized void submitList(final List<? extends T> list, final boolean withDiff) {
        // The baseline is the last submitted list, not the last applied one. On the first call it
        // is null, so every new item counts as inserted.
        final List previousList = this.currentList;
        // Each call starts its own thread, so several diffs can be running at the same time.
        new Thread(new Runnable() {
            public final List<T> oldList;

            {
                this.oldList = previousList;
            }

            public static final void postList(AsyncListDiffer differ, List newList) {
                differ.getTarget().onListApplied(newList);
            }

            public static final void postDiffResult(AsyncListDiffer differ, List newList, DiffUtil.DiffResult diffResult) {
                differ.getTarget().onListAppliedWithDiff(newList, diffResult);
            }

            @Override
            public void run() {
                ListDiffCallback listDiffCallback = new ListDiffCallback(this.oldList, list);
                if (withDiff) {
                    // Passing true asks DiffUtil to detect moved items as well.
                    final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(listDiffCallback, true);
                    Handler handler = AsyncListDiffer.this.handler;
                    final AsyncListDiffer differ = AsyncListDiffer.this;
                    final List submittedList = list;
                    // The listener always runs on the main thread, where RecyclerView adapter
                    // notifications must happen.
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            postDiffResult(differ, submittedList, diffResult);
                        }
                    });
                    return;
                }
                Handler handler = AsyncListDiffer.this.handler;
                final AsyncListDiffer differ = AsyncListDiffer.this;
                final List submittedList = list;
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        postList(differ, submittedList);
                    }
                });
            }
        }).start();
        // Set as soon as the thread starts, so the next submission diffs against this list even
        // while its own diff is still running.
        this.currentList = list;
    }
}
