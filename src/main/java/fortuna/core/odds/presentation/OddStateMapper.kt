/*
 * Builds OddMatrixState grids of OddButtonState from lists of odds. The multi-row entry points
 * funnel into the private getGroupedMatrixState, which groups odds by displayRow, maps each
 * through toOddState and splits long rows with splitRow. The single-row entry points keep the
 * first maxRowItemSize odds in one row instead. toOddState derives the formatted texts, flags,
 * change direction and bet parameters, with name and change logic differing for LiveOdd and Odd.
 * The locale is read once when the mapper is built and shared by every call.
 */
package fortuna.core.odds.presentation

import fortuna.core.numberFormat.presentation.FractionDigits
import fortuna.core.odds.data.BaseOdd
import fortuna.core.odds.data.LiveOdd
import fortuna.core.odds.data.Odd
import melnotro.format.NumberFormatter
import melnotro.localisation.StringProvider
import melnotro.odds2.OddBetParams
import melnotro.odds2.OddButtonState
import melnotro.odds2.OddMatrixState
import fortuna.core.odds.data.isOpen
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

class OddStateMapper(private val numberFormat: NumberFormatter, getLiveLocale: StringProvider) {

    /**
     * Read once at construction and reused for every LiveOdd name this instance produces.
     */
    private val locale = getLiveLocale()

    /**
     * Common path of the multi-row entry points; an odd counts as selected only when its tipId is
     * non-null and in selectedOdds.
     */
    @Suppress("NestedBlockDepth")
    private fun getGroupedMatrixState(
        odds: List<BaseOdd>,
        selectedOdds: Set<Int>,
        maxRowItemSize: Int,
        previousValueVisible: (previousValue: Double) -> Boolean,
        animateOddValue: Boolean
    ): OddMatrixState {
        val matrix = mutableListOf<List<OddButtonState>>()
        // toSortedMap orders rows by ascending displayRow whatever the input order, while odds
        // inside a row keep their list order, e.g. rows 2, 1, 2 give row 1 first, then both row-2
        // odds.
        odds
            .groupBy { it.displayRow }
            .toSortedMap()
            .values
            .map { oddsRow ->
                oddsRow.map { odd ->
                    odd.toOddState(
                        isSelected = odd.tipId?.let { selectedOdds.contains(it) } ?: false,
                        previousValueVisible = previousValueVisible,
                        animateValue = animateOddValue
                    )
                }
            }.forEach { editableRow ->
                editableRow.splitRow(maxRowItemSize, matrix)
            }
        return OddMatrixState(matrix.map { it.toImmutableList() }.toImmutableList())
    }

    /**
     * Wraps the Boolean in a constant predicate, so the previous value is shown for every odd or
     * for none.
     */
    fun getMatrixState(
        odds: List<BaseOdd>,
        selectedOdds: Set<Int> = emptySet(),
        maxRowItemSize: Int = 3,
        previousValueVisible: Boolean = false,
        animateOddValue: Boolean = false
    ): OddMatrixState =
        getGroupedMatrixState(
            odds,
            selectedOdds,
            maxRowItemSize,
            { previousValueVisible },
            animateOddValue
        )

    /**
     * The stake split's grouped matrix: rows of at most three; predicate decides from an odd's
     * previous value whether it shows, and isListSupportable lets the buttons animate value changes.
     */
    fun getGroupedMatrixState(
        odds: List<BaseOdd>,
        selectedOdds: Set<Int>,
        predicate: (previousValue: Double) -> Boolean,
        isListSupportable: Boolean
    ): OddMatrixState = getGroupedMatrixState(odds, selectedOdds, 3, predicate, isListSupportable)

    // Too long rows are split into pairs when their size is even but not divisible by 3, otherwise into triples.
    private fun List<OddButtonState>.splitRow(
        maxRowItemSize: Int,
        matrix: MutableList<List<OddButtonState>>
    ) {
        when {
            size > maxRowItemSize -> {
                // The chunk size does not follow maxRowItemSize: with the default 3, rows of 4 and
                // 8 become pairs and rows of 5 become a triple and a pair; with a limit of 2, a
                // row of 3 stays one triple.
                if (size % 3 != 0 && size % 2 == 0) {
                    matrix += chunked(2)
                } else {
                    matrix += chunked(3)
                }
            }

            else -> {
                // Rows within the limit, including single odds, are added whole.
                matrix += this
            }
        }
    }

