/*
 * Maps one mediaFormat XML element to its id attribute and nested stream element; @JvmOverloads
 * adds Java constructors with fewer arguments.
 */
package melnotro.eventstream

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "mediaFormat", strict = false)
data class MediaFormat @JvmOverloads constructor(
    @field:Attribute(name = "id")
    var id: String? = null,

    @field:Element(name = "stream")
    var stream : Stream? = null
)
