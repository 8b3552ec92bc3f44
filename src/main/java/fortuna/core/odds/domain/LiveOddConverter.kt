package fortuna.core.odds.domain

import fortuna.core.generated.domain.model.LiveOddsRest
import fortuna.core.odds.data.LiveOdd
import fortuna.core.odds.data.OddDisplayType

/**
 * Throws if displayType's name has no LiveOddsRest.DisplayType constant, since the null from
 * convertSafely is forced with !!.
 */
fun LiveOdd.toLiveOddsRest() =
    LiveOddsRest(
        id = id,
        names = names,
        displayOrder = displayOrder,
        displayRow = displayRow,
        displayCount = displayCount,
        displayType = convertSafely(displayType.name, LiveOddsRest.DisplayType::valueOf)!!,
        marketId = marketId,
        value = value,
        info = info,
        readOnly = readOnly,
        relatedContingency = relatedContingency
    )

/**
 * Highlight and blocking flags start false. Missing row, order, count, readOnly or
 * relatedContingency throws; missing info, value and previousValue become zero.
 */
fun LiveOddsRest.toLiveOdd(): LiveOdd =
    object : LiveOdd(names) {
        override var isSupporting: Boolean = false
        override var isDisabled: Boolean = false
        override var isRelated: Boolean = false
        override var isTop: Boolean = false
        override var id: String? = this@toLiveOdd.id
        override var displayRow: Int = this@toLiveOdd.displayRow!!
        override var displayOrder: Int = this@toLiveOdd.displayOrder!!
        override var displayCount: Int = this@toLiveOdd.displayCount!!
        override var marketId: String? = this@toLiveOdd.marketId
        override var info: Int = this@toLiveOdd.info ?: 0
        override var readOnly = this@toLiveOdd.readOnly!!
        override var value = this@toLiveOdd.value ?: 0.0
        override var previousValue = this@toLiveOdd.previousValue ?: 0.0
        override var relatedContingency = this@toLiveOdd.relatedContingency!!
        // An unknown or absent display type falls back to OPEN instead of failing.
        override var displayType =
            this@toLiveOdd.displayType?.value
                ?.let { convertSafely(it, OddDisplayType::valueOf) }
                ?: OddDisplayType.OPEN
    }

/**
 * Returns null when the converter throws, e.g. enum valueOf on an unmatched name.
 */
private fun <O> convertSafely(
    s: String,
    converter: (String) -> O
): O? {
    return try {
        converter(s)
    } catch (ex: Exception) {
        null
    }
}
