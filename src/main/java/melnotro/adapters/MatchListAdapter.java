/*
 * Builds a flat, expandable list of competitions and their matches for a RecyclerView. setData
 * turns (info map, competition) pairs into TypedItem rows. Each competition with at least one
 * match gets a header (type 3); if its id is in the expanded set of the current filter, the header
 * is followed by an optional comment row (type 1) and one match row (type 2) per match. Header
 * clicks call toggleExpanded, which updates expandedGroupsId and inserts or removes child rows in
 * place. Match clicks report the competition and match to the listener. Both click paths index
 * items by the clicked view's adapter position, so items must stay in step with the notifications
 * sent.
 */
package melnotro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.utils.analytics.Analytics;

import fortuna.core.ticket.data.TicketKind;

import app.competition.CompMatchesItem;
import app.competition.MatchItem;
import app.util.SupportOddsResolver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import melnotro.viewholders.CommentViewHolder;
import melnotro.viewholders.MatchViewHolder;



import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Rows in display order; an expanded header's children directly follow it.
     */
    public List<TypedItem> items;
    /**
     * Keyed by filter id, each value holding the competition ids expanded under that filter.
     * setData stores the caller's map itself, so toggling also changes that caller's map.
     */
    public HashMap<String, Set<String>> expandedGroupsId;
    /**
     * Selects which entry of expandedGroupsId applies to the rows currently shown.
     */
    public String filterId;

    public final MatchClickListener listener;

    public final TranslationsRepository translations;

    public final SupportOddsResolver supportingOddsHelper;
    public final View.OnClickListener onHeaderClickListener;
    public final View.OnClickListener onMatchClickListener;
    public final RecyclerView recyclerView;

    /**
     * Interface defining listener for match clicking events
     */
    public interface MatchClickListener extends MatchViewHolder.MatchListener {
        void onMatchSelected(CompMatchesItem matchesItem, MatchItem match);
    }

    /**
     * Class holding the information about the type of the item
     */
    public static final class TypedItem {
        /**
         * Row kind: 1 comment, 2 match, 3 competition header. onCreateViewHolder and
         * onBindViewHolder switch on this value.
         */
        public final int viewType;
        public final CompMatchesItem competitionMatchesItem;
        public final MatchItem matchItem;
        /**
         * For a header, the number of match rows under it, with the comment row not counted;
         * comment and match rows carry 1.
         */
        public int itemsNumber;
        /**
         * One map instance is shared by a competition's header and all its match rows. Binding a
         * match row writes competitionId and competitionName into it.
         */
        public final HashMap<String, Object> competitionInfo;

        public TypedItem(int viewType, CompMatchesItem competitionMatchesItem, MatchItem matchItem, int itemsNumber, HashMap<String, Object> competitionInfo) {
            Intrinsics.checkNotNullParameter(competitionMatchesItem, "compMatchesItem");

            this.viewType = viewType;
            this.competitionMatchesItem = competitionMatchesItem;
            this.matchItem = matchItem;
            this.itemsNumber = itemsNumber;
            this.competitionInfo = competitionInfo;
        }

        public final CompMatchesItem getCompetitionMatchesItem() {
            return competitionMatchesItem;
        }

        public final HashMap<String, Object> getCompetitionInfo() {
            return competitionInfo;
        }

        public final int getItemsNumber() {
            return itemsNumber;
        }

        public final MatchItem getMatchItem() {
            return matchItem;
        }

        public final int getViewType() {
            return viewType;
        }

        /**
         * Value equality over all five fields, with null equal only to null.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TypedItem)) {
                return false;
            }
            TypedItem typedItem = (TypedItem) other;
            if (viewType != typedItem.viewType) {
                return false;
            }
            if (!Intrinsics.areEqual(competitionMatchesItem, typedItem.competitionMatchesItem)) {
                return false;
            }
            if (!Intrinsics.areEqual(matchItem, typedItem.matchItem)) {
                return false;
            }
            if (itemsNumber != typedItem.itemsNumber) {
                return false;
            }
            if (!Intrinsics.areEqual(competitionInfo, typedItem.competitionInfo)) {
                return false;
            }
            return true;
        }

        public final void setItemsNumber(int itemsNumber) {
            this.itemsNumber = itemsNumber;
        }

        @Override
        public int hashCode() {
            // Combines fields in declaration order with the multiplier 31. matchItem and
            // competitionInfo contribute 0 when null, and competitionMatchesItem is non-null
            // because the constructor checks it.
            int result = ((viewType * 31) + competitionMatchesItem.hashCode()) * 31;
            MatchItem match = matchItem;
            int matchHash = match == null ? 0 : match.hashCode();
            HashMap<String, Object> info = competitionInfo;
            return (((((result + matchHash) * 31) + itemsNumber) * 31) + (info != null ? info.hashCode() : 0));
        }

        @Override
        public String toString() {
            int type = viewType;
            CompMatchesItem compMatchesItem = competitionMatchesItem;
            MatchItem match = matchItem;
            int count = itemsNumber;
            HashMap<String, Object> info = competitionInfo;
            return "TypedItem(type=" + type + ", compMatchesItem=" + compMatchesItem + ", matchItem=" + match + ", itemsNumber=" + count + ", competitionInfo=" + info + ")";
        }
    }

    /**
     * recyclerView may be null. In that case the pool limits are skipped, and both click listeners
     * ignore clicks because no adapter position can be found.
     */
    public MatchListAdapter(RecyclerView recyclerView, String filterId, MatchClickListener listener, TranslationsRepository translations, SupportOddsResolver supportingOddsHelper) {
        Intrinsics.checkNotNullParameter(filterId, "filterId");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(translations, "translations");
        Intrinsics.checkNotNullParameter(supportingOddsHelper, "supportingOddsHelper");
        this.recyclerView = recyclerView;
        this.filterId = filterId;
        this.listener = listener;
        this.translations = translations;
        this.supportingOddsHelper = supportingOddsHelper;
        this.items = new ArrayList();
        this.expandedGroupsId = new HashMap<>();
        // Each listener is created once and shared by all rows of its kind; the row is resolved
        // from the clicked view at click time.
        this.onHeaderClickListener = (View.OnClickListener) view -> onHeaderClickListener$lambda$0(MatchListAdapter.this, view);
        this.onMatchClickListener = (View.OnClickListener) view -> onMatchClickListener$lambda$2(MatchListAdapter.this, view);
        RecyclerView.RecycledViewPool recycledViewPool = recyclerView != null ? recyclerView.getRecycledViewPool() : null;
        if (recycledViewPool != null) {
            // Keeps at most four recycled match-row holders (type 2) and two header holders (type
            // 3) in the pool.
            recycledViewPool.setMaxRecycledViews(2, 4);
        }
        if (recycledViewPool != null) {
            recycledViewPool.setMaxRecycledViews(3, 2);
        }
        // Starts with no rows and a fresh empty expansion map. Because items is empty, the
        // early-return branch in setData is skipped and a full refresh is sent.
        setData(filterId, null, new HashMap());
    }

    public static final void onHeaderClickListener$lambda$0(MatchListAdapter matchListAdapter, View v) {
        Intrinsics.checkNotNullParameter(matchListAdapter, "this$0");
        RecyclerView recyclerView = matchListAdapter.recyclerView;
        Integer childAdapterPosition = recyclerView != null ? Integer.valueOf(recyclerView.getChildAdapterPosition(v)) : null;
        // NO_POSITION means the view has no adapter position, for example while it is being removed, so the
        // click is dropped.
        if (childAdapterPosition != null && childAdapterPosition.intValue() != RecyclerView.NO_POSITION) {
            matchListAdapter.toggleExpanded(childAdapterPosition.intValue());
        }
    }

    /**
     * Only header rows react; position must be a valid index into items. expanded holds the state
     * before the click, and that prior state is what analytics receives. A true value collapses
     * the group by removing its children, and a false value expands it by inserting them after the
     * header. Collapse example: a header at 4 with itemsNumber 3 and a comment gives removedCount
     * 4, so indices 8 down to 5 are removed and rows 5..8 are reported as removed. The count
     * assumes a comment row is present exactly when hasComment() is true.
     */
    public final void toggleExpanded(int position) {
        TypedItem typedItem = items.get(position);
        if (typedItem.getViewType() == 3) {
            CompMatchesItem competition = typedItem.getCompetitionMatchesItem();
            boolean expanded = false;
            HashMap<String, Object> competitionInfo = typedItem.getCompetitionInfo();
            Set<String> set = expandedGroupsId.get(filterId);
            if (set != null) {
                expanded = CollectionsKt.contains(set, competition.getCompetitionid());
            }
            Analytics analytics = Analytics.instance;
            // sportId and sportName are reported only when stored in the map as strings; any other
            // value is reported as null.
            Object sportIdValue = (competitionInfo == null ? null : competitionInfo.get("sportId"));
            String sportId = sportIdValue instanceof String ? (String) sportIdValue : null;
            Object sportNameValue = (competitionInfo == null ? null : competitionInfo.get("sportName"));
            String sportName = sportNameValue instanceof String ? (String) sportNameValue : null;
            String competitionid = competition.getCompetitionid();
            String nameCompetition = competition.getNameCompetition();
            analytics.trackPrematchGroupCollapsing(sportId, sportName, competitionid, nameCompetition, expanded);
            if (expanded) {
                Set<String> expandedSet = expandedGroupsId.get(filterId);
                if (expandedSet != null) {
                    Set<String> mutableSet = TypeIntrinsics.asMutableSet(expandedSet);
                    mutableSet.remove(competition.getCompetitionid());
                }
                int removedCount = typedItem.getItemsNumber() + (competition.hasComment() ? 1 : 0);
                int lastIndex = removedCount + position;
                int firstIndex = position + 1;
                if (firstIndex <= lastIndex) {
                    while (true) {
                        // Removing from the end backwards keeps the lower indices that are still
                        // to be removed in place.
                        items.remove(lastIndex);
                        if (lastIndex == firstIndex) {
                            break;
                        }
                        lastIndex--;
                    }
                }
                // The header is rebound first so it can show its new state, and then the child
                // range is reported as removed.
                notifyItemChanged(position);
                notifyItemRangeRemoved(firstIndex, removedCount);
                return;
            }
            Set<String> groupSet = expandedGroupsId.get(filterId);
            if (groupSet == null) {
                // A filter seen for the first time gets a new set, which the put below stores. A
                // null competition id is not added to the set.
                groupSet = new HashSet<>();
            }
            String competitionId = competition.getCompetitionid();
            if (competitionId != null) {
                groupSet.add(competitionId);
            }
            expandedGroupsId.put(filterId, groupSet);
            ArrayList newItems = new ArrayList();
            if (competition.hasComment()) {
                // The comment row goes directly under the header, ahead of the match rows.
                newItems.add(createCommentItem(competition));
            }
            newItems.addAll(buildCompetitionItems(competition, competitionInfo));
            // Example: a header at 4 with a comment and 3 matches inserts 4 rows at positions
            // 5..8.
            items.addAll(position + 1, newItems);
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, newItems.size());
        }
    }

    /**
     * Match rows get this listener, so the row found at the clicked position is a match row. Its
     * competition and match go to the listener.
     */
    public static final void onMatchClickListener$lambda$2(MatchListAdapter matchListAdapter, View v) {
        Intrinsics.checkNotNullParameter(matchListAdapter, "this$0");
        RecyclerView recyclerView = matchListAdapter.recyclerView;
        Integer childAdapterPosition = recyclerView != null ? Integer.valueOf(recyclerView.getChildAdapterPosition(v)) : null;
        if (childAdapterPosition != null && childAdapterPosition.intValue() != RecyclerView.NO_POSITION) {
            TypedItem typedItem = matchListAdapter.items.get(childAdapterPosition.intValue());
            matchListAdapter.listener.onMatchSelected(typedItem.getCompetitionMatchesItem(), typedItem.getMatchItem());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean expanded;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getOrNull gives null for an out-of-range position, and then nothing is bound.
        TypedItem item = CollectionsKt.getOrNull(items, position);
        Integer type = item == null ? null : Integer.valueOf(item.getViewType());
        if (type != null && type.intValue() == 3) {
            Set<String> set = expandedGroupsId.get(filterId);
            if (set != null) {
                expanded = CollectionsKt.contains(set, item.getCompetitionMatchesItem().getCompetitionid());
            } else {
                expanded = false;
            }
            // Header rows use the match view holder class, created through its header factory in
            // onCreateViewHolder.
            MatchViewHolder matchViewHolder = (MatchViewHolder) holder;
            Intrinsics.checkNotNull(item);
            matchViewHolder.bindCompetition(item.getCompetitionMatchesItem(), expanded, item.getItemsNumber());
        } else if (type != null && type.intValue() == 1) {
            Intrinsics.checkNotNull(item);
            ((CommentViewHolder) holder).setComment(item.getCompetitionMatchesItem().getComment(), false);
        } else if (type != null && type.intValue() == 2 && item.getMatchItem() != null && item.getCompetitionInfo() != null) {
            // These keys go into the shared info map, so after any of a competition's matches is
            // bound, its header and all its match rows see them.
            item.getCompetitionInfo().put("competitionId", item.getCompetitionMatchesItem().getCompetitionid());
            item.getCompetitionInfo().put("competitionName", item.getCompetitionMatchesItem().getNameCompetition());

            // True when the following row is another competition's header. Past the end,
            // getItemViewType returns 0, so the last row gets false.
            boolean nextIsHeader = (getItemViewType(position + 1) == 3);
            ((MatchViewHolder) holder).bindMatch(item.getMatchItem(), TicketKind.MAIN, item.getCompetitionInfo(), nextIsHeader);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…r_comment, parent, false)");
            return new CommentViewHolder(view);
        } else if (viewType != 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_match, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…ter_match, parent, false)");
            view.setOnClickListener(onMatchClickListener);
            return MatchViewHolder.Factory.createMatch(view, translations, listener);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_h1, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…dapter_h1, parent, false)");
            view.setOnClickListener(onHeaderClickListener);
            return MatchViewHolder.Factory.createHeader(view, translations, listener);
        }
    }

    /**
     * Only match rows carry a match, and match rows exist only for expanded groups. The resolver
     * therefore receives the matches of the expanded groups, in display order, with the MAIN kind.
     */
    public final void submitTickets() {
        List<MatchItem> matches = new ArrayList<>();
        for (TypedItem typedItem : items) {
            MatchItem match = typedItem.getMatchItem();
            if (match != null) {
                matches.add(match);
            }
        }
        supportingOddsHelper.disableSupportingOdds(matches, null, TicketKind.MAIN);
    }

    /**
     * Returns one match row per match, each with itemsNumber 1 and all sharing the same
     * competition and info map. A null match list gives an empty list.
     */
    public final List<TypedItem> buildCompetitionItems(CompMatchesItem competition, HashMap<String, Object> competitionInfo) {
        List<MatchItem> matches = competition.getMatches();
        List<TypedItem> result;
        if (matches != null) {
            result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(matches, 10));
            for (MatchItem match : matches) {
                result.add(new TypedItem(2, competition, match, 1, competitionInfo));
            }
        } else {
            result = kotlin.collections.CollectionsKt.emptyList();
        }
        return result;
    }

    /**
     * filterId and the expanded map are stored before any rows are built, because
     * addCompetitionGroup and later binds read them.
     */
    public final void setData(String filterId, List<? extends Pair<? extends HashMap<String, Object>, CompMatchesItem>> data, HashMap<String, Set<String>> expandedGroupsId) {
        Intrinsics.checkNotNullParameter(filterId, "filterId");
        Intrinsics.checkNotNullParameter(expandedGroupsId, "expandedGroupsId");
        this.filterId = filterId;
        this.expandedGroupsId = expandedGroupsId;
        List<TypedItem> previous = this.items;
        this.items = new ArrayList();
        // When the new data is empty but rows were shown, only a range removal is reported and
        // items is left empty. Example: 7 previous rows give notifyItemRangeRemoved(0, 7).
        if ((data == null || data.isEmpty()) && !(previous == null || previous.isEmpty())) {
            notifyItemRangeRemoved(0, previous.size());
            return;
        }
        if (data != null) {
            for (Pair<? extends HashMap<String, Object>, CompMatchesItem> pair : data) {
                addCompetitionGroup(pair.getSecond(), pair.getFirst(), expandedGroupsId, filterId);
            }
        }
        // Every other case, including old and new both empty, gets a full refresh.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        TypedItem item = CollectionsKt.getOrNull(items, position);
        if (item != null) {
            return item.getViewType();
        }
        // Positions outside the list report type 0, which onBindViewHolder relies on for the last
        // row.
        return 0;
    }

    public final TypedItem createCommentItem(CompMatchesItem competition) {
        return new TypedItem(1, competition, null, 1, null);
    }

    /**
     * A competition with no matches adds nothing, not even a header. Otherwise the header is
     * always added, and its children follow only when the competition id is in the filter's
     * expanded set. Here the comment row requires non-empty comment text. Example: an expanded
     * competition with 3 matches and a comment adds 5 rows: header (itemsNumber 3), comment and 3
     * matches.
     */
    public final void addCompetitionGroup(CompMatchesItem competition, HashMap<String, Object> competitionInfo, HashMap<String, Set<String>> expandedGroups, String filterId) {
        List<TypedItem> competitionItems = buildCompetitionItems(competition, competitionInfo);
        if (!competitionItems.isEmpty()) {
            TypedItem typedItem = new TypedItem(3, competition, null, competitionItems.size(), competitionInfo);
            typedItem.setItemsNumber(competitionItems.size());
            items.add(typedItem);
            Set<String> set = expandedGroups.get(filterId);
            if (set != null ? CollectionsKt.contains(set, competition.getCompetitionid()) : false) {
                CharSequence comment = competition.getComment();
                if (!(comment == null || comment.length() == 0)) {
                    items.add(createCommentItem(competition));
                }
                items.addAll(competitionItems);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Returns the stored map itself, so a caller can pass it back to setData to keep expansion
     * state across reloads.
     */
    public final HashMap<String, Set<String>> getExpandedGroupsId() {
        return expandedGroupsId;
    }
}
