/*
 * A ranking row that adds a weekly movement text and a point count to the inherited player
 * ranking. Equality covers those two fields plus rank, nation and name, on top of the superclass
 * check. The no-argument constructor sets the movement to an empty string and the points to 0, and
 * the shown code never changes them afterwards.
 */
package app.standings;

import melnotro.ranking.PlayerRanking;

public final class StandingsRow extends PlayerRanking {
   public static final int $stable = 0;
   private final String weekMove;
   private final Integer points;

   public StandingsRow() {
      this.weekMove = "";
      this.points = 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof StandingsRow)) return false;
      // Superclass equality must pass first; then the own and inherited fields are compared one by
      // one, each null-safe.
      if (!super.equals(other)) return false;

      String myWeekMove = this.weekMove;
      StandingsRow otherRow = (StandingsRow) other;

      if (!(myWeekMove == null ? otherRow.weekMove == null : myWeekMove.equals(otherRow.weekMove))) return false;
      if (!(this.points == null ? otherRow.points == null : this.points.equals(otherRow.points))) return false;
      if (this.getRank() != otherRow.getRank()) return false;
      if (!(this.getNation() == null ? otherRow.getNation() == null : this.getNation().equals(otherRow.getNation()))) return false;
      return this.getName() == null ? otherRow.getName() == null : this.getName().equals(otherRow.getName());
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result *= 31;
      String myWeekMove = this.weekMove;
      result += myWeekMove != null ? myWeekMove.hashCode() : 0;
      result *= 31;
      Integer myPoints = this.points;
      // Points add their int value rather than a hash; for example, 12 points add 12 at this step.
      // The fields are folded with 31 in the same order that equals compares them.
      result += myPoints == null ? 0 : myPoints;
      result *= 31;
      result += this.getRank();
      result *= 31;
      String nation = this.getNation();
      result += nation != null ? nation.hashCode() : 0;
      result *= 31;
      String name = this.getName();
      return result + (name != null ? name.hashCode() : 0);
   }

   public final Integer getPoints() {
      return this.points;
   }

   public final String getWeekMove() {
      return this.weekMove;
   }
}
