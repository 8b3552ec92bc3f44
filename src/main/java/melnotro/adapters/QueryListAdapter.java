/*
 * Base for diffing ListAdapter lists of search results whose rows are drawn with the current query
 * and a history flag. submitSearch records both values from a SearchResult and hands its results
 * to ListAdapter. onBindViewHolder passes them to the subclass's bindItem for each row.
 */
package melnotro.adapters;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import melnotro.search3.SearchResult;

import java.util.Objects;

public abstract class QueryListAdapter<ITEM, HOLDER extends RecyclerView.ViewHolder> extends ListAdapter<ITEM, HOLDER> {
    public boolean historyEntry;
    public String query;

    public QueryListAdapter(DiffUtil.ItemCallback<ITEM> itemCallback) {
        super(itemCallback);
    }

    public abstract void bindItem(HOLDER holder, int position, String query, boolean historyEntry);

    // A changed query or history flag changes how every row is drawn, so all rows are rebound.
    public final void submitSearch(SearchResult<ITEM> searchResult) {
        if (!Objects.equals(this.query, searchResult.getQuery()) || this.historyEntry != searchResult.getHistoryEntry()) {
            this.query = searchResult.getQuery();
            this.historyEntry = searchResult.getHistoryEntry();
            notifyDataSetChanged();
        }
        // The results are submitted in every case, so new results under an unchanged query still
        // go through the diff.
        super.submitList(searchResult.getResults());
    }

    @Override
    public final void onBindViewHolder(HOLDER holder, int position) {
        String shownQuery;
        String currentQuery = this.query;
        // The query is null until the first search, and subclasses then get an empty string
        // instead.
        if (currentQuery == null) {
            shownQuery = "";
        } else {
            shownQuery = currentQuery;
        }
        bindItem(holder, position, shownQuery, this.historyEntry);
    }
}
