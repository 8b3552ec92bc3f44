/*
 * Wraps the shared live-events adapter so that it always has at least one item. With no data it
 * shows only a favourites placeholder, and with data it hands creating, binding and typing of
 * items to the parent adapter.
 */
package cz.pelvalin.fortuna.adapters.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.adapters.holders.live.FavoritePlaceHolder;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

public final class LiveAdapter extends FentaLioRecyclerAdapter {
   public LiveAdapter(RecyclerView recyclerView, String localization, String type, TranslationsRepository translations, FentaLioRecyclerAdapter.FentaLioListener listener) {
      super(recyclerView, localization, type, translations, listener);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // With no data, the only position holds the placeholder, which has nothing for the parent
      // adapter to bind, so binding stops here.
      if (this.getDataCount() == 0) {
         return;
      }

      super.onBindViewHolder(holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder;
      // Type 9 inflates the favourites placeholder without attaching it, since the RecyclerView
      // attaches it itself. Any other type is built by the parent adapter.
      if (viewType == 9) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.placeholder_favourite, parent, false);
         holder = new FavoritePlaceHolder(view);
      } else {
         holder = super.onCreateViewHolder(parent, viewType);
      }

      return holder;
   }

   @Override
   public int getItemCount() {
      // Always one more than the data count: 1 when empty, so the placeholder appears. With data,
      // the view type of the extra position is left to the parent adapter.
      return this.getDataCount() + 1;
   }

   @Override
   public int getItemViewType(int position) {
      // Without data the favourites placeholder (view type 9) is shown
      return this.getDataCount() != 0 ? super.getItemViewType(position) : 9;
   }
}
