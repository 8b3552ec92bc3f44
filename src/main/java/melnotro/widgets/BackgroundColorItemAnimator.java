package melnotro.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f;

import cz.pelvalin.fortuna.ro.R;

import melnotro.f4.d1;
import melnotro.mz.DefaultConstructorMarker;
import melnotro.mz.Intrinsics;
import melnotro.r3.ContextCompat;

/**
 * Items tagged with {@code ANIMATE_SOLID_APP_BACKGROUND} get an elevation and the app background
 * color in {@link #O}, and lose both (and the tag) in {@link #N}.
 */
public final class BackgroundColorItemAnimator extends f {
    public static final Companion Companion = new Companion(null);

    public BackgroundColorItemAnimator() {
        R(false);
        v(0L);
    }

    @Override // androidx.recyclerview.widget.f
    public void N(RecyclerView.d0 holder) {
        View itemView;
        // Base handling runs first. The tag is cleared below, so each tagging gets the highlight
        // once.
        super.N(holder);
        if (holder != null) {
            itemView = holder.itemView;
        } else {
            itemView = null;
        }
        Object tag = itemView != null ? itemView.getTag() : null;
        if (tag != null && Intrinsics.g(tag, "ANIMATE_SOLID_APP_BACKGROUND")) {
            // The 0 here undoes the 8 set in O. Clearing the tag keeps later O calls from
            // reapplying the highlight.
            d1.N0(holder.itemView, 0.0f);
            holder.itemView.setTag(null);
            View view = holder.itemView;
            view.setBackgroundColor(ContextCompat.c(view.getContext(), android.R.color.transparent));
        }
    }

    @Override // androidx.recyclerview.widget.f
    public void O(RecyclerView.d0 holder) {
        View itemView;
        super.O(holder);
        if (holder != null) {
            itemView = holder.itemView;
        } else {
            itemView = null;
        }
        Object tag = itemView != null ? itemView.getTag() : null;
        // The tag must equal this exact string. It is kept here so that N can match it and undo
        // the changes.
        if (tag != null && Intrinsics.g(tag, "ANIMATE_SOLID_APP_BACKGROUND")) {
            d1.N0(holder.itemView, 8.0f);
            View view = holder.itemView;
            view.setBackgroundColor(ContextCompat.c(view.getContext(), R.color.backgroundColor));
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
