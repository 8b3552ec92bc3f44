/*
 * Builds jalvedor request options from the segmentation that a SegmentationLoader returns and from
 * the options a subclass supplies through baseOptions. resolveRequestOptions loads the current
 * segmentation, and optionsFor picks a builder by the segmentation's type. The by* methods and the
 * mask helper then fill each argument from the segmentation, from baseOptions or from the caller,
 * and buildRequestOptions turns the segmentation filters into the remaining fields. mergeOptions
 * lays those segment-derived options over the base options, keeping a base value only where the
 * segment value is null. With no loaded segmentation, the base options are returned as they are.
 */
package fortuna.feature.evlaFen.domain.base.list;

import fortuna.feature.evlaFen.model.Jalvedor;
import fortuna.feature.evlaFen.model.JalvedorRequestOptions;
import fortuna.feature.evlaFen.model.SearchType;
import fortuna.feature.evlaFen.model.EvlaFenConfiguration;

import kotlin.jvm.internal.Intrinsics;
import melnotro.search.SearchSportResult;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Turns a stored segmentation into jalvedor request options layered over the subclass's base
 * options. A segmentation with no type gets all defaults and no ordering of its own.
 */
public abstract class SegmentationRequestOptions {
    /**
     * Source of the segmentation read on every resolveRequestOptions call; it is set once at
     * construction, where a null loader throws.
     */
    public final SegmentationLoader loader;

    public SegmentationRequestOptions(SegmentationLoader segmentationLoader) {
        Intrinsics.checkNotNullParameter(segmentationLoader, "loadSegmentation");
        this.loader = segmentationLoader;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public static JalvedorRequestOptions buildRequestOptions$default(
            SegmentationRequestOptions segmentationRequestOptions,
            BaseSegmentationRepository.Segmentation segmentation,
            EvlaFenConfiguration.PlacementFilter placementFilter,
            Boolean bool,
            JalvedorRequestOptions.OrderBy orderBy,
            Boolean bool2,
            JalvedorRequestOptions.Placeholder placeholder,
            JalvedorRequestOptions.JalvedorState jalvedorState,
            List list,
            List list2,
            int mask,
            Object obj) {
        // obj must be null; any non-null value throws before a single argument is resolved.
        if (obj != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function:"
                            + " defaultRequestOptions-AiHEXwY");
        }
        // Mask bits: 1 takes the placement filter from the segmentation; 2, 4 and 8 take
        // fullySettled, orderBy and uniqueUsers from baseOptions(); 16 clears the placeholder; 32,
        // 64 and 128 take jalvedor state, endings and search results from the segmentation. For
        // example, 251 leaves bit 4 clear so the passed orderBy is kept, and 243 also clears bit 8
        // so the passed uniqueUsers is kept.
        EvlaFenConfiguration.PlacementFilter filter =
                (mask & 1) != 0 ? segmentation.getFilters().getPlacementFilter() : placementFilter;
        // baseOptions() is called anew for each set bit among 2, 4, 8 and 16, and nothing keeps
        // its result between calls, so mask 255 calls it four times and mask 243 calls it twice.
        Boolean fullySettled =
                (mask & 2) != 0 ? segmentationRequestOptions.baseOptions().getFullySettled() : bool;
        JalvedorRequestOptions.OrderBy orderBy2 =
                (mask & 4) != 0 ? segmentationRequestOptions.baseOptions().getOrderBy() : orderBy;
        Boolean uniqueUsers =
                (mask & 8) != 0 ? segmentationRequestOptions.baseOptions().getUniqueUsers() : bool2;
        if ((mask & 16) != 0) {
            segmentationRequestOptions.baseOptions().getMaximumSettlement();
            placeholder = null;
        }
        return segmentationRequestOptions.buildRequestOptions(
                segmentation,
                filter,
                fullySettled,
                orderBy2,
                uniqueUsers,
                placeholder,
                (mask & 32) != 0 ? segmentation.getFilters().getJalvedorTicketSettlementStatus() : jalvedorState,
                (mask & 64) != 0 ? segmentation.getFilters().getJalvedorLastLegStart() : list,
                (mask & 128) != 0 ? segmentation.getFilters().getSportsLeaguesAutocomplete() : list2);
    }

