/*
 * Places two children side by side: the first starts at the left padding and the second runs from
 * the first's right edge to the right padding. When their measured widths together exceed the
 * width inside the padding, onMeasure measures the first child again with an AT_MOST width equal
 * to what the second leaves, so the first one narrows. onLayout uses those measured widths, so
 * measurement must come first, and the view expects at least two children.
 */
package cz.pelvalin.fortuna.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * ViewGroup se dvěma potomky vedle sebe; první se zúží, pokud se oba nevejdou do dostupné šířky.
 */
public final class ForumPostTitleLayout extends ViewGroup {

    public ForumPostTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int firstChildMeasuredWidth = paddingLeft + getChildAt(0).getMeasuredWidth();
        // This is the bottom edge, not a height, so both children span from the top padding down
        // to the bottom padding.
        int childHeight = (b - t) - getPaddingBottom();
        getChildAt(0).layout(paddingLeft, paddingTop, firstChildMeasuredWidth, childHeight);
        getChildAt(1).layout(
                firstChildMeasuredWidth,
                paddingTop,
                (r - l) - getPaddingRight(), childHeight
        );
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int singleWidth = getChildAt(1).getMeasuredWidth();
        int titleWidth = getChildAt(0).getMeasuredWidth();
        int totalWidth = singleWidth + titleWidth;
        // Example: with 300 available, a second child of 80 and a first of 260, the total of 340
        // is too wide, so the first child is measured again with AT_MOST 220.
        if (totalWidth > availableWidth) {//uplatni ellipsize na prvniho potomka
            getChildAt(0).measure(
                    MeasureSpec.makeMeasureSpec(
                            availableWidth - singleWidth, MeasureSpec.AT_MOST
                    ),
                    getChildAt(0).getMeasuredHeightAndState()
            );
        }

        // The request uses the sum from before narrowing; resolveSize clamps it to an EXACTLY or
        // AT_MOST spec, so 340 under AT_MOST 300 yields 300.
        int widthSize = resolveSize(totalWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int heightSize = resolveSize(Math.max(getChildAt(0).getMeasuredHeight(), getChildAt(1).getMeasuredHeight()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

}
