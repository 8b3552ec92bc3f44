/*
 * Refreshes the disabled, supporting and related flags of a live event's odds, in place, against
 * the current ticket selections. onOddsSelected gives every odd the event's disabled state and
 * clears supporting. It then calls assignSupportingOdds, which for each odd finds a selected odd
 * in each market and asks isRelatedMarketSupporting for the answer. For the main ticket only,
 * markRelatedOdds then recomputes the related flags. Support is decided by ANDing integer bit
 * masks taken from the markets' support groups.
 */
package app.util;

import fortuna.core.generated.domain.model.LiveEventTreeItemRest;
import fortuna.core.generated.domain.model.LiveMarketRest;
import fortuna.core.generated.domain.model.LiveOddsRest;
import fortuna.core.odds.data.BaseOdd;
import fortuna.core.odds.data.LiveOdd;
import fortuna.core.odds.data.SupportableMarket;
import fortuna.core.ticket.data.TicketKind;

import kotlin.jvm.internal.Intrinsics;
import app.home.model.OddsSelectionListener;
import kotlin.text.StringsKt;
import app.content.TicketSelections;
import melnotro.trackerdata.MarketSupportData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class OddsSupportUpdater implements OddsSelectionListener {
    @Override
    public void onOddsSelected(LiveEventTreeItemRest event, TicketKind ticketKind, List<? extends LiveOdd> odds) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(ticketKind, "ticketKind");
        Intrinsics.checkNotNullParameter(odds, "odds");
        // Selections are fetched per ticket kind, so each kind has its own market selections and
        // selected odd ids.
        List<SupportableMarket> currentMarketSelections = TicketSelections.Companion.get(ticketKind).getCurrentMarketSelections();
        // Selected markets that belong to this event
        ArrayList<SupportableMarket> eventMarketSelections = new ArrayList<>();
        // A selection is kept when any popular market carries the same event id. The match is by
        // event id, not market id. When the event has no popular markets, the list stays empty and
        // no odd can become supporting.
        for (SupportableMarket supportableMarket : currentMarketSelections) {
            List<LiveMarketRest> popularMarkets = event.getPopularMarkets();
            LiveMarketRest matchingMarket = null;
            if (popularMarkets != null) {
                for (LiveMarketRest popularMarket : popularMarkets) {
                    if (Intrinsics.areEqual(popularMarket.getEventId(), supportableMarket.getEventId())) {
                        matchingMarket = popularMarket;
                        break;
                    }
                }
            }
            if (matchingMarket != null) {
                eventMarketSelections.add(supportableMarket);
            }
        }
        List<Integer> currentSelectedOddIds = TicketSelections.Companion.get(ticketKind).getCurrentSelectedOddIds();
        List<LiveMarketRest> popularMarkets2 = event.getPopularMarkets();
        boolean isOddDisabled = false;
        if (popularMarkets2 != null) {
            // The disabled state comes from the event id of the first popular market. It stays false
            // when the list or that market is null.
            LiveMarketRest liveMarketRest = CollectionsKt.firstOrNull(popularMarkets2);
            if (liveMarketRest != null) {
                TicketSelections ticketSelections = TicketSelections.Companion.get(ticketKind);
                String eventId = liveMarketRest.getEventId();
                // Throws when the first popular market has a null event id.
                Intrinsics.checkNotNull(eventId);
                isOddDisabled = ticketSelections.isOddDisabled(eventId);
            }
        }
        // Every odd gets the same disabled value, because that value depends only on the event.
        Iterator<? extends LiveOdd> disableIterator = odds.iterator();
        while (disableIterator.hasNext()) {
            disableIterator.next().setDisabled(isOddDisabled);
        }
        // Supporting is cleared first because assignSupportingOdds writes nothing when there are
        // no market selections, and stale true values would otherwise survive.
        Iterator<? extends LiveOdd> supportIterator = odds.iterator();
        while (supportIterator.hasNext()) {
            supportIterator.next().setSupporting(false);
        }
        assignSupportingOdds(event, currentSelectedOddIds, odds, eventMarketSelections);
        // Related flags are recomputed only for MAIN. For other ticket kinds the odds keep
        // whatever related values they already carry.
        if (ticketKind == TicketKind.MAIN) {
            markRelatedOdds(currentSelectedOddIds, odds);
        }
    }

    // Odds of different markets support each other when their support groups don't overlap,
    // or when their extended support groups do overlap.
    public final boolean isRelatedMarketSupporting(LiveEventTreeItemRest event, BaseOdd previousOdd, LiveOdd selectedOdd) {
        // The same market id gives false at once. A null previous odd compares as a null market
        // id, so it is also false when the selected odd's market id is null.
        boolean isSupporting = !Intrinsics.areEqual(previousOdd != null ? previousOdd.getMarketId() : null, selectedOdd.getMarketId());
        if (!isSupporting) {
            return isSupporting;
        }
        // Takes the first popular market whose odds contain one with the previous odd's market id.
        // The mask is then read from that market's support group, keyed by the market id as text.
        // If any step is missing, the mask is 0.
        LiveMarketRest previousMarket = null;
        List<LiveMarketRest> popularMarkets = event.getPopularMarkets();
        if (popularMarkets != null) {
            for (LiveMarketRest market : popularMarkets) {
                LiveOddsRest matchingOdd = null;
                Iterable marketOdds = market.getOdds();
                if (marketOdds != null) {
                    Iterator oddsIterator = marketOdds.iterator();
                    while (oddsIterator.hasNext()) {
                        LiveOddsRest liveOddsRest = (LiveOddsRest) oddsIterator.next();
                        if (Intrinsics.areEqual(liveOddsRest.getMarketId(), previousOdd != null ? previousOdd.getMarketId() : null)) {
                            matchingOdd = liveOddsRest;
                            break;
                        }
                    }
                }
                if (matchingOdd != null) {
                    previousMarket = market;
                    break;
                }
            }
        }
        MarketSupportData previousSupportGroup;
        Map<String, Integer> previousGroupMarkets;
        Integer previousGroupValue;
        int previousGroup;
        if (previousMarket == null || (previousSupportGroup = previousMarket.getSupportGroup()) == null || (previousGroupMarkets = previousSupportGroup.getMarkets()) == null || (previousGroupValue = previousGroupMarkets.get(String.valueOf(previousOdd != null ? previousOdd.getMarketId() : null))) == null) {
            previousGroup = 0;
        } else {
            previousGroup = previousGroupValue.intValue();
        }
        LiveMarketRest selectedMarket = null;
        List<LiveMarketRest> popularMarkets2 = event.getPopularMarkets();
        if (popularMarkets2 != null) {
            for (LiveMarketRest market : popularMarkets2) {
                LiveOddsRest matchingOdd = null;
                Iterable marketOdds = market.getOdds();
                if (marketOdds != null) {
                    Iterator oddsIterator = marketOdds.iterator();
                    while (oddsIterator.hasNext()) {
                        LiveOddsRest liveOddsRest = (LiveOddsRest) oddsIterator.next();
                        if (Intrinsics.areEqual(liveOddsRest.getMarketId(), selectedOdd.getMarketId())) {
                            matchingOdd = liveOddsRest;
                            break;
                        }
                    }
                }
                if (matchingOdd != null) {
                    selectedMarket = market;
                    break;
                }
            }
        }
        MarketSupportData selectedSupportGroup;
        Map<String, Integer> selectedGroupMarkets;
        Integer selectedGroupValue;
        int selectedGroup = (selectedMarket == null || (selectedSupportGroup = selectedMarket.getSupportGroup()) == null || (selectedGroupMarkets = selectedSupportGroup.getMarkets()) == null || (selectedGroupValue = selectedGroupMarkets.get(String.valueOf(selectedOdd.getMarketId()))) == null) ? 0 : selectedGroupValue.intValue();
        // No shared bit means the odds support each other. For example, masks 0b0101 and 0b0010
        // AND to 0. A missing group gives a mask of 0, so it always lands here.
        if ((previousGroup & selectedGroup) == 0) {
            return isSupporting;
        }
        // The groups overlap here, for example 0b0110 & 0b0100 = 0b0100. The same lookup is
        // repeated on the extended support groups, and support stays true only if those masks also
        // share a bit, such as 0b1000 and 0b1001.
        int previousExGroup = 0;
        List<LiveMarketRest> popularMarkets3 = event.getPopularMarkets();
        if (popularMarkets3 != null) {
            LiveMarketRest previousExMarket = null;
            for (LiveMarketRest market : popularMarkets3) {
                LiveOddsRest matchingOdd = null;
                Iterable marketOdds = market.getOdds();
                if (marketOdds != null) {
                    Iterator oddsIterator = marketOdds.iterator();
                    while (oddsIterator.hasNext()) {
                        LiveOddsRest liveOddsRest = (LiveOddsRest) oddsIterator.next();
                        if (Intrinsics.areEqual(liveOddsRest.getMarketId(), previousOdd != null ? previousOdd.getMarketId() : null)) {
                            matchingOdd = liveOddsRest;
                            break;
                        }
                    }
                }
                if (matchingOdd != null) {
                    previousExMarket = market;
                    break;
                }
            }
            MarketSupportData supportGroupEx = previousExMarket != null ? previousExMarket.getSupportGroupEx() : null;
            Map<String, Integer> previousExMarkets = supportGroupEx != null ? supportGroupEx.getMarkets() : null;
            Integer previousExValue = previousExMarkets != null ? previousExMarkets.get(String.valueOf(previousOdd != null ? previousOdd.getMarketId() : null)) : null;
            previousExGroup = previousExValue != null ? previousExValue.intValue() : 0;
        }
        int selectedExGroup = 0;
        List<LiveMarketRest> popularMarkets4 = event.getPopularMarkets();
        if (popularMarkets4 != null) {
            LiveMarketRest selectedExMarket = null;
            for (LiveMarketRest market : popularMarkets4) {
                LiveOddsRest matchingOdd = null;
                Iterable marketOdds = market.getOdds();
                if (marketOdds != null) {
                    Iterator oddsIterator = marketOdds.iterator();
                    while (oddsIterator.hasNext()) {
                        LiveOddsRest liveOddsRest = (LiveOddsRest) oddsIterator.next();
                        if (Intrinsics.areEqual(liveOddsRest.getMarketId(), selectedOdd.getMarketId())) {
                            matchingOdd = liveOddsRest;
                            break;
                        }
                    }
                }
                if (matchingOdd != null) {
                    selectedExMarket = market;
                    break;
                }
            }
            MarketSupportData supportGroupEx2 = selectedExMarket != null ? selectedExMarket.getSupportGroupEx() : null;
            Map<String, Integer> selectedExMarkets = supportGroupEx2 != null ? supportGroupEx2.getMarkets() : null;
            Integer selectedExValue = selectedExMarkets != null ? selectedExMarkets.get(String.valueOf(selectedOdd.getMarketId())) : null;
            selectedExGroup = selectedExValue != null ? selectedExValue.intValue() : 0;
        }
        // A missing extended group gives 0, which makes the pair not supporting.
        if ((selectedExGroup & previousExGroup) == 0) {
            isSupporting = false;
        }
        return isSupporting;
    }

    /**
     * Clears every related flag, then gathers the selected odds, which are those whose non-null
     * tip id is in selectedOddIds. Each selected odd can only switch other odds to related, never
     * back, so an odd flagged by any selected odd stays flagged. With no selected odds, every flag
     * stays false.
     */
    public final void markRelatedOdds(List<Integer> selectedOddIds, List<? extends LiveOdd> odds) {
        Iterator<? extends LiveOdd> it = odds.iterator();
        while (it.hasNext()) {
            it.next().setRelated(false);
        }
        ArrayList<LiveOdd> selectedOdds = new ArrayList<>();
        for (LiveOdd liveOdd : odds) {
            boolean isSelected = false;
            Iterator<Integer> idIterator = selectedOddIds.iterator();
            while (idIterator.hasNext()) {
                int intValue = idIterator.next().intValue();
                Integer tipId = liveOdd.getTipId();
                if (tipId != null && intValue == tipId.intValue()) {
                    isSelected = true;
                    break;
                }
            }
            if (isSelected) {
                selectedOdds.add(liveOdd);
            }
        }
        Iterator<LiveOdd> selectedIterator = selectedOdds.iterator();
        while (selectedIterator.hasNext()) {
            LiveOdd selectedOdd = selectedIterator.next();
            Iterator<? extends LiveOdd> oddsIterator = odds.iterator();
            while (oddsIterator.hasNext()) {
                LiveOdd liveOdd = oddsIterator.next();
                boolean isSelectedTip = false;
                if (!selectedOdds.isEmpty()) {
                    Iterator<LiveOdd> tipIterator = selectedOdds.iterator();
                    while (tipIterator.hasNext()) {
                        if (Intrinsics.areEqual(tipIterator.next().getTipId(), liveOdd.getTipId())) {
                            isSelectedTip = true;
                            break;
                        }
                    }
                }
                // Selected odds themselves are always left unrelated, even when another selected
                // odd would flag them.
                if (isSelectedTip) {
                    liveOdd.setRelated(false);
                    continue;
                }
                // Odds in the selected odd's own market are never flagged. Example: a selected odd
                // in market 5 with contingency set flags every odd in market 7. Without
                // contingency, it flags an odd in market 7 only when that odd has contingency set.
                if (selectedOdd.getRelatedContingency() && !Intrinsics.areEqual(selectedOdd.getMarketId(), liveOdd.getMarketId())) {
                    liveOdd.setRelated(true);
                } else if (!selectedOdd.getRelatedContingency() && !Intrinsics.areEqual(selectedOdd.getMarketId(), liveOdd.getMarketId()) && liveOdd.getRelatedContingency()) {
                    liveOdd.setRelated(true);
                }
            }
        }
    }

    /**
     * For each odd, walks the markets in order and stops at the first market that yields
     * supporting. The final flag is therefore the last result computed: false only when every
     * market said false, and unchanged when there are no markets.
     */
    public final void assignSupportingOdds(LiveEventTreeItemRest event, List<Integer> selectedOddIds, List<? extends LiveOdd> odds, List<? extends SupportableMarket> markets) {
        Object matchingItem;
        Integer parsedId;
        for (LiveOdd liveOdd : odds) {
            for (SupportableMarket supportableMarket : markets) {
                Iterable marketOdds = supportableMarket.getOdds();
                BaseOdd matchingOdd = null;
                if (marketOdds != null) {
                    Iterator it = marketOdds.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            Integer oddId = null;
                            String id = ((BaseOdd) next).getId();
                            if (id != null) {
                                // Drops the first three characters and parses the rest, so an id
                                // "xyz42" gives 42. An id shorter than three characters throws. A
                                // non-numeric rest gives null, which matches only if the selected
                                // ids contain null.
                                String substring = id.substring(3);
                                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                                if (substring != null && (parsedId = StringsKt.toIntOrNull(substring)) != null) {
                                    oddId = parsedId;
                                }
                            }
                            if (CollectionsKt.contains(selectedOddIds, oddId)) {
                                matchingItem = next;
                                break;
                            }
                        } else {
                            matchingItem = null;
                            break;
                        }
                    }
                    // This is the first odd of the market whose parsed id is selected, or null
                    // when none is.
                    matchingOdd = (BaseOdd) matchingItem;
                }
                // When the market has no selected odd, null is passed as the previous odd and is
                // compared as a null market id.
                liveOdd.setSupporting(isRelatedMarketSupporting(event, matchingOdd, liveOdd));
                if (liveOdd.isSupporting()) {
                    break;
                }
            }
        }
    }
}
