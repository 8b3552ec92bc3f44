package melnotro.ui

import android.view.View

/**
 * Kotlin call form of ViewClicksKt.throttledClickListener, with the default stride.
 */
fun throttledClickListener(
    stride: Long = ThrottledClickListener.CLICK_STRIDE,
    singleClick: (View) -> Unit
): ThrottledClickListener = ViewClicksKt.throttledClickListener(stride, singleClick)
