/*
 * Raw homepage payload that toProcessedHomepageData turns into ProcessedHomepageData. The live
 * events of all top sports are flattened into one list and sorted by order with
 * LiveEventOrderComparator. A null match count becomes 0, and the other fields pass through
 * unchanged.
 */
package app.home.model2

import app.sport.live.LiveEventTreeItem
import app.sport.live.LiveSportData
import fortuna.core.odds.data.MatchDetailModel
import fortuna.core.odds.data.Top5EventData

data class HomepageData(
    val liveMatchesCount: Int?,
    val topLiveSportData: List<LiveSportData>?,
    val topCompetitions: List<CompetitionDataWithIkonaApp>?,
    val topEvents: List<MatchDetailModel>?,
    val topEventOdds: Map<String, Top5EventData>?,
    val topMirroredData: List<HomepageLiveEvent>?
) {
    /**
     * Recomputed on each access, and a null topLiveSportData gives an empty list. sortedWith is
     * stable, so sports A (orders 2, 1) and B (order 1) flatten to A2, A1, B1 and sort to A1, B1,
     * A2.
     */
    private val linearizedLiveEvents: List<LiveEventTreeItem>
        get() = this.topLiveSportData?.let { topLiveSportData ->
            topLiveSportData.flatMap { it.liveEvents }.sortedWith(LiveEventOrderComparator())
        } ?: listOf()

    fun toProcessedHomepageData(): ProcessedHomepageData =
        ProcessedHomepageData(
            liveMatchesCount = this.liveMatchesCount ?: 0,
            topLiveEvents = this.linearizedLiveEvents,
            topCompetitions = this.topCompetitions,
            topEvents = this.topEvents,
            topEventOdds = this.topEventOdds,
            topMirroredData = this.topMirroredData
        )

    class LiveEventOrderComparator : Comparator<LiveEventTreeItem> {
        // compareValues treats null as less than any value, so if order can be null, those events
        // come first.
        override fun compare(
            o1: LiveEventTreeItem,
            o2: LiveEventTreeItem
        ): Int = compareValues(o1.order, o2.order)
    }
}
