/*
 * Animates RecyclerView removals and additions as horizontal slides. A removed item moves left by
 * its own width. An added item starts one width to the right and slides back to 0, so with width
 * 1080 it goes from 1080 to 0. Both methods start their animation at once and return true, while
 * moves use the default animation with a 100 ms duration.
 */
package melnotro.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import androidx.core.view.ViewCompat;
import kotlin.jvm.internal.Intrinsics;

public final class SlideOutItemAnimator extends DefaultItemAnimator {
    public SlideOutItemAnimator() {
        setSupportsChangeAnimations(true);
        setMoveDuration(100L);
    }

    @Override // androidx.recyclerview.widget.DefaultItemAnimator
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Removal and addition use the same 100 duration; removal slides to minus-width.
        ViewCompat.animate(holder.itemView).setDuration(100L).translationX(-holder.itemView.getWidth()).start();
        return true;
    }

    @Override // androidx.recyclerview.widget.DefaultItemAnimator
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        view.setTranslationX(view.getWidth());
        ViewCompat.animate(holder.itemView).setDuration(100L).translationX(0f).start();
        return true;
    }
}
