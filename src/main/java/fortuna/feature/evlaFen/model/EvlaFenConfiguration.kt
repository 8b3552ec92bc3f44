/*
 * Holds the arena's settings as one immutable value: switches, five URLs, the default placement
 * filter, the overview sections, suggested markets, betsPerPage, maxSettlementPercent and the
 * allowed ticket types. As a data class, two configurations with equal fields are equal, and
 * copy() changes single fields.
 */
package fortuna.feature.evlaFen.model

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The ticket arena configuration, built by EvlaFenConfigMapper from the CMS configuration.
 */
data class EvlaFenConfiguration(
    val isEnabled: Boolean,
    val evlaFenUrl: String,
    val jalvedorUrl: String,
    val searchSportsUrl: String,
    val searchUsersUrl: String,
    val placementFilter: PlacementFilter,
    val isFlagVisible: Boolean,
    val overviewConfiguration: OverviewConfiguration,
    val suggestedMarkets: List<SuggestedMarket>,
    val betsPerPage: Int,
    val maxSettlementPercent: Int,
    val jalvedorTypes: List<Jalvedor.JalvedorType>,
) {
    /**
     * The trailing marker is never read and may be null. The other twelve arguments go unchanged
     * to the primary constructor, so both constructors give equal values.
     */
    constructor(
        isEnabled: Boolean,
        evlaFenUrl: String,
        jalvedorUrl: String,
        searchSportsUrl: String,
        searchUsersUrl: String,
        placementFilter: PlacementFilter,
        isFlagVisible: Boolean,
        overviewConfiguration: OverviewConfiguration,
        suggestedMarkets: List<SuggestedMarket>,
        betsPerPage: Int,
        maxSettlementPercent: Int,
        jalvedorTypes: List<Jalvedor.JalvedorType>,
        @Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?,
    ) : this(
        isEnabled, evlaFenUrl, jalvedorUrl, searchSportsUrl, searchUsersUrl, placementFilter, isFlagVisible,
        overviewConfiguration, suggestedMarkets, betsPerPage, maxSettlementPercent, jalvedorTypes,
    )

    /**
     * The filter sheet keeps at most one of these, taking firstOrNull of its selected list when
     * filters are applied.
     */
    enum class PlacementFilter { HOUR, HOURS_12, DAY, WEEK }

    /**
     * Holds a visibility flag and an item count for each of the four overview sections.
     */
    data class OverviewConfiguration(
        val isTopBetsVisible: Boolean,
        val isTopBettorsVisible: Boolean,
        val isTopWinsVisible: Boolean,
        val isTopLossesVisible: Boolean,
        val topBetsCount: Int,
        val topBettorsCount: Int,
        val topWinsCount: Int,
        val topLossesCount: Int,
    )

    /**
     * Only type is required; marketId, value and icon may each be null.
     */
    data class SuggestedMarket(
        val marketId: Int?,
        val type: SearchType,
        val value: String?,
        val icon: String?,
    )

    /**
     * A settlement percentage, kept as a plain int.
     */
    object Percent {
        @JvmStatic
        fun fromInt(value: Int): Int = value
    }

    /**
     * A const val is inlined where it is read, so readers see a new value only after they are
     * recompiled.
     */
    companion object {
        /** Read by EvlaFenConfigProvider.$stable. */
        const val MAX_SUGGESTED_MARKETS: Int = 0
    }
}
