/*
 * Displays live event items in a RecyclerView, one score-match row per item. setItems replaces the
 * list and rebinds every row, while getItemCount and getItem treat a null list as empty.
 * onBindViewHolder pairs each item with the live locale, which it reads from the shared
 * configuration holder at bind time. Each row's root view forwards clicks, with only the clicked
 * view, to the single listener given at construction.
 */
package melnotro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.homepage.ScoreMatchViewHolder;
import kotlin.jvm.internal.Intrinsics;
import melnotro.viewbinding.ScoreMatchItemBinding;
import app.cms.chat.ConfigurationHolder;
import app.sport.live.LiveEventTreeItem;
import app.config.AppConfiguration;

import java.util.List;

public final class ItemAdapter extends RecyclerView.Adapter<ScoreMatchViewHolder> {

    /**
     * Null until setItems is called, and a null list yields zero rows.
     */
    public List<LiveEventTreeItem> items;

    public final ItemClickListener listener;

    /**
     * Interface for handling item click event
     */
    public interface ItemClickListener {
        void onItemClick(View view);
    }

    public ItemAdapter(ItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ScoreMatchViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "p0");
        LiveEventTreeItem item = getItem(position);
        // The configuration is read on every bind, so a changed locale applies to rows bound
        // afterwards. When no configuration is held, null is passed as the locale.
        AppConfiguration configuration = ConfigurationHolder.INSTANCE.getConfiguration();
        holder.bind(item, configuration != null ? configuration.getLiveLocale() : null);
    }

    @Override
    public ScoreMatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "p0");
        ScoreMatchItemBinding inflate = ScoreMatchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026m(p0.context), p0, false)");
        View root = inflate.getRoot();
        ItemClickListener itemClickListener = listener;
        // The listener receives only the view, so a receiver that needs the item must find its
        // position from that view.
        root.setOnClickListener(view -> itemClickListener.onItemClick(view));
        return new ScoreMatchViewHolder(inflate);
    }

    public final void setItems(List<LiveEventTreeItem> value) {
        this.items = value;
        // Full refresh: every visible row is rebound, with no per-item change animations.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<LiveEventTreeItem> list = items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Returns null when no list is set. With a list, an out-of-range position throws from
     * List.get.
     */
    public final LiveEventTreeItem getItem(int position) {
        List<LiveEventTreeItem> list = items;
        if (list != null) {
            return list.get(position);
        }
        return null;
    }
}
