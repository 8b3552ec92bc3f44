/*
 * Receives statistic-table actions from the UI and forwards them to two command objects. Favourite
 * changes go to MatchStatsCommand.loadStats and collapse changes go to
 * StatisticsFilterUpdater.updateFilter. It keeps no state beyond those two collaborators.
 */
package melnotro.viewmodel;

import androidx.lifecycle.ViewModel;

import cz.pelvalin.fortuna.model.statistics.sport.StatsType;
import cz.pelvalin.fortuna.model.statistics.view.TableType;

import app.matchdetail.MatchStatsCommand;
import app.matchdetail.StatisticsFilterUpdater;
import kotlin.jvm.internal.Intrinsics;

public final class StatisticsViewModel extends ViewModel {
   public final MatchStatsCommand changeStatisticFavoriteState;
   public final StatisticsFilterUpdater setCollapsedStatistics;

   public StatisticsViewModel(MatchStatsCommand matchStatsCommand, StatisticsFilterUpdater statisticsFilterUpdater) {
      super();
      Intrinsics.checkNotNullParameter(matchStatsCommand, "changeStatisticFavoriteState");
      Intrinsics.checkNotNullParameter(statisticsFilterUpdater, "setCollapsedStatistics");
      this.changeStatisticFavoriteState = matchStatsCommand;
      this.setCollapsedStatistics = statisticsFilterUpdater;
   }

   public final void changeFavorite(boolean favorite, StatsType statsType, TableType type, String id) {
      Intrinsics.checkNotNullParameter(statsType, "statsType");
      Intrinsics.checkNotNullParameter(type, "type");
      // id is passed through without a null check, unlike statsType and type.
      this.changeStatisticFavoriteState.loadStats(favorite, statsType, type, id);
   }

   public final void setCollapsed(boolean collapsed, StatsType statsType, TableType tableType, String id) {
      Intrinsics.checkNotNullParameter(statsType, "statsType");
      Intrinsics.checkNotNullParameter(tableType, "tableType");
      StatisticsFilterUpdater updater = this.setCollapsedStatistics;
      boolean expanded;
      // updateFilter receives the opposite of collapsed: setCollapsed(true, ...) sends false and
      // setCollapsed(false, ...) sends true.
      if (!collapsed) {
         expanded = true;
      } else {
         expanded = false;
      }

      updater.updateFilter(expanded, statsType, tableType, id);
   }
}
