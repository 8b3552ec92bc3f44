/*
 * Lifts RecyclerView items while they move. When a move starts on an item whose view tag equals
 * the string ANIMATE_SOLID_APP_BACKGROUND, the view gets 8 px elevation and the app background
 * color. When the move finishes, it gets elevation 0, a transparent background and a cleared tag.
 * Clearing the tag makes the lift one-shot, so the tag must be set again before each move that
 * should be lifted.
 */
package melnotro.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import cz.pelvalin.fortuna.ro.R;

import androidx.core.view.ViewCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

/**
 * Items tagged with {@code ANIMATE_SOLID_APP_BACKGROUND} get an elevation and the app background
 * color in {@link #O}, and lose both (and the tag) in {@link #N}.
 */
public final class BackgroundColorItemAnimator extends DefaultItemAnimator {
    public static final Companion Companion = new Companion(null);

    public BackgroundColorItemAnimator() {
        // Change animations are turned off and moves get zero duration; only the move callbacks
        // below add any styling.
        setSupportsChangeAnimations(false);
        setMoveDuration(0L);
    }

    @Override // androidx.recyclerview.widget.DefaultItemAnimator
    public void onMoveFinished(RecyclerView.ViewHolder holder) {
        View itemView;
        super.onMoveFinished(holder);
        if (holder != null) {
            itemView = holder.itemView;
        } else {
            itemView = null;
        }
        Object tag = itemView != null ? itemView.getTag() : null;
        if (tag != null && Intrinsics.areEqual(tag, "ANIMATE_SOLID_APP_BACKGROUND")) {
            ViewCompat.setElevation(holder.itemView, 0.0f);
            holder.itemView.setTag(null);
            View view = holder.itemView;
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), android.R.color.transparent));
        }
    }

    @Override // androidx.recyclerview.widget.DefaultItemAnimator
    public void onMoveStarting(RecyclerView.ViewHolder holder) {
        View itemView;
        super.onMoveStarting(holder);
        if (holder != null) {
            itemView = holder.itemView;
        } else {
            itemView = null;
        }
        Object tag = itemView != null ? itemView.getTag() : null;
        // The start hook checks the tag without clearing it, because the finish hook needs the
        // same tag still present to undo the styling.
        if (tag != null && Intrinsics.areEqual(tag, "ANIMATE_SOLID_APP_BACKGROUND")) {
            ViewCompat.setElevation(holder.itemView, 8.0f);
            View view = holder.itemView;
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.backgroundColor));
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
