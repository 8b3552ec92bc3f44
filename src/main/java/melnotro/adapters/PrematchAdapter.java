/*
 * Shows the match detail list: notes, market rows and a navigate-to-live row, each mapped to its
 * own view type, layout and holder. Items come through the diffing base class, and the fragment's
 * state follows them: LOADING at construction, then PREVIEW or EMPTY whenever the current list
 * changes. Call bindMatchDetails before market rows are created and bound. It sets the marketId
 * given to new market holders and fills the extraData map passed to each market bind. Items of
 * unknown kind get an empty view and a logged error. A data observer keeps the scroll position
 * when an item moves up.
 */
package melnotro.adapters;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.adapters.holders.prematch.NavigateToLiveRowHolder;
import cz.pelvalin.fortuna.adapters.holders.prematch.PrematchMarketRowHolder;
import cz.pelvalin.fortuna.fragments.base.RecyclerFragment;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import fortuna.core.log.FortunaLogger;
import fortuna.core.odds.data.MarketItem;
import fortuna.core.odds.data.MatchDetailModel;
import fortuna.core.odds.data.PrematchNote;
import fortuna.core.ticket.data.TicketKind;

import melnotro.diffadapter.DiffListAdapter;
import melnotro.diffadapter.AsyncListDiffer;
import melnotro.localisation.LocalisationService;
import melnotro.logging.Logger;
import melnotro.matchpreview.NavigateToLive;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.util.SupportOddsResolver;
import app.util.TextFormatter;
import melnotro.viewholders.CommentViewHolder;
import melnotro.viewholders.EmptyViewHolder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adapter for more variants of view holders in general list for match detail screen. Instead of {@link PrematchMarketAdapter} ckecks types of base type items and delegate VH.
 */
public final class PrematchAdapter extends DiffListAdapter<AsyncListDiffer.DiffItem, RecyclerView.ViewHolder> {

    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder. An item of none of
     * the known kinds gets -1.
     */
    private static final int VIEW_TYPE_COMMENT = 1;
    private static final int VIEW_TYPE_SMALL_GAME = 2;
    private static final int VIEW_TYPE_LARGE_GAME = 3;
    private static final int VIEW_TYPE_NAVIGATE_TO_LIVE = 5;
    public final TranslationsRepository translations;
    public final LocalisationService strings;

    /**
     * Null until bindMatchDetails runs. After that the same map object is cleared and refilled on
     * each call, and it is passed to every market row bind.
     */
    public Map<String, Object> extraData;
    /**
     * Read only when a market holder is created, so changing it later does not reach holders that
     * already exist.
     */
    public String marketId;

    public final SupportOddsResolver oddsHelper;
    public final PrematchListListener listener;
    public final LifecycleCoroutineScope lifecycleScope;

    /**
     * May be null. In that case the move-scroll correction and the compoundMatchName entry are
     * both skipped.
     */
    public final RecyclerView recyclerView;

    /**
     * May be null, and then no LOADING, PREVIEW or EMPTY state is applied.
     */
    public final RecyclerFragment<?>.StateObserver stateListener;

