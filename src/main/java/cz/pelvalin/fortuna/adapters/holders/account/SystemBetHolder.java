/*
 * Shows a system-bet summary. A translated title is set once at construction, and a three-column
 * grid lists BetInfo items through SystemBetCombinationAdapter.
 */
package cz.pelvalin.fortuna.adapters.holders.account;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import app.pelladex.SystemBetCombinationAdapter;
import melnotro.ticket.BetInfo;
import melnotro.viewbinding.SystemBetBinding;

import java.util.List;

public final class SystemBetHolder extends AccountViewHolder {
    public final SystemBetBinding binding;
    public RecyclerView systemBetDetailGrid;

    public SystemBetHolder(SystemBetBinding binding, TranslationsRepository translationsRepository) {
        super(binding.getRoot());
        this.binding = binding;
        this.systemBetDetailGrid = binding.systemBetDetailGrid;
        binding.titleTextview.setText(translationsRepository.translate("ticket.detail.summary.system.bet.title"));
    }

    public final void bind(List<BetInfo> list) {
        // A null list leaves the grid untouched, so it keeps whatever layout manager and adapter
        // it already had.
        if (list != null) {
            RecyclerView recyclerView = this.systemBetDetailGrid;
            // Each bind with a list creates a new layout manager and adapter; a span count of 3
            // fixes the grid at three columns.
            recyclerView.setLayoutManager(new GridLayoutManager(this.itemView.getContext(), 3));
            recyclerView.setAdapter(new SystemBetCombinationAdapter(list));
        }
    }
}
