/*
 * Holds the attribute-id arrays of the app's custom views as @JvmField properties, so Java reads
 * each one as a static field of AttrIds rather than through a getter. A view passes one array to
 * obtainStyledAttributes and reads the result by position.
 */
package app.attrs

import cz.pelvalin.fortuna.ro.R

/**
 * The styleable arrays the app's custom views read with obtainStyledAttributes, each in the index
 * order its reader uses (index i of the TypedArray is entry i here).
 */
object AttrIds {
    /**
     * A single entry, so maskDrawable is read at index 0.
     */
    @JvmField
    val MaskedLinearLayout = intArrayOf(R.attr.maskDrawable)

    @JvmField
    val statisticsResultIcon = intArrayOf(R.attr.statIconShape, R.attr.statIconResult)

    /**
     * The middle background comes first: index 0 is middle, 1 first, 2 second, 3 last and 4
     * single.
     */
    @JvmField
    val oddButtonBar = intArrayOf(
        R.attr.oddsBarMiddleBackground,
        R.attr.oddsBarFirstBackground,
        R.attr.oddsBarSecondBackground,
        R.attr.oddsBarLastBackground,
        R.attr.oddsBarSingleBackground,
    )

    /**
     * The 17 entries are grouped by row: the last row is at 0–3, the middle row (five positions)
     * at 4–8, the only row at 9–12 and the first row at 13–16.
     */
    @JvmField
    val oddsButtonMatrixStyle = intArrayOf(
        R.attr.oddsMatrixLastRowMiddle,
        R.attr.oddsMatrixLastRowLeft,
        R.attr.oddsMatrixLastRowRight,
        R.attr.oddsMatrixLastRowSingle,
        R.attr.oddsMatrixMiddleRowMiddle,
        R.attr.oddsMatrixMiddleRowLeft,
        R.attr.oddsMatrixMiddleRowSingle,
        R.attr.oddsMatrixMiddleRowSecond,
        R.attr.oddsMatrixMiddleRowRight,
        R.attr.oddsMatrixOnlyRowLeft,
        R.attr.oddsMatrixOnlyRowMiddle,
        R.attr.oddsMatrixOnlyRowRight,
        R.attr.oddsMatrixOnlyRowSingle,
        R.attr.oddsMatrixFirstRowMiddle,
        R.attr.oddsMatrixFirstRowLeft,
        R.attr.oddsMatrixFirstRowRight,
        R.attr.oddsMatrixFirstRowSingle,
    )

    /**
     * flipInterval is at index 3 and flipRewind at index 6.
     */
    @JvmField
    val AutoFlipViewPager = intArrayOf(
        R.attr.flipAspectRatio,
        R.attr.flipPaused,
        R.attr.flipDirection,
        R.attr.flipInterval,
        R.attr.flipPageMargin,
        R.attr.flipPauseOnTouch,
        R.attr.flipRewind,
    )
}
