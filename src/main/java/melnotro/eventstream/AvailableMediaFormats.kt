/*
 * Maps the availableMediaFormats XML element; inline = true reads the mediaFormat children
 * directly inside it.
 */
package melnotro.eventstream

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "availableMediaFormats", strict = false)
data class AvailableMediaFormats(
    @field:ElementList(inline = true)
    var mediaFormat : List<MediaFormat>? = null
)
