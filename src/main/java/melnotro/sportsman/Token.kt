package melnotro.sportsman

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * All five fields default to null, so callers must null-check each one.
 */
@n(name = "token", strict = false)
data class Token(
    @field:a_2(name = "url") var url: String? = null,
    @field:a_2(name = "status") var status: String? = null,
    @field:a_2(name = "statusText") var statusText: String? = null,
    @field:a_2(name = "comment") var comment: String? = null,
    @field:a_2(name = "aifp") var aifp: String? = null
)
