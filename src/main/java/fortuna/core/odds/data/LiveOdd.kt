/*
 * Holds one live odd with its names and a numeric state that records how its value moved against
 * an earlier snapshot. A freshly built odd is given the old odd through considerAsUpdate, which
 * sets state and updateTimestamp. copy and createInstance rebuild an odd from explicit fields, and
 * deepCopy clones it, timestamp and state included. compareTo orders odds by display row, then by
 * display order.
 */
package fortuna.core.odds.data

class LiveOdd(
    val names: Map<String, String>? = null,
    state: Int = 0
) : BaseOdd(), Comparable<LiveOdd>, DeepCopy.Copyable<LiveOdd> {
    /**
     * Only considerAsUpdate, on a value change, and deepCopy set this. Otherwise it stays 0, so
     * instances made by copy or createInstance start at 0.
     */
    var updateTimestamp: Long = 0
        private set

    var state: Int = state
        private set

    /**
     * Compares this odd's value with the old one. A fall sets state 2 and a rise sets state 1, and
     * both record updateTimestamp. When the values are equal, the state resets only once more than
     * 500 ms have passed since the old odd's timestamp. For example, with an old stamp of 1000, a
     * call at 1400 keeps the current state and a call at 1600 resets it. The equal branch never
     * moves updateTimestamp.
     */
    fun considerAsUpdate(oldOdd: LiveOdd, updateTimestamp: Long) {
        val oldValue = oldOdd.value
        if (oldValue > value) {
            state = 2
            this.updateTimestamp = updateTimestamp
        } else if (oldValue < value) {
            state = 1
            this.updateTimestamp = updateTimestamp
        } else if (updateTimestamp > oldOdd.updateTimestamp + EQUAL_VALUE_STATE_STRIDE) {
            state = if (oldOdd.isSupporting) 6 else 0 // Supporting - Non-Supporting
        }
    }

    /**
     * Every parameter defaults to this odd's field, with names deep-copied. The result is built by
     * createInstance, so updateTimestamp is not carried over.
     */
    fun copy(
        names: Map<String, String>? = this.names?.let(DeepCopy::deepCopy),
        state: Int = this.state,
        id: String? = this.id,
        displayRow: Int = this.displayRow,
        displayOrder: Int = this.displayOrder,
        displayCount: Int = this.displayCount,
        marketId: String? = this.marketId,
        info: Int = this.info,
        readOnly: Boolean = this.readOnly,
        value: Double = this.value,
        previousValue: Double = this.previousValue,
        supporting: Boolean = this.isSupporting,
        disabled: Boolean = this.isDisabled,
        relatedContingency: Boolean = this.relatedContingency,
        related: Boolean = this.isRelated,
        displayType: OddDisplayType = this.displayType,
    ) = createInstance(
        names,
        state,
        id,
        displayRow,
        displayOrder,
        displayCount,
        marketId,
        info,
        readOnly,
        value,
        previousValue,
        supporting,
        disabled,
        relatedContingency,
        related,
        displayType,
    )

    /**
     * Sets the value to zero and the state to 3. isDisabled is left as it is.
     */
    fun disable() {
        value = 0.0
        state = 3
    }

    /**
     * Equality covers layout, id, market, info, readOnly, value, names, the supporting flag, the
     * timestamp and the state. previousValue, isDisabled, displayType and the related flags are
     * not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveOdd) return false
        if (displayRow != other.displayRow) return false
        if (displayOrder != other.displayOrder) return false
        if (displayCount != other.displayCount) return false
        if (info != other.info) return false
        if (readOnly != other.readOnly) return false
        if (updateTimestamp != other.updateTimestamp) return false
        if (id != other.id) return false
        if (names != other.names) return false
        if (value != other.value) return false
        if (isSupporting != other.isSupporting) return false
        if (marketId != other.marketId) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (names?.hashCode() ?: 0)
        result = 31 * result + updateTimestamp.hashCode()
        result = 31 * result + state
        return result
    }

    /**
     * Orders by displayRow and falls back to displayOrder on a tie. For example, two odds in row 2
     * with orders 3 and 5 give -2, so the first sorts earlier.
     */
    override fun compareTo(other: LiveOdd) =
        (displayRow - other.displayRow)
            .takeIf { it != 0 }
            ?: (displayOrder - other.displayOrder)

    /**
     * Clones names and the fields assigned below, including the privately set updateTimestamp and
     * state. Fields not assigned here keep what a new LiveOdd gets.
     */
    override fun deepCopy() =
        LiveOdd(names?.let(DeepCopy::deepCopy)).apply {
            updateTimestamp = this@LiveOdd.updateTimestamp
            state = this@LiveOdd.state
            id = this@LiveOdd.id
            displayRow = this@LiveOdd.displayRow
            displayOrder = this@LiveOdd.displayOrder
            displayCount = this@LiveOdd.displayCount
            marketId = this@LiveOdd.marketId
            info = this@LiveOdd.info
            readOnly = this@LiveOdd.readOnly
            value = this@LiveOdd.value
            isSupporting = this@LiveOdd.isSupporting
        }

    /**
     * Looks up a name by key. A null map or a missing key yields an empty string rather than null.
     */
    fun getName(key: String?) =
        names?.get(key).orEmpty()

    override fun toString() =
        "LiveOdd(names=$names, updateTimestamp=$updateTimestamp, state=$state) ${super.toString()}"

    companion object {
        // Milliseconds after which an unchanged value resets the state
        private const val EQUAL_VALUE_STATE_STRIDE = 500

        /**
         * Passes names and state to the constructor and assigns every other field afterwards, so
         * updateTimestamp stays 0.
         */
        fun createInstance(
            names: Map<String, String>? = null,
            state: Int = 0,
            id: String?,
            displayRow: Int,
            displayOrder: Int,
            displayCount: Int,
            marketId: String?,
            info: Int,
            readOnly: Boolean,
            value: Double,
            previousValue: Double,
            supporting: Boolean,
            disabled: Boolean,
            relatedContingency: Boolean,
            related: Boolean,
            displayType: OddDisplayType,
        ) =
            LiveOdd(names, state).also { odd ->
                odd.id = id
                odd.displayRow = displayRow
                odd.displayOrder = displayOrder
                odd.displayCount = displayCount
                odd.marketId = marketId
                odd.info = info
                odd.readOnly = readOnly
                odd.value = value
                odd.previousValue = previousValue
                odd.isSupporting = supporting
                odd.isDisabled = disabled
                odd.relatedContingency = relatedContingency
                odd.isRelated = related
                odd.displayType = displayType
            }
    }
}
