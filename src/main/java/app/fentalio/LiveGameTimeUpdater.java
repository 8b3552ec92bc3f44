/*
 * Rewrites the shown game time of live hockey events and pushes each changed event to the
 * favourite, stream and sport pages of a FentaLioModel. refreshHockeyEvents picks the hockey
 * pages, flattens their events and calls updateGameTime for each one. updateGameTime skips stopped
 * clocks and asks parseGameTime for a new time keyed by locale. Only when a time comes back does
 * it store the time on the event and call applyEventUpdate. The live locale from AppConfiguration
 * chooses which entry of the event's game-time map is read and written.
 */
package app.fentalio;

import cz.pelvalin.fortuna.model.live.overview.SportOverview;
import cz.pelvalin.fortuna.utils.TimeFormatter;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.config.AppConfiguration;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.sport.live.LiveEventTreeItem;
import app.live.overview.FentaLioModel;


import kotlin.TuplesKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * Updates the game time of live hockey events in the live overview.
 */
public final class LiveGameTimeUpdater {
    public static final Companion Companion = new Companion(null);

    public final AppConfiguration configuration;

    public LiveGameTimeUpdater(AppConfiguration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        this.configuration = configuration;
    }

    /**
     * Returns a one-entry map from the live-locale key to the reformatted time, or null. Text
     * containing "&lt;" is only unescaped, text without ":" passes through unchanged, and anything
     * else goes to formatHalfTime.
     */
    public final Map<String, String> parseGameTime(LiveEventTreeItem liveEvent) {
        String gameTime = liveEvent.getGameTime() != null ? liveEvent.getGameTime().get(configuration.getLiveLocale()) : null;
        String key = null;
        // Finds the map key equal to the live locale. If the locale is absent, key stays null and
        // the method returns null whatever the formatting gives.
        if (liveEvent.getGameTime() != null) {
            for (String candidate : liveEvent.getGameTime().keySet()) {
                if (Intrinsics.areEqual(candidate, configuration.getLiveLocale())) {
                    key = candidate;
                    break;
                }
            }
        }

        // A null time counts as empty text: it has no "&lt;" and no colon, so it becomes "" and
        // the method returns null.
        String formatted = hasEscapedLessThan(gameTime) ? unescapeLessThan(gameTime) :
                lacksColon(gameTime) ? orEmpty(gameTime) : formatHalfTime(gameTime);

        // An empty formatted string also gives null, so updateGameTime leaves the event as it is.
        return key != null && !formatted.isEmpty() ? MapsKt.mapOf(TuplesKt.to(key, formatted)) : null;
    }

    public final String unescapeLessThan(String gameTime) {
        String result = gameTime != null ? StringsKt.replace(gameTime, "&lt;", "<", false) : null;
        return result == null ? "" : result;
    }

    public final String formatHalfTime(String gameTime) {
        // Expects "label, time" with exactly one comma; any other number of parts gives "".
        List<String> parts = gameTime != null ? StringsKt.split(gameTime, new String[]{","}, false, 0) : null;
        String result = null;
        if (parts != null && parts.size() == 2) {
            // Example: "1. half, 12:34" splits into "1. half" and " 12:34". The trimmed "12:34"
            // gives 12*60+34 = 754 seconds, so formatElapsedTime2 receives 753.
            List<String> timeParts = StringsKt.split(StringsKt.trim(parts.get(1)).toString(), new String[]{":"}, false, 0);
            int seconds;
            if (timeParts.size() == 2) {
                Integer leading = StringsKt.toIntOrNull(StringsKt.trim(timeParts.get(0)).toString());
                int leadingTotal = (leading != null ? leading.intValue() : 0) * 60;
                Integer trailing = StringsKt.toIntOrNull(StringsKt.trim(timeParts.get(1)).toString());
                seconds = leadingTotal + (trailing != null ? trailing.intValue() : 0);
            } else {
                Integer value = StringsKt.toIntOrNull(StringsKt.trim(timeParts.get(0)).toString());
                seconds = value != null ? value.intValue() : 0;
            }

            // At a total of 0 seconds (or anything unparseable), shownSeconds is -1, the result is
            // "" and the caller leaves the time unchanged.
            int shownSeconds = seconds - 1;
            // The shown value is always one second less than the parsed total.
            if (shownSeconds >= 0) {
                // Only the time is rewritten; the label before the comma is kept exactly as it
                // was, untrimmed.
                result = parts.get(0) + ", " + TimeFormatter.instance.formatElapsedTime2(shownSeconds);
            }
        }
        return result == null ? "" : result;
    }

    public final void refreshHockeyEvents(FentaLioModel fentaLioModel) {
        List<SportOverview> hockeyPages;
        List<LiveEventTreeItem> flattenedEvents = null;
        List<SportOverview> sportPagesCopy = fentaLioModel != null ? fentaLioModel.getSportPagesCopy() : null;
        if (sportPagesCopy != null) {
            List<SportOverview> filteredPages = new ArrayList<>();
            for (SportOverview sportOverview : sportPagesCopy) {
                // A page qualifies only when its first live event has sport id HOCKEY. Pages with
                // no events are skipped because firstOrNull returns null.
                LiveEventTreeItem firstLiveEvent = CollectionsKt.firstOrNull(sportOverview.getLiveEvents());
                if (Intrinsics.areEqual(firstLiveEvent != null ? firstLiveEvent.getSportId() : null, "HOCKEY")) {
                    filteredPages.add(sportOverview);
                }
            }
            hockeyPages = filteredPages;
        } else {
            hockeyPages = null;
        }

        if (hockeyPages != null) {
            List<LiveEventTreeItem> result = new ArrayList<>();
            for (SportOverview sportOverview : hockeyPages) {
                // Flattens the events of all hockey pages into one list, in page order.
                CollectionsKt.addAll(result, sportOverview.getLiveEvents());
            }
            flattenedEvents = result;
        }

        if (flattenedEvents != null) {
            for (LiveEventTreeItem liveEvent : flattenedEvents) {
                updateGameTime(fentaLioModel, liveEvent);
            }
        }
    }

    public final boolean hasEscapedLessThan(String input) {
        return StringsKt.contains(input != null ? input : "", "&lt;", false);
    }

    public final boolean lacksColon(String input) {
        return !StringsKt.contains(input != null ? input : "", ":", false);
    }

    public final void applyEventUpdate(FentaLioModel model, String sportId, LiveEventTreeItem liveEvent) {
        // Favourite and stream pages always get the update. The sport page gets it only when
        // findSportIndex finds the sport, that is, returns something other than -1.
        model.getFavoritePage().updateEvent(sportId, liveEvent);
        model.getStreamPage().updateEvent(sportId, liveEvent);
        int idx = model.findSportIndex(sportId);
        SportOverview sportOverview = idx != -1 ? model.getSportPagesCopy().get(idx) : null;
        if (sportOverview != null) {
            sportOverview.updateEvent(sportId, liveEvent);
        }
    }

    public final void updateGameTime(FentaLioModel model, LiveEventTreeItem liveEvent) {
        if (!liveEvent.getClockStopped()) {
            String sportId = liveEvent.getSportId();
            // A null sport id throws here, before any parsing or update.
            Intrinsics.checkNotNull(sportId);
            Map<String, String> newTime = parseGameTime(liveEvent);
            if (newTime != null) {
                // Replaces the whole game-time map with the one-entry map, so entries for other
                // locales are dropped.
                liveEvent.setGameTime(newTime);
                applyEventUpdate(model, sportId, liveEvent);
            }
        }
    }

    public final String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
