package melnotro.sport

import app.sports.SportId

/** A sport id as the plain text that the prematch use cases take. */
fun sportIdOf(value: String): String = SportId.constructor_impl(value)
