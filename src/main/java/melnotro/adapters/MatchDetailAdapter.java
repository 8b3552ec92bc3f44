/*
 * Shows match detail models as odds rows in a RecyclerView and can pass all their markets to the
 * supporting-odds resolver. setMatchDetails replaces the list and refreshes every row, and each
 * row is bound with the MAIN ticket kind. A click on a row's root goes to onRootClick of the
 * listener, and the same listener is also handed to each view holder for its own callbacks.
 * submitMarkets flattens the markets of every detail in list order and asks the resolver to
 * disable supporting odds for them.
 */
package melnotro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import fortuna.core.odds.data.MatchDetailModel;
import fortuna.core.ticket.data.TicketKind;

import app.ui.homepage.OddsMatchViewHolder;
import app.util.SupportOddsResolver;
import kotlin.jvm.internal.Intrinsics;
import melnotro.viewbinding.OddsMatchItemBinding;



import java.util.ArrayList;
import java.util.List;

public final class MatchDetailAdapter extends RecyclerView.Adapter<OddsMatchViewHolder> {

    public final SupportOddsResolver supportingOddsHelper;
    public final MatchDetailClickListener listener;
    public final TranslationsRepository translations;
    /**
     * Null until setMatchDetails is called. While null, getItemCount reports zero, so
     * onBindViewHolder, which requires a non-null list, is not reached.
     */
    public List<MatchDetailModel> matchDetails;

    public interface MatchDetailClickListener extends OddsMatchViewHolder.Listener {
        void onRootClick(View view);
    }

    public MatchDetailAdapter(TranslationsRepository translations, SupportOddsResolver supportingOddsHelper, MatchDetailClickListener listener) {
        Intrinsics.checkNotNullParameter(translations, "translations");
        Intrinsics.checkNotNullParameter(supportingOddsHelper, "supportingOddsHelper");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.translations = translations;
        this.supportingOddsHelper = supportingOddsHelper;
        this.listener = listener;
    }

    public final void setMatchDetails(List<MatchDetailModel> list) {
        matchDetails = list;
        notifyDataSetChanged();
    }

    public final List<MatchDetailModel> getMatchDetails() {
        return this.matchDetails;
    }

    @Override
    public void onBindViewHolder(OddsMatchViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "p0");
        List<MatchDetailModel> list = matchDetails;
        Intrinsics.checkNotNull(list);
        // Every row is bound as part of the main ticket; no other ticket kind is used in this
        // adapter.
        holder.bind(list.get(position), TicketKind.MAIN);
    }

    @Override
    public OddsMatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "p0");
        OddsMatchItemBinding inflate = OddsMatchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026m(p0.context), p0, false)");
        // The click listener is attached once per created view, not per bind, so it does not
        // depend on which item the holder currently shows.
        inflate.getRoot().setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MatchDetailAdapter.onCreateViewHolder$lambda$0(MatchDetailAdapter.this, view);
            }
        });
        return new OddsMatchViewHolder(inflate, this.translations, this.listener);
    }

    /**
     * Called from the click listener set in onCreateViewHolder; forwards the clicked view to the
     * adapter's listener.
     */
    public static final void onCreateViewHolder$lambda$0(MatchDetailAdapter matchDetailAdapter, View v) {
        Intrinsics.checkNotNullParameter(matchDetailAdapter, "this$0");
        MatchDetailClickListener matchDetailClickListener = matchDetailAdapter.listener;
        Intrinsics.checkNotNullExpressionValue(v, "it");
        matchDetailClickListener.onRootClick(v);
    }

    @Override
    public int getItemCount() {
        List<MatchDetailModel> list = matchDetails;
        return list != null ? list.size() : 0;
    }

    /**
     * Example: details A with markets [m1, m2] and B with null markets give [m1, m2]. With no
     * details set, an empty list is passed, so the resolver is called on every invocation.
     */
    public final void submitMarkets() {
        List list;
        SupportOddsResolver supportOddsResolverSupportingOddsHelper = this.supportingOddsHelper;
        List<MatchDetailModel> details = this.matchDetails;
        if (details != null) {
            list = new ArrayList();
            for (MatchDetailModel matchDetailModel : details) {
                List markets = matchDetailModel.getMarkets();
                if (markets == null) {
                    markets = kotlin.collections.CollectionsKt.emptyList();
                }
                kotlin.collections.CollectionsKt.addAll(list, markets);
            }
        } else {
            list = null;
        }
        if (list == null) {
            list = kotlin.collections.CollectionsKt.emptyList();
        }
        // The second argument is null and the kind is MAIN, the same kind used when binding rows.
        supportOddsResolverSupportingOddsHelper.disableSupportingOdds(list, null, TicketKind.MAIN);
    }
}
