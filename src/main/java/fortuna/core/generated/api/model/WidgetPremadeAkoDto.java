/*
 * Holds one selection record read from JSON by Gson: selection, market and event ids, names, a
 * color, numeric values, an event time as a long and two MarketSupportData groups. Fields are not
 * final and no constructor is declared, so the default constructor leaves references null and the
 * four primitive fields at zero until Gson writes the matching keys. equals, hashCode and toString
 * cover all thirteen fields in declaration order.
 */
package fortuna.core.generated.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import melnotro.trackerdata.MarketSupportData;

public final class WidgetPremadeAkoDto {
    @SerializedName("selectionId")
    private String selectionId;
    @SerializedName("marketId")
    private String marketId;
    @SerializedName("name")
    private String name;
    @SerializedName("longName")
    private String longName;
    @SerializedName("color")
    private Color color;
    /**
     * A missing "info" key leaves info at 0, so an absent key and an explicit 0 read the same.
     */
    @SerializedName("info")
    private int info;
    /**
     * value and customValue are primitive doubles, so each reads 0.0 when its key is absent.
     */
    @SerializedName("value")
    private double value;
    @SerializedName("customValue")
    private double customValue;
    @SerializedName("eventDateTimeLong")
    private long eventDateTimeLong;
    @SerializedName("eventId")
    private String eventId;
    @SerializedName("eventName")
    private String eventName;
    @SerializedName("supportGroup")
    private MarketSupportData supportGroup;
    @SerializedName("supportGroupEx")
    private MarketSupportData supportGroupEx;

    public enum Color {
        @SerializedName("Green")
        GREEN,
        @SerializedName("Orange")
        ORANGE,
        @SerializedName("Red")
        RED,
        @SerializedName("Dark")
        DARK,
        @SerializedName("Blue")
        BLUE,
        @SerializedName("Purple")
        PURPLE
    }

    public final double getCustomValue() {
        return this.customValue;
    }

    public final Color getColor() {
        return this.color;
    }

    public final String getLongName() {
        return this.longName;
    }

    public final int getInfo() {
        return this.info;
    }

    public final double getValue() {
        return this.value;
    }

    public final long getEventDateTimeLong() {
        return this.eventDateTimeLong;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final String getSelectionId() {
        return this.selectionId;
    }

    public final MarketSupportData getSupportGroup() {
        return this.supportGroup;
    }

    public final MarketSupportData getSupportGroupEx() {
        return this.supportGroupEx;
    }

    public final String getMarketId() {
        return this.marketId;
    }

    public String toString() {
        return "WidgetPremadeAkoDto(selectionId=" + this.selectionId + ", marketId=" + this.marketId + ", name=" + this.name + ", longName=" + this.longName + ", color=" + this.color + ", info=" + this.info + ", value=" + this.value + ", customValue=" + this.customValue + ", eventDateTimeLong=" + this.eventDateTimeLong + ", eventId=" + this.eventId + ", eventName=" + this.eventName + ", supportGroup=" + this.supportGroup + ", supportGroupEx=" + this.supportGroupEx + ')';
    }

    /**
     * Uses the same multiply-by-31 fold in field order; info is added as is, and the other
     * primitives go through Double.hashCode or Long.hashCode. A fresh default instance hashes to
     * 0, because Double.hashCode(0.0) and Long.hashCode(0L) are both 0.
     */
    public int hashCode() {
        // Any object field may be null here; a null field contributes 0 to the hash.
        int hashCode = ((((((((((((((((((Objects.hashCode(this.selectionId) * 31) + Objects.hashCode(this.marketId)) * 31) + Objects.hashCode(this.name)) * 31) + Objects.hashCode(this.longName)) * 31) + Objects.hashCode(this.color)) * 31) + this.info) * 31) + Double.hashCode(this.value)) * 31) + Double.hashCode(this.customValue)) * 31) + Long.hashCode(this.eventDateTimeLong)) * 31) + Objects.hashCode(this.eventId)) * 31;
        // The last three fields repeat the rule with explicit null checks; each MarketSupportData
        // group adds whatever its own hashCode returns, and supportGroupEx is added without a
        // final multiply.
        String str = this.eventName;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        MarketSupportData marketSupportData = this.supportGroup;
        int hashCode3 = (hashCode2 + (marketSupportData == null ? 0 : marketSupportData.hashCode())) * 31;
        MarketSupportData marketSupportData2 = this.supportGroupEx;
        if (marketSupportData2 != null) {
            i = marketSupportData2.hashCode();
        }
        return hashCode3 + i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetPremadeAkoDto)) {
            return false;
        }
        WidgetPremadeAkoDto widgetPremadeAkoDto = (WidgetPremadeAkoDto) obj;
        // References use the null-tolerant areEqual rule, and doubles use Double.compare, so NaN
        // equals NaN and 0.0 differs from -0.0. This matches Double.hashCode, so equal instances
        // still hash alike. The support groups count as equal only as far as
        // MarketSupportData.equals says.
        if (!Intrinsics.areEqual(this.selectionId, widgetPremadeAkoDto.selectionId) || !Intrinsics.areEqual(this.marketId, widgetPremadeAkoDto.marketId) || !Intrinsics.areEqual(this.name, widgetPremadeAkoDto.name) || !Intrinsics.areEqual(this.longName, widgetPremadeAkoDto.longName) || this.color != widgetPremadeAkoDto.color || this.info != widgetPremadeAkoDto.info || Double.compare(this.value, widgetPremadeAkoDto.value) != 0 || Double.compare(this.customValue, widgetPremadeAkoDto.customValue) != 0 || this.eventDateTimeLong != widgetPremadeAkoDto.eventDateTimeLong || !Intrinsics.areEqual(this.eventId, widgetPremadeAkoDto.eventId) || !Intrinsics.areEqual(this.eventName, widgetPremadeAkoDto.eventName) || !Intrinsics.areEqual(this.supportGroup, widgetPremadeAkoDto.supportGroup) || !Intrinsics.areEqual(this.supportGroupEx, widgetPremadeAkoDto.supportGroupEx)) {
            return false;
        }
        return true;
    }
}
