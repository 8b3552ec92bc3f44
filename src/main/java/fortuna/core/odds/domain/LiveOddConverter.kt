/*
 * Converts live odds both ways between the LiveOdd model and the generated LiveOddsRest model,
 * matching display-type enums by constant name through convertSafely.
 */
package fortuna.core.odds.domain

import fortuna.core.generated.domain.model.LiveOddsRest
import fortuna.core.odds.data.LiveOdd
import fortuna.core.odds.data.OddDisplayType

/**
 * Throws NullPointerException if LiveOddsRest.DisplayType has no constant with the same name as
 * this odd's displayType.
 */
fun LiveOdd.toLiveOddsRest() =
    LiveOddsRest(
        id,
        names,
        displayOrder,
        displayRow,
        displayCount,
        convertSafely(displayType.name, LiveOddsRest.DisplayType::valueOf)!!,
        marketId,
        value, null,
        info,
        readOnly,
        relatedContingency,
    )

fun LiveOddsRest.toLiveOdd(): LiveOdd =
    LiveOdd(names).apply {
        // The supporting, disabled, related and top flags are not carried by the REST model, so
        // they always start false here.
        isSupporting = false
        isDisabled = false
        isRelated = false
        isTop = false
        id = this@toLiveOdd.id
        // displayRow, displayOrder, displayCount, readOnly and relatedContingency must be non-null
        // or this throws, while info, value and previousValue default to zero.
        displayRow = this@toLiveOdd.displayRow!!
        displayOrder = this@toLiveOdd.displayOrder!!
        displayCount = this@toLiveOdd.displayCount!!
        marketId = this@toLiveOdd.marketId
        info = this@toLiveOdd.info ?: 0
        readOnly = this@toLiveOdd.readOnly!!
        value = this@toLiveOdd.value ?: 0.0
        previousValue = this@toLiveOdd.previousValue ?: 0.0
        relatedContingency = this@toLiveOdd.relatedContingency!!
        // An absent or unrecognised display type falls back to OPEN.
        displayType =
            this@toLiveOdd.displayType?.value
                ?.let { convertSafely(it, OddDisplayType::valueOf) }
                ?: OddDisplayType.OPEN
    }

/**
 * Turns any Exception from the converter, such as valueOf on an unknown name, into null.
 */
fun <O> convertSafely(
    s: String,
    converter: (String) -> O
): O? {
    return try {
        converter(s)
    } catch (ex: Exception) {
        null
    }
}
