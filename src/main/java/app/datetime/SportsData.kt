/*
 * Groups filter items with sport entries; either list may be null.
 */
package app.datetime

data class SportsData(
    val filters: List<FilterItem>? = null,
    val sports: List<SportItem>? = null
)
