package melnotro.usecase

import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.persistence.PersistentData

/**
 * Stores whether a statistics table is collapsed. Written from its caller,
 * MatchesViewModel.setStatisticsCollapsed, over PersistentData.setStatsCollapsed.
 */
class SetCollapsedStatisticsUseCase(private val persistentData: PersistentData) {

    operator fun invoke(isCollapsed: Boolean, statsType: StatsType, tableType: TableType, pathForSport: String?) {
        persistentData.setStatsCollapsed(isCollapsed, statsType, tableType, pathForSport)
    }
}
