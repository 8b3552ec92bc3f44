package app.util

import android.content.Context

/** dp to whole pixels for this context's display, as DimensionUtils.dpToPx. */
fun Context.dpToPx(dp: Int): Int = DimensionUtils.dpToPx(this, dp)
