/*
 * Shared base type for the account list's row holders; it only hands the row view to
 * RecyclerView.ViewHolder.
 */
package cz.pelvalin.fortuna.adapters.holders.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AccountViewHolder extends RecyclerView.ViewHolder {
    public AccountViewHolder(View view) {
        super(view);
    }
}
