/*
 * A RecyclerView subclass with no added behaviour, offering only the context-and-attributes
 * constructor that layout inflation uses.
 */
package cz.pelvalin.fortuna.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GlowRecyclerView extends RecyclerView {
    public GlowRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
