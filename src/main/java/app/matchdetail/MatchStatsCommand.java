/*
 * Passes a statistics selection through to the matches repository, which saves it.
 */
package app.matchdetail;

import cz.pelvalin.fortuna.model.statistics.sport.StatsType;
import cz.pelvalin.fortuna.model.statistics.view.TableType;
import cz.pelvalin.fortuna.repository.MatchesRepository;

import kotlin.jvm.internal.Intrinsics;

public final class MatchStatsCommand {

    public final MatchesRepository repository;

    public MatchStatsCommand(MatchesRepository matchesRepository) {
        Intrinsics.checkNotNullParameter(matchesRepository, "repository");
        this.repository = matchesRepository;
    }

    /**
     * Only the stats and table types are null-checked. The selected flag and key go through
     * unchanged, and key is not checked, so null reaches the repository as given.
     */
    public final void loadStats(boolean selected, StatsType statsType, TableType tableType, String key) {
        Intrinsics.checkNotNullParameter(statsType, "statsType");
        Intrinsics.checkNotNullParameter(tableType, "type");
        this.repository.saveStatsSelection(selected, statsType, tableType, key);
    }
}
