/*
 * Holds the display state of one premade selection row: event name, description, colour, date, a
 * selected flag, odds booster text, current and previous values, optional market support data and
 * market, event and selection ids. Instances are immutable; changing a field means building a new
 * one through copy, or through copy$default, which keeps each field whose mask bit is set.
 * Equality and hashing cover all fourteen fields, and the two support groups are the only
 * reference fields not null-checked.
 */
package fortuna.feature.home.presentation;

import melnotro.trackerdata.MarketSupportData;

import kotlin.jvm.internal.Intrinsics;

public final class PremadeAkoState {
    /**
     * Six colour options; a row stores exactly one, and equals compares it by identity.
     */
    public enum Color {
        GREEN,
        ORANGE,
        RED,
        DARK,
        BLUE,
        PURPLE
    }

    public final Color color;
    public final String date;
    public final String description;
    public final String eventId;
    public final String eventName;
    public final int info;
    public final String marketId;
    public final String oddBoosterText;
    /**
     * Stored beside value; equals compares both with Double.compare and hashCode uses
     * Double.hashCode for each.
     */
    public final double previousValue;
    public final boolean selected;
    public final int selectionId;
    /**
     * May be null, like supportGroupEx: neither is null-checked, and equals and hashCode treat
     * null explicitly.
     */
    public final MarketSupportData supportGroup;
    public final MarketSupportData supportGroupEx;
    public final double value;

