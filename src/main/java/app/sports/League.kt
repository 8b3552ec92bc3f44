package app.sports

import app.filter.Filter2

/**
 * One league entry: its id (a plain String, see LeagueId), the league it belongs to (may be null), name,
 * icon resource, favourite flag, number of matches, order and the sport's filters. Built from League.java:
 * the sports repository builds it with named arguments.
 */
data class League(
    val id: String,
    val leagueId: String?,
    val name: String,
    val icon: Int,
    val isFavourite: Boolean,
    val matchesCount: Int,
    val order: Int,
    val filters: List<Filter2>,
) {
    override fun toString(): String =
        "League(id=" + LeagueId.toString_impl(id) + ", leagueId=" + leagueId + ", name=" + name + ", icon=" + icon +
            ", isFavourite=" + isFavourite + ", matchesCount=" + matchesCount + ", order=" + order + ", filters=" + filters + ")"
}
