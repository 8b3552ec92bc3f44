/*
 * Turns a tap on a RecyclerView row into a call on an ItemListener, passing the row's adapter
 * position. The constructor installs the click handler on the item view. That handler reads the
 * listener through getListener, so attachListener or setListener must run before the first tap.
 * Subclasses supply bindView and recycle.
 */
package melnotro.esports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class ClickableViewHolder extends RecyclerView.ViewHolder {
    public ItemListener listener;

    public ClickableViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onItemClicked(ClickableViewHolder.this, view);
            }
        });
    }

    /**
     * Passes the holder's current adapter position, not the position it was bound at. During a
     * removal this can be RecyclerView.NO_POSITION (-1), which is handed on unchanged.
     */
    public static final void onItemClicked(ClickableViewHolder clickableViewHolder, View view) {
        Intrinsics.checkNotNullParameter(clickableViewHolder, "this$0");
        clickableViewHolder.getListener().onItemClick(clickableViewHolder.getAdapterPosition());
    }

    public abstract void bindView();

    /**
     * With no listener set, this throws Kotlin's uninitialized-property exception, so the return
     * null is never reached.
     */
    public final ItemListener getListener() {
        ItemListener itemListener = this.listener;
        if (itemListener != null) {
            return itemListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        return null;
    }

    public abstract void recycle();

    public final void setListener(ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(itemListener, "<set-?>");
        this.listener = itemListener;
    }

    /**
     * Does the same as setListener; both reject a null listener.
     */
    public final void attachListener(ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(itemListener, "listener");
        setListener(itemListener);
    }
}
