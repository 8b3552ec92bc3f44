package cz.pelvalin.fortuna.model.live.sport

import cz.pelvalin.fortuna.model.live.EsportState

/**
 * Model for live csgo matches
 */
data class LiveEsportCsgo(
    val team1ScoreMaps: Int = 0,
    val team2ScoreMaps: Int = 0,
    val team1ScoreRound: Int = 0,
    val team2ScoreRound: Int = 0,
    val type: Int = 0,
    val mapName: String? = null,
    val state: EsportState? = null
) : LiveMatch()
