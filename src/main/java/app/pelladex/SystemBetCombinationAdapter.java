/*
 * RecyclerView adapter that lists system-bet combinations, one row for each BetInfo whose bet sum
 * is positive. The constructor keeps a reference to the full list and builds the filtered list
 * once. Row count and row content come from the filtered list. The total shown in each label is
 * the size of the full list, read at bind time.
 */
package app.pelladex;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.ro.R;

import kotlin.jvm.internal.Intrinsics;
import melnotro.ticket.BetInfo;

import java.util.ArrayList;
import java.util.List;

public final class SystemBetCombinationAdapter extends RecyclerView.Adapter<SystemBetCombinationAdapter.CombinationViewHolder> {

    public final List<BetInfo> betInfos;
    /**
     * Built only in the constructor; later changes to the passed list change betInfos.size() in
     * the labels but not which rows appear.
     */
    public final List<BetInfo> filteredBetInfos;

    public static final class CombinationViewHolder extends RecyclerView.ViewHolder {

        public TextView combinationText;

        public CombinationViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            super(inflater.inflate(R.layout.adapter_ticketdetail_system_bet_combination, parent,
                false));
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            combinationText = this.itemView.findViewById(R.id.combination);
        }

        public final void setCombinationText(String textInfoValue) {
            Intrinsics.checkNotNullParameter(textInfoValue, "textInfoValue");
            TextView textView = combinationText;
            // findViewById returns null if the inflated layout has no combination view; in that
            // case the text is silently skipped.
            if (textView != null) {
                textView.setText(textInfoValue);
            }
        }
    }

    public SystemBetCombinationAdapter(List<BetInfo> betInfos) {
        Intrinsics.checkNotNullParameter(betInfos, "betInfos");

        this.betInfos = betInfos;
        this.filteredBetInfos = new ArrayList<>();
        for (BetInfo element : betInfos) {
            // Entries with a zero or negative bet sum get no row.
            if (element.getBetSum() > 0.0) {
                filteredBetInfos.add(element);
            }
        }

    }

    @Override
    public void onBindViewHolder(CombinationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        BetInfo item = filteredBetInfos.get(position);
        // Example: with 5 BetInfos, of which 3 have a positive sum, the second row is formatted
        // with "2", "5" and that entry's number, so the total counts the filtered-out entries too.
        String value = holder.itemView.getContext().
            getString(R.string.ticket_detail_system_bet_combination,
                String.valueOf(position + 1),
                String.valueOf(betInfos.size()),
                String.valueOf(item.getNumber()));
        Intrinsics.checkNotNullExpressionValue(value, "holder.itemView.context.…\t\titem.number.toString())");
        holder.setCombinationText(value);

    }

    @Override
    public CombinationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
        return new CombinationViewHolder(inflater, parent);
    }

    @Override
    public int getItemCount(){
        return filteredBetInfos.size();
    }
}
