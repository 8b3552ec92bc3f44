/*
 * Plain RecyclerView holder that keeps the item view and throws if given null, via Kotlin's
 * parameter check.
 */
package melnotro.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }
}
