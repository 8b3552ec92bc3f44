/*
 * Holder for rows with no content: it only keeps the view, rejecting null through Kotlin's
 * parameter check.
 */
package melnotro.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
