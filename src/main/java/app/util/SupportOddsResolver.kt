/*
 * Decides which betting markets support each other by comparing integer bit masks from each
 * market's support group and extended support group. Markets are first flattened into
 * SupportingOdds, one per distinct odd marketId, each carrying its market's two mask maps.
 * containsOdds keeps the odds that share a support-group bit with another market but no extended
 * bit, and filterMarkets and filterSupportedMarkets map these back to deduplicated market items.
 * disableSupportingOdds reads the ticket's current selections from TicketSelections and resets
 * each market's odd flags. It then sets isSupporting through isContingencySupporting and, for MAIN
 * tickets only, isRelated through markRelatedOdds.
 */
package app.util

import fortuna.core.odds.data.BaseOdd
import fortuna.core.odds.data.Market
import fortuna.core.odds.data.MarketItem
import fortuna.core.odds.data.MatchDetailModel
import fortuna.core.odds.data.SupportableMarket
import fortuna.core.odds.data.SupportingOdds
import fortuna.core.ticket.data.TicketKind
import app.content.TicketSelections
import app.match.detail.MatchDetailFilter

class SupportOddsResolver : MatchDetailFilter {

    override fun filterMarkets(match: MatchDetailModel, sourceItems: List<MarketItem>): List<MarketItem> {
        val result = mutableListOf<MarketItem>()
        val odds = getSupportingOdds(match)

        odds.forEach { comparableOdd ->
            if (containsOdds(comparableOdd, odds)) {
                // This lookup always finds a market, because every supporting odd was built from
                // an odd of match.markets. It takes the first market that carries that odd
                // marketId.
                match.markets?.first { market ->
                    market.odds?.any { it.marketId == comparableOdd.marketId } ?: false
                }?.also { market ->
                    if (result.none { it.marketid == market.marketid }) {
                        sourceItems.firstOrNull { item -> item.marketid == market.marketid }?.also { matchedItem ->
                            result.add(matchedItem)
                        }
                    }
                }
            }
        }
        return result
    }

    override fun getSupportingOdds(match: MatchDetailModel): List<SupportingOdds> {
        val results = mutableListOf<SupportingOdds>()
        // Markets without a marketid, or missing either mask map, add nothing, and a null
        // match.markets gives an empty list.
        match.markets?.apply {
            results.addAll(
                filter { market -> market.marketid != null && !market.supportGroup?.markets.isNullOrEmpty() && !market.supportGroupEx?.markets.isNullOrEmpty() }
                    .run { map { market -> toSupportingOdds(market) }.flatten() }
            )
        }
        return results
    }

    /** The live form the homepage's top live events use: selections of every event count. */
    fun disableSupportingOdds(markets: List<SupportableMarket>) = disableSupportingOdds(markets, null, TicketKind.LIVE)

    override fun disableSupportingOdds(markets: List<SupportableMarket>, eventId: String?, ticketKind: TicketKind) {
        // With an eventId, only that event's selected markets can give support; with null, every
        // selection of this ticket kind counts.
        val currentSelections = TicketSelections[ticketKind].currentMarketSelections.let {
            if (eventId != null) it.filter { item -> item.eventId == eventId } else it
        }
        val tipIds = TicketSelections[ticketKind].currentSelectedOddIds

        markets.forEach { market ->
            val isMarketDisabled = market.eventId?.let { TicketSelections[ticketKind].isOddDisabled(it) } ?: false

            market.odds?.forEach { odd ->
                odd.isDisabled = isMarketDisabled
                // Both flags are reset first, so a condition that no longer holds cannot leave a
                // true value from an earlier call.
                odd.isSupporting = false
            }

            applySupportingFlags(market, currentSelections, tipIds)

            // Related marking runs only for MAIN tickets; on other kinds, isRelated keeps its
            // previous value.
            if (ticketKind == TicketKind.MAIN) {
                markRelatedOdds(market, tipIds)
            }
        }
    }

    fun applySupportingFlags(
        market: SupportableMarket,
        currentMarkets: List<SupportableMarket>,
        tipIds: List<Int>
    ) {
        market.odds.orEmpty().forEach { odd ->
            for (otherMarket in currentMarkets) {
                // The selected odd is the first odd whose id, after its first three characters,
                // parses to an Int found in tipIds. It is null when none matches.
                val selectedOdd = otherMarket.odds?.firstOrNull { other ->
                    other.id?.substring(3)?.toIntOrNull()?.let { tipIds.contains(it) } ?: false
                }
                // The selected market is passed as mainMarket and the market being flagged as
                // supportingMarket. Each selected market overwrites the flag, so the loop stops at
                // the first true and otherwise ends false.
                odd.isSupporting = isContingencySupporting(otherMarket, market, selectedOdd, odd)
                if (odd.isSupporting) {
                    break
                }
            }
        }
    }

