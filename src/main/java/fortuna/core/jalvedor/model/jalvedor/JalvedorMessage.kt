/*
 * Describes a message by the entity it concerns, its severity and a free-form status string; all
 * three are nullable and default to null, so any subset may be set.
 */
package fortuna.core.jalvedor.model.jalvedor

data class JalvedorMessage(
    val relatedEntity: RelatedEntity? = null,
    val severity: Severity? = null,
    val status: String? = null,
) {
    enum class RelatedEntity {
        JALVEDOR,
        JALVEDOR_VIEW,
        GROUP,
        LEG,
        SELECTION,
        FIXTURE,
        STAKE,
        CONFIGURATION,
        CUSTOMER_WALLET,
        CUSTOMER_SESSION_ID,
        OVERASK,
        BONUS,
    }

    enum class Severity {
        ERROR,
        WARNING,
        INFO,
        DIAG,
    }
}
