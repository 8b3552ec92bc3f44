/*
 * Pairs nullable lists of combinations and errors, both defaulting to null.
 */
package app.jalvedor.data

data class JalvedorRoster(
    val combinations: List<CombiRosterData>? = null,
    val errors: List<ErrorRosterData>? = null
)