    private fun BaseOdd.toOddState(
        isSelected: Boolean,
        previousValueVisible: (previousValue: Double) -> Boolean,
        animateValue: Boolean
    ): OddButtonState {
        // A closed odd counts as 0.0, which also puts 0.0 into its OddBetParams.
        val value = if (!isOpen()) 0.0 else value
        // Values under 1.01, such as 1.0 or the zero of a closed odd, leave the value text blank
        // and set the two flags derived from showValue; 1.01 itself still shows.
        val showValue = value >= 1.01
        // Missing id and marketId become empty strings and a missing tipId becomes -1; the
        // previous value is formatted even when the current value is hidden.
        return OddButtonState(
            id ?: "",
            getOddName(),
            numberFormat.formatAmount(previousValue, FractionDigits.TWO, true),
            if (!showValue) "" else numberFormat.formatAmount(value, FractionDigits.TWO, true),
            getOddChange(previousValueVisible(previousValue)),
            isSelected,
            isSupporting || isRelated || isDisabled || readOnly || !isOpen(),
            !showValue,
            !showValue && !readOnly,
            previousValueVisible(previousValue),
            animateValue,
            OddBetParams(
                tipId ?: -1,
                getOddName(),
                value,
                info,
                marketId ?: ""
            ),
            updateTimestamp2,
            isTop
        )
    }

    /**
     * Only live odds carry an update timestamp; every other subtype yields null.
     */
    private val BaseOdd.updateTimestamp2: Long?
        get() = when (this) {
            is LiveOdd -> updateTimestamp
            else -> null
        }

    /**
     * Live names are resolved with the cached locale; an Odd uses nameOdds or an empty string, and
     * any other subtype gets an empty string.
     */
    private fun BaseOdd.getOddName(): String =
        when (this) {
            is LiveOdd -> getName(locale)
            is Odd -> nameOdds.orEmpty()
            else -> ""
        }

    private fun BaseOdd.getOddChange(previousValueVisible: Boolean): OddChange =
        when (this) {
            is LiveOdd ->
                when (state) {
                    // Live odds take their direction from the state code alone and ignore
                    // previousValueVisible: 1 is up, 2 is down, any other code is unchanged.
                    1 -> OddChange.INCREASED
                    2 -> OddChange.DECREASED
                    else -> OddChange.UNCHANGED
                }

            else ->
                when {
                    // Other odds compare only when the previous value is visible, e.g. 2.10
                    // against 1.95 gives INCREASED, and equal values stay unchanged.
                    previousValueVisible && value > previousValue -> OddChange.INCREASED
                    previousValueVisible && value < previousValue -> OddChange.DECREASED
                    else -> OddChange.UNCHANGED
                }
        }

    @Suppress("MagicNumber")
    fun getSingleRowState(
        odds: List<BaseOdd>,
        selectedOdds: Set<Int> = emptySet(),
        maxRowItemSize: Int = 5,
        previousValueVisible: (previousValue: Double) -> Boolean,
        animateOddValue: Boolean = false
    ): OddMatrixState {
        // displayRow is ignored and odds past maxRowItemSize are dropped rather than wrapped, e.g.
        // seven odds with the default 5 keep the first five; an empty list yields one empty row.
        return odds
            .take(maxRowItemSize)
            .map { odd ->
                odd.toOddState(
                    isSelected = odd.tipId?.let { selectedOdds.contains(it) } ?: false,
                    previousValueVisible = previousValueVisible,
                    animateValue = animateOddValue
                )
            }.toImmutableList()
            .let { it -> OddMatrixState(persistentListOf(it)) }
    }

    /**
     * Wraps the Boolean in a constant predicate for getSingleRowState.
     */
    fun getSingleRowMatrixState(
        odds: List<BaseOdd>,
        selectedOdds: Set<Int> = emptySet(),
        maxRowItemSize: Int = 5,
        previousValueVisible: Boolean = false,
        animateOddValue: Boolean = false
    ): OddMatrixState {
        return getSingleRowState(
            odds,
            selectedOdds,
            maxRowItemSize,
            { previousValueVisible },
            animateOddValue
        )
    }

    /** getMatrixState under the name the top prematch events call. */
    fun mapMatrixState(
        odds: List<BaseOdd>,
        selectedOdds: Set<Int>,
        maxRowItemSize: Int,
    ): OddMatrixState = getMatrixState(odds, selectedOdds, maxRowItemSize)

    /** The matrix of a favorit-plus match: the same matrix, in the given number of columns. */
    fun getFavoritPlusMatrixState(
        odds: List<BaseOdd>,
        active: Set<Int>,
        columns: Int,
    ): OddMatrixState = getMatrixState(odds, active, columns)
}
