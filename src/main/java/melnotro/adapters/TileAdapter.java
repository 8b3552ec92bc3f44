/*
 * Shows competition tiles in a RecyclerView, two per screen width. The tile width is computed once
 * from the screen width and the spacing dimension, cached in tileWidth, and given to each new view
 * holder. setItems replaces the list, which may be null, and refreshes all tiles. One click
 * listener is shared by the root view of every tile.
 */
package melnotro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.ro.R;

import app.ui.homepage.LeagueViewHolder;
import app.util.ScreenUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import melnotro.viewbinding.LeagueBinding;
import app.home.model2.CompetitionDataWithIkonaApp;

import java.util.List;

public final class TileAdapter extends RecyclerView.Adapter<LeagueViewHolder> {

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public final View.OnClickListener listener;
    public List<CompetitionDataWithIkonaApp> items;
    /**
     * -1 means not yet computed. After the first call to getTileWidth, it holds the cached width
     * in pixels.
     */
    public int tileWidth;

    public TileAdapter(View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.tileWidth = -1;
    }

    /**
     * Example: a 1080 px screen with 16 px spacing gives (1080 - 32) / 2 = 524 px; integer
     * division drops an odd pixel. The value is computed from the first context passed and is not
     * recomputed afterwards.
     */
    public final int getTileWidth(Context ctx) {
        if (tileWidth == -1) {
            tileWidth = (ScreenUtils.helper.screenWidth(ctx) - (ctx.getResources().getDimensionPixelSize(R.dimen.homepage_spacing_normal) * 2)) / 2;
        }
        return tileWidth;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void onBindViewHolder(LeagueViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "p0");
        List<CompetitionDataWithIkonaApp> list = items;
        // A null list binds null. getItemCount reports 0 in that case, so this path is not
        // normally reached.
        CompetitionDataWithIkonaApp data = list == null ? null : list.get(position);
        holder.bind(data);
    }

    @Override
    public LeagueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "p0");
        LeagueBinding inflate = LeagueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026m(p0.context), p0, false)");
        // The listener receives only the tile view; the receiver must find the competition from
        // it.
        inflate.getRoot().setOnClickListener(listener);
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "p0.context");
        return new LeagueViewHolder(inflate, getTileWidth(context));
    }

    public final void setItems(List<CompetitionDataWithIkonaApp> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<CompetitionDataWithIkonaApp> list = items;
        return list != null ? list.size() : 0;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public final List<CompetitionDataWithIkonaApp> getItems() {
        return this.items;
    }
}
