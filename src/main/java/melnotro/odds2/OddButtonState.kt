package melnotro.odds2

import fortuna.core.odds.presentation.OddChange

/**
 * UI state of one odd button. Equality covers every field, including timestamp, so states that
 * differ only in timestamp are not equal. value and timestamp may be null.
 */
data class OddButtonState(
    val id: String,
    val title: String = "",
    val previousValue: String = "",
    val value: String? = null,
    val change: OddChange = OddChange.UNCHANGED,
    val isSelected: Boolean = false,
    val isDisabled: Boolean = false,
    val isLocked: Boolean = false,
    val isShowReadOnlyIcon: Boolean = false,
    val isPreviousValueVisible: Boolean = false,
    val isValueHighlighted: Boolean = false,
    val betParams: OddBetParams,
    val timestamp: Long? = null,
    val isTop: Boolean = false,
    /** Set by the top prematch events' "others"/"empty" button: no divider and rounded top corners when there are no markets. */
    val shouldHideDivider: Boolean = false,
    val shouldTopRoundCorners: Boolean = false,
) {
    companion object {
        /**
         * The odd state mapper's names: a blocked odd is disabled, a removed one that is not locked
         * (read only) shows the read-only icon, animateOddValue keeps the change highlighted,
         * lastUpdated is the change time and isHighlighted marks a top odd.
         */
        operator fun invoke(
            id: String,
            title: String,
            previousValue: String,
            value: String?,
            change: OddChange,
            isSelected: Boolean,
            isBlocked: Boolean,
            isRemoved: Boolean,
            isLocked: Boolean,
            isPreviousValueVisible: Boolean,
            animateOddValue: Boolean,
            betParams: OddBetParams,
            lastUpdated: Long?,
            isHighlighted: Boolean,
        ): OddButtonState = OddButtonState(
            id = id,
            title = title,
            previousValue = previousValue,
            value = value,
            change = change,
            isSelected = isSelected,
            isDisabled = isBlocked,
            isLocked = isLocked,
            isShowReadOnlyIcon = isRemoved && !isLocked,
            isPreviousValueVisible = isPreviousValueVisible,
            isValueHighlighted = animateOddValue,
            betParams = betParams,
            timestamp = lastUpdated,
            isTop = isHighlighted,
        )
    }

    /** When the odd last changed. */
    val changedAt: Long? get() = timestamp

    /** A locked odd can't be clicked. */
    val isSuspended: Boolean get() = isLocked

    /** The change is coloured while the previous value is visible. */
    val highlightChange: Boolean get() = isPreviousValueVisible

    /** The change border stays, with the previous value above the current one. */
    val keepChangeHighlight: Boolean get() = isValueHighlighted

    val params: OddBetParams get() = betParams

    val label: String get() = title

    val showIcon: Boolean get() = isShowReadOnlyIcon
}
