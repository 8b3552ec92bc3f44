/*
 * Shows quick navigation links in a RecyclerView, one holder per NavigationState item whose model
 * is a LinkItem. updateItems swaps the list, recomputes the column count and redraws all rows.
 * Each bind gives the row a view id derived from the link URL, a position tag and a click handler
 * that passes the LinkItem to the listener. The column count is handed to every holder on bind,
 * and large selects the larger row layout. Until updateItems is first called, the list is null and
 * the adapter shows nothing.
 */
package melnotro.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.adapters.holders.homepage.QuickNavigationHolder;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.utils.navigation.Navigation;

import fortuna.feature.menu.presentation.NavigationState;

import melnotro.link.LinkItem;
import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import org.koin.core.Koin;

public final class QuickNavigationAdapter extends RecyclerView.Adapter<QuickNavigationHolder> implements org.koin.core.component.KoinComponent {


    public final boolean large;
    public final Function1<LinkItem, kotlin.Unit> listener;
    /**
     * Starts at 1 and is changed only by updateItems.
     */
    public int columns;
    public List<NavigationState.NavigationItem> items;

    public QuickNavigationAdapter(boolean large, Function1<? super LinkItem, kotlin.Unit> listener) {
        this.large = large;
        this.listener = (Function1<LinkItem, kotlin.Unit>) listener;
        this.columns = 1;
    }

    public static final void onItemClicked(QuickNavigationAdapter quickNavigationAdapter, NavigationState.NavigationItem navigationItem, View view) {
        // The model is cast to LinkItem, so any other model type throws ClassCastException on
        // click.
        quickNavigationAdapter.listener.invoke((LinkItem) navigationItem.getModel());
    }

    public final boolean isTodayUri(Uri uri) {
        if (Objects.equals(uri.getHost(), "prematch")) {
            List<String> list = uri.getPathSegments();
            if (Objects.equals(CollectionsKt.getOrNull(list, 0), "today") || Objects.equals(uri.getQueryParameter("filter"), "today")) {
                return true;
            }
        }
        return false;
    }

    public final boolean isFavouritesUri(Uri uri) {
        if (Objects.equals(uri.getHost(), "prematch")) {
            Set favouriteKeywords = Navigation.INSTANCE.getFavouriteKeywords();
            List list = uri.getPathSegments();
            // Only the first path segment is tested against the shared keyword set. A link without
            // segments passes null to contains.
            if (CollectionsKt.contains(favouriteKeywords, CollectionsKt.getOrNull(list, 0))) {
                return true;
            }
        }
        return false;
    }

    public final boolean isStreamsUri(Uri uri) {
        if (Objects.equals(uri.getHost(), "live")) {
            List<String> list = uri.getPathSegments();
            Object firstSegment = CollectionsKt.getOrNull(list, 0);
            Locale locale = Locale.getDefault();
            // The expected first segment or filter value is streams, lowercased from the constant
            // with the device's default locale.
            String streams = "STREAMS".toLowerCase(locale);
            if (Objects.equals(firstSegment, streams) || Objects.equals(uri.getQueryParameter("filter"), streams)) {
                return true;
            }
        }
        return false;
    }

    // Known app deep links get fixed view ids, other app links a position based one, external links a generated one.
    public final int resolveViewId(String url, int position, Context context) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String lowerScheme;
        if (scheme != null) {
            Locale locale = Locale.getDefault();
            lowerScheme = scheme.toLowerCase(locale);
        } else {
            lowerScheme = null;
        }
        // Only the ftnro scheme, compared case-insensitively, maps to fixed ids. Any other scheme,
        // or a URL without one, gets a newly generated id on every bind.
        if (!Objects.equals(lowerScheme, "ftnro")) {
            return View.generateViewId();
        }
        // The checks run top down, and the first match decides the id.
        if (isTodayUri(uri)) {
            return R.id.quick_nav_today;
        }
        if (isFavouritesUri(uri)) {
            return R.id.quick_nav_favourites;
        }
        if (Objects.equals(uri.getHost(), "forum")) {
            return R.id.quick_nav_forum;
        }
        if (Objects.equals(uri.getHost(), "analyses")) {
            return R.id.quick_nav_analyses;
        }
        if (Objects.equals(uri.getHost(), "news")) {
            return R.id.quick_nav_news;
        }
        if (isStreamsUri(uri)) {
            return R.id.quick_nav_streams;
        }
        if (Objects.equals(uri.getHost(), "esports")) {
            return R.id.quick_nav_esports;
        }
        // Other ftnro links look up an id resource named quick_nav_ plus the position, such as
        // quick_nav_3 for position 3. getIdentifier returns 0 when no such id exists, so the
        // view's id becomes 0.
        return context.getResources().getIdentifier("quick_nav_" + position, "id", context.getPackageName());
    }

    // Two columns as soon as any item spans more than one.
    public final int computeColumns(List<NavigationState.NavigationItem> list) {
        boolean hasWideItem = false;
        // The instanceof test always holds for a List, so an empty list skips the loop and gives
        // one column. A null list throws when iterated.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<NavigationState.NavigationItem> it = list.iterator();
            while (it.hasNext()) {
                // An item counts as wide when maxLinesFor exceeds 1. For example, one 2-line item
                // among many 1-line items gives 2 columns.
                if (QuickNavigationHolder.Companion.maxLinesFor(it.next()) > 1) {
                    hasWideItem = true;
                    break;
                }
            }
        }
        return hasWideItem ? 2 : 1;
    }

    @Override
    public QuickNavigationHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int layoutRes;
        if (this.large) {
            layoutRes = R.layout.adapter_quicknavigation_item_large;
        } else {
            layoutRes = R.layout.adapter_quicknavigation_item;
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, viewGroup, false);
        return new QuickNavigationHolder(inflate);
    }

    @Override
    public void onBindViewHolder(QuickNavigationHolder quickNavigationHolder, int position) {
        List<NavigationState.NavigationItem> list = this.items;
        // Guarded against a null list, in line with getItemCount returning 0 in that case.
        NavigationState.NavigationItem navigationItem = list != null ? list.get(position) : null;
        if (navigationItem != null) {
            View view = quickNavigationHolder.itemView;
            String url = ((LinkItem) navigationItem.getModel()).url;
            Context context = quickNavigationHolder.itemView.getContext();
            // This can assign the same fixed id to several rows if several links match the same
            // check.
            view.setId(resolveViewId(url, position, context));
            // The tag encodes the position, for example quickNavigationItem2 for position 2.
            quickNavigationHolder.itemView.setTag("quickNavigationItem" + position);
            // The lambda captures this bind's item, so a recycled view reports the item it was
            // last bound to.
            quickNavigationHolder.itemView.setOnClickListener(clickedView -> onItemClicked(this, navigationItem, clickedView));
            quickNavigationHolder.bind(navigationItem, this.columns);
        }
    }

    public final void updateItems(List<NavigationState.NavigationItem> list) {
        this.items = list;
        // The columns are recomputed before notifyDataSetChanged, so the rebound rows get the new
        // count.
        this.columns = computeColumns(list);
        notifyDataSetChanged();
    }

    @Override
    public Koin getKoin() {
        // Delegates to KoinComponent's default implementation.
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public int getItemCount() {
        List<NavigationState.NavigationItem> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
