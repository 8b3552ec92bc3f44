package app.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToTopKt {
    /**
     * Scrolls the list back to its first item. Which scroll call is used depends on whether the current
     * vertical offset is above the limit (8000 for a LinearLayoutManager, 40 otherwise).
     *
     * @param recycler to scroll to top
     */
    public static final void scrollToTop(RecyclerView recycler) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");

        int scrollY = recycler.computeVerticalScrollOffset();

        // A missing layout manager fails instanceof, so the limit is 40.
        int Y_LIMIT = (recycler.getLayoutManager() instanceof LinearLayoutManager ? 8000 : 40);
        // The test is strictly greater: an offset of exactly 8000 on a LinearLayoutManager still
        // takes smoothScrollToPosition(0).
        if (scrollY > Y_LIMIT) {
            recycler.scrollToPosition(0);
        } else {
            recycler.smoothScrollToPosition(0);
        }
    }
}