    /**
     * The explicit arguments go straight into the result, while odds, leg counts, jalvedor types,
     * sport ids, usernames and time span are read from the segmentation's filters.
     */
    public final JalvedorRequestOptions buildRequestOptions(
            BaseSegmentationRepository.Segmentation segmentation,
            EvlaFenConfiguration.PlacementFilter placementFilter,
            Boolean fullySettled,
            JalvedorRequestOptions.OrderBy orderBy,
            Boolean uniqueUsers,
            JalvedorRequestOptions.Placeholder placeholder,
            JalvedorRequestOptions.JalvedorState jalvedorState,
            List<? extends JalvedorRequestOptions.Ending> endings,
            List<SearchSportResult> sportSearchResults) {
        // Only the start of the odds range becomes the lower bound; the upper bound comes from the
        // separate max total odd filter, so the range's end is never read here.
        kotlin.ranges.ClosedFloatingPointRange<Double> totalOddsRange = segmentation.getFilters().getJalvedorTotalOdd();
        Double totalOddsFrom = totalOddsRange != null ? totalOddsRange.getStart() : null;
        Double totalOddsTo = segmentation.getFilters().getMaxTotalOdd();
        kotlin.ranges.ClosedFloatingPointRange<Double> legCountRange = segmentation.getFilters().getNumberOfLegs();
        // The start is truncated toward zero when narrowed to int, so a start of 2.9 gives a
        // minimum of 2 legs.
        Integer legCountMin =
                legCountRange != null ? Integer.valueOf((int) legCountRange.getStart().doubleValue()) : null;
        Integer legCountMax = segmentation.getFilters().getMaxNumberOfLegs();
        List<Jalvedor.JalvedorType> jalvedorTypes = segmentation.getFilters().getJalvedorType();
        // The search results are scanned three times, once for each of sport, category and
        // tournament; each pass keeps matches in input order, and the loop after it maps them to
        // ids. Results of any other type end up in none of the three id lists.
        List<SearchSportResult> sports = new ArrayList<>();
        Iterator<SearchSportResult> it = sportSearchResults.iterator();
        while (it.hasNext()) {
            SearchSportResult next = it.next();
            if (next.getType() == SearchType.SPORT) {
                sports.add(next);
            }
        }
        // Presized to the filtered list's size, because collectionSizeOrDefault returns a
        // collection's own size and uses 10 only for other iterables.
        ArrayList sportIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(sports, 10));
        Iterator<SearchSportResult> it2 = sports.iterator();
        while (it2.hasNext()) {
            sportIds.add(it2.next().getId());
        }
        List<SearchSportResult> categories = new ArrayList<>();
        Iterator<SearchSportResult> it3 = sportSearchResults.iterator();
        while (it3.hasNext()) {
            SearchSportResult next = it3.next();
            if (next.getType() == SearchType.CATEGORY) {
                categories.add(next);
            }
        }
        ArrayList categoryIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
        Iterator<SearchSportResult> it4 = categories.iterator();
        while (it4.hasNext()) {
            categoryIds.add(it4.next().getId());
        }
        List<SearchSportResult> tournaments = new ArrayList<>();
        Iterator<SearchSportResult> it5 = sportSearchResults.iterator();
        while (it5.hasNext()) {
            SearchSportResult next = it5.next();
            if (next.getType() == SearchType.TOURNAMENT) {
                tournaments.add(next);
            }
        }
        ArrayList tournamentIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(tournaments, 10));
        Iterator<SearchSportResult> it6 = tournaments.iterator();
        while (it6.hasNext()) {
            tournamentIds.add(it6.next().getId());
        }
        List<String> userNames = segmentation.getFilters().getUsernameFilter();
        // An empty username list becomes null, so mergeOptions falls back to the base usernames.
        // The three id lists above are never null, even when empty, so they always replace the
        // base ones.
        List<String> userNameFilter = !userNames.isEmpty() ? userNames : null;
        String timeSpan = segmentation.getFilters().getTimeSpan().getValue();
        return new JalvedorRequestOptions(
                placementFilter,
                fullySettled,
                orderBy,
                jalvedorState,
                endings,
                totalOddsFrom,
                totalOddsTo,
                legCountMin,
                legCountMax,
                placeholder,
                jalvedorTypes,
                uniqueUsers,
                sportIds,
                categoryIds,
                tournamentIds,
                userNameFilter,
                timeSpan,
                null);
    }

    public final JalvedorRequestOptions byAttractivity(BaseSegmentationRepository.Segmentation segmentation) {
        // Bit 4 is clear in 251, so ATTRACTIVITY stays the order; every other argument passed as
        // null is replaced by its default.
        return buildRequestOptions$default(this, segmentation, null, null, JalvedorRequestOptions.OrderBy.ATTRACTIVITY, null, null, null, null, null, 251, null);
    }

    public final JalvedorRequestOptions byJalvedorInspirations(BaseSegmentationRepository.Segmentation segmentation) {
        return buildRequestOptions$default(this, segmentation, null, null, JalvedorRequestOptions.OrderBy.JALVEDOR_INSPIRATIONS, null, null, null, null, null, 251, null);
    }

    public final JalvedorRequestOptions byOdds(BaseSegmentationRepository.Segmentation segmentation) {
        return buildRequestOptions$default(this, segmentation, null, null, JalvedorRequestOptions.OrderBy.ODDS, null, null, null, null, null, 251, null);
    }

    public final JalvedorRequestOptions byStake(BaseSegmentationRepository.Segmentation segmentation) {
        return buildRequestOptions$default(this, segmentation, null, null, JalvedorRequestOptions.OrderBy.STAKE, null, null, null, null, null, 251, null);
    }

    public final JalvedorRequestOptions byUserIps(BaseSegmentationRepository.Segmentation segmentation) {
        // Mask 243 clears bits 4 and 8, so both USER_IPS ordering and uniqueUsers true are kept.
        // Segmentations of type TOP_BETTORS reach this builder through case 5.
        return buildRequestOptions$default(this, segmentation, null, null, JalvedorRequestOptions.OrderBy.USER_IPS, Boolean.valueOf(true), null, null, null, null, 243, null);
    }

    public final JalvedorRequestOptions byWinnings(BaseSegmentationRepository.Segmentation segmentation) {
        return buildRequestOptions$default(this, segmentation, null, null, JalvedorRequestOptions.OrderBy.WINNINGS, null, null, null, null, null, 251, null);
    }

    /**
     * Supplies the defaults for mask bits 2, 4, 8 and 16 and the fallback values in
     * resolveRequestOptions; each subclass provides its own.
     */
    public abstract JalvedorRequestOptions baseOptions();

    public final JalvedorRequestOptions optionsFor(BaseSegmentationRepository.Segmentation segmentation) {
        BaseSegmentationRepository.SegmentationType segmentationType = segmentation.getSegmentationType();
        // A null type maps to -1 and is built with mask 255, so every argument, orderBy included,
        // comes from the segmentation or from baseOptions. A type whose mapping slot is 0 reaches
        // default and throws NoWhenBranchMatchedException.
        switch (segmentationType == null ? -1 : WhenMappings.$EnumSwitchMapping$0[segmentationType.ordinal()]) {
            case -1:
                return buildRequestOptions$default(this, segmentation, null, null, null, null, null, null, null, null, 255, null);
            case 1:
                return byAttractivity(segmentation);
            case 2:
                return byStake(segmentation);
            case 3:
                return byOdds(segmentation);
            case 4:
                return byJalvedorInspirations(segmentation);
            case 5:
                return byUserIps(segmentation);
            case 6:
                return byWinnings(segmentation);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final JalvedorRequestOptions resolveRequestOptions() {
        JalvedorRequestOptions baseOptions = baseOptions();
        BaseSegmentationRepository.Segmentation currentSegmentation = this.loader.currentSegmentation();
        // A null segmentation skips optionsFor entirely; the result is then the base options
        // object itself rather than a merged copy.
        JalvedorRequestOptions optionsFor = currentSegmentation != null ? optionsFor(currentSegmentation) : null;
        // The base options go first so that every non-null segment-derived value overrides them.
        return optionsFor != null ? mergeOptions(baseOptions, optionsFor) : baseOptions;
    }

    // Values set in the second options win; missing ones fall back to the first.
    public final JalvedorRequestOptions mergeOptions(JalvedorRequestOptions jalvedorRequestOptions, JalvedorRequestOptions jalvedorRequestOptions2) {
        EvlaFenConfiguration.PlacementFilter placementFilter = jalvedorRequestOptions2.getPlacementFilter();
        if (placementFilter == null) {
            placementFilter = jalvedorRequestOptions.getPlacementFilter();
        }
        Boolean fullySettled = jalvedorRequestOptions2.getFullySettled();
        if (fullySettled == null) {
            fullySettled = jalvedorRequestOptions.getFullySettled();
        }
        JalvedorRequestOptions.OrderBy orderBy = jalvedorRequestOptions2.getOrderBy();
        if (orderBy == null) {
            orderBy = jalvedorRequestOptions.getOrderBy();
        }
        Boolean uniqueUsers = jalvedorRequestOptions2.getUniqueUsers();
        if (uniqueUsers == null) {
            uniqueUsers = jalvedorRequestOptions.getUniqueUsers();
        }
        JalvedorRequestOptions.JalvedorState jalvedorState = jalvedorRequestOptions2.getJalvedorState();
        if (jalvedorState == null) {
            jalvedorState = jalvedorRequestOptions.getJalvedorState();
        }
        // Lists are taken whole, not combined: a non-null second list, even an empty one, replaces
        // the first.
        List ending = jalvedorRequestOptions2.getEnding();
        if (ending == null) {
            ending = jalvedorRequestOptions.getEnding();
        }
        jalvedorRequestOptions2.getMaximumSettlement();
        jalvedorRequestOptions.getMaximumSettlement();
        Double totalOddsFrom = jalvedorRequestOptions2.getTotalOddsFrom();
        if (totalOddsFrom == null) {
            totalOddsFrom = jalvedorRequestOptions.getTotalOddsFrom();
        }
        Double totalOddsTo = jalvedorRequestOptions2.getTotalOddsTo();
        if (totalOddsTo == null) {
            totalOddsTo = jalvedorRequestOptions.getTotalOddsTo();
        }
        Integer legCountMin = jalvedorRequestOptions2.getLegCountMin();
        if (legCountMin == null) {
            legCountMin = jalvedorRequestOptions.getLegCountMin();
        }
        Integer legCountMax = jalvedorRequestOptions2.getLegCountMax();
        if (legCountMax == null) {
            legCountMax = jalvedorRequestOptions.getLegCountMax();
        }
        List jalvedorTypes = jalvedorRequestOptions2.getJalvedorTypes();
        if (jalvedorTypes == null) {
            jalvedorTypes = jalvedorRequestOptions.getJalvedorTypes();
        }
        List sportId = jalvedorRequestOptions2.getSportId();
        if (sportId == null) {
            sportId = jalvedorRequestOptions.getSportId();
        }
        List categoryId = jalvedorRequestOptions2.getCategoryId();
        if (categoryId == null) {
            categoryId = jalvedorRequestOptions.getCategoryId();
        }
        List tournamentId = jalvedorRequestOptions2.getTournamentId();
        if (tournamentId == null) {
            tournamentId = jalvedorRequestOptions.getTournamentId();
        }
        List userName = jalvedorRequestOptions2.getUserName();
        if (userName == null) {
            userName = jalvedorRequestOptions.getUserName();
        }
        String timeSpan = jalvedorRequestOptions2.getTimeSpan();
        if (timeSpan == null) {
            timeSpan = jalvedorRequestOptions.getTimeSpan();
        }
        // The placeholder slot and the last argument are passed as null, so a placeholder set in
        // either input does not carry into the merged result.
        return new JalvedorRequestOptions(placementFilter, fullySettled, orderBy, jalvedorState, ending, totalOddsFrom, totalOddsTo, legCountMin, legCountMax, null, jalvedorTypes, uniqueUsers, sportId, categoryId, tournamentId, userName, timeSpan, null);
    }

    // Maps each segmentation type to its case label in optionsFor.
    public static final class WhenMappings {
        /**
         * Indexed by enum ordinal; a slot left unassigned holds 0, which optionsFor treats as no
         * matching branch.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[BaseSegmentationRepository.SegmentationType.values().length];
            // Each assignment is guarded, so a constant absent from the enum at run time leaves
            // its slot at 0 instead of failing class initialization.
            try {
                mapping[BaseSegmentationRepository.SegmentationType.ATTRACTIVITY.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[BaseSegmentationRepository.SegmentationType.STAKE.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[BaseSegmentationRepository.SegmentationType.ODDS.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[BaseSegmentationRepository.SegmentationType.JALVEDOR_INSPIRATIONS.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[BaseSegmentationRepository.SegmentationType.TOP_BETTORS.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[BaseSegmentationRepository.SegmentationType.WINNINGS.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
