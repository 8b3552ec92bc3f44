/*
 * A ViewPager that advances its page on a timer and can size its own height from its width. It
 * posts a single FlipRunnable with postDelayed. While state is 1, that runnable flips one page and
 * reposts itself. Pausing, detaching, hiding or a touch-down sets state 2 and removes the pending
 * post. Resuming, reattaching, becoming visible or lifting a finger posts it again, with a full
 * interval before the next flip. None of these hooks leave state 0; only an explicit resume()
 * starts flipping from it.
 */
package melnotro.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.attrs.AttrIds;
import androidx.viewpager.widget.PagerAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Automatically switches pages in specified intervals. Can rewind and pause flipping when
 * touched.
 * Also supports aspect ratio.
 */
public class AutoFlipViewPager extends ViewPager {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    public Float aspectRatio;

    public long interval = 4000L;

    // 0 = off, 1 = flipping, 2 = paused
    public byte state;

    /**
     * Pages moved per flip. It is read from the attributes as an integer, so a negative value
     * flips backwards.
     */
    public byte direction = 1;

    public boolean rewind = true;

    public boolean pauseOnTouch = true;

    /**
     * One shared instance, so removeCallbacks in pause and resume cancels the same callback that
     * was posted.
     */
    public final Runnable flipRunnable = new FlipRunnable(this);

    public AutoFlipViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes =
                    context.obtainStyledAttributes(attributeSet, AttrIds.AutoFlipViewPager);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes,
                    "context.obtainStyledAttr…leable.AutoFlipViewPager)");
            AutoFlipViewPager autoFlipViewPager = this;
            // A true boolean at attribute index 1 (the default) arms the pager in state 2 rather
            // than 1, and onAttachedToWindow then calls resume. Without attributes, state stays 0
            // and nothing flips until resume() is called.
            autoFlipViewPager.state =
                    obtainStyledAttributes.getBoolean(1, true) ? (byte) 2 : (byte) 0;
            autoFlipViewPager.interval = obtainStyledAttributes.getInteger(3, 4000);
            autoFlipViewPager.rewind = obtainStyledAttributes.getBoolean(6, autoFlipViewPager.rewind);
            autoFlipViewPager.pauseOnTouch =
                    obtainStyledAttributes.getBoolean(5, autoFlipViewPager.pauseOnTouch);
            autoFlipViewPager.direction =
                    (byte) obtainStyledAttributes.getInteger(2, autoFlipViewPager.direction);
            if (obtainStyledAttributes.hasValue(4)) {
                setPageMargin(obtainStyledAttributes.getDimensionPixelSize(4, 0));
            }
            if (obtainStyledAttributes.hasValue(0)) {
                float ratio = obtainStyledAttributes.getFloat(0, 0.0f);
                // A non-positive ratio counts as absent, so the height is measured normally.
                setAspectRatio(ratio > 0.0f ? Float.valueOf(ratio) : null);
            }
            obtainStyledAttributes.recycle();
        }
    }

    public final void onVisibilityChange(int visibility) {
        // Hiding pauses any pager that is not off, and showing resumes only a paused one, so an
        // off pager stays off.
        if (visibility != View.VISIBLE && this.state != 0) {
            pause();
        } else if (visibility == View.VISIBLE && this.state == 2) {
            resume();
        }
    }

    public final void pause() {
        this.state = (byte) 2;
        // Cancels the pending tick so no flip happens while paused.
        removeCallbacks(this.flipRunnable);
    }

    public final void resume() {
        // State becomes 1 only when both the window and this view are visible; otherwise it is 2.
        // The posted tick then sees state 2 and ends without flipping or reposting.
        this.state =
                getWindowVisibility() == View.VISIBLE && getVisibility() == View.VISIBLE ? (byte) 1 : (byte) 2;
        // Removing before posting keeps at most one tick pending. Repeated resume calls therefore
        // restart the interval instead of stacking flips.
        removeCallbacks(this.flipRunnable);
        postDelayed(this.flipRunnable, this.interval);
    }

    public final Float getAspectRatio() {
        return this.aspectRatio;
    }

    public final byte getDirection() {
        return this.direction;
    }

    public final long getInterval() {
        return this.interval;
    }

    public final boolean getPauseOnTouch() {
        return this.pauseOnTouch;
    }

    public final boolean getRewind() {
        return this.rewind;
    }

    public final byte getState() {
        return this.state;
    }

    public final void setInterval(long interval) {
        this.interval = interval;
    }

    public final void setPauseOnTouch(boolean pauseOnTouch) {
        this.pauseOnTouch = pauseOnTouch;
    }

    public void flipToNext() {
        PagerAdapter adapter = getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        int currentItem = super.getCurrentItem() + this.direction;
        // Example with 5 pages and rewind on: from page 4 with direction 1, the target 5 becomes
        // (5 + 5) % 5 = 0. From page 0 with direction -1, the target -1 becomes (5 - 1) % 5 = 4.
        // With rewind off or no pages, the raw target goes to setCurrentItem.
        setCurrentItem((count <= 0 || !this.rewind) ? currentItem : (count + currentItem) % count, true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Runs only when pauseOnTouch is set and the pager is not off. ACTION_DOWN pauses, and
        // ACTION_UP or ACTION_CANCEL resumes with a fresh interval. Other actions or a null event
        // change nothing, and the event is always passed on to the superclass.
        if (this.pauseOnTouch && this.state != 0) {
            Integer action = motionEvent != null ? Integer.valueOf(motionEvent.getActionMasked()) : null;
            if (action == null || action.intValue() != MotionEvent.ACTION_DOWN) {
                boolean released = true;
                if ((action == null || action.intValue() != MotionEvent.ACTION_CANCEL) && (action == null || action.intValue() != MotionEvent.ACTION_UP)) {
                    released = false;
                }
                if (released) {
                    resume();
                }
            } else {
                pause();
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a paused, visible pager restarts here, and resume still checks window visibility.
        if (this.state == 2 && getVisibility() == View.VISIBLE) {
            resume();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pausing removes the pending tick and leaves state 2, so onAttachedToWindow can restart
        // it.
        if (this.state != 0) {
            pause();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The ratio applies only with wrap_content height. Example: width 1080, no padding,
        // ratio 1.5 gives an AT_MOST height of 720.
        if (getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT || this.aspectRatio == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int size = (View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()) - getPaddingRight();
        Float ratio = this.aspectRatio;
        Intrinsics.checkNotNull(ratio);
        // The division is truncated before vertical padding is added. For example, width 1000 with
        // ratio 1.5 gives 666, plus top and bottom padding.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(((int) (size / ratio.floatValue())) + getPaddingTop() + getPaddingBottom(), View.MeasureSpec.AT_MOST));
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Window visibility changes use the same pause and resume rules as setVisibility.
        onVisibilityChange(visibility);
    }

    public final void setAspectRatio(Float ratio) {
        // Null, zero, negative and NaN ratios all end up as null, and a layout is requested only
        // when the stored value changes.
        if (ratio != null && !(ratio.floatValue() > 0.0f)) {
            ratio = null;
        }
        if (!Intrinsics.areEqual(this.aspectRatio, ratio)) {
            this.aspectRatio = ratio;
            requestLayout();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        onVisibilityChange(visibility);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
