package app.competition2

import app.cms.chat.ConfigurationHolder

data class CompetitionTable(

    /** map of group translations */
    private val groupName: Map<String, String>? = null,

    /** scoreStandings - overall data for each team in current competition */
    val overall: BaseLadder<ScoreStandingsRow>? = null,

    /** scoreStandings - home only data for each team in current competition */
    val home: BaseLadder<ScoreStandingsRow>? = null,

    /** scoreStandings - away only data for each team in current competition */
    val away: BaseLadder<ScoreStandingsRow>? = null,

    /** streaksStandings - streaks data for each team in current competition */
    val form: BaseLadder<StreakStandingsRow>? = null
) {
    /**
     * Looks up the group translation for the configured liveLocale. It is null when no
     * configuration is set, groupName is null, or that locale has no entry.
     */
    val name: String? get() = if(ConfigurationHolder.isConfiguration()) groupName?.get(ConfigurationHolder.getConfiguration()?.liveLocale) else null
}
