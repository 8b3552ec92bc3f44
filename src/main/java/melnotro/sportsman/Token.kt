/*
 * Simple XML maps a token element's five attributes into mutable nullable string fields.
 */
package melnotro.sportsman

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * strict=false lets unmapped attributes or child elements pass instead of failing the read.
 */
@Root(name = "token", strict = false)
data class Token(
    @field:Attribute(name = "url") var url: String? = null,
    @field:Attribute(name = "status") var status: String? = null,
    @field:Attribute(name = "statusText") var statusText: String? = null,
    @field:Attribute(name = "comment") var comment: String? = null,
    @field:Attribute(name = "aifp") var aifp: String? = null
)
