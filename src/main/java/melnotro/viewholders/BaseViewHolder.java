package melnotro.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import melnotro.mz.m;

/**
 * Plain holder base for item views with no fields of their own; TitleViewHolder builds on it.
 */
public class BaseViewHolder extends RecyclerView.d0 {
    public BaseViewHolder(View view) {
        m.l(view, "itemView");
        super(view);
    }
}
