/*
 * Describes a single leg: its event, market and selection names and ids, the odd, sport,
 * tournament, result and leg type. No field is checked, so any of the eleven may be null. equals,
 * hashCode and toString all treat null as an ordinary value.
 */
package melnotro.jalvedor2;

import fortuna.core.jalvedor.model.jalvedor.LegResult;
import fortuna.core.jalvedor.model.jalvedor.LegType;

import kotlin.jvm.internal.Intrinsics;

public final class Leg {
    public final LegType type;
    public final String eventId;
    public final String fixtureName;
    public final Integer marketId;
    public final String marketName;
    public final LegResult result;
    public final Integer selectionId;
    public final String selectionName;
    public final Double selectionOdd;
    public final String sportName;
    public final String tournamentName;

    /**
     * The constructor takes type last, though the field is declared first. Several adjacent
     * parameters are Strings: eventId and fixtureName; selectionName, sportName and
     * tournamentName. A swapped argument still compiles and is stored silently.
     */
    public Leg(String eventId, String fixtureName, Integer marketId, String marketName, LegResult result, Integer selectionId, String selectionName, Double selectionOdd, String sportName, String tournamentName, LegType type) {
        this.eventId = eventId;
        this.fixtureName = fixtureName;
        this.marketId = marketId;
        this.marketName = marketName;
        this.result = result;
        this.selectionId = selectionId;
        this.selectionName = selectionName;
        this.selectionOdd = selectionOdd;
        this.sportName = sportName;
        this.tournamentName = tournamentName;
        this.type = type;
    }

    public final String getFixtureName() {
        return this.fixtureName;
    }

    public final String getMarketName() {
        return this.marketName;
    }

    public final String getSelectionName() {
        return this.selectionName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Leg)) {
            return false;
        }
        Leg leg = (Leg) obj;
        // Nullable values go through Intrinsics.areEqual, so two nulls match. result and type are
        // compared with ==. selectionOdd uses Double.equals, under which NaN equals NaN and 0.0
        // differs from -0.0.
        return Intrinsics.areEqual(this.eventId, leg.eventId) && Intrinsics.areEqual(this.fixtureName, leg.fixtureName) && Intrinsics.areEqual(this.marketId, leg.marketId) && Intrinsics.areEqual(this.marketName, leg.marketName) && this.result == leg.result && Intrinsics.areEqual(this.selectionId, leg.selectionId) && Intrinsics.areEqual(this.selectionName, leg.selectionName) && Intrinsics.areEqual(this.selectionOdd, leg.selectionOdd) && Intrinsics.areEqual(this.sportName, leg.sportName) && Intrinsics.areEqual(this.tournamentName, leg.tournamentName) && this.type == leg.type;
    }

    @Override
    public int hashCode() {
        // Each field adds its hash, or 0 when null, and the total is then multiplied by 31, in
        // constructor order. A leg whose eleven fields are all null therefore hashes to 0.
        int hash = (this.eventId == null ? 0 : this.eventId.hashCode()) * 31;
        hash = (hash + (this.fixtureName == null ? 0 : this.fixtureName.hashCode())) * 31;
        hash = (hash + (this.marketId == null ? 0 : this.marketId.hashCode())) * 31;
        hash = (hash + (this.marketName == null ? 0 : this.marketName.hashCode())) * 31;
        hash = (hash + (this.result == null ? 0 : this.result.hashCode())) * 31;
        hash = (hash + (this.selectionId == null ? 0 : this.selectionId.hashCode())) * 31;
        hash = (hash + (this.selectionName == null ? 0 : this.selectionName.hashCode())) * 31;
        hash = (hash + (this.selectionOdd == null ? 0 : this.selectionOdd.hashCode())) * 31;
        hash = (hash + (this.sportName == null ? 0 : this.sportName.hashCode())) * 31;
        hash = (hash + (this.tournamentName == null ? 0 : this.tournamentName.hashCode())) * 31;
        LegType legType = this.type;
        // The last field is added without a following multiply by 31. This matches the usual
        // 31-based fold.
        return hash + (legType != null ? legType.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Fields appear in constructor order, and null values print as null.
        return "Leg(eventId=" + this.eventId + ", fixtureName=" + this.fixtureName + ", marketId=" + this.marketId + ", marketName=" + this.marketName + ", result=" + this.result + ", selectionId=" + this.selectionId + ", selectionName=" + this.selectionName + ", selectionOdd=" + this.selectionOdd + ", sportName=" + this.sportName + ", tournamentName=" + this.tournamentName + ", type=" + this.type + ")";
    }
}
