/*
 * Abstract base for betting-history row holders; it passes the item view to
 * RecyclerView.ViewHolder and checks that it is non-null.
 */
package app.pelladex;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BettingHistoryBaseViewHolder extends RecyclerView.ViewHolder {
    public BettingHistoryBaseViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
}
