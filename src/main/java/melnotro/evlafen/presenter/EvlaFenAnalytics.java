/*
 * Declares the analytics calls for the EvlaFen screens: opening and closing, tab selection, event
 * taps, applied filters and search results, each tagged with an EvlaFenOrigin.
 */
package melnotro.evlafen.presenter;

import fortuna.feature.evlaFen.domain.EvlaFenOrigin;

import java.util.List;

public interface EvlaFenAnalytics {

    void trackScreenOpened(EvlaFenOrigin origin);
    /**
     * EvlaFenSegmentationTracker fills this call. The ranges arrive as separate boxed min and max
     * values, usernameCount is a list size rather than names, and hasSegmentation tells whether
     * any segmentation was found.
     */
    void trackFilterApplied(Object segmentationType, EvlaFenOrigin sourceOrigin, List<? extends Object> jalvedorTypes, List<? extends Object> endings, List<? extends Object> sportsLeagues, Double minTotalOdd, Double maxTotalOdd, Double minLegCount, Double maxLegCount, Object jalvedorState, Object placementFilter, Integer usernameCount, EvlaFenOrigin origin, boolean hasSegmentation);

    void trackScreenClosed(EvlaFenOrigin origin);
    void trackTabSelected(String tab, EvlaFenOrigin origin);
    void trackEventTapped(String eventId, EvlaFenOrigin origin);
    void trackSearchResults(List<? extends Object> sportResults, List<? extends Object> categoryResults, List<? extends Object> tournamentResults, double totalOddsFrom, double totalOddsTo, double legCountMin, double legCountMax, Object jalvedorState, Object placementFilter, int resultCount, EvlaFenOrigin origin);
}
