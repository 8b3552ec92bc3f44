/*
 * Converts a LiveDetailModel into a LiveDetailOverviewState holding filter tabs, market rows, a
 * localised disclaimer and upper-cased prematch redirect texts. buildState builds the tabs first
 * and the rows second. The model's currentlySelectedGroupId decides which tab is marked selected
 * and which markets become rows. It is matched against the tab ids "all" and "combinables" or
 * against a group id. Click callbacks are passed through, and each row's odd callbacks also
 * receive that row's Market.
 */
package fortuna.feature.live.presentation

import app.brand.BrandLoader
import app.live2.LiveDetailModel
import fortuna.core.localisation.domain.StringKey
import fortuna.core.odds.data.DeepCopy
import fortuna.core.odds.data.Market
import fortuna.core.odds.presentation.OddStateMapper
import fortuna.feature.live.presentation.model.LiveDetailOverviewState
import melnotro.localisation.LocalisationService
import melnotro.livemodel.LiveDetailFilterState
import melnotro.livemodel.MatchOfferState
import melnotro.odds2.OddBetParams
import kotlinx.collections.immutable.toImmutableList
import java.util.Locale

class LiveDetailOverviewStateMapper(
    private val loadBrand: BrandLoader,
    private val string: LocalisationService,
    private val oddStateMapper: OddStateMapper
) {
    fun buildState(
        model: LiveDetailModel,
        combinableMarkets: List<Market>,
        selectedOdds: Set<Int>,
        prematchVisible: Boolean,
        onFilterClick: (id: String) -> Unit,
        onOddClick: (OddBetParams, Market?) -> Unit,
        onLongOddClick: (odd: OddBetParams, market: Market?) -> Unit,
        onPrematchClick: () -> Unit
    ) = LiveDetailOverviewState(
        state = LiveDetailOverviewState.State.LOADED,
        filters = buildFilterItems(model, combinableMarkets, onFilterClick).toImmutableList(),
        items = mapItems(model, selectedOdds, onOddClick, onLongOddClick).toImmutableList(),
        disclaimer = string.getString(StringKey.LIVE_DISCLAIMER_TEXT),
        disclaimerTitle = string.getString(StringKey.LIVE_SHOW_INFO_BETS),
        prematchVisible = prematchVisible,
        prematchPrefix = string.getString(StringKey.REDIRECT_SHOW).uppercase(Locale.ROOT),
        prematchAccent = string.getString(StringKey.REDIRECT_PREMATCH).uppercase(Locale.ROOT),
        prematchPostfix = string.getString(StringKey.REDIRECT_MARKETS).uppercase(Locale.ROOT),
        onPrematchClick = onPrematchClick
    )

    /**
     * Build the filter "tab" items.
     */
    private fun buildFilterItems(
        model: LiveDetailModel,
        combinableMarkets: List<Market>,
        onFilterClick: (String) -> Unit
    ): List<LiveDetailFilterState> {
        // When the model has zero or one group, no tab bar is built at all.
        if (model.groups.size <= 1) return emptyList()

        // The "all" tab always comes first. Its id, like "combinables", is the same literal that
        // mapItems compares the selected group id against.
        val tabs = mutableListOf(
            LiveDetailFilterState(
                id = "all",
                name = string.getString(fortuna.core.localisation.domain.StringKey.FILTER_ALL).uppercase(Locale.ROOT),
                selected = "all" == model.currentlySelectedGroupId,
                onClick = onFilterClick
            )
        )
        // The combinable tab depends on the combinableMarkets argument, while the rows for that
        // tab come from model.combinableMarkets.
        if (combinableMarkets.isNotEmpty()) {
            tabs.add(
                LiveDetailFilterState(
                    id = "combinables",
                    name = string.getString(fortuna.core.localisation.domain.StringKey.FILTER_COMBINABLE)
                        .uppercase(Locale.ROOT),
                    selected = "combinables" == model.currentlySelectedGroupId,
                    onClick = onFilterClick
                )
            )
        }
        // Groups whose name or id is null or blank get no tab. A tab is selected when its id
        // equals the model's selected group id.
        model.groups.filter {
            !it.name.isNullOrBlank() &&
                    !it.id.isNullOrBlank()
        }.forEach {
            tabs.add(
                LiveDetailFilterState(
                    id = it.id.orEmpty(),
                    name = it.name.orEmpty().uppercase(Locale.ROOT),
                    selected = it.id == model.currentlySelectedGroupId,
                    onClick = onFilterClick
                )
            )
        }
        return tabs
    }

    private fun mapItems(
        model: LiveDetailModel,
        selectedOdds: Set<Int>,
        onOddClick: (OddBetParams, Market?) -> Unit,
        onLongOddClick: (odd: OddBetParams, market: Market?) -> Unit
    ): List<MatchOfferState> {
        // This sorts the model's own group list in place, so the caller's model is reordered.
        // buildState evaluates filters before items, so tabs built in the same call still use the
        // earlier order.
        model.groups.sortWith(LiveDetailModel.groupOrderComparator)

        val finalMarkets = mutableListOf<Market>()

        // For "all", the markets of every group with a positive viewsCount are deep-copied and
        // concatenated in sorted group order.
        if ("all" == model.currentlySelectedGroupId) {
            model.groups.filter {
                it.viewsCount > 0
            }.forEach {
                finalMarkets += DeepCopy.deepCopy(it.markets.orEmpty())
            }
        } else if ("combinables" == model.currentlySelectedGroupId) {
            // For "combinables", the rows come from the model's combinable markets, reduced to
            // those with at least one non-supporting odd.
            finalMarkets += filterNonSupportingMarkets(model.combinableMarkets)
        } else {
            finalMarkets += collectSelectedGroupMarkets(model)
        }
        // Each market becomes one row. The title is looked up in subNames by the model's locale
        // and falls back to empty. The description is shown only when it is non-empty.
        return finalMarkets.map {
            val description =
                it.desc?.getLocaleDescription(loadBrand.loadBrand())
            MatchOfferState(
                id = it.id,
                title = it.subNames?.get(model.locale).orEmpty(),
                description = description.orEmpty(),
                showDescription = description.orEmpty().isNotEmpty(),
                odds = oddStateMapper.getMatrixState(it.odds.orEmpty(), selectedOdds),
                onOddClick = { params ->
                    onOddClick(params, it)
                },
                onLongOddClick = { params ->
                    onLongOddClick(params, it)
                }
            )
        }
    }

    /**
     * Only groups with a positive viewsCount and an id equal to the selected one contribute. Their
     * markets are deep-copied, and groups without markets are skipped.
     */
    private fun collectSelectedGroupMarkets(model: LiveDetailModel): List<Market> =
        model.groups.filter {
            it.viewsCount > 0 &&
                    it.id == model.currentlySelectedGroupId
        }.mapNotNull {
            it.markets?.let { markets -> DeepCopy.deepCopy(markets) }
        }.flatten()

    private fun filterNonSupportingMarkets(markets: List<Market>): List<Market> =
        buildList {
            markets.forEach {
                // A market whose odds are [supporting, non-supporting] is kept. A market whose
                // odds are all supporting, empty or null is dropped, because the null case
                // compares null to true.
                if (it.odds?.any { odd -> !odd.isSupporting } == true) {
                    add(it)
                }
            }
        }
}
