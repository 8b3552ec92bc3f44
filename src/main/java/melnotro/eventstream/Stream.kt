/*
 * Holds the stream element's streamLaunchCode text, which data = true writes as CDATA.
 */
package melnotro.eventstream

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "stream", strict = false)
data class Stream(
    @field:Element(data = true, name = "streamLaunchCode")
    var streamLaunchCode : String? = null
)
