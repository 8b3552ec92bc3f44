package melnotro.search2;

import fortuna.core.config.data.EvlaFenConfigurationDto;
import fortuna.feature.evlaFen.model.Jalvedor;
import fortuna.feature.evlaFen.model.SearchType;
import fortuna.feature.evlaFen.model.EvlaFenConfiguration;

import app.config.EvlaFenConfig;



import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class EvlaFenConfigMapper {
    public static final Companion Companion = new Companion();
    public static final int $stable = 0;
    /**
     * Fallback for each of the four top-list counts in the overview when the DTO or that count is
     * null.
     */
    public static final int DEFAULT_COUNT = 5;
    /**
     * Page size used when the DTO or its bets-per-page value is null.
     */
    public static final int DEFAULT_PAGE_SIZE = 10;

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Inverse of the private placement-filter mapping: each domain constant maps to the DTO
     * constant of the same name, and any other constant reaches the default branch and throws
     * NoWhenBranchMatchedException. A null argument fails at the switch with a
     * NullPointerException.
     */
    public final EvlaFenConfigurationDto.PlacementFilterDto toData(EvlaFenConfiguration.PlacementFilter placementFilter) {
        switch (placementFilter) {
            case HOUR:
                return EvlaFenConfigurationDto.PlacementFilterDto.HOUR;
            case HOURS_12:
                return EvlaFenConfigurationDto.PlacementFilterDto.HOURS_12;
            case DAY:
                return EvlaFenConfigurationDto.PlacementFilterDto.DAY;
            case WEEK:
                return EvlaFenConfigurationDto.PlacementFilterDto.WEEK;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The enabled flag and the four endpoints are passed through, and the last constructor
     * argument is always null. Every other field comes from the two nullable config objects, with
     * a default when it is absent. Example: with enabled true and a null DTO, the result is
     * disabled, uses placement DAY, hides flags, has page size 10, builds the settlement percent
     * from 0, has no jalvedor types and sets every overview count to 5.
     */
    public final EvlaFenConfiguration toDomain(boolean enabled, EvlaFenConfigurationDto evlaFenConfigurationDto, EvlaFenConfig evlaFenConfig, String endpoint, String topEndpoint, String searchSportsEndpoint, String searchUsersEndpoint) {
        EvlaFenConfiguration.PlacementFilter placementFilter = EvlaFenConfiguration.PlacementFilter.DAY;
        boolean showFlags = false;
        // Enabling needs both the caller's flag and a DTO, so a null DTO disables the feature
        // whatever enabled says.
        boolean isEnabled = enabled && evlaFenConfigurationDto != null;
        EvlaFenConfigurationDto.PlacementFilterDto placementFilterDto = evlaFenConfigurationDto != null ? evlaFenConfigurationDto.getPlacementFilter() : null;
        // A missing DTO or placement filter falls back to DAY; a filter that is present goes
        // through the private enum mapping.
        if (placementFilterDto == null || (placementFilter = toDomain(placementFilterDto)) == null) {
            placementFilter = EvlaFenConfiguration.PlacementFilter.DAY;
        }
        Boolean shouldShowFlags = evlaFenConfigurationDto != null ? evlaFenConfigurationDto.getShouldShowFlags() : null;
        if (shouldShowFlags != null) {
            showFlags = shouldShowFlags.booleanValue();
        }
        EvlaFenConfigurationDto.OverviewDto overviewDto = null;
        if (evlaFenConfigurationDto != null) {
            overviewDto = evlaFenConfigurationDto.getOverview();
        }
        EvlaFenConfiguration.OverviewConfiguration overview = toDomain(overviewDto);
        Integer betsPerPage = evlaFenConfigurationDto != null ? evlaFenConfigurationDto.getBetsPerPage() : null;
        int pageSize = betsPerPage != null ? betsPerPage.intValue() : DEFAULT_PAGE_SIZE;
        // Zero is used when the DTO, its segmentation block or settlementPercMax is missing, and
        // the value is passed to Percent.fromInt with no range check here.
        int settlementPercMaxValue = 0;
        if (evlaFenConfigurationDto != null) {
            EvlaFenConfigurationDto.SegmentationDto segmentation = evlaFenConfigurationDto.getSegmentation();
            if (segmentation != null) {
                Integer settlementPercMax = segmentation.getSettlementPercMax();
                if (settlementPercMax != null) {
                    settlementPercMaxValue = settlementPercMax.intValue();
                }
            }
        }
        int maxSettlementPercent = EvlaFenConfiguration.Percent.fromInt(settlementPercMaxValue);
        // Suggested markets come from the app-side EvlaFenConfig, not from the DTO; a null config
        // or a null list yields an empty list.
        List<EvlaFenConfig.SuggestedMarket> list = null;
        if (evlaFenConfig != null) {
            list = evlaFenConfig.getSuggestedMarkets();
        }
        if (list == null) {
            list = kotlin.collections.CollectionsKt.emptyList();
        }
        Iterable<EvlaFenConfig.SuggestedMarket> iterable = list;
        // collectionSizeOrDefault sizes the list to the source collection's size, or to 10 for an
        // iterable that is not a collection; for example, three suggested markets pre-size it to
        // 3.
        ArrayList<EvlaFenConfiguration.SuggestedMarket> suggestedMarkets = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (EvlaFenConfig.SuggestedMarket suggestedMarket : iterable) {
            suggestedMarkets.add(toDomain(suggestedMarket));
        }
        // Missing jalvedor types yields an empty list; an unmapped type constant throws.
        Iterable<EvlaFenConfigurationDto.JalvedorTypeDto> jalvedorTypes = evlaFenConfigurationDto != null ? evlaFenConfigurationDto.getJalvedorTypes() : null;
        if (jalvedorTypes == null) {
            jalvedorTypes = kotlin.collections.CollectionsKt.emptyList();
        }
        ArrayList<Jalvedor.JalvedorType> mappedJalvedorTypes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(jalvedorTypes, 10));
        for (EvlaFenConfigurationDto.JalvedorTypeDto jalvedorTypeDto : jalvedorTypes) {
            mappedJalvedorTypes.add(toDomain(jalvedorTypeDto));
        }
        return new EvlaFenConfiguration(isEnabled, endpoint, topEndpoint, searchSportsEndpoint, searchUsersEndpoint, placementFilter, showFlags, overview, suggestedMarkets, pageSize, maxSettlementPercent, mappedJalvedorTypes, null);
    }

    /**
     * Copies id, value and icon unchanged and resolves the type string to a SearchType by constant
     * name. Example: "CATEGORY" yields SearchType.CATEGORY, while an unknown name makes valueOf
     * throw, and the market then falls back to CATEGORY.
     */
    private final EvlaFenConfiguration.SuggestedMarket toDomain(EvlaFenConfig.SuggestedMarket suggestedMarket) {
        int id = suggestedMarket.getId();
        SearchType searchType = null;
        // valueOf rejects both unknown and null names with an exception; catching every Exception
        // keeps one bad market from aborting the whole configuration.
        try {
            searchType = SearchType.valueOf(suggestedMarket.getType());
        } catch (Exception ignored) {
        }
        if (searchType == null) {
            searchType = SearchType.CATEGORY;
        }
        return new EvlaFenConfiguration.SuggestedMarket(id, searchType, suggestedMarket.getValue(), suggestedMarket.getIcon());
    }

    /**
     * Maps each DTO placement filter to the domain constant of the same name; any other constant
     * throws NoWhenBranchMatchedException, so this never returns null.
     */
    private final EvlaFenConfiguration.PlacementFilter toDomain(EvlaFenConfigurationDto.PlacementFilterDto placementFilterDto) {
        switch (placementFilterDto) {
            case HOUR:
                return EvlaFenConfiguration.PlacementFilter.HOUR;
            case HOURS_12:
                return EvlaFenConfiguration.PlacementFilter.HOURS_12;
            case DAY:
                return EvlaFenConfiguration.PlacementFilter.DAY;
            case WEEK:
                return EvlaFenConfiguration.PlacementFilter.WEEK;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private final Jalvedor.JalvedorType toDomain(EvlaFenConfigurationDto.JalvedorTypeDto jalvedorTypeDto) {
        switch (jalvedorTypeDto) {
            case SOLO:
                return Jalvedor.JalvedorType.SOLO;
            case AKO:
                return Jalvedor.JalvedorType.AKO;
            case SIMPLE:
                return Jalvedor.JalvedorType.SIMPLE;
            case EXPERT:
                return Jalvedor.JalvedorType.EXPERT;
            case GROUP_COMBI:
                return Jalvedor.JalvedorType.GROUP_COMBI;
            case LEG_COMBI:
                return Jalvedor.JalvedorType.LEG_COMBI;
            case FALC:
                return Jalvedor.JalvedorType.FALC;
            case LUCKY_LOSER:
                return Jalvedor.JalvedorType.LUCKY_LOSER;
            case PROFI:
                return Jalvedor.JalvedorType.PROFI;
            case GOAL_LINE:
                return Jalvedor.JalvedorType.GOAL_LINE;
            case TOTALIZER:
                return Jalvedor.JalvedorType.TOTALIZER;
            case MAXI_LOTTERY:
                return Jalvedor.JalvedorType.MAXI_LOTTERY;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Each visibility flag defaults to true and each count to DEFAULT_COUNT whenever the DTO or
     * that field is null, so a null DTO gives four visible lists of 5 entries. Example: a DTO with
     * only topWinsCount set to 3 yields winsCount 3, with every other count at 5.
     */
    private final EvlaFenConfiguration.OverviewConfiguration toDomain(EvlaFenConfigurationDto.OverviewDto overviewDto) {
        Boolean isTopBetsVisible;
        Boolean isTopBettorsVisible;
        Boolean isTopWinsVisible;
        Boolean isTopLossesVisible;
        Integer topBetsCount;
        Integer topBettorsCount;
        Integer topWinsCount;
        Integer topLossesCount;
        int lossesCount = DEFAULT_COUNT;
        boolean lossesVisible = true;
        boolean betsVisible = (overviewDto == null || (isTopBetsVisible = overviewDto.isTopBetsVisible()) == null) ? true : isTopBetsVisible.booleanValue();
        boolean bettorsVisible = (overviewDto == null || (isTopBettorsVisible = overviewDto.isTopBettorsVisible()) == null) ? true : isTopBettorsVisible.booleanValue();
        boolean winsVisible = (overviewDto == null || (isTopWinsVisible = overviewDto.isTopWinsVisible()) == null) ? true : isTopWinsVisible.booleanValue();
        if (overviewDto == null || (isTopLossesVisible = overviewDto.isTopLossesVisible()) == null) {
            lossesVisible = true;
        } else {
            lossesVisible = isTopLossesVisible.booleanValue();
        }
        int betsCount = (overviewDto == null || (topBetsCount = overviewDto.getTopBetsCount()) == null) ? DEFAULT_COUNT : topBetsCount.intValue();
        int bettorsCount = (overviewDto == null || (topBettorsCount = overviewDto.getTopBettorsCount()) == null) ? DEFAULT_COUNT : topBettorsCount.intValue();
        int winsCount = (overviewDto == null || (topWinsCount = overviewDto.getTopWinsCount()) == null) ? DEFAULT_COUNT : topWinsCount.intValue();
        if (!(overviewDto == null || (topLossesCount = overviewDto.getTopLossesCount()) == null)) {
            lossesCount = topLossesCount.intValue();
        }
        return new EvlaFenConfiguration.OverviewConfiguration(betsVisible, bettorsVisible, winsVisible, lossesVisible, betsCount, bettorsCount, winsCount, lossesCount);
    }
}
