/*
 * Holds one analysis entry, ordered by event date alone.
 */
package app.datetime

import org.joda.time.DateTime

data class AnalysisItem(
        val id: String = "",
        val title: String = "",
        val imageId: String = "",
        val eventDate: DateTime = DateTime(),
        val matchId: String = "",
        val text: String = ""
) : Comparable<AnalysisItem> {
    /**
     * A result of zero means only equal dates, even when other fields differ, unlike data class
     * equality.
     */
    override fun compareTo(other: AnalysisItem): Int = eventDate.compareTo(other.eventDate)
}
