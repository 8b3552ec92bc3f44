/*
 * Scroll view that takes over a touch stream only when the drag is mainly vertical and longer than
 * the touch slop. It also spreads scroll changes to any number of listeners. The constructor
 * installs a single internal listener through the superclass, and that listener forwards each
 * change to scrollListeners in insertion order. The public setOnScrollChangeListener throws, so
 * listeners must go through addScrollListener and removeScrollListener. During interception the
 * down position is stored and the parent is told not to intercept on down. Every event is fed to
 * onTouchEvent, and later events are compared with the stored position.
 */
package cz.pelvalin.fortuna.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Scroll view that intercepts only mostly vertical drags and forwards scroll changes to several listeners.
 */
public final class VerticalNestedScrollView extends NestedScrollView {

    /**
     * ArrayList keeps insertion order and allows duplicates, so a listener added twice is called
     * twice; remove drops only its first occurrence.
     */
    public final List<NestedScrollView.OnScrollChangeListener> scrollListeners;
    public float downX;
    public float downY;

    /**
     * Adding or removing a listener from inside a callback changes the list during iteration, and
     * the ArrayList iterator then throws ConcurrentModificationException.
     */
    public static final void dispatchScrollChange(VerticalNestedScrollView view, NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Iterator<NestedScrollView.OnScrollChangeListener> iterator = view.scrollListeners.iterator();

        while(iterator.hasNext()) {
            NestedScrollView.OnScrollChangeListener listener = iterator.next();
            listener.onScrollChange(scrollView, scrollX, scrollY, oldScrollX, oldScrollY);
        }

    }

    public final boolean addScrollListener( NestedScrollView.OnScrollChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        return this.scrollListeners.add(listener);
    }

    public final boolean removeScrollListener( NestedScrollView.OnScrollChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        return this.scrollListeners.remove(listener);
    }

    @Override
    public boolean onInterceptTouchEvent( MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        boolean down = false;
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            down = true;
        }

        // The value is true only on ACTION_DOWN and false for every later event, so the parent may
        // intercept again, for example during a horizontal drag.
        this.getParent().requestDisallowInterceptTouchEvent(down);
        if (down) {
            this.stopNestedScroll();
        }

        // Passing every event to onTouchEvent lets the scroll view track the gesture even before
        // this method intercepts it.
        super.onTouchEvent(ev);
        boolean intercept = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = ev.getX();
            this.downY = ev.getY();
        } else {
            float absDeltaX = Math.abs(ev.getX() - this.downX);
            float absDeltaY = Math.abs(ev.getY() - this.downY);
            // Example: with a slop of 24, a move of dx 5 and dy 30 is intercepted, while dx 40 and
            // dy 30 is not.
            intercept = this.isVerticalScroll(absDeltaX, absDeltaY);
        }

        return intercept;
    }

    @kotlin.Deprecated(message = "Use addScrollListener!!")
    public Void rejectScrollChangeListener( NestedScrollView.OnScrollChangeListener listener) {
        throw new UnsupportedOperationException("Use addScrollListener!!");
    }

    public final boolean isVerticalScroll(float absDeltaX, float absDeltaY) {
        boolean vertical = absDeltaX < absDeltaY;
        // The touch slop is in pixels scaled for screen density, so the threshold distance matches
        // across devices.
        boolean bySlop = absDeltaY > (float)ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
        return vertical && bySlop;
    }

    @Override
    public void setOnScrollChangeListener( NestedScrollView.OnScrollChangeListener listener) {
        // Always ends in UnsupportedOperationException, because rejectScrollChangeListener throws.
        this.rejectScrollChangeListener(listener);
    }


    public VerticalNestedScrollView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        // The superclass setter is called directly because the overridden setter throws.
        super.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            public final void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                VerticalNestedScrollView.dispatchScrollChange(VerticalNestedScrollView.this, scrollView, scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });
        this.scrollListeners = new ArrayList<>();
    }
}
