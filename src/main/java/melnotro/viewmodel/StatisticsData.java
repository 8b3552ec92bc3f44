/*
 * Immutable snapshot of statistics settings for one competition: which stats are collapsed, which
 * are favourites, the selected filters and a tennis switch. competition and the two lists are
 * required and checked for null, while the filter map and the switch may be null. New states are
 * made with copy or copy$default instead of by changing fields. equals and hashCode cover all five
 * properties.
 */
package melnotro.viewmodel;

import java.util.List;
import java.util.Map;

import app.sport.config.SportConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StatisticsData<T extends SportConfig> {
   public final T competition;
   public final List<String> collapsedStats;
   public final List<String> favoritesStats;
   public final Map<String, Integer> selectedFilters;
   public final Boolean tennisSwitch;

   public StatisticsData(T competition, List<String> collapsedStats, List<String> favoritesStats, Map<String, Integer> selectedFilters, Boolean tennisSwitch) {
      Intrinsics.checkNotNullParameter(competition, "competition");
      Intrinsics.checkNotNullParameter(collapsedStats, "collapsedStats");
      Intrinsics.checkNotNullParameter(favoritesStats, "favoritesStats");
      this.competition = competition;
      this.collapsedStats = collapsedStats;
      this.favoritesStats = favoritesStats;
      this.selectedFilters = selectedFilters;
      this.tennisSwitch = tennisSwitch;
   }

   // Default-arguments constructor: bits 8 and 16 of mask replace selectedFilters and tennisSwitch with null
   public StatisticsData(SportConfig competition, List collapsedStats, List favoritesStats, Map selectedFilters, Boolean tennisSwitch, int mask, DefaultConstructorMarker marker) {
      // Bits 1, 2 and 4 are not consulted here, so competition and both lists always pass through
      // and are still null-checked by the main constructor. For example, mask 24 (8 + 16) builds
      // an instance with selectedFilters and tennisSwitch both null. The cast to T is unchecked.
      this((T) competition, collapsedStats, favoritesStats, (mask & 8) != 0 ? null : selectedFilters, (mask & 16) != 0 ? null : tennisSwitch);
   }

   // Default-arguments form of copy: each set bit in mask keeps the current value of that property
   public static StatisticsData copy$default(StatisticsData statisticsData, SportConfig competition, List collapsedStats, List favoritesStats, Map selectedFilters, Boolean tennisSwitch, int mask, Object marker) {
      // For example, to change only tennisSwitch, pass mask 15 (1 + 2 + 4 + 8). Competition, both
      // lists and selectedFilters then keep their current values and only the given switch is
      // used. The marker argument is ignored.
      return statisticsData.copy((mask & 1) != 0 ? statisticsData.competition : competition, (mask & 2) != 0 ? statisticsData.collapsedStats : collapsedStats, (mask & 4) != 0 ? statisticsData.favoritesStats : favoritesStats, (mask & 8) != 0 ? statisticsData.selectedFilters : selectedFilters, (mask & 16) != 0 ? statisticsData.tennisSwitch : tennisSwitch);
   }

   /**
    * Returns a new instance and leaves this one unchanged. The three required arguments are
    * checked again, so a null competition or list fails here.
    */
   public final StatisticsData<T> copy(T competition, List<String> collapsedStats, List<String> favoritesStats, Map<String, Integer> selectedFilters, Boolean tennisSwitch) {
      Intrinsics.checkNotNullParameter(competition, "competition");
      Intrinsics.checkNotNullParameter(collapsedStats, "collapsedStats");
      Intrinsics.checkNotNullParameter(favoritesStats, "favoritesStats");
      return new StatisticsData<>(competition, collapsedStats, favoritesStats, selectedFilters, tennisSwitch);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StatisticsData)) {
         return false;
      } else {
         StatisticsData data = (StatisticsData)other;
         if (!Intrinsics.areEqual(this.competition, data.competition)) {
            return false;
         } else if (!Intrinsics.areEqual(this.collapsedStats, data.collapsedStats)) {
            return false;
         } else if (!Intrinsics.areEqual(this.favoritesStats, data.favoritesStats)) {
            return false;
         } else if (!Intrinsics.areEqual(this.selectedFilters, data.selectedFilters)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.tennisSwitch, data.tennisSwitch);
         }
      }
   }

   public final List<String> getCollapsedStats() {
      return this.collapsedStats;
   }

   public final T getCompetition() {
      return this.competition;
   }

   public final Map<String, Integer> getSelectedFilters() {
      return this.selectedFilters;
   }

   public final Boolean getTennisSwitch() {
      return this.tennisSwitch;
   }

   @Override
   public int hashCode() {
      // competition and both lists are hashed directly because the constructor guarantees they are
      // non-null. Only the two optional fields need the null-to-0 guard below.
      int competitionHash = this.competition.hashCode();
      int collapsedHash = this.collapsedStats.hashCode();
      int favoritesHash = this.favoritesStats.hashCode();
      Map<String, Integer> filters = this.selectedFilters;
      int switchHash = 0;
      int filtersHash;
      if (filters == null) {
         filtersHash = 0;
      } else {
         filtersHash = filters.hashCode();
      }

      Boolean tennisSwitch = this.tennisSwitch;
      if (tennisSwitch != null) {
         switchHash = tennisSwitch.hashCode();
      }

      // For example, hashes 1, 2 and 3 with both optional fields null give
      // (((1*31+2)*31+3)*31+0)*31+0 = 985986. Larger hashes overflow and wrap in int arithmetic.
      return (((competitionHash * 31 + collapsedHash) * 31 + favoritesHash) * 31 + filtersHash) * 31 + switchHash;
   }

   @Override
   public String toString() {
      return "StatisticsData(competition=" + this.competition + ", collapsedStats=" + this.collapsedStats + ", favoritesStats=" + this.favoritesStats + ", selectedFilters=" + this.selectedFilters + ", tennisSwitch=" + this.tennisSwitch + ")";
   }
}
