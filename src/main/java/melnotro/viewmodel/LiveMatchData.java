/*
 * Value class describing one live match for a detail screen: its ids, team and competition names,
 * a mirrored flag, a prematch click callback and item, a stats flag and a status. Every property
 * is nullable, and the convenience constructors fill the unset ones with null. equals, hashCode
 * and toString use all eleven properties. These include the two mutable ones, sportId and
 * channelId, so an instance's equality and hash change if either is reassigned.
 */
package melnotro.viewmodel;

import cz.pelvalin.fortuna.model.live.sport.LiveMatch;

import app.sport.live.LiveEventTreeItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LiveMatchData {
   /**
    * Neither final nor private, so any holder of a reference can reassign it directly, and it
    * takes part in equals and hashCode.
    */
   public Integer channelId;
   public final String competitionName;
   public final Boolean isMirrored;
   public final Integer liveMatchId;
   public final Function0<Unit> prematchClick;
   public final Integer prematchItem;
   /**
    * Can be changed through setSportId; that method describes the effect on hashing.
    */
   public String sportId;
   public final Boolean statsActive;
   public final LiveMatch.Status status;
   public final String team1Name;
   public final String team2Name;

   public LiveMatchData(Integer liveMatchId, String sportId, Integer channelId, String team1Name, String team2Name, String competitionName, Boolean isMirrored, Function0<Unit> prematchClick, Integer prematchItem, Boolean statsActive, LiveMatch.Status status) {
      this.liveMatchId = liveMatchId;
      this.sportId = sportId;
      this.channelId = channelId;
      this.team1Name = team1Name;
      this.team2Name = team2Name;
      this.competitionName = competitionName;
      this.isMirrored = isMirrored;
      this.prematchClick = prematchClick;
      this.prematchItem = prematchItem;
      this.statsActive = statsActive;
      this.status = status;
   }

   // The three ids alone, as SharedLiveDetailViewModel.initLiveMatchData creates it; the rest take their defaults (null).
   public LiveMatchData(Integer liveMatchId, String sportId, Integer channelId) {
      this(liveMatchId, sportId, channelId, null, null, null, null, null, null, null, null);
   }

   // Default-arguments constructor: each set bit in mask replaces the matching argument with null
   public LiveMatchData(Integer liveMatchId, String sportId, Integer channelId, String team1Name, String team2Name, String competitionName, Boolean isMirrored, Function0<Unit> prematchClick, Integer prematchItem, Boolean statsActive, LiveMatch.Status status, int mask, DefaultConstructorMarker marker) {
      // Bits 1, 2 and 4, for the first three arguments, are never checked, so the three ids always
      // pass through. For example, mask 24 (8 + 16) builds the match with team1Name and team2Name
      // null and every other value as given.
      this(liveMatchId, sportId, channelId, (mask & 8) != 0 ? null : team1Name, (mask & 16) != 0 ? null : team2Name,
            (mask & 32) != 0 ? null : competitionName, (mask & 64) != 0 ? null : isMirrored,
            (mask & 128) != 0 ? null : prematchClick, (mask & 256) != 0 ? null : prematchItem,
            (mask & 512) != 0 ? null : statsActive, (mask & 1024) != 0 ? null : status);
   }

   public final Integer getChannelId() {
      return this.channelId;
   }

   public final String getCompetitionName() {
      return this.competitionName;
   }

   /**
    * String.valueOf turns a null liveMatchId into the text "null", and that text is what the
    * companion then converts.
    */
   public final String getEventId() {
      return LiveEventTreeItem.Companion.matchIdToEventId(String.valueOf(this.liveMatchId));
   }

   public final Integer getLiveMatchId() {
      return this.liveMatchId;
   }

   public final Function0<Unit> getPrematchClick() {
      return this.prematchClick;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LiveMatchData)) {
         return false;
      }
      LiveMatchData data = (LiveMatchData)other;
      if (!Intrinsics.areEqual(this.liveMatchId, data.liveMatchId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.sportId, data.sportId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.channelId, data.channelId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.team1Name, data.team1Name)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.team2Name, data.team2Name)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.competitionName, data.competitionName)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.isMirrored, data.isMirrored)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.prematchClick, data.prematchClick)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.prematchItem, data.prematchItem)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.statsActive, data.statsActive)) {
         return false;
      }
      // status is compared with ==, that is by reference, not through equals.
      return this.status == data.status;
   }

   public final Integer getPrematchItem() {
      return this.prematchItem;
   }

   public final String getSportId() {
      return this.sportId;
   }

   public final String getTeam1Name() {
      return this.team1Name;
   }

   @Override
   public int hashCode() {
      int result = this.liveMatchId == null ? 0 : this.liveMatchId.hashCode();
      result = result * 31 + (this.sportId == null ? 0 : this.sportId.hashCode());
      result = result * 31 + (this.channelId == null ? 0 : this.channelId.hashCode());
      result = result * 31 + (this.team1Name == null ? 0 : this.team1Name.hashCode());
      result = result * 31 + (this.team2Name == null ? 0 : this.team2Name.hashCode());
      result = result * 31 + (this.competitionName == null ? 0 : this.competitionName.hashCode());
      result = result * 31 + (this.isMirrored == null ? 0 : this.isMirrored.hashCode());
      result = result * 31 + (this.prematchClick == null ? 0 : this.prematchClick.hashCode());
      result = result * 31 + (this.prematchItem == null ? 0 : this.prematchItem.hashCode());
      result = result * 31 + (this.statsActive == null ? 0 : this.statsActive.hashCode());
      return result * 31 + (this.status == null ? 0 : this.status.hashCode());
   }

   public final String getTeam2Name() {
      return this.team2Name;
   }

   public final Boolean getMirrored() {
      return this.isMirrored;
   }

   public final Boolean getStatsActive() {
      return this.statsActive;
   }

   /**
    * Changes a property used by equals and hashCode, so an instance already stored as a key in a
    * HashMap or HashSet will no longer be found under its new hash.
    */
   public final void setSportId(String sportId) {
      this.sportId = sportId;
   }

   @Override
   public String toString() {
      return "LiveMatchData(liveMatchId=" + this.liveMatchId + ", sportId=" + this.sportId + ", channelId=" + this.channelId + ", team1Name=" + this.team1Name + ", team2Name=" + this.team2Name + ", competitionName=" + this.competitionName + ", isMirrored=" + this.isMirrored + ", prematchClick=" + this.prematchClick + ", prematchItem=" + this.prematchItem + ", isStatsActive=" + this.statsActive + ", status=" + this.status + ")";
   }
}
