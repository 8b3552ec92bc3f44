/*
 * Mutable odds record, filled by Gson or through setters, that adds two values derived from the
 * id. getTicketKind turns the id's first character into a TicketKind. getTipId parses the id's
 * text after its first three characters as an integer. Numeric and boolean fields default to zero
 * and false, and displayType starts as OPEN. No setter validates its input.
 */
package fortuna.core.odds.data;

import com.google.gson.annotations.SerializedName;

import fortuna.core.ticket.data.TicketKind;

import kotlin.text.StringsKt;

public class BaseOdd {
    public static final int $stable = 8;

    /**
     * Gson accepts the JSON keys "id", "oddsid" or "oddsId" for this field.
     */
    @SerializedName(alternate = {"oddsid", "oddsId"}, value = "id")
    private String id;
    private int displayRow;
    private int displayOrder;
    private int displayCount;
    private String marketId;
    private int info;
    private boolean readOnly;
    private double value;
    private double previousValue;
    private boolean isSupporting;
    private boolean isDisabled;
    private boolean relatedContingency;
    private boolean isRelated;
    /**
     * Starts as OPEN, but setDisplayType accepts null, and a null then flows out of
     * getDisplayType.
     */
    private OddDisplayType displayType = OddDisplayType.OPEN;
    private boolean isTop;

    public int getDisplayCount() {
        return this.displayCount;
    }

    public void setDisplayType(OddDisplayType displayType) {
        this.displayType = displayType;
    }

    @Override
    public String toString() {
        return "id=" + getId() + ", displayRow=" + getDisplayRow() + ", displayOrder=" + getDisplayOrder() + ", displayCount=" + getDisplayCount() + ", marketId=" + getMarketId() + ", info=" + getInfo() + ", readOnly=" + getReadOnly() + ", value=" + getValue() + ", previousValue=" + getPreviousValue() + ", isSupporting=" + isSupporting() + ", isDisabled=" + isDisabled() + ", relatedContingency=" + getRelatedContingency() + ", isRelated=" + isRelated() + ", displayType=" + getDisplayType() + "), isTop=" + isTop();
    }

    public int getDisplayOrder() {
        return this.displayOrder;
    }

    public int getDisplayRow() {
        return this.displayRow;
    }

    public OddDisplayType getDisplayType() {
        return this.displayType;
    }

    public String getId() {
        return this.id;
    }

    public int getInfo() {
        return this.info;
    }

    public String getMarketId() {
        return this.marketId;
    }

    public double getPreviousValue() {
        return this.previousValue;
    }

    public boolean getReadOnly() {
        return this.readOnly;
    }

    public boolean getRelatedContingency() {
        return this.relatedContingency;
    }

    public final TicketKind getTicketKind() {
        String id;
        String id2 = getId();
        // A null or empty id yields null before any character is read, so charAt(0) below only
        // runs on an id of at least one character.
        if (id2 == null || id2.length() <= 0) {
            id = null;
        } else {
            id = getId();
        }
        TicketKind companion = null;
        if (id == null) {
            return null;
        } else {
            String id3 = getId(); if (id3 != null) {
                // The result is whatever byFirstLetter returns for that first character, which may
                // itself be null.
                companion = TicketKind.Companion.byFirstLetter(id3.charAt(0));
            }
            return companion;
        }
    }

    public final Integer getTipId() {
        String id = getId();
        if (id != null) {
            // The id must have at least three characters, or substring throws
            // StringIndexOutOfBoundsException. For "ABC42" the tail is "42" and the result is 42.
            // A tail such as "4x", or an empty tail, makes toIntOrNull return null.
            String substring = id.substring(3);
            if (substring != null) {
                return StringsKt.toIntOrNull(substring);
            }
        }

        return null;
    }

    public double getValue() {
        return this.value;
    }

    public boolean isDisabled() {
        return this.isDisabled;
    }

    public boolean isRelated() {
        return this.isRelated;
    }

    public boolean isSupporting() {
        return this.isSupporting;
    }

    public boolean isTop() {
        return this.isTop;
    }

    public void setDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setDisplayRow(int displayRow) {
        this.displayRow = displayRow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(int info) {
        this.info = info;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setPreviousValue(double previousValue) {
        this.previousValue = previousValue;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setRelated(boolean isRelated) {
        this.isRelated = isRelated;
    }

    public void setRelatedContingency(boolean relatedContingency) {
        this.relatedContingency = relatedContingency;
    }

    public void setSupporting(boolean isSupporting) {
        this.isSupporting = isSupporting;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
