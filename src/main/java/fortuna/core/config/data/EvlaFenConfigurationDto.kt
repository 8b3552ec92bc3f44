/*
 * Holds an immutable configuration tree: one data class whose nullable fields nest smaller data
 * classes, two enums and an enum list, with no behaviour beyond generated equality, copy and
 * toString.
 */
package fortuna.core.config.data

/**
 * No property has a default, so each constructor call must pass all eight values, with null
 * marking an unset one.
 */
data class EvlaFenConfigurationDto(
    val placementFilter: PlacementFilterDto?,
    val shouldShowFlags: Boolean?,
    val overview: OverviewDto?,
    val filtersConfiguration: FilterConfigurationDto?,
    val betsPerPage: Int?,
    val segmentation: SegmentationDto?,
    val jalvedorTypes: List<JalvedorTypeDto>?,
    val jalvedorCountOnHomePage: Int?,
) {
    /**
     * Ordinals follow declaration order, so reordering these constants changes their ordinal and
     * compareTo results.
     */
    enum class PlacementFilterDto {
        HOUR, HOURS_12, DAY, WEEK
    }

    data class OverviewDto(
        val isTopBetsVisible: Boolean?,
        val isTopBettorsVisible: Boolean?,
        val isTopWinsVisible: Boolean?,
        val isTopLossesVisible: Boolean?,
        val topBetsCount: Int?,
        val topBettorsCount: Int?,
        val topWinsCount: Int?,
        val topLossesCount: Int?,
    )

    data class FilterConfigurationDto(
        val isJalvedorCountryVisible: Boolean?,
    )

    data class SegmentationDto(
        val settlementPercMax: Int?,
    )

    enum class JalvedorTypeDto {
        SOLO, AKO, SIMPLE, EXPERT, GROUP_COMBI, LEG_COMBI, FALC,
        LUCKY_LOSER, PROFI, GOAL_LINE, TOTALIZER, MAXI_LOTTERY
    }
}
