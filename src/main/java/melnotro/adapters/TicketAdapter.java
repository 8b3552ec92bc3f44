/*
 * Renders a ticket's matches as a RecyclerView list that mixes text header rows with match rows.
 * ListAdapter diffs each submitted list with DIFF_CALLBACK. getItemViewType maps HeaderItem to 0
 * and MarketItem2 to 1, onCreateViewHolder builds a CommentViewHolder or a MatchViewHolder for
 * that type, and onBindViewHolder fills it. The listener acts both as each MatchViewHolder's match
 * listener and as the target of row clicks, which deliver the row's market.
 */
package melnotro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.viewmodel.MatchesState;

import fortuna.core.ticket.data.TicketKind;

import app.competition.MatchItem;
import match.list.holder.MatchViewHolder;
import melnotro.viewholders.CommentViewHolder;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TicketAdapter extends ListAdapter<MatchesState.MatchesItem, RecyclerView.ViewHolder> {

    public static final int DEFAULT_SPACING = 8;

    @NotNull public final TicketKind ticketKind;
    @NotNull public final Map<String, String> competitionInfo;
    @NotNull public final TranslationsRepository translations;
    @NotNull public final Listener listener;
    /**
     * Rows count as the same entry when their keys are equal, so a changed row with the same key
     * is updated in place; contents are compared with equals to decide whether it needs rebinding.
     */
    public static final DiffUtil.ItemCallback<MatchesState.MatchesItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<MatchesState.MatchesItem>() {
        @Override
        public boolean areItemsTheSame(MatchesState.MatchesItem oldItem, MatchesState.MatchesItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getKey(), newItem.getKey());
        }

        @Override
        public boolean areContentsTheSame(MatchesState.MatchesItem oldItem, MatchesState.MatchesItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
    @NotNull
    public static final Companion companion = new Companion((DefaultConstructorMarker)null);

    public int getItemViewType(int position) {
      MatchesState.MatchesItem item = getItem(position);
      int viewType;
      if (item instanceof MatchesState.MatchesItem.HeaderItem) {
         viewType = 0;
      } else {
        // Any other MatchesItem subtype throws, so only header and market items may be submitted.
        if (!(item instanceof MatchesState.MatchesItem.MarketItem2)) {
          throw new NoWhenBranchMatchedException();
         }
         viewType = 1;
      }

      return viewType;
    }

    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder rowHolder, int position) {
      Intrinsics.checkNotNullParameter(rowHolder, "rowHolder");
      final MatchesState.MatchesItem item = getItem(position);
      if (item instanceof MatchesState.MatchesItem.MarketItem2) {
         // The casts rely on onCreateViewHolder having built the holder type that getItemViewType
         // chose for this position.
         MatchViewHolder matchHolder = (MatchViewHolder)rowHolder;
         MatchesState.MatchesItem.MarketItem2 marketItem = (MatchesState.MatchesItem.MarketItem2)item;
         matchHolder.bindPrematch(marketItem.getMarket(), ticketKind, competitionInfo, marketItem.getHasPopularMarkets());
         // The listener is set on every bind and captures that bind's item, so a recycled view
         // reports the market it currently shows.
         rowHolder.itemView.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
               TicketAdapter.this.listener.onItemClick(((MatchesState.MatchesItem.MarketItem2)item).getMarket());
            }
         }));
      } else if (item instanceof MatchesState.MatchesItem.HeaderItem) {
         ((CommentViewHolder)rowHolder).setComment(((MatchesState.MatchesItem.HeaderItem)item).getText(), false);
      }

    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
      Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
      RecyclerView.ViewHolder holder;
      CommentViewHolder commentHolder;
      // Type codes must match getItemViewType: 0 builds the comment row, 1 builds the match row,
      // and any other code throws NotImplementedError.
      if (viewType != 0) {
        View v;
        switch(viewType) {
         case 1:
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_match, viewGroup, false);
            Object holderCompanion = MatchViewHolder.Companion;
            Intrinsics.checkNotNullExpressionValue(v, "view");
            holder = new MatchViewHolder(v, translations, listener);
            break;
         default:
            throw new NotImplementedError("Cannot create VH with id " + viewType);
         }
      } else {
         View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_comment, viewGroup, false);
         Intrinsics.checkNotNullExpressionValue(v, "view");
         commentHolder = new CommentViewHolder(v);
         holder = (RecyclerView.ViewHolder)commentHolder;
      }

      return holder;
    }

    /**
     * All four arguments are required and shared by every row; ticketKind and competitionInfo go
     * to each bindPrematch call, while translations and listener go to each match holder.
     */
    public TicketAdapter(@NotNull TicketKind ticketKind, @NotNull Map<String, String> competitionInfo, @NotNull TranslationsRepository translations, @NotNull Listener listener) {
      super(DIFF_CALLBACK);
      Intrinsics.checkNotNullParameter(ticketKind, "ticketKind");
      Intrinsics.checkNotNullParameter(competitionInfo, "competitionInfo");
      Intrinsics.checkNotNullParameter(translations, "translations");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.ticketKind = ticketKind;
      this.competitionInfo = competitionInfo;
      this.translations = translations;
      this.listener = listener;
    }

    /**
     * Implementations receive the market of a clicked match row and also serve as a
     * MatchViewHolder.MatchListener, since the same object is passed to every match holder.
     */
    public interface Listener extends MatchViewHolder.MatchListener {
        void onItemClick(MatchItem navigationItem);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
