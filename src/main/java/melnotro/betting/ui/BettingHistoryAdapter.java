/*
 * Shows a paged list of ticket previews in a RecyclerView, with plain ticket rows, selected ticket
 * rows and an optional loading footer row. getItemViewType picks one of three view types (0
 * footer, 1 ticket, 2 selected ticket), onCreateViewHolder inflates the matching layout and wires
 * row clicks to the shared IndexCallback, and onBindViewHolder binds ticket rows only. The
 * footerState field is the shared state: getItemCount and getItemViewType read it through
 * isLoading, and setFooterState changes it and tells the list to add or drop the footer row.
 */
package melnotro.betting.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.adapters.forum.ForumPagedListAdapter;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import app.pelladex.BettingHistoryViewHolder;
import androidx.paging.PagedListAdapter;
import app.callbacks.IndexCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.ticket.TicketPreview;

public final class BettingHistoryAdapter extends PagedListAdapter<TicketPreview, RecyclerView.ViewHolder> {
   public static final BettingHistoryAdapter.Companion Companion = new BettingHistoryAdapter.Companion(null);
   public static final int $stable = 8;
   /**
    * May be null; clicks are then ignored.
    */
   public IndexCallback listener;
   public final boolean showExtraInfo;
   public int footerState;
   public final TranslationsRepository translationsRepository;

   public BettingHistoryAdapter(IndexCallback listener, boolean showExtraInfo, TranslationsRepository translations) {
      super(TicketPreview.Companion.getDIFF_CALLBACK());
      Intrinsics.checkNotNullParameter(translations, "translations");
      this.listener = listener;
      this.showExtraInfo = showExtraInfo;
      this.translationsRepository = translations;
      // Starts at 1, which is not loading, so there is no footer row until setFooterState(0) is
      // called.
      this.footerState = 1;
   }

   /**
    * Only state 0 counts as loading; every other value hides the footer.
    */
   public final boolean isLoading() {
      return this.footerState == 0;
   }

   public static final void onSelectedHolderClick(BettingHistoryAdapter adapter, BettingHistoryViewHolder holder, View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(holder, "$holder");
      IndexCallback listener = adapter.listener;
      if (listener != null) {
         listener.onIndexSelected(holder.getAdapterPosition());
      }

   }

   public static final void onHolderClick(BettingHistoryAdapter adapter, BettingHistoryViewHolder holder, View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(holder, "$holder");
      IndexCallback listener = adapter.listener;
      if (listener != null) {
         listener.onIndexSelected(holder.getAdapterPosition());
      }

   }

   @Override
   public int getItemCount() {
      // With 10 tickets and loading on this returns 11, and the footer sits at position 10.
      return super.getItemCount() + (this.isLoading() ? 1 : 0);
   }

   @Override
   public int getItemViewType(int position) {
      int viewType;
      // Checks loading first, so the last position is treated as the footer and getItem is never
      // asked for that index.
      if (this.isLoading() && position == this.getItemCount() - 1) {
         viewType = 0;
      } else {
         TicketPreview item = this.getItem(position);
         // A null item fails this check and throws instead of falling through to type 1.
         Intrinsics.checkNotNull(item);
         if (item.isSelected()) {
            viewType = 2;
         } else {
            viewType = 1;
         }
      }

      return viewType;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Footer rows (type 0) get nothing bound.
      int viewType = this.getItemViewType(position);
      if (viewType == 1 || viewType == 2) {
         TicketPreview item = this.getItem(position);
         ((BettingHistoryViewHolder)holder).bindTicket(item, this.showExtraInfo);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      if (viewType != 0) {
         View view;
         final BettingHistoryViewHolder historyHolder;
         if (viewType != 1) {
            if (viewType != 2) {
               // Any view type other than 0, 1 or 2 throws.
               throw new IllegalArgumentException("unknown view type");
            } else {
               view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_betting_history_selected, parent, false);
               Object companion = BettingHistoryViewHolder.Companion;
               Intrinsics.checkNotNullExpressionValue(view, "view");
               historyHolder = new BettingHistoryViewHolder(view, true, this.translationsRepository);
               // The position is read from the holder when the click happens, not when the row is
               // created, so it follows rows that have moved; RecyclerView can report -1 for a row
               // that is being removed.
               view.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View view) {
                     BettingHistoryAdapter.onSelectedHolderClick(BettingHistoryAdapter.this, historyHolder, view);
                  }
               });
               return historyHolder;
            }
         } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_betting_history, parent, false);
            Object companion = BettingHistoryViewHolder.Companion;
            Intrinsics.checkNotNullExpressionValue(view, "view");
            historyHolder = new BettingHistoryViewHolder(view, false, this.translationsRepository);
            view.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View view) {
                  BettingHistoryAdapter.onHolderClick(BettingHistoryAdapter.this, historyHolder, view);
               }
            });
            return historyHolder;
         }
      } else {
         View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_loading, parent, false);
         Intrinsics.checkNotNullExpressionValue(loadingView, "from(parent.context).inf\u2026r_loading, parent, false)");
         return new ForumPagedListAdapter.LoadingViewHolder(loadingView);
      }
   }

   public final void setFooterState(int footerState) {
      int oldState = this.footerState;
      boolean wasLoading = this.isLoading();
      this.footerState = footerState;
      boolean loading = this.isLoading();
      // The loading footer is shown as an extra last row while loading
      if (wasLoading != loading) {
         if (wasLoading) {
            // The count is read after the state change, so it already excludes the footer and
            // equals the footer's old index: with 10 tickets it removes position 10.
            this.notifyItemRemoved(this.getItemCount());
         } else {
            // Here the count already includes the footer: with 10 tickets it is 11, so position 10
            // is inserted.
            this.notifyItemInserted(this.getItemCount() - 1);
         }
      } else if (loading && oldState != footerState) {
         this.notifyItemChanged(this.getItemCount() - 1);
      }

   }

   /**
    * Replaces the listener; clicks on existing rows use the new one, because the handlers read the
    * field at click time.
    */
   public final void setListener(IndexCallback listener) {
      this.listener = listener;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
