package melnotro.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import melnotro.mz.m;

/**
 * Holds an item view with no data; nothing is looked up or rebound after construction.
 */
public final class EmptyViewHolder extends RecyclerView.d0 {

    public EmptyViewHolder(View view) {
        m.l(view, "view");
        super(view);
    }
}
