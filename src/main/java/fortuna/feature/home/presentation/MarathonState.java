/*
 * Holds the immutable display state of one marathon card: id, title and status text, player and
 * day counters with flags saying whether to show them, an icon, localized labels, detail rows and
 * optional rules. Values arrive through the constructor and are only read back through getters.
 * The id is stored as a plain string but is compared, hashed and printed through the static
 * helpers of the nested Id wrapper, so both types treat an id the same way. Equality and hashing
 * cover all fifteen fields.
 */
package fortuna.feature.home.presentation;

import melnotro.state.DetailItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MarathonState {

    /**
     * Wraps an id string; MarathonState and the mapper use its static helpers on raw strings, and
     * MarathonState keeps the bare string rather than an Id instance.
     */
    public static final class Id {
        public final String value;

        public Id(String value) {
            this.value = value;
        }

        public static final Id of(String value) {
            return new Id(value);
        }

        /**
         * Only rejects null and returns the same string unchanged; no format or length is checked.
         */
        public static String validate(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            return value;
        }

        public boolean equals(Object obj) {
            return equalsImpl(this.value, obj);
        }

        public final String getValue() {
            return this.value;
        }

        public int hashCode() {
            return hashCodeImpl(this.value);
        }

        public String toString() {
            return toStringImpl(this.value);
        }

        /**
         * Matches only another Id instance; a bare String with the same text is not equal, even
         * though the outer class stores ids as bare strings.
         */
        public static boolean equalsImpl(String value, Object obj) {
            if (!(obj instanceof Id)) {
                return false;
            }
            return Intrinsics.areEqual(value, ((Id) obj).getValue());
        }

        /**
         * Compares two raw id strings null-safely; MarathonState.equals uses this because it holds
         * strings, not Id objects.
         */
        public static boolean equalsImpl0(String first, String second) {
            return Intrinsics.areEqual(first, second);
        }

        /**
         * Calls hashCode on the string directly, so a null value throws; ids should pass validate
         * first.
         */
        public static int hashCodeImpl(String value) {
            return value.hashCode();
        }

        public static String toStringImpl(String value) {
            return "Id(value=" + value + ')';
        }
    }

    /**
     * Icon choice per card; the mapper gives RUNNING for qualified, UNQUALIFIED for unqualified
     * and INFO for every other marathon state.
     */
    public enum StateIcon {
        RUNNING,
        UNQUALIFIED,
        INFO
    }

    public final String id;
    public final List<DetailItem> details;
    /**
     * Days left including the current day as computed by the mapper; 0 when there is no end date
     * or the end is a full day or more in the past.
     */
    public final int daysRemaining;
    public final String daysTitle;
    /**
     * Inclusive length of the marathon in days, or 0 when either date is missing.
     */
    public final int daysTotal;
    public final StateIcon icon;
    public final int players;
    public final String playersTitle;
    /**
     * The only field equals and hashCode treat as nullable; they handle it separately after all
     * other fields.
     */
    public final String rules;
    public final String rulesLabel;
    /**
     * Set by the mapper from isJoinable: true only when days remain and the marathon is qualified
     * or unqualified.
     */
    public final boolean showDays;
    /**
     * Set by the mapper from hasPlayerSpots: true only when players is above zero and the marathon
     * is joinable.
     */
    public final boolean showPlayers;
    public final String summaryLabel;
    public final String text;
    public final String title;

    public MarathonState(String id, String title, String text, boolean showPlayers, int players, boolean showDays, int daysTotal, int daysRemaining, StateIcon icon, String daysTitle, String playersTitle, String summaryLabel, List<DetailItem> details, String rulesLabel, String rules) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.showPlayers = showPlayers;
        this.players = players;
        this.showDays = showDays;
        this.daysTotal = daysTotal;
        this.daysRemaining = daysRemaining;
        this.icon = icon;
        this.daysTitle = daysTitle;
        this.playersTitle = playersTitle;
        this.summaryLabel = summaryLabel;
        this.details = details;
        this.rulesLabel = rulesLabel;
        this.rules = rules;
    }

    /**
     * The trailing marker is ignored; this delegates unchanged to the main constructor and is the
     * form the mapper calls with null.
     */
    public MarathonState(String id, String title, String text, boolean showPlayers, int players, boolean showDays, int daysTotal, int daysRemaining, StateIcon icon, String daysTitle, String playersTitle, String summaryLabel, List details, String rulesLabel, String rules, DefaultConstructorMarker defaultConstructorMarker) {
        this(id, title, text, showPlayers, players, showDays, daysTotal, daysRemaining, icon, daysTitle, playersTitle, summaryLabel, details, rulesLabel, rules);
    }

    public final int getDaysRemaining() {
        return this.daysRemaining;
    }

    public final String getDaysTitle() {
        return this.daysTitle;
    }

    public final int getDaysTotal() {
        return this.daysTotal;
    }

    public final List<DetailItem> getDetails() {
        return this.details;
    }

    public final StateIcon getIcon() {
        return this.icon;
    }

    public final String getId() {
        return this.id;
    }

    public final int getPlayers() {
        return this.players;
    }

    public final String getPlayersTitle() {
        return this.playersTitle;
    }

    public final String getRules() {
        return this.rules;
    }

    public final String getRulesLabel() {
        return this.rulesLabel;
    }

    public final boolean getShowDays() {
        return this.showDays;
    }

    public final boolean getShowPlayers() {
        return this.showPlayers;
    }

    public final String getSummaryLabel() {
        return this.summaryLabel;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarathonState)) {
            return false;
        }
        MarathonState marathonState = (MarathonState) obj;
        // The id is compared as a raw string first, with the same helper Id uses, since no Id
        // object exists here.
        if (!Id.equalsImpl0(this.id, marathonState.id)) {
            return false;
        }
        // Every remaining field except rules must match; icon is an enum so identity is enough,
        // and details is compared with the list's own equals.
        if (!Intrinsics.areEqual(this.title, marathonState.title) || !Intrinsics.areEqual(this.text, marathonState.text) || this.showPlayers != marathonState.showPlayers || this.players != marathonState.players || this.showDays != marathonState.showDays || this.daysTotal != marathonState.daysTotal || this.daysRemaining != marathonState.daysRemaining || this.icon != marathonState.icon || !Intrinsics.areEqual(this.daysTitle, marathonState.daysTitle) || !Intrinsics.areEqual(this.playersTitle, marathonState.playersTitle) || !Intrinsics.areEqual(this.summaryLabel, marathonState.summaryLabel) || !Intrinsics.areEqual(this.details, marathonState.details) || !Intrinsics.areEqual(this.rulesLabel, marathonState.rulesLabel)) {
            return false;
        }
        String rules = this.rules;
        String otherRules = marathonState.rules;
        // Null-safe comparison of rules: both null are equal, exactly one null is unequal,
        // otherwise string equality decides.
        return rules == null ? otherRules == null : !(otherRules == null || !Intrinsics.areEqual(rules, otherRules));
    }

    public int hashCode() {
        // Standard 31-multiplier chain in field order with booleans counted as 1 or 0; every field
        // except rules is dereferenced here, so each must be non-null before hashing.
        int result = ((((((((((((((((((((((((((Id.hashCodeImpl(this.id) * 31) + this.title.hashCode()) * 31) + this.text.hashCode()) * 31) + (this.showPlayers ? 1 : 0)) * 31) + Integer.hashCode(this.players)) * 31) + (this.showDays ? 1 : 0)) * 31) + Integer.hashCode(this.daysTotal)) * 31) + Integer.hashCode(this.daysRemaining)) * 31) + this.icon.hashCode()) * 31) + this.daysTitle.hashCode()) * 31) + this.playersTitle.hashCode()) * 31) + this.summaryLabel.hashCode()) * 31) + this.details.hashCode()) * 31) + this.rulesLabel.hashCode()) * 31;
        String rules = this.rules;
        // A null rules value contributes 0 instead of being dereferenced.
        return result + (rules == null ? 0 : rules.hashCode());
    }

    public String toString() {
        // The id is printed through Id.toStringImpl, so it appears nested as Id(value=...) inside
        // the text.
        return "MarathonState(id=" + Id.toStringImpl(this.id) + ", title=" + this.title + ", text=" + this.text + ", showPlayers=" + this.showPlayers + ", players=" + this.players + ", showDays=" + this.showDays + ", daysTotal=" + this.daysTotal + ", daysRemaining=" + this.daysRemaining + ", icon=" + this.icon + ", daysTitle=" + this.daysTitle + ", playersTitle=" + this.playersTitle + ", summaryLabel=" + this.summaryLabel + ", details=" + this.details + ", rulesLabel=" + this.rulesLabel + ", rules=" + this.rules + ')';
    }
}
