/*
 * Shows a flat list of MarketItem rows, all using adapter_row_market and PrematchMarketRowHolder.
 * setItems swaps the list and redraws every row. Each bind passes the holder its item, the fixed
 * ticket kind and a fresh params map with source "analysis" and, when known, the match id. A new
 * holder gets the market id of the lowest sort order in the current list. A recycled holder has
 * its display job cancelled. refreshSupportingOdds hands the current list, or an empty one, to the
 * resolver with the match id and ticket kind.
 */
package melnotro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.adapters.holders.prematch.PrematchMarketRowHolder;
import cz.pelvalin.fortuna.ro.R;

import fortuna.core.odds.data.MarketItem;
import fortuna.core.ticket.data.TicketKind;

import melnotro.localisation.LocalisationService;
import kotlin.jvm.internal.Intrinsics;
import app.util.SupportOddsResolver;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Adapter for prematch market rows.
 */
public final class PrematchMarketAdapter extends RecyclerView.Adapter<PrematchMarketRowHolder> {

    public final TicketKind ticketKind;
    /**
     * Null until setItems is called. The item count and refreshSupportingOdds both treat null as
     * an empty list.
     */
    public List<MarketItem> items;
    public String matchId;

    public final SupportOddsResolver supportingOddsHelper;
    public final PrematchMarketListener listener;
    public final LocalisationService strings;
    public final LifecycleCoroutineScope lifecycleScope;

    public PrematchMarketAdapter(
            String matchId,
            TicketKind ticketKind,
            SupportOddsResolver supportingOddsHelper,
            PrematchMarketListener listener,
            LocalisationService strings,
            LifecycleCoroutineScope lifecycleScope
    ) {

        Intrinsics.checkNotNullParameter(ticketKind, "ticketKind");
        Intrinsics.checkNotNullParameter(supportingOddsHelper, "supportingOddsHelper");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(strings, "string");
        Intrinsics.checkNotNullParameter(lifecycleScope, "lifecycleCoroutineScope");

        this.matchId = matchId;
        this.ticketKind = ticketKind;
        this.supportingOddsHelper = supportingOddsHelper;
        this.listener = listener;
        this.strings = strings;
        this.lifecycleScope = lifecycleScope;
    }

    @Override
    public int getItemCount() {
        List<MarketItem> list = this.items;
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(PrematchMarketRowHolder rowHolder, int position) {
        Intrinsics.checkNotNullParameter(rowHolder, "rowHolder");
        // A new map per bind means rows never share or overwrite each other's params. matchId is
        // added only when it is non-null.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("source", "analysis");
        String currentMatchId = matchId;
        if (currentMatchId != null) {
            Intrinsics.checkNotNull(currentMatchId);
            params.put("matchId", currentMatchId);
        }
        List<MarketItem> list = items;
        // getOrNull yields null for a position outside the list, so the holder can receive a null
        // item instead of an exception.
        rowHolder.displayMarketItem(list != null ? CollectionsKt.getOrNull(list, position) : null, ticketKind, params);
    }

    @Override
    public PrematchMarketRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_row_market, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(viewGroup.context)\n…market, viewGroup, false)");

        // Market id of the item with the lowest sort order
        String priorityMarketId = null;
        // Finds the item with the smallest sort order. The strict comparison keeps the first of
        // equal values. Example: sort orders 5, 2, 2 pick the second item. This is worked out only
        // at creation, so holders made under an earlier list keep that list's id.
        if (items != null) {
            Iterator<MarketItem> iterator = items.iterator();
            MarketItem priorityItem = null;
            if (iterator.hasNext()) {
                priorityItem = iterator.next();
                if (iterator.hasNext()) {
                    long minSortOrder = priorityItem.getSortOrder();
                    do {
                        MarketItem next = iterator.next();
                        long sortOrder = next.getSortOrder();
                        if (minSortOrder > sortOrder) {
                            priorityItem = next;
                            minSortOrder = sortOrder;
                        }
                    } while (iterator.hasNext());
                }
            }
            if (priorityItem != null) {
                priorityMarketId = priorityItem.getMarketid();
            }
        }

        return new PrematchMarketRowHolder(
                view,
                listener,
                strings,
                priorityMarketId,
                lifecycleScope,
                false
        );
    }

    @Override
    public void onViewRecycled(PrematchMarketRowHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The holder's display work is stopped before the base class handles recycling.
        holder.cancelDisplayJob();
        super.onViewRecycled(holder);
    }

    public final void setItems(List<MarketItem> markets) {
        this.items = markets;
        // No diffing is done, so every visible row rebinds after each call.
        notifyDataSetChanged();
    }

    public final void refreshSupportingOdds() {
        SupportOddsResolver supportOddsResolver = supportingOddsHelper;
        List<MarketItem> list = items;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // matchId may be null here, and it is passed through as it is.
        supportOddsResolver.disableSupportingOdds(list, matchId, ticketKind);
    }

    /**
     * Adds nothing beyond the market row listener, giving callers of this adapter their own
     * listener type.
     */
    public interface PrematchMarketListener extends PrematchMarketRowHolder.OnMarketRowListener {
    }
}