    /**
     * Seven of the nine reference parameters are null-checked, all but the two support groups, so
     * a missing string or colour throws here.
     */
    public PremadeAkoState(String eventName, String description, Color color, String date, boolean selected, String oddBoosterText, double value, double previousValue, MarketSupportData supportGroup, MarketSupportData supportGroupEx, String marketId, String eventId, int info, int selectionId) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(oddBoosterText, "oddBoosterText");
        Intrinsics.checkNotNullParameter(marketId, "marketId");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.eventName = eventName;
        this.description = description;
        this.color = color;
        this.date = date;
        this.selected = selected;
        this.oddBoosterText = oddBoosterText;
        this.value = value;
        this.previousValue = previousValue;
        this.supportGroup = supportGroup;
        this.supportGroupEx = supportGroupEx;
        this.marketId = marketId;
        this.eventId = eventId;
        this.info = info;
        this.selectionId = selectionId;
    }

    /**
     * Each mask bit decides whether a field keeps this object's value (bit set) or takes the
     * passed argument, in parameter order from bit 0 for eventName to bit 13 for selectionId. For
     * example, mask 16367 sets every bit but 16, so only selected comes from the argument. The
     * marker is ignored.
     */
    public static PremadeAkoState copy$default(PremadeAkoState premadeAkoState, String eventName, String description, Color color, String date, boolean selected, String oddBoosterText, double value, double previousValue, MarketSupportData supportGroup, MarketSupportData supportGroupEx, String marketId, String eventId, int info, int selectionId, int mask, Object marker) {
        return premadeAkoState.copy((mask & 1) != 0 ? premadeAkoState.eventName : eventName, (mask & 2) != 0 ? premadeAkoState.description : description, (mask & 4) != 0 ? premadeAkoState.color : color, (mask & 8) != 0 ? premadeAkoState.date : date, (mask & 16) != 0 ? premadeAkoState.selected : selected, (mask & 32) != 0 ? premadeAkoState.oddBoosterText : oddBoosterText, (mask & 64) != 0 ? premadeAkoState.value : value, (mask & 128) != 0 ? premadeAkoState.previousValue : previousValue, (mask & 256) != 0 ? premadeAkoState.supportGroup : supportGroup, (mask & 512) != 0 ? premadeAkoState.supportGroupEx : supportGroupEx, (mask & 1024) != 0 ? premadeAkoState.marketId : marketId, (mask & 2048) != 0 ? premadeAkoState.eventId : eventId, (mask & 4096) != 0 ? premadeAkoState.info : info, (mask & 8192) != 0 ? premadeAkoState.selectionId : selectionId);
    }

    /**
     * Builds a fresh instance from every argument; it repeats the constructor's null checks, so a
     * bad copy fails with the same parameter names.
     */
    public final PremadeAkoState copy(String eventName, String description, Color color, String date, boolean selected, String oddBoosterText, double value, double previousValue, MarketSupportData supportGroup, MarketSupportData supportGroupEx, String marketId, String eventId, int info, int selectionId) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(oddBoosterText, "oddBoosterText");
        Intrinsics.checkNotNullParameter(marketId, "marketId");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        return new PremadeAkoState(eventName, description, color, date, selected, oddBoosterText, value, previousValue, supportGroup, supportGroupEx, marketId, eventId, info, selectionId);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PremadeAkoState)) {
            return false;
        }
        PremadeAkoState premadeAkoState = (PremadeAkoState) obj;
        // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0;
        // colour, an enum, compares by identity.
        return Intrinsics.areEqual(this.eventName, premadeAkoState.eventName) && Intrinsics.areEqual(this.description, premadeAkoState.description) && this.color == premadeAkoState.color && Intrinsics.areEqual(this.date, premadeAkoState.date) && this.selected == premadeAkoState.selected && Intrinsics.areEqual(this.oddBoosterText, premadeAkoState.oddBoosterText) && Double.compare(this.value, premadeAkoState.value) == 0 && Double.compare(this.previousValue, premadeAkoState.previousValue) == 0 && Intrinsics.areEqual(this.supportGroup, premadeAkoState.supportGroup) && Intrinsics.areEqual(this.supportGroupEx, premadeAkoState.supportGroupEx) && Intrinsics.areEqual(this.marketId, premadeAkoState.marketId) && Intrinsics.areEqual(this.eventId, premadeAkoState.eventId) && this.info == premadeAkoState.info && this.selectionId == premadeAkoState.selectionId;
    }

    public final Color getColor() {
        return this.color;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final int getInfo() {
        return this.info;
    }

    public final String getMarketId() {
        return this.marketId;
    }

    public final String getOddBoosterText() {
        return this.oddBoosterText;
    }

    public final double getPreviousValue() {
        return this.previousValue;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final int getSelectionId() {
        return this.selectionId;
    }

    public final MarketSupportData getSupportGroup() {
        return this.supportGroup;
    }

    public final MarketSupportData getSupportGroupEx() {
        return this.supportGroupEx;
    }

    public final double getValue() {
        return this.value;
    }

    public int hashCode() {
        // Follows the equals field order with a 31-multiplier chain; booleans count as 1 or 0 and
        // doubles use Double.hashCode, which agrees with Double.compare equality.
        int result = ((((((((((((((this.eventName.hashCode() * 31) + this.description.hashCode()) * 31) + this.color.hashCode()) * 31) + this.date.hashCode()) * 31) + (this.selected ? 1 : 0)) * 31) + this.oddBoosterText.hashCode()) * 31) + Double.hashCode(this.value)) * 31) + Double.hashCode(this.previousValue)) * 31;
        MarketSupportData group = this.supportGroup;
        // A null support group adds 0 rather than being dereferenced.
        int withGroup = (result + (group == null ? 0 : group.hashCode())) * 31;
        MarketSupportData groupEx = this.supportGroupEx;
        // info is added as its raw int, which equals Integer.hashCode of it, so both int ids hash
        // the same way.
        return ((((((((withGroup + (groupEx != null ? groupEx.hashCode() : 0)) * 31) + this.marketId.hashCode()) * 31) + this.eventId.hashCode()) * 31) + this.info) * 31) + Integer.hashCode(this.selectionId);
    }

    public String toString() {
        // Lists all fourteen fields in constructor order.
        return "PremadeAkoState(eventName=" + this.eventName + ", description=" + this.description + ", color=" + this.color + ", date=" + this.date + ", selected=" + this.selected + ", oddBoosterText=" + this.oddBoosterText + ", value=" + this.value + ", previousValue=" + this.previousValue + ", supportGroup=" + this.supportGroup + ", supportGroupEx=" + this.supportGroupEx + ", marketId=" + this.marketId + ", eventId=" + this.eventId + ", info=" + this.info + ", selectionId=" + this.selectionId + ')';
    }
}