    public PrematchAdapter(
        RecyclerView recyclerView,
        RecyclerFragment<?>.StateObserver stateListener,
        TranslationsRepository translations,
        LocalisationService strings,
        SupportOddsResolver marketsSupportingOddsHelper,
        PrematchListListener listener,
        LifecycleCoroutineScope lifecycleCoroutineScope
    ) {
        super();
        Intrinsics.checkNotNullParameter(translations, "translations");
        Intrinsics.checkNotNullParameter(strings, "string");
        Intrinsics.checkNotNullParameter(marketsSupportingOddsHelper, "marketsSupportingOddsHelper");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(lifecycleCoroutineScope, "lifecycleCoroutineScope");

        this.recyclerView = recyclerView;
        this.stateListener = stateListener;

        this.translations = translations;
        this.strings = strings;
        this.oddsHelper = marketsSupportingOddsHelper;
        this.listener = listener;
        this.lifecycleScope = lifecycleCoroutineScope;

        // Shows loading until the first list arrives and onCurrentListChanged replaces this state.
        if (stateListener != null) {
            stateListener.applyState(RecyclerFragment.STATE.LOADING);
        }

        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int positionStart, int toPosition, int itemCount) {
                // Keep the list at the first visible item after an item moves up
                if (positionStart > toPosition) {
                    // A start above the target means the item moved toward the top. Only a
                    // LinearLayoutManager can report the first visible position. With any other
                    // layout manager, or with no recycler, nothing is scrolled. Example: an item
                    // moved from 7 to 0 while row 3 is first visible scrolls to position 3.
                    RecyclerView recycler = PrematchAdapter.this.recyclerView;
                    RecyclerView.LayoutManager layoutManager = recycler != null ? recycler.getLayoutManager() : null;
                    Integer firstVisible = layoutManager instanceof LinearLayoutManager ? Integer.valueOf(((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition()) : null;
                    if (firstVisible != null && recycler != null) {
                        recycler.scrollToPosition(firstVisible);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the differ-backed list in the base class, not from a field here.
        return getListSize();
    }

    @Override
    public void onCurrentListChanged() {
        // Any items give PREVIEW and a size of zero gives EMPTY, so an empty submitted list never
        // leaves the LOADING state showing.
        RecyclerFragment<?>.StateObserver stateListener = PrematchAdapter.this.stateListener;
        if (stateListener != null) {
            stateListener.applyState(getListSize() > 0 ? RecyclerFragment.STATE.PREVIEW : RecyclerFragment.STATE.EMPTY);
        }
    }

    @Override
    public int getItemViewType(int position) {
        AsyncListDiffer.DiffItem item = getItem(position);
        boolean shortItem;

        if (item instanceof PrematchNote) {
            return VIEW_TYPE_COMMENT;
        } else if (item instanceof NavigateToLive) {
            return VIEW_TYPE_NAVIGATE_TO_LIVE;
        } else if (item instanceof MarketItem) {
            MarketItem marketItem = (MarketItem)item;
            // Favorit+ markets with at most four odds use the row layout
            shortItem = marketItem.isFavoritPlus() && marketItem.getOdds() != null && marketItem.getOdds().size() <= 4;
            // Example: a Favorit+ market with 3 odds gets VIEW_TYPE_LARGE_GAME
            // (adapter_row_market). One with 5 odds, null odds, or any market that is not Favorit+
            // gets VIEW_TYPE_SMALL_GAME (adapter_market).
            return shortItem ? VIEW_TYPE_LARGE_GAME : VIEW_TYPE_SMALL_GAME;
        }
        // Any other item kind falls through to -1, which onCreateViewHolder turns into an empty
        // holder.
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rowHolder, int position) {
        Intrinsics.checkNotNullParameter(rowHolder, "rowHolder");
        AsyncListDiffer.DiffItem item = getItem(position);

        // The casts rely on getItemViewType and onCreateViewHolder having paired each kind with
        // its holder. An unknown item sits in an EmptyViewHolder, matches no branch, and is left
        // unbound.
        if (item instanceof PrematchNote) {
            ((CommentViewHolder)rowHolder).setComment(((PrematchNote)item).getNote(), true);
        } else if (item instanceof MarketItem) {
            ((PrematchMarketRowHolder)rowHolder).displayMarketItem((MarketItem)item, TicketKind.MAIN, extraData);
        } else if (item instanceof NavigateToLive) {
            ((NavigateToLiveRowHolder)rowHolder).setData(((NavigateToLive)item).getEventId(), ((NavigateToLive)item).getIkonaApp());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");

        View view;

        switch (viewType) {
            // Both market types build the same holder class with the current marketId and a true
            // flag. Only the layout differs.
            case VIEW_TYPE_SMALL_GAME:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_market, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                return new PrematchMarketRowHolder(
                        view,
                        listener,
                        strings,
                        marketId,
                        lifecycleScope,
                        true
                );
            case VIEW_TYPE_LARGE_GAME:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_row_market, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                return new PrematchMarketRowHolder(
                        view,
                        listener,
                        strings,
                        marketId,
                        lifecycleScope,
                        true
                );
            case VIEW_TYPE_NAVIGATE_TO_LIVE:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_navigate_to_live, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                return new NavigateToLiveRowHolder(
                        view,
                        translations,
                        listener
                );
            case VIEW_TYPE_COMMENT:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_note, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                return new CommentViewHolder(view);
            // Both -1 and any other unexpected view type end here.
            case -1:
            default:
                return createEmptyViewHolder(viewGroup);
        }
    }

    public final RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup viewGroup) {
        // Logs an error each time such a holder is created, then inflates the empty layout.
        FortunaLogger.INSTANCE.logError(new IllegalStateException("Undefined view type. Falling to an empty view."), null, null);

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_empty, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new EmptyViewHolder(view);
    }

    /**
     * marketId is set even when item is null. With a null item the map is created if needed, but
     * its earlier contents stay.
     */
    public final void bindMatchDetails(MatchDetailModel item, String marketId) {
        this.marketId = marketId;

        if (extraData == null) {
            extraData = new LinkedHashMap();
        }
        if (item != null) {
            Map<String, Object> extraData2 = extraData;
            if (extraData2 != null) {
                // Clearing first means keys from a previous match never remain. compoundMatchName
                // is absent afterwards unless the recycler and its context are available.
                extraData2.clear();
                extraData2.put("sportId", item.getSportid());
                extraData2.put("sportName", item.getNameSport());
                extraData2.put("leagueId", item.getLeagueid());
                extraData2.put("leagueName", item.getNameLeague());
                extraData2.put("competitionId", item.getCompetitionid());
                extraData2.put("competitionName", item.getNameCompetition());
                extraData2.put("matchId", item.getMatchid());

                View recycler = recyclerView;
                if (recycler != null) {
                    Context context = recycler.getContext();
                    if (context != null) {
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        // Joins the home and away participant names through TextFormatter into a
                        // new builder and stores them as a plain String.
                        String name = TextFormatter.INSTANCE.appendTeams(context, new SpannableStringBuilder(), item.getParticipantH1(), item.getParticipantH2(), item.getParticipantA1(), item.getParticipantA2()).toString();
                        Intrinsics.checkNotNullExpressionValue(name, "StringUtils.buildMatchTi…participantA2).toString()");
                        extraData2.put("compoundMatchName", name);
                    }
                }
            }
        }
    }

    /**
     * One object serves as the market row listener and the live click listener, so the same
     * listener is handed to both kinds of holder.
     */
    public interface PrematchListListener extends PrematchMarketRowHolder.OnMarketRowListener, NavigateToLiveRowHolder.OnLiveClickListener {
    }

    /**
     * Holds no members. The marker constructor only delegates to the no-argument constructor.
     */
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
