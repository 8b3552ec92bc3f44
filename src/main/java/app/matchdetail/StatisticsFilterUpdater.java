/*
 * Records a statistics table filter choice by passing it straight to the live detail statistics
 * repository's saveTableState; nothing is kept or returned here.
 */
package app.matchdetail;

import cz.pelvalin.fortuna.model.statistics.sport.StatsType;
import cz.pelvalin.fortuna.model.statistics.view.TableType;
import cz.pelvalin.fortuna.repository.LiveDetailStatisticsRepository;
import kotlin.jvm.internal.Intrinsics;

public final class StatisticsFilterUpdater {

    public final LiveDetailStatisticsRepository statisticsRepository;

    public StatisticsFilterUpdater(LiveDetailStatisticsRepository liveDetailStatisticsRepository) {
        Intrinsics.checkNotNullParameter(liveDetailStatisticsRepository, "statisticsRepository");
        this.statisticsRepository = liveDetailStatisticsRepository;
    }

    /**
     * Stats type and table type must be non-null; value is not checked and reaches the repository
     * as given, null included.
     */
    public final void updateFilter(boolean selected, StatsType statsType, TableType tableType, String value) {
        Intrinsics.checkNotNullParameter(statsType, "statsType");
        Intrinsics.checkNotNullParameter(tableType, "tableType");
        this.statisticsRepository.saveTableState(selected, statsType, tableType, value);
    }
}
