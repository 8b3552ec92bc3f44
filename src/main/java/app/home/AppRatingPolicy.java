/*
 * Decides whether to prompt the user to rate the app. Configured thresholds are read once in the
 * constructor, then combined with live account data from the user repository and with timestamps
 * and markers kept in persistent storage. shouldShowRating runs the checks in order and stops at
 * the first one that fails. The exclusion checks read the time, interval marker and app version
 * recorded by excludeForShortInterval or excludeForLongInterval, so one of those must run after a
 * prompt for later exclusion to take effect. All time comparisons are in whole seconds.
 */
package app.home;

import cz.pelvalin.fortuna.persistence.PersistentData;
import cz.pelvalin.fortuna.repository.UserRepository;

import app.config.AppConfiguration;
import app.config.AppRatingConfiguration;
import app.util.DeviceInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AppRatingPolicy {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_PROMPTS = 8;
    public final boolean enabled;
    public final long minimalBalance;
    public final int minimalDaysFromLastCrash;
    public final int minimalDaysInUse;
    public final int minimalTickets;
    public final PersistentData persistentData;
    public final AppRatingConfiguration ratingConfiguration;
    /**
     * Length of one day in seconds, multiplied into every day-based threshold; for example, 7 days
     * at 86400 gives 604800 seconds. It defaults to 0 when not configured, which collapses each
     * threshold to the bare stored timestamp.
     */
    public final int secondsPerDay;
    public final int majorNumberIncrementForExclusion;
    public final int shortExclusionDays;
    public final int longExclusionDays;
    public final List<Integer> whitelistedStateIds;
    public final List<String> whitelistedBusinessPhases;
    public final UserRepository userRepository;

    /**
     * Configuration is copied into fields once here, so later configuration changes are not seen.
     * Each missing number becomes 0 and each missing list becomes empty, which means "no
     * restriction" for the whitelist checks. A null rating configuration is kept as null, and
     * shouldShowRating refuses on that.
     */
    public AppRatingPolicy(UserRepository userRepository, PersistentData persistent, AppConfiguration configuration, boolean enabled) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(persistent, "persistent");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        this.userRepository = userRepository;
        this.persistentData = persistent;
        this.enabled = enabled;
        AppRatingConfiguration appRatingConfig = configuration.getAppRatingConfiguration();
        this.ratingConfiguration = appRatingConfig;
        Integer secondsPerDay = appRatingConfig != null ? appRatingConfig.getSecondsPerDay() : null;
        this.secondsPerDay = secondsPerDay != null ? secondsPerDay : 0;
        Integer shortExclusionDays = appRatingConfig != null ? appRatingConfig.getShortExclusionDays() : null;
        this.shortExclusionDays = shortExclusionDays != null ? shortExclusionDays : 0;
        Integer longExclusionDays = appRatingConfig != null ? appRatingConfig.getLongExclusionDays() : null;
        this.longExclusionDays = longExclusionDays != null ? longExclusionDays : 0;
        Integer majorNumberIncrementForExclusion = appRatingConfig != null ? appRatingConfig.getMajorNumberIncrementForExclusion() : null;
        this.majorNumberIncrementForExclusion = majorNumberIncrementForExclusion != null ? majorNumberIncrementForExclusion : 0;
        Integer minimalDaysInUse = appRatingConfig != null ? appRatingConfig.getMinimalNumberOfDaysInUse() : null;
        this.minimalDaysInUse = minimalDaysInUse != null ? minimalDaysInUse : 0;
        Integer minimalDaysFromLastCrash = appRatingConfig != null ? appRatingConfig.getMinimalNumberOfDaysFromLastCrash() : null;
        this.minimalDaysFromLastCrash = minimalDaysFromLastCrash != null ? minimalDaysFromLastCrash : 0;
        Long minimalBalance = appRatingConfig != null ? appRatingConfig.getMinimalBalance() : null;
        this.minimalBalance = minimalBalance != null ? minimalBalance : 0L;
        Integer minimalTickets = appRatingConfig != null ? appRatingConfig.getMinimalNumberOfTickets() : null;
        this.minimalTickets = minimalTickets != null ? minimalTickets : 0;
        List<Integer> whitelistedStateIds = appRatingConfig != null ? appRatingConfig.getWhitelistedStateIds() : null;
        if (whitelistedStateIds == null) {
            whitelistedStateIds = CollectionsKt.emptyList();
        }
        this.whitelistedStateIds = whitelistedStateIds;
        List<String> whitelistedBusinessPhases = appRatingConfig != null ? appRatingConfig.getWhitelistedBusinessPhases() : null;
        if (whitelistedBusinessPhases == null) {
            whitelistedBusinessPhases = CollectionsKt.emptyList();
        }
        this.whitelistedBusinessPhases = whitelistedBusinessPhases;
    }

    public final int currentTimeInSeconds() {
        // Integer division truncates before rounding, so 12999 ms becomes 12 s; roundToInt then
        // only narrows the value to an int.
        return kotlin.math.MathKt.roundToInt(System.currentTimeMillis() / 1000);
    }

    public final boolean hasMinimalBalance() {
        // A null balance fails the check. Otherwise the balance is compared as a double, so a
        // configured minimal balance of 100 accepts exactly 100.0.
        Number balance = this.userRepository.getBalance();
        return balance != null && balance.doubleValue() >= ((double) this.minimalBalance);
    }

    public final boolean hasMinimalDaysInUse() {
        // First-run time must be in seconds to match the clock. With 3 days at 86400, first run T
        // passes once now reaches T + 259200.
        return this.persistentData.getFirstRunTime() + (this.minimalDaysInUse * this.secondsPerDay) <= currentTimeInSeconds();
    }

    public final boolean hasMinimalDaysSinceCrash() {
        // Same arithmetic as the days-in-use check, measured from the stored last-crash time.
        return this.persistentData.getLastCrashTime() + (this.minimalDaysFromLastCrash * this.secondsPerDay) <= currentTimeInSeconds();
    }

    public final boolean hasMinimalTickets() {
        // With the default minimum of 0, any non-negative accepted-ticket count passes.
        return this.persistentData.getTicketAcceptedCount() >= this.minimalTickets;
    }

    public final boolean hasWhitelistedBusinessPhase() {
        boolean match = false;
        // An empty whitelist allows every phase. Otherwise the account's phase must equal one
        // entry, using null-safe equality and re-reading the phase for each entry.
        if (!this.whitelistedBusinessPhases.isEmpty()) {
            List<String> list = this.whitelistedBusinessPhases;
            if (!(list instanceof Collection) || !list.isEmpty()) {
                Iterator<String> it = list.iterator();
                while (it.hasNext()) {
                    String businessPhase = it.next();
                    if (Intrinsics.areEqual(businessPhase, this.userRepository.getAccountBusinessPhase())) {
                        match = true;
                        break;
                    }
                }
            }
            if (!match) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final boolean hasWhitelistedState() {
        boolean match = false;
        // An empty list allows every state. Otherwise a null account state fails, and a non-null
        // one must equal one of the listed ids.
        if (!this.whitelistedStateIds.isEmpty()) {
            List<Integer> list = this.whitelistedStateIds;
            if (!(list instanceof Collection) || !list.isEmpty()) {
                Iterator<Integer> it = list.iterator();
                while (it.hasNext()) {
                    int stateId = it.next().intValue();
                    Integer accountState = this.userRepository.getStateId();
                    if (accountState != null && stateId == accountState.intValue()) {
                        match = true;
                        break;
                    }
                }
            }
            if (!match) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Returns false only while nothing has been recorded yet. After that, a device version still
     * close to the one seen at the last prompt forces exclusion, and otherwise the stored interval
     * decides whether the user stays excluded.
     */
    public final boolean isInExclusionPeriod() {
        if (isHiddenIntervalNotSet()) {
            return false;
        }
        if (isMajorVersionIncrementAllowed()) {
            return true;
        }
        return isHiddenIntervalExpired();
    }

    // True while the stored hidden interval still applies; unknown or missing intervals count as hidden.
    public final boolean isHiddenIntervalExpired() {
        String interval = this.persistentData.getRatingHiddenInterval();
        boolean hidden = true;
        if (interval != null) {
            // Matching uses hashCode first, then equals to confirm. The short and long markers end
            // exclusion once the shown time plus that many days in seconds is reached; for
            // example, a short interval of 3 days stays hidden until now reaches shownTime +
            // 259200.
            switch (interval.hashCode()) {
                case -671020063:
                    if (interval.equals("hidden_interval_long")
                            && this.persistentData.getRatingShownTime() + (this.longExclusionDays * this.secondsPerDay) <= currentTimeInSeconds()) {
                        hidden = false;
                    }
                    break;
                case 199522673:
                    if (interval.equals("hidden_interval_not_set")) {
                        hidden = false;
                    }
                    break;
                case 679472055:
                    if (interval.equals("hidden_interval_short")
                            && this.persistentData.getRatingShownTime() + (this.shortExclusionDays * this.secondsPerDay) <= currentTimeInSeconds()) {
                        hidden = false;
                    }
                    break;
            }
        }
        return hidden;
    }

    public final boolean isHiddenIntervalNotSet() {
        // Both conditions must hold: a shown time of -1 and the not-set marker. A stored time
        // paired with the not-set marker does not count as not set.
        return this.persistentData.getRatingShownTime() == -1 && Intrinsics.areEqual(this.persistentData.getRatingHiddenInterval(), "hidden_interval_not_set");
    }

    public final boolean isMajorVersionIncrementAllowed() {
        // Returning true here means the user is excluded. No recorded version gives false, so the
        // interval decides alone.
        String shownSemanticVersion = this.persistentData.getRatingShownAppVersion();
        boolean result = true;
        if (shownSemanticVersion == null) {
            return false;
        }
        Integer majorExclusionVersion = parseMajorVersion(shownSemanticVersion);
        Integer minorExclusionVersion = parseMinorVersion(shownSemanticVersion);
        DeviceInfo deviceInfo = DeviceInfo.instance;
        Integer[] versions = new Integer[4];
        versions[0] = majorExclusionVersion;
        versions[result ? 1 : 0] = minorExclusionVersion;
        versions[2] = parseMajorVersion(deviceInfo.getSemanticVersion());
        versions[3] = parseMinorVersion(deviceInfo.getSemanticVersion());
        // If either version string lacks a major or minor number, fewer than four values survive
        // filtering and the user is treated as excluded.
        List<Integer> objects = kotlin.collections.ArraysKt.filterNotNull(versions);
        if (objects.size() != 4) {
            return true;
        }
        int majorExclusionVersion2 = objects.get(0).intValue();
        int minorExclusionVersion2 = objects.get(1).intValue();
        int majorDeviceVersion = objects.get(2).intValue();
        int minorDeviceVersion = objects.get(3).intValue();
        // Exclusion ends on a higher major version, or on a minor version at least the increment
        // above the recorded one. For example, with recorded 5.3 and an increment of 2, device 5.4
        // stays excluded while 5.5 or 6.0 does not.
        if (majorDeviceVersion > majorExclusionVersion2 || minorDeviceVersion >= majorNumberIncrementForExclusion + minorExclusionVersion2) {
            result = false;
        }
        return result;
    }

    public final Integer parseMajorVersion(String semanticVersion) {
        // Splits on dots and takes the first part, so "12.4.1" gives 12. A non-numeric part makes
        // parseInt throw NumberFormatException.
        List parsedVersion = semanticVersion != null ? kotlin.text.StringsKt.split(semanticVersion, new String[]{"."}, false, 0) : null;
        String majorVersion = parsedVersion != null ? (String) CollectionsKt.getOrNull(parsedVersion, 0) : null;
        if (majorVersion != null) {
            return Integer.valueOf(Integer.parseInt(majorVersion));
        }
        return null;
    }

    public final Integer parseMinorVersion(String semanticVersion) {
        List parsedVersion = semanticVersion != null ? kotlin.text.StringsKt.split(semanticVersion, new String[]{"."}, false, 0) : null;
        // Takes the second dot-separated part, so "12.4.1" gives 4 and "12" gives null.
        String minorVersion = parsedVersion != null ? (String) CollectionsKt.getOrNull(parsedVersion, 1) : null;
        if (minorVersion != null) {
            return Integer.valueOf(Integer.parseInt(minorVersion));
        }
        return null;
    }

    /**
     * Records the three values read by the exclusion checks: the current time, the long-interval
     * marker and the device's semantic version.
     */
    public final void excludeForLongInterval() {
        this.persistentData.setRatingShownTime(currentTimeInSeconds());
        this.persistentData.setRatingHiddenInterval("hidden_interval_long");
        this.persistentData.setRatingShownAppVersion(DeviceInfo.instance.getSemanticVersion());
    }

    /**
     * Same as the long variant, but stores the short-interval marker, so the shorter configured
     * day count applies.
     */
    public final void excludeForShortInterval() {
        this.persistentData.setRatingShownTime(currentTimeInSeconds());
        this.persistentData.setRatingHiddenInterval("hidden_interval_short");
        this.persistentData.setRatingShownAppVersion(DeviceInfo.instance.getSemanticVersion());
    }

    /**
     * Returns true only when every check passes. Each failure returns at once, so later checks,
     * including the repository reads for balance and state, are not evaluated.
     */
    public final boolean shouldShowRating() {
        if (!this.enabled) {
            return false;
        }
        if (!kotlin.collections.ArraysKt.contains(new String[]{"roplay", "casaplay", "czplay"}, "ro")) {
            return false;
        }
        if (this.ratingConfiguration == null) {
            return false;
        }
        if (!this.userRepository.isLogged()) {
            return false;
        }
        if (isInExclusionPeriod()) {
            return false;
        }
        if (!hasMinimalDaysInUse()) {
            return false;
        }
        if (!hasMinimalDaysSinceCrash()) {
            return false;
        }
        if (!hasMinimalBalance()) {
            return false;
        }
        if (!hasMinimalTickets()) {
            return false;
        }
        if (!hasWhitelistedState()) {
            return false;
        }
        return hasWhitelistedBusinessPhase();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
