package fortuna.core.odds.data

/** A prematch odd; its name comes with it in one language. */
open class Odd(
    var nameOdds: String? = null,
) : BaseOdd() {
    /** A copy of this odd; showTopBadge sets its top flag. */
    fun copy(showTopBadge: Boolean = isTop): Odd {
        val source = this
        return Odd(nameOdds).apply {
            id = source.id
            displayRow = source.displayRow
            displayOrder = source.displayOrder
            displayCount = source.displayCount
            marketId = source.marketId
            info = source.info
            readOnly = source.readOnly
            value = source.value
            previousValue = source.previousValue
            isSupporting = source.isSupporting
            isDisabled = source.isDisabled
            relatedContingency = source.relatedContingency
            isRelated = source.isRelated
            displayType = source.displayType
            isTop = showTopBadge
        }
    }
}
