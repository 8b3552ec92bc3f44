package fortuna.feature.home.model

import org.joda.time.DateTime

/**
 * A betting marathon as the home widgets show it, built from the CMS marathon with its state
 * resolved against the current time.
 */
data class Marathon(
    val id: String,
    val state: State,
    val title: String?,
    val prizeTotal: Double?,
    @get:JvmName("minGuaranteedPrizePool")
    val minGuaranteedPrizePool: Double?,
    val prizeShare: Double?,
    val qualifiedValue: Double?,
    val startDate: DateTime?,
    val showStartDate: Boolean?,
    val endDate: DateTime?,
    val showEndDate: Boolean?,
    val showTimeChart: Boolean?,
    val picture: String?,
    val players: Int?,
    val showPlayers: Boolean?,
    val playersTotal: Int?,
    val showPlayersTotal: Boolean?,
    val showPlayerChart: Boolean?,
    val rules: String?,
    val clientQualified: Boolean?,
    val jokers: Int?,
) {
    enum class State {
        UPCOMING,
        QUALIFIED,
        UNQUALIFIED,
        ENDED,
    }
}
