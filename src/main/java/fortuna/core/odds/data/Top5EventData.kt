/*
 * Holds event id, tip id and date-time, all nullable strings.
 */
package fortuna.core.odds.data

data class Top5EventData(
    val eventId: String?,
    val tipId: String?,
    val zonedDateTime: String?
)
