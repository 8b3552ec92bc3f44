/*
 * Defines the settings store as a ValueStore of Settings2 with a load method for the current
 * value. Settings2 wraps one immutable SettingsData made of four stake strings, an odds-change
 * policy and two flags. Both classes compare by value with matching hash codes. Each also has a
 * mask-driven constructor that substitutes defaults: empty strings, OddsChanges.ACCEPT_ALL and
 * false flags.
 */
package app.jalvedor.settings;

import fortuna.core.jalvedor.model.jalvedor.OddsChanges;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import melnotro.result2.ValueStore;

public interface SettingsRepository extends ValueStore<SettingsRepository.Settings2> {

    public static final class Settings2 {
        public final SettingsData settings;

        /**
         * The wrapped SettingsData must not be null, which checkNotNullParameter enforces.
         */
        public Settings2(SettingsData settings) {
            Intrinsics.checkNotNullParameter(settings, "settings");
            this.settings = settings;
        }

        public SettingsData getSettings() {
            return this.settings;
        }

        /**
         * Two Settings2 are equal exactly when their SettingsData are equal, which keeps equals
         * consistent with hashCode.
         */
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof Settings2)) return false;
            Settings2 settings2 = (Settings2) object;
            return Intrinsics.areEqual(settings, settings2.settings);
        }

        public int hashCode() {
            return settings.hashCode();
        }

        public String toString() {
            return "Settings(settings=" + settings + ")";
        }

        public Settings2() {
            // The mask 127 is 1+2+4+8+16+32+64, so all seven bits are set and every field takes
            // its default: four empty strings, ACCEPT_ALL and two false flags. The null arguments
            // are never used.
            this(new SettingsData(null, null, null, null, null, false, false, 127, null));
        }

        public Settings2(SettingsData settingsData, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Only bit 1 of i is read: when it is set, settingsData is ignored and an all-defaults
            // SettingsData is built with mask 127.
            this((i & 1) != 0 ? new SettingsData(null, null, null, null, null, false, false, 127, null) : settingsData);
        }
    }

    public static final class SettingsData {
        public final String defaultStake;
        public final OddsChanges oddChanges;
        public final String predefinedMax;
        public final String predefinedMid;
        public final String predefinedMin;
        public final boolean isAdvancedLegsEnabled;
        public final boolean isAdvancedCalcEnabled;


        public boolean isAdvancedCalcEnabled() {
            return this.isAdvancedCalcEnabled;
        }

        public boolean isAdvancedLegsEnabled() {
            return this.isAdvancedLegsEnabled;
        }

        public OddsChanges getOddChanges() {
            return this.oddChanges;
        }

        public String getDefaultStake() {
            return this.defaultStake;
        }

        public String getPredefinedMid() {
            return this.predefinedMid;
        }

        public String getPredefinedMax() {
            return this.predefinedMax;
        }

        public String getPredefinedMin() {
            return this.predefinedMin;
        }

        /**
         * The strings come in the order default, min, mid, max, which differs from the field
         * declaration order; a null for any of the four throws with that parameter's name.
         */
        public SettingsData(String defaultStake, String predefinedMin, String predefinedMid, String predefinedMax, OddsChanges oddChanges, boolean isAdvancedLegsEnabled, boolean isAdvancedCalcEnabled) {
            Intrinsics.checkNotNullParameter(defaultStake, "defaultStake");
            Intrinsics.checkNotNullParameter(predefinedMin, "predefinedMin");
            Intrinsics.checkNotNullParameter(predefinedMid, "predefinedMid");
            Intrinsics.checkNotNullParameter(predefinedMax, "predefinedMax");
            this.defaultStake = defaultStake;
            this.predefinedMin = predefinedMin;
            this.predefinedMid = predefinedMid;
            this.predefinedMax = predefinedMax;
            // oddChanges is not passed to Intrinsics.checkNotNullParameter like the four strings and may be null; hashCode maps
            // null to 0.
            this.oddChanges = oddChanges;
            this.isAdvancedLegsEnabled = isAdvancedLegsEnabled;
            this.isAdvancedCalcEnabled = isAdvancedCalcEnabled;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof SettingsData)) return false;
            SettingsData settingsData = (SettingsData) object;
            if (!Intrinsics.areEqual(defaultStake, settingsData.defaultStake)) return false;
            if (!Intrinsics.areEqual(predefinedMin, settingsData.predefinedMin)) return false;
            if (!Intrinsics.areEqual(predefinedMid, settingsData.predefinedMid)) return false;
            if (!Intrinsics.areEqual(predefinedMax, settingsData.predefinedMax)) return false;
            // oddChanges is compared with ==, while the four strings go through
            // Intrinsics.areEqual.
            if (oddChanges != settingsData.oddChanges) return false;
            if (isAdvancedLegsEnabled != settingsData.isAdvancedLegsEnabled) return false;
            return isAdvancedCalcEnabled == settingsData.isAdvancedCalcEnabled;
        }


        public int hashCode() {
            // Combines the same fields in the same order as equals, with factor 31. Each flag adds
            // 1 or 0 and a null oddChanges adds 0. Example: with all four strings empty, hc stays
            // 0 through the first four steps.
            int hc = defaultStake.hashCode();
            hc = hc * 31 + predefinedMin.hashCode();
            hc = hc * 31 + predefinedMid.hashCode();
            hc = hc * 31 + predefinedMax.hashCode();
            OddsChanges oddChanges = this.oddChanges;
            hc = hc * 31 + (oddChanges == null ? 0 : oddChanges.hashCode());
            hc = hc * 31 + (isAdvancedLegsEnabled ? 1 : isAdvancedLegsEnabled ? 1 : 0);
            hc = hc * 31 + (isAdvancedCalcEnabled ? 1 : isAdvancedCalcEnabled ? 1 : 0);
            return hc;
        }

        public String toString() {
            return "SettingsData(defaultStake=" + defaultStake + ", predefinedMin=" + predefinedMin + ", predefinedMid="
                    + predefinedMid + ", predefinedMax=" + predefinedMax + ", oddChanges=" + oddChanges
                    + ", isAdvancedLegsEnabled=" + isAdvancedLegsEnabled + ", isAdvancedCalcEnabled=" + isAdvancedCalcEnabled + ")";
        }

        /**
         * Bit mask i maps to the parameters in order: 1 defaultStake, 2 min, 4 mid, 8 max, 16
         * oddChanges, 32 s, 64 b. A set bit replaces the argument with its default. Example: i =
         * 16 turns a null oddChanges into ACCEPT_ALL and keeps the strings as passed. A null
         * string whose bit is clear still throws in the main constructor.
         */
        public SettingsData(String defaultStake, String predefinedMin, String predefinedMid, String predefinedMax, OddsChanges oddChanges, boolean s,
                            boolean b, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(
                    (i & 1) != 0 ? "" :defaultStake,
                    (i & 2) != 0 ? "" :predefinedMin,
                    (i & 4) != 0 ? "" :predefinedMid,
                    (i & 8) != 0 ? "" :predefinedMax,
                    (i & 16) != 0 ? OddsChanges.ACCEPT_ALL :oddChanges,
                    (i & 32) != 0 ? false:s,
                    (i & 64) != 0 ? false:b
            );
        }
    }

    /**
     * Returns the current Settings2 synchronously; SettingsProvider reads settings through this
     * method.
     */
    Settings2 load();
}
