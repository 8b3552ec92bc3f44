/*
 * Holds display limits: both popular counts default to zero, and maxDefaultExpanded defaults to
 * three.
 */
package app.config

data class PrematchConfig(
    val maxPopularSports: Int = 0,
    val maxPopularLeagues: Int = 0,
    val maxDefaultExpanded: Int = 3,
)
