package cz.pelvalin.fortuna.model.live.overview;

import fortuna.core.odds.data.Market;

import melnotro.diffadapter.AsyncListDiffer;
import app.sport.live.LiveEventTreeItem;
import app.sport.live.LiveSportData;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;



import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Overview of a single sport. Instances compare by order, ascending.
 */
public final class SportOverview extends FentaLioBase implements Comparable<cz.pelvalin.fortuna.model.live.overview.SportOverview> {
    public static final int $stable = 8;
    private final Comparator<LiveEventTreeItem> comparator;
    private final LiveSportData data;
    private String filter;
    private final List<LiveEventTreeItem> liveEvents;
    private final String locale;
    private final int order;

    public static final class SportEventsUpdate {
        public static final int $stable = 8;
        private final List<LiveEventTreeItem> eventList;
        private final String sportId;

        public SportEventsUpdate(String str, List<LiveEventTreeItem> list) {
            Intrinsics.checkNotNullParameter(str, "sportId");
            Intrinsics.checkNotNullParameter(list, "eventList");
            this.sportId = str;
            this.eventList = list;
        }

        public final List<LiveEventTreeItem> getEventList() {
            return this.eventList;
        }

        public final String getSportId() {
            return this.sportId;
        }
    }

    /**
     * Bit 8 in i marks str2 as not given, which leaves the filter null. Other bits are ignored.
     */
    public SportOverview(LiveSportData liveSportData, Comparator comparator2, String str, String str2, int i, DefaultConstructorMarker marker) {
        this(liveSportData, comparator2, str, (i & 8) != 0 ? null : str2);
    }

    // Row index of the named competition's header, counting header and event rows as in the snapshot
    private final int getCompetitionOffset(List<LiveEventTreeItem> list, String str, String str2) {
        LiveCompetitionHeader liveCompetitionHeader = null;
        int i = -1;
        for (LiveEventTreeItem liveEventTreeItem : list) {
            if (liveCompetitionHeader == null
                    || liveCompetitionHeader.getFavorite() && !liveEventTreeItem.isFavorite()
                    || liveCompetitionHeader.getName() != null && !Intrinsics.areEqual(liveCompetitionHeader.getName(), liveEventTreeItem.getCompetitionName(str2))) {
                if (liveEventTreeItem.isFavorite()) {
                    liveCompetitionHeader = LiveCompetitionHeader.Companion.createFavorite();
                } else {
                    liveCompetitionHeader = LiveCompetitionHeader.Companion.createCompetition(liveEventTreeItem.getCompetitionName(str2));
                }
                i++;
            }
            if (Intrinsics.areEqual(liveCompetitionHeader.getName(), str)) {
                return i;
            }
            i++;
        }
        return 0;
    }

    /**
     * Returns an update only when an existing event was replaced, and that update holds the live
     * event list itself. A newly added event returns null.
     */
    private final SportEventsUpdate insertOrUpdate(String str, LiveEventTreeItem liveEventTreeItem) {
        SportEventsUpdate sportEventsUpdate;
        synchronized (this) {
            disableSupportingOdds(this.liveEvents);
            disableSupportingOdds(kotlin.collections.CollectionsKt.listOf(liveEventTreeItem));
            int eventIndex = FentaLioBase.Companion.getEventIndex$app_storeRoRelease(liveEventTreeItem.getId(), this.liveEvents);
            if (eventIndex != -1) {
                List<Market> popularMarkets = this.liveEvents.get(eventIndex).getPopularMarkets();
                List<Market> popularMarkets2 = liveEventTreeItem.getPopularMarkets();
                // Both the old and the new event carry markets: keep the odds state of matching markets
                if (ArraysKt.filterNotNull(new List[]{popularMarkets2, popularMarkets}).size() == 2) {
                    Intrinsics.checkNotNull(popularMarkets2);
                    for (Market market : popularMarkets2) {
                        Intrinsics.checkNotNull(popularMarkets);
                        Iterator<Market> it = popularMarkets.iterator();
                        Market market2 = null;
                        while (it.hasNext()) {
                            Market next = it.next();
                            if (Intrinsics.areEqual(next.getId(), market.getId())) {
                                market2 = next;
                                break;
                            }
                        }
                        if (market2 != null) {
                            market.setupOddsState(market2.getOdds());
                        }
                    }
                }
                this.liveEvents.set(eventIndex, liveEventTreeItem);
                // The replaced event may have changed its sort keys, so the whole list is sorted
                // again.
                Collections.sort(this.liveEvents, this.comparator);
                sportEventsUpdate = new SportEventsUpdate(str, this.liveEvents);
            } else {
                this.liveEvents.add(liveEventTreeItem);
                Collections.sort(this.liveEvents, this.comparator);
                sportEventsUpdate = null;
            }
        }
        return sportEventsUpdate;
    }

    @Override
    public int compareTo(cz.pelvalin.fortuna.model.live.overview.SportOverview sportOverview) {
        Intrinsics.checkNotNullParameter(sportOverview, "other");
        return this.order - sportOverview.order;
    }

