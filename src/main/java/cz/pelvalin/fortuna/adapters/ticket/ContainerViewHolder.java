/*
 * Base RecyclerView holder that adds shortcuts to the item view's context and resources, which the
 * ticket holders extend.
 */
package cz.pelvalin.fortuna.adapters.ticket;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ContainerViewHolder extends RecyclerView.ViewHolder {

    public ContainerViewHolder(View itemView) {
        super(itemView);
    }

    public final Context getContext() {
        View view = itemView;
        Context context = view.getContext();
        return context;
    }

    public final Resources getResources2() {
        // Resources come from the item view's context.
        Resources resources = getContext().getResources();
        return resources;
    }
}