    fun filterSupportedMarkets(sourceItems: List<Market>): List<Market> {
        val result = mutableListOf<Market>()
        val supportingOdds = buildSupportingOddsFromMarkets(sourceItems)

        supportingOdds.forEach { comparableOdd ->
            if (containsOdds(comparableOdd, supportingOdds)) {
                // This lookup cannot fail, because the supporting odds were built from these same
                // markets, so at least one of them carries the marketId.
                sourceItems.first { market ->
                    market.odds?.any { it.marketId == comparableOdd.marketId } ?: false
                }.also { market ->
                    if (result.none { it.id == market.id }) {
                        sourceItems.firstOrNull { item -> item.id == market.id }?.also { matchedItem ->
                            result.add(matchedItem)
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Works like getSupportingOdds but does not require a marketid.
     */
    fun buildSupportingOddsFromMarkets(markets: List<Market>): List<SupportingOdds> = markets
        .filter { market -> !market.supportGroup?.markets.isNullOrEmpty() && !market.supportGroupEx?.markets.isNullOrEmpty() }
        .map { market -> toSupportingOdds(market) }
        .flatten()

    // supported when another market's odd shares a support group bit but no extended support group bit
    override fun containsOdds(comparableOdd: SupportingOdds, odds: List<SupportingOdds>): Boolean =
        odds.any {
            isDifferentMarket(it, comparableOdd) && sharesSupportGroup(it, comparableOdd) && !sharesSupportGroupEx(it, comparableOdd)
        }

    fun isContingencySupporting(mainMarket: SupportableMarket, supportingMarket: SupportableMarket, supportingOdd: BaseOdd?, mainOdd: BaseOdd): Boolean {
        // The base conditions are the same event (the flagged market's marketid is used when its
        // eventId is null), different marketIds for the selected and flagged odds, and not both
        // markets marked as related contingency.
        var result = mainMarket.eventId == (supportingMarket.eventId ?: supportingMarket.marketid)
                && supportingOdd?.marketId != mainOdd.marketId
                && !(mainMarket.isRelatedContingency && supportingMarket.isRelatedContingency)
        if (result) {
            // Each support-group mask is looked up under the other odd's marketId as a string, and
            // a missing entry counts as 0. No shared bit means support. Example: masks 6 and 3
            // give 6 and 3 = 2, so the result is false and the extended check runs; extended masks
            // 4 and 4 give 4, so the result is true.
            result = ((mainMarket.supportGroup?.markets?.get(supportingOdd?.marketId.toString()) ?: 0) and (supportingMarket.supportGroup?.markets?.get(mainOdd.marketId.toString()) ?: 0)) == 0

            // if cross-support doesn't work for first options - maybe it works for other supported options
            if (result.not()) {
                result = ((mainMarket.supportGroupEx?.markets?.get(supportingOdd?.marketId.toString()) ?: 0) and (supportingMarket.supportGroupEx?.markets?.get(mainOdd.marketId.toString()) ?: 0)) != 0
            }
        }

        return result
    }

    fun markRelatedOdds(market: SupportableMarket, tipIds: List<Int>) {
        market.odds?.forEach { item -> item.isRelated = false }
        // Selected odds are the odds whose tipId appears in tipIds.
        val selectedOdds = market.odds?.filter { odd ->
            tipIds.any { tipId -> tipId == odd.tipId }
        }

        selectedOdds?.forEach { selectedOdd ->
            market.odds.orEmpty().forEach { odd ->
                when {
                    // A selected odd is never related, even if an earlier selection marked it.
                    selectedOdds.any { it.tipId == odd.tipId } -> {
                        odd.isRelated = false
                    }
                    // A related-contingency selection marks every odd of another marketId. A plain
                    // selection marks only the related-contingency odds of other marketIds. Odds
                    // that match no branch keep their value, so a true set by one selection is not
                    // undone by a later one.
                    selectedOdd.relatedContingency && (selectedOdd.marketId != odd.marketId) -> {
                        odd.isRelated = true
                    }
                    !selectedOdd.relatedContingency && (selectedOdd.marketId != odd.marketId) && odd.relatedContingency -> {
                        odd.isRelated = true
                    }
                }
            }
        }
    }

    fun isDifferentMarket(mainOdd: SupportingOdds, supportingOdd: SupportingOdds): Boolean = mainOdd.marketId != supportingOdd.marketId

    /**
     * Takes mainOdd's own mask from its supportGroup and checks whether any other market's mask in
     * supportingOdd's map shares a bit with it. The result is false when the own mask or all other
     * entries are missing.
     */
    fun sharesSupportGroup(mainOdd: SupportingOdds, supportingOdd: SupportingOdds): Boolean =
        (mainOdd.supportGroup[mainOdd.marketId]?.let { primary ->
            supportingOdd.supportGroup.filterKeys { it != mainOdd.marketId }
                .takeIf { it.isNotEmpty() }
                ?.values
                ?.any { it.sharesBits(primary) }
                ?: false
        }) ?: false

    /**
     * Runs the same test on the extended maps.
     */
    fun sharesSupportGroupEx(mainOdd: SupportingOdds, supportingOdd: SupportingOdds): Boolean =
        (mainOdd.supportGroupEx[mainOdd.marketId]?.let { primary ->
            supportingOdd.supportGroupEx.filterKeys { it != mainOdd.marketId }
                .takeIf { it.isNotEmpty() }
                ?.values
                ?.any { it.sharesBits(primary) }
                ?: false
        }) ?: false

    /**
     * The infix and binds tighter than !=, so this reads (this and other) != 0; for example, 6 and
     * 3 = 2 gives true, and 4 and 3 = 0 gives false.
     */
    fun Int.sharesBits(other: Int): Boolean = this and other != 0

    fun toSupportingOdds(market: SupportableMarket): List<SupportingOdds> = arrayOf(
        market.supportGroup?.markets,
        market.supportGroupEx?.markets
    ).filterNotNull().run {
        // Both maps must be present, otherwise the result is empty. There is one entry per
        // distinct non-null odd marketId, and all entries share the market's two maps.
        if (size == 2) {
            val (supportGroupMarkets, supportGroupExMarkets) = this
            market.odds?.distinctBy { it.marketId }
                ?.mapNotNull { it.marketId }
                ?.map {
                    SupportingOdds(
                        marketId = it,
                        supportGroup = supportGroupMarkets,
                        supportGroupEx = supportGroupExMarkets
                    )
                }.orEmpty()
        } else {
            emptyList()
        }
    }
}
