package melnotro.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds an item view with no data; nothing is looked up or rebound after construction.
 */
public final class EmptyViewHolder extends RecyclerView.d0 {

    public EmptyViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super(view);
    }
}
