/*
 * Maps the eventInfo XML element that holds the available media formats; strict = false skips
 * elements not declared here.
 */
package melnotro.eventstream

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "eventInfo", strict = false)
data class EventInfo(
    @field:Element(name = "availableMediaFormats")
    var availableMediaFormats : AvailableMediaFormats? = null
) {
    /**
     * Overrides the data-class toString, so the output is labelled PerformResponse.
     */
    override fun toString(): String =
        "PerformResponse(availableMediaFormats=$availableMediaFormats)"
}
