/*
 * Lists one live event's markets under a single header row. Position 0 is view type 2, a
 * CompetitionOrderViewHolder showing the event name and its competition order. Each later position
 * is type 5, a MarketViewHolder for market position - 1, so the row count is the market count plus
 * one, or zero with no event or market list. The event sits in a mutable field that every bind
 * reads, and setEvent or updateEvent replace it. Market clicks reach the EventAdapterListener,
 * which is handed to each MarketViewHolder.
 */
package melnotro.esports;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import fortuna.core.brand.model.Brand;
import fortuna.core.odds.data.LiveEvent;
import fortuna.core.odds.data.Market;

import melnotro.livematch.MarketViewHolder;
import kotlin.jvm.internal.Intrinsics;
import melnotro.viewbinding.CompetitionOrderBinding;
import melnotro.viewbinding.MarketRowBinding;
import melnotro.viewholders.BaseViewHolder;

import java.util.List;

public final class EsportEventAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Null until setEvent or updateEvent runs; while it is null the adapter reports no rows.
     */
    public LiveEvent event;
    public final Brand brand;
    public final EventAdapterListener listener;
    public final String nameLanguage, fallbackName;
    /**
     * Handed unchanged to every market row bind.
     */
    public final int[] marketTypes;
    public final TranslationsRepository translations;

    public EsportEventAdapter(RecyclerView recyclerView, String nameLanguage, String fallbackName, int[] marketTypes, TranslationsRepository translations, Brand brand, EventAdapterListener listener) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(translations, "translations");
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.nameLanguage = nameLanguage;
        this.fallbackName = fallbackName;
        this.marketTypes = marketTypes;
        this.translations = translations;
        this.brand = brand;
        this.listener = listener;
        // The pool belongs to the given RecyclerView, so the caps below hold for every adapter
        // using that pool: at most 4 spare market rows and 1 spare header.
        RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
        Intrinsics.checkNotNullExpressionValue(recycledViewPool, "recyclerView.recycledViewPool");
        // market rows (5) and the competition header (2)
        recycledViewPool.setMaxRecycledViews(5, 4);
        recycledViewPool.setMaxRecycledViews(2, 1);
    }

    /**
     * Reads the old count before replacing the event, so the removal covers the old rows; then the
     * new count is announced as inserted. For example, going from 3 markets to 5 removes rows 0-3
     * and inserts rows 0-5. setEvent also raises notifyDataSetChanged between the two.
     */
    public final void updateEvent(LiveEvent liveEvent) {
        Intrinsics.checkNotNullParameter(liveEvent, "event");
        int itemCount = getItemCount();
        setEvent(liveEvent);
        notifyItemRangeRemoved(0, itemCount);
        notifyItemRangeInserted(0 , getItemCount());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "rowHolder");
        int itemViewType = baseViewHolder.getItemViewType();
        if (itemViewType != 2) {
            if (itemViewType != 5) {
                return;
            }
            // Tells the market row whether a header follows it, asking getItemViewType about
            // position + 1, which answers for any index.
            boolean nextIsHeader = getItemViewType(position + 1) == 2 || getItemViewType(position + 1) == 6;
            final LiveEvent event = this.event;
            // With no event, markets is null and the row is bound with a null market.
            List<Market> markets = event != null ? event.getMarkets() : null;
            // Position 0 is the header, so row position shows market position - 1; e.g. row 1 shows market 0.
            Market market = markets != null ? markets.get(position - 1) : null;
            ((MarketViewHolder) baseViewHolder).bind(market, null, nameLanguage, nextIsHeader, marketTypes);
            return;
        }
        // onCreateViewHolder builds a CompetitionOrderViewHolder for type 2, so this cast matches
        // it.
        CompetitionOrderViewHolder competitionOrderViewHolder = (CompetitionOrderViewHolder) baseViewHolder;
        final LiveEvent event = this.event;
        // Uses the name in nameLanguage and falls back to fallbackName when there is no event or
        // no name. String.valueOf turns a still-null fallback into the text "null".
        String name = event != null ? event.getName(nameLanguage) : null;
        if (name == null) {
            name = fallbackName;
        }
        // The competition order is the single format argument of the "esports.competition.order"
        // translation, and it is null when there is no event.
        Object[] args = new Object[1];
        Object competitionOrder = (event != null ? event.getCompetitionOrder() : null);
        args[0] = competitionOrder;
        competitionOrderViewHolder.bind(String.valueOf(name), translations.translateFormatted("esports.competition.order", args));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        BaseViewHolder holder = null;
        // Only types 2 and 5 are inflated; any other type leaves holder null and ends in the
        // IllegalStateException.
        if (viewType == 2) {
            CompetitionOrderBinding headerBinding = CompetitionOrderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            holder = new CompetitionOrderViewHolder(headerBinding);
        } else if (viewType == 5) {
            MarketRowBinding marketBinding = MarketRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(marketBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            // Market rows receive the brand and this adapter's listener, which is the path by
            // which market clicks leave the adapter.
            holder = new MarketViewHolder(marketBinding, brand, listener);
        }
        if (holder != null) {
            return holder;
        }
        throw new IllegalStateException("Unknown view type EsportEventAdapter");
    }

    /**
     * Replaces the event and redraws every row; a null event empties the list.
     */
    public final void setEvent(LiveEvent liveEvent) {
        this.event = liveEvent;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        LiveEvent liveEvent = this.event;
        List<Market> markets = liveEvent != null ? liveEvent.getMarkets() : null;
        if (markets == null) {
            return 0;
        }
        // For example, 4 markets give 5 rows: the header at 0 and markets 0-3 at rows 1-4.
        return markets.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other index, even one past the end, maps to a
        // market row.
        return position != 0 ? 5 : 2;
    }

    /**
     * Declares nothing of its own; it is the callback type this adapter passes to each market row.
     */
    public interface EventAdapterListener extends MarketViewHolder.MarketClickListener {}

}
