/*
 * Lists branch offices found by a search query, showing each office's name and address through
 * TextFormatter.highlightSearchedText with that query, plus an icon that tells history entries
 * from fresh results. The QueryListAdapter base calls bindItem with the query and the history
 * flag; bindItem fetches the office and forwards it to the holder. Row clicks go to the
 * ItemSelectedCallback given to the constructor, with the office at the row's current position.
 */
package melnotro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.ro.R;

import melnotro.branchoffice.BranchOffice;
import app.branch.detail.SearchResultsPanel;
import app.util.TextFormatter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SearchAdapter extends QueryListAdapter<BranchOffice, SearchAdapter.SearchViewHolder> {

    @NotNull
    public final SearchResultsPanel.ItemSelectedCallback<BranchOffice> itemClickListener;

    @Override
    public void bindItem(@NotNull SearchViewHolder holder, int position, @NotNull String searchQuery, boolean isHistoric) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(searchQuery, "query");
      // The item is read by position from the base list and cast to BranchOffice before binding.
      Object item = this.getItem(position);
      Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
      holder.bind((BranchOffice)item, searchQuery, isHistoric);
    }

    @NotNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "p0");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_autocompletesearch_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        final SearchViewHolder holder = new SearchViewHolder(view);
        // One listener per holder, set at creation; it reads the position only when clicked, so it
        // stays correct after the list shifts, without rebinding.
        view.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View clicked) {
                int position = holder.getAdapterPosition();
                // NO_POSITION means the row's item was removed or a layout is pending; such a
                // click is ignored instead of reading a bad index.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                itemClickListener.onItemSelected(getItem(position));
            }
        }));
        return holder;
    }

    public SearchAdapter(@NotNull SearchResultsPanel.ItemSelectedCallback<BranchOffice> itemClickListener) {
      // Diffing uses the DIFF_CALLBACK that BranchOffice supplies.
      super(BranchOffice.Companion.getDIFF_CALLBACK());
      Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
      this.itemClickListener = itemClickListener;
    }

    public static final class SearchViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView titleView;
        @NotNull
        public final TextView subtitleView;
        @NotNull
        public final ImageView historyIcon;
        @NotNull
        public final ImageView typeIcon;

        public final void bind(BranchOffice item, String query, boolean isHistoricItem) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(query, "query");

            TextFormatter formatter = TextFormatter.INSTANCE;
            Context ctx = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "itemView.context");
            // Title and subtitle are formatted the same way, each with its own pair of colour
            // resources; a null name becomes an empty string, while the address is passed as
            // returned.
            formatter.highlightSearchedText(
                ctx,
                titleView,
                item.getName() == null ? "" : item.getName(),
                query,
                R.color.searchTitleHighlightedTextColor,
                R.color.searchTitleTextColor
            );

            ctx = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "itemView.context");
            formatter.highlightSearchedText(
                ctx,
                subtitleView,
                item.getAddress(),
                query,
                R.color.searchSubtitleHighlightedTextColor,
                R.color.searchSubtitleTextColor
            );
            // Exactly one of the two icons is visible: the history icon for historic items, the
            // type icon otherwise.
            historyIcon.setVisibility(isHistoricItem ? View.VISIBLE : View.GONE);
            typeIcon.setVisibility(!isHistoricItem ? View.VISIBLE : View.GONE);
        }

        public SearchViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // Each lookup is checked at once, so a layout lacking any of these ids fails when the
            // holder is created.
            View found = view.findViewById(R.id.imageView_historyIcon);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.imageView_historyIcon)");
            this.historyIcon = (ImageView)found;
            found = view.findViewById(R.id.imageView_typeIcon);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.imageView_typeIcon)");
            this.typeIcon = (ImageView)found;
            found = view.findViewById(R.id.textView_title);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.textView_title)");
            this.titleView = (TextView)found;
            found = view.findViewById(R.id.textView_subtitle);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.textView_subtitle)");
            this.subtitleView = (TextView)found;
            // Set once per holder, because bind never touches them: the live badge stays hidden
            // and the type icon always shows the marker.
            view.findViewById(R.id.textView_liveBadge).setVisibility(View.GONE);
            this.typeIcon.setImageResource(R.drawable.ic_marker);
        }
    }
}
