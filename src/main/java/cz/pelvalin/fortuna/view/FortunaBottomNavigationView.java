/*
 * Material bottom navigation bar whose only change is a higher cap on the number of menu items.
 * The constructors only forward to the base view.
 */
package cz.pelvalin.fortuna.view;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FortunaBottomNavigationView extends com.google.android.material.bottomnavigation.BottomNavigationView {
    /**
     * The companion has no members and is created once, when the class loads.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FortunaBottomNavigationView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public FortunaBottomNavigationView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public FortunaBottomNavigationView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps attributeSet and uses 0 for defStyleAttr.
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Allows up to six navigation items
    @Override
    public int getMaxItemCount() {
        return 6;
    }
}
