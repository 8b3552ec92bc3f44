/*
 * Shows live events as live-match rows in a RecyclerView. On every bind, it sends the popular
 * markets of all current events to a supporting-odds resolver looked up through Koin. setItems
 * replaces the list, which may not be null, and refreshes every row. Each row is bound with the
 * live locale fixed at construction. Row clicks go to the listener's onItemClick, and the same
 * listener is handed to each view holder.
 */
package melnotro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import app.ui.homepage.LiveMatchViewHolder;
import app.match.detail.MatchDetailFilter;
import app.util.SupportOddsResolver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import melnotro.viewbinding.LiveMatchItemBinding;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import app.sport.live.LiveEventTreeItem;



import org.koin.core.Koin;

import java.util.ArrayList;
import java.util.List;

public final class PopularMarketsAdapter extends RecyclerView.Adapter<LiveMatchViewHolder> implements KoinComponent {

    public final TranslationsRepository translationsRepository;
    public final String liveLocale;
    public final PopularMarketsClickListener listener;
    /**
     * Starts as an empty list, so getItemCount and updatePopularMarkets need no null checks.
     */
    public List<LiveEventTreeItem> items;

    /**
     * Interface for handling item click event
     */
    public interface PopularMarketsClickListener extends LiveMatchViewHolder.LiveMatchListener {
        void onItemClick(View view);
    }

    public PopularMarketsAdapter(TranslationsRepository translationsRepository, String liveLocale, PopularMarketsClickListener listener) {
        Intrinsics.checkNotNullParameter(translationsRepository, "translationsRepository");
        Intrinsics.checkNotNullParameter(liveLocale, "liveLocale");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.translationsRepository = translationsRepository;
        this.liveLocale = liveLocale;
        this.listener = listener;
        this.items = kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * Flattens the popular markets of every item in list order, treating null as none. Example:
     * items with markets [a, b] and null give [a, b]. This adapter does not implement
     * KoinScopeComponent, so the resolver is taken from the root scope.
     */
    public final void updatePopularMarkets() {
        List<LiveEventTreeItem> currentItems = this.items;
        ArrayList markets = new ArrayList();
        for (LiveEventTreeItem item : currentItems) {
            List popularMarkets = item.getPopularMarkets();
            if (popularMarkets == null) {
                popularMarkets = kotlin.collections.CollectionsKt.emptyList();
            }
            kotlin.collections.CollectionsKt.addAll(markets, popularMarkets);
        }
        // Hands the collected popular markets to the odds helper resolved from Koin.
        MatchDetailFilter.DefaultImpls.disableSupportingOdds((MatchDetailFilter) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SupportOddsResolver.class), null, null), markets, null, null, 6, null);
    }

    @Override
    public void onBindViewHolder(LiveMatchViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Markets are gathered from all items again before each row is bound, so the resolver
        // always gets the complete current list.
        updatePopularMarkets();
        holder.bind(getItem(position), this.liveLocale);
    }

    @Override
    public LiveMatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LiveMatchItemBinding inflate = LiveMatchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        View root = inflate.getRoot();
        PopularMarketsClickListener clickListener = this.listener;
        // Clicks pass only the view; the receiver must find the item itself.
        root.setOnClickListener(view -> clickListener.onItemClick(view));
        return new LiveMatchViewHolder(inflate, this.translationsRepository, this.listener);
    }

    /**
     * Full refresh: all rows are rebound with the new list.
     */
    public final void setItems(List<LiveEventTreeItem> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.items = value;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public Koin getKoin() {
        // Uses the default Koin instance provided through KoinComponent.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Throws for a position outside the list.
     */
    public final LiveEventTreeItem getItem(int position) {
        return this.items.get(position);
    }
}
