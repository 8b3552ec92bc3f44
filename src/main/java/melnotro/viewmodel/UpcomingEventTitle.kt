package melnotro.viewmodel

import app.home.model2.UpcomingEvent

/**
 * The match name of an upcoming event, as TopPrematchEventsViewModel passes it to the bet builder:
 * the event's own name, else its two participants joined by " - " (an empty text without them).
 */
fun UpcomingEvent.getTitle(): String =
    nameMatch ?: listOfNotNull(participantH1, participantA1).joinToString(" - ")
