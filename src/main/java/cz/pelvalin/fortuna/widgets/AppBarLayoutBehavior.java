/*
 * Lets the app bar's dragging and nested-scroll collapsing be switched off at run time. While
 * swipeEnabled is false, both touch interception and the start of nested scrolls are refused, so
 * the app bar keeps its offset; while it is true, both go to the standard behavior.
 */
package cz.pelvalin.fortuna.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * Starts false, so a new behavior ignores touches and scrolls until setSwipeEnabled(true) is
     * called.
     */
    public boolean swipeEnabled;

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Touch handling is only passed on while swiping is enabled
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(parent, child, ev);
        }

        return false;
    }

    // Nested scrolling is only passed on while swiping is enabled
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int axes, int type) {
        if (swipeEnabled) {
            return super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type);
        }

        return false;
    }

    public final void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
}
