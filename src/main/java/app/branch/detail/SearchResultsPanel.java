/*
 * Shows search results in a panel tied to a collapsible menu item. The constructor inflates the
 * panel into the target, wires the adapter and an optional divider, and leaves the panel hidden.
 * Expanding the menu item brings the panel to the front and slides it in; collapsing it slides the
 * panel out and notifies the collapse listener. showLoading, showResults and showMessage switch
 * the panel among the progress bar, the empty-state message and the list.
 */
package app.branch.detail;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import melnotro.adapters.QueryListAdapter;
import melnotro.search3.SearchResult;
import melnotro.widgets.DividerItemDecoration;

import java.util.Collection;

public final class SearchResultsPanel<D> {
    @NonNull
    public final TranslationsRepository translations;
    @NonNull
    public final QueryListAdapter<D, ?> adapter;
    public final int dividerHeight;
    @NonNull
    public final View root;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final ViewGroup emptyContainer;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Animation slideInAnimation;
    @NonNull
    public final Animation slideOutAnimation;
    @Nullable
    public MenuItem menuItem;
    @Nullable
    public SearchResultsPanel.CollapseListener listener;

    public SearchResultsPanel(
        @NonNull ViewGroup target,
        @NonNull QueryListAdapter<D, ?> adapter,
        int dividerHeight,
        @NonNull TranslationsRepository translations
    ) {
        this.adapter       = adapter;
        this.dividerHeight = dividerHeight;
        this.translations  = translations;
        // Inflates with the target as parent so the layout params come from it, but without
        // attaching. The view is added to the target explicitly a few lines below.
        this.root = LayoutInflater.from(target.getContext()).inflate(R.layout.layout_search_result, target, false);
        this.progressBar = this.root.findViewById(R.id.progressbar);
        this.emptyContainer = this.root.findViewById(R.id.layout_empty);
        this.emptyText = this.root.findViewById(R.id.textView_empty);
        RecyclerView list = this.root.findViewById(R.id.autocomplete_recyclerView);
        // Vertical, not reversed. Nested scrolling is off, so the list does not pass scrolls to a
        // scrolling parent.
        list.setLayoutManager(new LinearLayoutManager(this.root.getContext(), RecyclerView.VERTICAL, false));
        list.setNestedScrollingEnabled(false);
        this.recyclerView = list;
        target.addView(this.root);
        // The panel stays hidden until the menu item expands.
        this.root.setVisibility(View.GONE);
        this.recyclerView.setAdapter(adapter);
        // A divider height of 0 means no divider decoration is added.
        if (dividerHeight != 0) {
            this.recyclerView.addItemDecoration(new DividerItemDecoration(this.recyclerView.getContext(), dividerHeight));
        }

        this.slideInAnimation = AnimationUtils.loadAnimation(target.getContext(), R.anim.slide_in_down);
        Animation slideOutAnimation = AnimationUtils.loadAnimation(target.getContext(), R.anim.slide_out_up);
        // Only onAnimationStart does anything: the root is set to GONE when the slide-out starts,
        // not when it ends.
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                SearchResultsPanel.this.root.setVisibility(View.GONE);
            }
        });
        this.slideOutAnimation = slideOutAnimation;
    }

    public final MenuItem getMenuItem() {
        return this.menuItem;
    }

    /**
     * Detaches the expand listener from the previous item so that item no longer drives this
     * panel, then attaches one to the new item. Passing null only detaches.
     */
    public final void setMenuItem(MenuItem value) {
        MenuItem before = this.menuItem;
        if (before != null) {
            before.setOnActionExpandListener((MenuItem.OnActionExpandListener) null);
        }

        this.menuItem = value;
        MenuItem current = this.menuItem;
        if (current != null)
            current.setOnActionExpandListener((MenuItem.OnActionExpandListener) (new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(@NonNull MenuItem item) {
                    SearchResultsPanel.this.root.startAnimation(SearchResultsPanel.this.slideOutAnimation);
                    SearchResultsPanel.CollapseListener collapseListener = SearchResultsPanel.this.getListener();
                    if (collapseListener != null) {
                        collapseListener.onCollapsed();
                    }

                    // Returning true lets the menu item's action view go ahead and collapse.
                    return true;
                }

                @Override
                public boolean onMenuItemActionExpand(@NonNull MenuItem item) {
                    // bringToFront makes the panel draw above its siblings in the target before it
                    // becomes visible and slides in.
                    SearchResultsPanel.this.root.bringToFront();
                    SearchResultsPanel.this.root.setVisibility(View.VISIBLE);
                    SearchResultsPanel.this.root.startAnimation(SearchResultsPanel.this.slideInAnimation);
                    return true;
                }
            }));
    }

    public final SearchResultsPanel.CollapseListener getListener() {
        return this.listener;
    }

    public final void setListener(SearchResultsPanel.CollapseListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the empty message but leaves the list's visibility unchanged.
     */
    public final void showLoading() {
        this.progressBar.show();
        this.emptyContainer.setVisibility(View.GONE);
    }

    /** An empty search: the progress bar goes, the rest stays as it is. */
    public final void hideLoading() {
        this.progressBar.hide();
    }

    /**
     * Translates the message key, shows it, and hides both the progress bar and the list.
     */
    public final void showMessage(@NonNull String messageKey) {
        this.emptyContainer.setVisibility(View.VISIBLE);
        this.emptyText.setText(this.translations.translate(messageKey));
        this.progressBar.hide();
        this.recyclerView.setVisibility(View.GONE);
    }

    /**
     * The result counts as empty if it is null, its results are null, or its results are empty.
     * The labeled block exits early only for a non-empty collection. For example, a result with 3
     * items shows the list and submits the result, while null shows the no-result message.
     */
    public final void showResults(@Nullable SearchResult<D> result) {
        boolean noResults;
        check:
        {
            if (result != null) {
                Collection results = result.getResults();
                if (results != null && !results.isEmpty()) {
                    noResults = false;
                    break check;
                }
            }

            noResults = true;
        }

        if (!noResults) {
            this.progressBar.hide();
            this.emptyContainer.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            this.adapter.submitSearch(result);
        } else {
            this.showMessage("autocompletesearch.no.result");
        }
    }

    /**
     * Called after the menu item collapses, once the slide-out animation has started.
     */
    public interface CollapseListener {
        void onCollapsed();
    }

    /**
     * Receives the item of type D that the user chose.
     */
    public interface ItemSelectedCallback<D> {
        void onItemSelected(D itemSelected);
    }

}
