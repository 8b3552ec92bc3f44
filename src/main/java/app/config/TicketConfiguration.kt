/*
 * Holds ticket settings, each with a default so any subset can be given, and exposes the two
 * actualize periods as whole milliseconds. Equality and hashing are written out so that array
 * fields compare by content rather than by reference. Both use the same nine fields, so equal
 * objects get equal hash codes.
 */
package app.config

data class TicketConfiguration(
    val restrictedCountdown: Int = 0,
    val liveActualizePeriod: Double = 0.0,
    val mainActualizePeriod: Double = 0.0,
    val kinds: Array<String>? = null,
    val seekbarValues: Array<Double>? = null,
    val quickBetButtons: Array<Double>? = null,
    val simpleEnabled: Boolean = false,
    val isFooterDatesVisible: Boolean = false,
    val championshipAvailable: Array<String>? = null,
    val retailTicketEnabled: Boolean? = false,
    val ticketFilterModes: Array<String>? = null,
    val bonuses: Array<Bonus>? = null,
    val potentialWinningWithoutBonusVisible: Boolean = true,
    val minOtpValue: Double? = null,
    val maxOtpValue: Double? = null,
    val payWithPointsExcludedKinds: Array<String>? = null,
    val isPointsVisible: Boolean? = false,
) {
    /**
     * Multiplies by 1000 and truncates toward zero, so 2.5 gives 2500 and 0.0015 gives 1.
     */
    val liveActualizePeriodMs: Int
        get() = (liveActualizePeriod * 1000).toInt()

    val mainActualizePeriodMs: Int
        get() = (mainActualizePeriod * 1000).toInt()

    // Only a subset of the fields takes part in equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or an object of another class is never equal, which lets the cast below always
        // succeed.
        if (javaClass != other?.javaClass) return false

        other as TicketConfiguration

        if (restrictedCountdown != other.restrictedCountdown) return false
        if (liveActualizePeriod != other.liveActualizePeriod) return false
        if (mainActualizePeriod != other.mainActualizePeriod) return false
        if (simpleEnabled != other.simpleEnabled) return false
        if (isFooterDatesVisible != other.isFooterDatesVisible) return false
        // This flag is nullable: null equals only null, so null and false differ here.
        if (retailTicketEnabled != other.retailTicketEnabled) return false
        // Arrays are compared by content; two null arrays are equal, and a null array differs
        // from a non-null one.
        if (!kinds.contentEquals(other.kinds)) return false
        if (!seekbarValues.contentEquals(other.seekbarValues)) return false
        if (!quickBetButtons.contentEquals(other.quickBetButtons)) return false

        // championshipAvailable, ticketFilterModes, bonuses, both OTP bounds,
        // payWithPointsExcludedKinds, potentialWinningWithoutBonusVisible and isPointsVisible
        // never affect the result.
        return true
    }

    override fun hashCode(): Int {
        // Starts from the countdown and folds in each compared field with multiplier 31; a null
        // array or null flag adds 0.
        var result = restrictedCountdown
        result = 31 * result + liveActualizePeriod.hashCode()
        result = 31 * result + mainActualizePeriod.hashCode()
        result = 31 * result + (kinds?.contentHashCode() ?: 0)
        result = 31 * result + (seekbarValues?.contentHashCode() ?: 0)
        result = 31 * result + (quickBetButtons?.contentHashCode() ?: 0)
        result = 31 * result + simpleEnabled.hashCode()
        result = 31 * result + isFooterDatesVisible.hashCode()
        result = 31 * result + (retailTicketEnabled?.hashCode() ?: 0)
        return result
    }

    companion object {
        const val DEFAULT_TICKET_RESTRICTED_COUNTDOWN = 15
    }
}
