package melnotro.diffadapter;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diffs each submitted list against the last applied one. Results reach target on the main
 * looper.
 */
public final class AsyncListDiffer<T extends AsyncListDiffer.DiffItem> {
    public List<? extends T> currentList;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ListUpdateListener<T> target;
    private int maxScheduledGeneration;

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

    private synchronized boolean applyIfLatest(int generation, List<? extends T> list) {
        if (generation != this.maxScheduledGeneration) {
            return false;
        }
        this.currentList = list;
        return true;
    }

    // Compares against the last applied list on a background thread and hands the
    // result to the target on the main thread.
    public final synchronized void submitList(final List<? extends T> list, final boolean withDiff) {
        // The baseline is the last applied list. On the first call it
        // is null, so every new item counts as inserted.
        final int runGeneration = ++this.maxScheduledGeneration;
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
                            if (AsyncListDiffer.this.applyIfLatest(runGeneration, list)) {
                                postDiffResult(differ, submittedList, diffResult);
                            }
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
                        if (AsyncListDiffer.this.applyIfLatest(runGeneration, list)) {
                            postList(differ, submittedList);
                        }
                    }
                });
            }
        }).start();
        // Set on the main thread when this list is applied; results of older submissions are
        // dropped.
    }
}
