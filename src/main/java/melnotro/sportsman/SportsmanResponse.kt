/*
 * Simple XML maps root "data" to one optional token; strict=false skips unmapped content.
 */
package melnotro.sportsman

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "data", strict = false)
data class SportsmanResponse(@field:Element(name = "token") var token: Token? = null)
