/*
 * Immutable value class pairing a StatisticsData with the sport name, the competition name and an
 * icon string. equals, hashCode and toString cover all four fields. Any field may be null, and the
 * comparisons and the hash handle that.
 */
package melnotro.viewmodel;

import app.sport.config.SportConfig;
import kotlin.jvm.internal.Intrinsics;

public final class MatchesStatistics {
   public final String appIcon;
   public final String nameCompetition;
   public final String nameSport;
   public final StatisticsData<SportConfig> statisticsData;

   public MatchesStatistics(StatisticsData<SportConfig> statisticsData, String nameSport, String nameCompetition, String appIcon) {
      this.statisticsData = statisticsData;
      this.nameSport = nameSport;
      this.nameCompetition = nameCompetition;
      this.appIcon = appIcon;
   }

   public final String getAppIcon() {
      return this.appIcon;
   }

   public final String getNameCompetition() {
      return this.nameCompetition;
   }

   public final String getNameSport() {
      return this.nameSport;
   }

   public final StatisticsData<SportConfig> getStatisticsData() {
      return this.statisticsData;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof MatchesStatistics)) {
         return false;
      }
      MatchesStatistics statistics = (MatchesStatistics)other;
      if (!Intrinsics.areEqual(this.statisticsData, statistics.statisticsData)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.nameSport, statistics.nameSport)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.nameCompetition, statistics.nameCompetition)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.appIcon, statistics.appIcon)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      int result = this.statisticsData == null ? 0 : this.statisticsData.hashCode();
      result = result * 31 + (this.nameSport == null ? 0 : this.nameSport.hashCode());
      result = result * 31 + (this.nameCompetition == null ? 0 : this.nameCompetition.hashCode());
      return result * 31 + (this.appIcon == null ? 0 : this.appIcon.hashCode());
   }

   @Override
   public String toString() {
      return "MatchesStatistics(statisticsData=" + this.statisticsData + ", nameSport=" + this.nameSport + ", nameCompetition=" + this.nameCompetition + ", iconaApp=" + this.appIcon + ")";
   }
}
