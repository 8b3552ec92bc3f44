package melnotro.sportsman

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Every property is a var with a null default, so a no-argument constructor exists; token may be
 * null.
 */
@n(name = "data", strict = false)
data class SportsmanResponse(@field:c(name = "token") var token: Token? = null)