    /**
     * With a filter set, only events whose competition name in this locale equals the filter are
     * shown.
     */
    @Override
    public List<AsyncListDiffer.DiffItem> createSnapshot(String str) {
        Intrinsics.checkNotNullParameter(str, "locale");
        ArrayList arrayList;
        synchronized (this) {
            arrayList = new ArrayList();
            String str2 = this.filter;
            List<LiveEventTreeItem> iterable = this.liveEvents;
            if (str2 != null) {
                List<LiveEventTreeItem> arrayList2 = new ArrayList<>();
                for (LiveEventTreeItem next : this.liveEvents) {
                    if (Intrinsics.areEqual(next.getCompetitionName(str), this.filter)) {
                        arrayList2.add(next);
                    }
                }
                iterable = arrayList2;
            }
            appendCompetitionsAndEventsSnapshots(arrayList, iterable, str);
        }
        return arrayList;
    }

    /**
     * Reads the events of the data given to the constructor, not liveEvents, so later inserts and
     * removals don't show here. A null locale gives "" for every event.
     */
    public final List<String> getCompetitions() {
        Iterable<LiveEventTreeItem> liveEvents2 = this.data.getLiveEvents();
        Collection<String> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(liveEvents2, 10));
        for (LiveEventTreeItem competitionName : liveEvents2) {
            String str = this.locale;
            String str2;
            if (str == null || (str2 = competitionName.getCompetitionName(str)) == null) {
                str2 = "";
            }
            arrayList.add(str2);
        }
        return CollectionsKt.distinct(arrayList);
    }

    public final synchronized LiveEventTreeItem getEventTreeItem(String str) {
        Intrinsics.checkNotNullParameter(str, "eventId");
        int eventIndex = FentaLioBase.Companion.getEventIndex$app_storeRoRelease(str, this.liveEvents);
        if (eventIndex != -1) {
            return this.liveEvents.get(eventIndex);
        }
        return null;
    }

    public final String getFilter() {
        return this.filter;
    }

    @Override
    public int getEventsCount() {
        return this.liveEvents.size();
    }

    /**
     * Filters exactly as createSnapshot does, so the offset matches the row positions in the
     * snapshot.
     */
    public final synchronized int getScrollOffset(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "competitionName");
        Intrinsics.checkNotNullParameter(str2, "locale");
        String str3 = this.filter;
        List<LiveEventTreeItem> iterable = this.liveEvents;
        if (str3 != null) {
            List<LiveEventTreeItem> arrayList = new ArrayList<>();
            for (LiveEventTreeItem next : this.liveEvents) {
                if (Intrinsics.areEqual(next.getCompetitionName(str2), this.filter)) {
                    arrayList.add(next);
                }
            }
            iterable = arrayList;
        }
        return getCompetitionOffset(iterable, str, str2);
    }

    /**
     * Returns the internal list, which is sorted and changed under the lock.
     */
    public final List<LiveEventTreeItem> getLiveEvents() {
        return this.liveEvents;
    }

    /**
     * No item filter applies here, and the listener is always notified.
     */
    @Override
    public void insertEvent(String str, LiveEventTreeItem liveEventTreeItem) {
        Intrinsics.checkNotNullParameter(str, "sportId");
        Intrinsics.checkNotNullParameter(liveEventTreeItem, "item");
        insertOrUpdate(str, liveEventTreeItem);
        notifyListener(false);
    }

    @Override
    public void removeEvent(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "sportId");
        Intrinsics.checkNotNullParameter(str2, "eventId");
        synchronized (this) {
            int eventIndex = FentaLioBase.Companion.getEventIndex$app_storeRoRelease(str2, this.liveEvents);
            if (eventIndex != -1) {
                this.liveEvents.remove(eventIndex);
                // Notifies only when an event was actually removed.
                notifyListener(false);
            }
        }
    }

    /**
     * Not locked and does not notify. The change appears in the next snapshot or scroll offset.
     */
    public final void setFilter(String str) {
        this.filter = str;
    }

    public SportOverview(LiveSportData liveSportData, Comparator<LiveEventTreeItem> comparator2, String str, String str2) {
        super(liveSportData.getId(), liveSportData.getName(str));
        Intrinsics.checkNotNullParameter(liveSportData, "data");
        Intrinsics.checkNotNullParameter(comparator2, "comparator");
        Intrinsics.checkNotNull(str);
        this.data = liveSportData;
        this.comparator = comparator2;
        this.locale = str;
        this.filter = str2;
        // Order is fixed at construction. The event list must be mutable, because it is sorted and
        // edited in place.
        this.liveEvents = CollectionsKt.toMutableList(liveSportData.getLiveEvents());
        this.order = liveSportData.getOrder();
        Collections.sort(this.liveEvents, comparator2);
    }

    @Override
    public SportEventsUpdate updateEvent(String str, LiveEventTreeItem liveEventTreeItem) {
        Intrinsics.checkNotNullParameter(str, "sportId");
        Intrinsics.checkNotNullParameter(liveEventTreeItem, "item");
        SportEventsUpdate insertOrUpdate = insertOrUpdate(str, liveEventTreeItem);
        notifyListener(false);
        return insertOrUpdate;
    }
}
