package app.home.model2

import app.sport.live.LiveEventTreeItem
import fortuna.core.odds.data.MatchDetailModel
import fortuna.core.odds.data.Top5EventData

/**
 * Model i sjednog dijela podataka za prikaz na Home Screenu
 */
data class ProcessedHomepageData(
    val liveMatchesCount: Int,
    val topLiveEvents: List<LiveEventTreeItem>,
    val topCompetitions: List<CompetitionDataWithIkonaApp>?,
    val topEvents: List<MatchDetailModel>?,
    val topEventOdds: Map<String, Top5EventData>?,
    val topMirroredData: List<HomepageLiveEvent>?,
)
