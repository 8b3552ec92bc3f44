/*
 * Reduces a mixed list of diff items to market items, based on selected odd ids and supporting
 * odds. filterMarketItems first keeps only MarketItem entries. It then keeps each one that has an
 * odd whose id is in the selected set, or that has no supporting odd at all. hasMatchingOdd and
 * hasSupportingOdd each scan a market's odds and stop at the first hit.
 */
package melnotro.usecase;

import fortuna.core.odds.data.MarketItem;
import fortuna.core.odds.data.Odd;

import melnotro.diffadapter.AsyncListDiffer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class OddsFilter {
    /**
     * A null or empty odds list returns false before the set is consulted.
     */
    public final boolean hasMatchingOdd(MarketItem marketItem, Set<String> set) {
        List<Odd> odds = marketItem.getOdds();
        if (odds == null) {
            return false;
        }
        if (odds.isEmpty()) {
            return false;
        }
        Iterator<Odd> it = odds.iterator();
        while (it.hasNext()) {
            if (CollectionsKt.contains(set, it.next().getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty odds list counts as having no supporting odd.
     */
    public final boolean hasSupportingOdd(MarketItem marketItem) {
        List<Odd> odds = marketItem.getOdds();
        if (odds == null) {
            return false;
        }
        if (odds.isEmpty()) {
            return false;
        }
        Iterator<Odd> it = odds.iterator();
        while (it.hasNext()) {
            if (it.next().isSupporting()) {
                return true;
            }
        }
        return false;
    }

    // Keeps market items with a selected odd, and those without any supporting odd.
    public final List<AsyncListDiffer.DiffItem> filterMarketItems(List<? extends AsyncListDiffer.DiffItem> list, Set<String> selectedOddIds) {
        Intrinsics.checkNotNullParameter(selectedOddIds, "selectedOddIds");
        // A null input list becomes an empty list, so the result is then empty.
        List marketItems = null;
        if (list != null) {
            ArrayList onlyMarketItems = new ArrayList();
            for (Object item : list) {
                // Items that are not MarketItem are dropped here, whatever their odds.
                if (item instanceof MarketItem) {
                    onlyMarketItems.add(item);
                }
            }
            marketItems = onlyMarketItems;
        }
        if (marketItems == null) {
            marketItems = CollectionsKt.emptyList();
        }
        ArrayList result = new ArrayList();
        for (Object element : marketItems) {
            MarketItem marketItem = (MarketItem) element;
            // Example: a market whose odds are all supporting and none selected is dropped. The
            // same market is kept once one of its odd ids is in selectedOddIds. A market with null
            // or empty odds is kept because it has no supporting odd.
            if (hasMatchingOdd(marketItem, selectedOddIds)) {
                result.add(marketItem);
            } else if (!hasSupportingOdd(marketItem)) {
                result.add(marketItem);
            }
        }
        return result;
    }
}
