/*
 * Holds a sport's events and gives the first event's start time in milliseconds.
 */
package esport.to

data class ESportResponseResult(
    val sport: String?,
    val events: MutableList<ESportResult>?
) {
    val lastEventStartTime get() = events?.let { list -> if (list.isEmpty()) null else list[0].startTime?.millis }
}
