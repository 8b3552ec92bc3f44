/*
 * Builds sortable competition records from CompetitionItem lists and tags each with the league,
 * sport and league order passed in. They sort by favourite first, then league order, then their
 * own order, then name.
 */
package melnotro.matchpreview

import app.datetime.CompetitionItem

data class CompetitionEntity(
    var id: String = "",
    var name: String? = null,
    var order: Int = 0,
    var leagueOrder: Int = 0,
    var favourite: Boolean = false,
    var leagueId: String? = null,
    var sportId: String? = null
) : Comparable<CompetitionEntity> {
    /**
     * For example, a favourite with leagueOrder 5 sorts before a non-favourite with leagueOrder 1.
     * A null name throws once all earlier keys tie.
     */
    override fun compareTo(other: CompetitionEntity): Int = when {
        favourite != other.favourite -> if (favourite) -1 else 1
        // The difference is negative when this league comes first, for example 2 - 7 = -5.
        leagueOrder - other.leagueOrder != 0 -> leagueOrder - other.leagueOrder
        order - other.order != 0 -> order - other.order
        else -> name!!.compareTo(other.name!!)
    }

    companion object {
        private fun fromCompetitionItem(
            item: CompetitionItem,
            leagueId: String,
            sportId: String,
            leagueOrder: Int
        ): CompetitionEntity = CompetitionEntity().apply {
            // A missing id becomes an empty string and a missing order becomes 0.
            id = item.competitionid ?: ""
            name = item.nameCompetition
            order = item.order ?: 0
            this.leagueOrder = leagueOrder
            this.leagueId = leagueId
            this.sportId = sportId
            favourite = item.favourite
        }

        /**
         * Every item gets the same league id, sport id and league order.
         */
        fun fromCompetitionItems(
            items: List<CompetitionItem>,
            leagueId: String,
            sportId: String,
            leagueOrder: Int
        ): List<CompetitionEntity> = items.map { fromCompetitionItem(it, leagueId, sportId, leagueOrder) }
    }
}
