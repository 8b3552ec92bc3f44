/*
 * Picks the segmentation that belongs to an EvlaFenOrigin from one of three sources, then reports
 * its filter values to EvlaFenAnalytics. trackSegmentation calls getSegmentation first, and every
 * argument it sends is read from that one result.
 */
package melnotro.evlafen.presenter;

import fortuna.feature.evlaFen.domain.EvlaFenOrigin;
import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository;

import kotlin.jvm.internal.Intrinsics;
import evlafen.usecases.TopBetsSegmentationSource2;
import evlafen.usecases.TopBetsSegmentationSource3;
import evlafen.usecases.TopBetsSegmentationSource;

import java.util.List;

public final class EvlaFenSegmentationTracker {
    public final EvlaFenAnalytics analytics;
    /**
     * Consulted for INSPIRATION_SCREEN. topBettorsFilter serves LEADERBOARD and settledLoadFilter
     * serves EVALUATED.
     */
    public final TopBetsSegmentationSource2 inspirationLoadFilter;
    public final TopBetsSegmentationSource topBettorsFilter;
    public final TopBetsSegmentationSource3 settledLoadFilter;

    public EvlaFenSegmentationTracker(
        EvlaFenAnalytics evlaFenAnalyticsController,
        TopBetsSegmentationSource2 inspirationLoadFilterUseCase,
        TopBetsSegmentationSource topBettorsFilterUseCaseI,
        TopBetsSegmentationSource3 settledLoadFilterUseCaseI
    ) {
        Intrinsics.checkNotNullParameter(evlaFenAnalyticsController, "evlaFenAnalyticsController");
        Intrinsics.checkNotNullParameter(inspirationLoadFilterUseCase, "inspirationLoadFilterUseCase");
        Intrinsics.checkNotNullParameter(topBettorsFilterUseCaseI, "topBettorsFilterUseCaseI");
        Intrinsics.checkNotNullParameter(settledLoadFilterUseCaseI, "settledLoadFilterUseCaseI");
        this.analytics = evlaFenAnalyticsController;
        this.inspirationLoadFilter = inspirationLoadFilterUseCase;
        this.topBettorsFilter = topBettorsFilterUseCaseI;
        this.settledLoadFilter = settledLoadFilterUseCaseI;
    }

    public final BaseSegmentationRepository.Segmentation getSegmentation(EvlaFenOrigin origin) {
        // The null check is needed because a switch on a null enum throws NullPointerException.
        // Origins other than the three listed, such as PROFILE, also give null.
        if (origin == null) {
            return null;
        }
        switch (origin) {
            case INSPIRATION_SCREEN:
                return this.inspirationLoadFilter.provideSegmentation();
            case LEADERBOARD:
                return this.topBettorsFilter.provideSegmentation();
            case EVALUATED:
                return this.settledLoadFilter.provideSegmentation();
            default:
                return null;
        }
    }

    public final void trackSegmentation(EvlaFenOrigin origin) {
        BaseSegmentationRepository.Filters filters;
        kotlin.ranges.ClosedFloatingPointRange<Double> range;
        List<String> usernames;
        // If the segmentation exists but its filters are null, the segmentation type is still
        // sent, all ten filter-derived values are null, and hasSegmentation is true. A total odd
        // range of 1.5 to 20.0 is sent as 1.5 and 20.0. A username list of three names is sent as
        // 3.
        BaseSegmentationRepository.Segmentation segmentation = getSegmentation(origin);
        // Source origin is always PROFILE; the given origin goes in the later origin slot. Each
        // range sends getStart() then getEndInclusive(). Usernames are sent as a count: a null list gives null, an
        // empty one 0.
        this.analytics.trackFilterApplied(
            (segmentation == null) ? null : segmentation.getSegmentationType(),
            EvlaFenOrigin.PROFILE,
            (segmentation == null || (filters = segmentation.getFilters()) == null) ? null : filters.getJalvedorType(),
            (segmentation == null || (filters = segmentation.getFilters()) == null) ? null : filters.getJalvedorLastLegStart(),
            (segmentation == null || (filters = segmentation.getFilters()) == null) ? null : filters.getSportsLeaguesAutocomplete(),
            (segmentation == null || (filters = segmentation.getFilters()) == null || (range = filters.getJalvedorTotalOdd()) == null) ? null : range.getStart(),
            (segmentation == null || (filters = segmentation.getFilters()) == null || (range = filters.getJalvedorTotalOdd()) == null) ? null : range.getEndInclusive(),
            (segmentation == null || (filters = segmentation.getFilters()) == null || (range = filters.getNumberOfLegs()) == null) ? null : range.getStart(),
            (segmentation == null || (filters = segmentation.getFilters()) == null || (range = filters.getNumberOfLegs()) == null) ? null : range.getEndInclusive(),
            (segmentation == null || (filters = segmentation.getFilters()) == null) ? null : filters.getJalvedorTicketSettlementStatus(),
            (segmentation == null || (filters = segmentation.getFilters()) == null) ? null : filters.getPlacementFilter(),
            (segmentation == null || (filters = segmentation.getFilters()) == null || (usernames = filters.getUsernameFilter()) == null) ? null : Integer.valueOf(usernames.size()),
            origin, segmentation != null
        );
    }
}
