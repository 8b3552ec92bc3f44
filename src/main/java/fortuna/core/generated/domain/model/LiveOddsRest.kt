package fortuna.core.generated.domain.model

/**
 * Immutable holder for one live odd. Every field may be null, including all of them when built
 * without arguments. Kotlin because its callers name the arguments; LiveOddsRest.java is the
 * decompiled form.
 */
data class LiveOddsRest(
    val id: String? = null,
    val names: Map<String, String>? = null,
    val displayOrder: Int? = null,
    val displayRow: Int? = null,
    val displayCount: Int? = null,
    val displayType: DisplayType? = null,
    val marketId: String? = null,
    val value: Double? = null,
    val previousValue: Double? = null,
    val info: Int? = null,
    val readOnly: Boolean? = null,
    val relatedContingency: Boolean? = null,
) {
    /** Each constant keeps its own name as its string value. */
    enum class DisplayType(val value: String) {
        OPEN("OPEN"),
        WINNING("WINNING"),
        LOSING("LOSING"),
        VOIDED("VOIDED"),
    }
}
