/*
 * Common base for the homepage row holders; it only passes the row view to
 * RecyclerView.ViewHolder.
 */
package app.ui.homepage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
