package fortuna.core.webmessage.data

/** A web message DTO */
data class WebMessageDto(
    /** The identifier of the message */
    val id: Int,

    /** The occurrence id of the message */
    val occurrenceId: String?,

    /** The type of the message */
    val type: Type,

    /** The contents of the message */
    val contents: String,
) {
    /**
     * Reordering constants changes their ordinals and any ordering comparisons between them.
     */
    enum class Type {
        EMERGENCY,
        CRITICAL_ERROR,
        ERROR,
        INFO,
        MARKETING,
    }
}
