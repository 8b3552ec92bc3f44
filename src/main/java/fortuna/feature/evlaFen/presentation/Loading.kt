package fortuna.feature.evlaFen.presentation

/**
 * Where a list shows its loading indicator: above the items on refresh, below them for the next
 * page, or in the middle of an empty screen.
 */
enum class Loading {
    TOP,
    BOTTOM,
    CENTER,
}
