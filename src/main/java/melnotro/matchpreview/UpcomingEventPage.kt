/*
 * Groups upcoming events under one sport, with its display fields and an optional order.
 */
package melnotro.matchpreview

import app.home.model2.UpcomingEvent

data class UpcomingEventPage(
    val sportId: String,
    val sportIcon: String,
    val sportName: String,
    val sportOrder: Int?,
    val events: List<UpcomingEvent>
)
