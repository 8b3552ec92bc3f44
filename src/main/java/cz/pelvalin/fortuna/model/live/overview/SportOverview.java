/*
 * Models the live events of a single sport, optionally narrowed to one competition by a name
 * filter. The constructor copies and sorts the sport's event list. insertEvent, updateEvent and
 * removeEvent edit that copy under the object's lock and notify the listener. createSnapshot and
 * getScrollOffset apply the same filter and share the base grouping, so a scroll offset matches a
 * snapshot row index. Instances compare by the sport's order value.
 */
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

public final class SportOverview extends FentaLioBase implements Comparable<cz.pelvalin.fortuna.model.live.overview.SportOverview> {
    public static final int $stable = 8;
    private final Comparator<LiveEventTreeItem> comparator;
    private final LiveSportData data;
    private String filter;
    /**
     * Mutable copy of the sport's events, kept sorted by comparator; edits here leave the list
     * inside data unchanged.
     */
    private final List<LiveEventTreeItem> liveEvents;
    private final String locale;
    /**
     * Sort key for compareTo, read once from the sport data in the constructor.
     */
    private final int order;

    /**
     * Result of updating an already stored event: the sport id and the overview's live event list
     * itself, not a copy.
     */
    public static final class SportEventsUpdate {
        public static final int $stable = 8;
        private final List<LiveEventTreeItem> eventList;
        private final String sportId;

        public SportEventsUpdate(String sportId, List<LiveEventTreeItem> eventList) {
            Intrinsics.checkNotNullParameter(sportId, "sportId");
            Intrinsics.checkNotNullParameter(eventList, "eventList");
            this.sportId = sportId;
            this.eventList = eventList;
        }

        public final List<LiveEventTreeItem> getEventList() {
            return this.eventList;
        }

        public final String getSportId() {
            return this.sportId;
        }
    }

    /**
     * Bit 8 in mask marks filter as not given, which leaves the filter null. Other bits are ignored.
     */
    public SportOverview(LiveSportData liveSportData, Comparator comparator, String locale, String filter, int mask, DefaultConstructorMarker marker) {
        this(liveSportData, comparator, locale, (mask & 8) != 0 ? null : filter);
    }

    // Row index of the named competition's header, counting header and event rows as in the snapshot
    private final int getCompetitionOffset(List<LiveEventTreeItem> list, String competitionName, String locale) {
        // Repeats the header rules of appendCompetitionsAndEventsSnapshots and must stay in step
        // with them. i counts rows: a new header takes index i+1, and each event the index after
        // that. Example: A e1, A e2, B e3, asked for B, give header A at 0, e1 at 1, e2 at 2 and
        // header B at 3, so 3 is returned.
        LiveCompetitionHeader header = null;
        int i = -1;
        for (LiveEventTreeItem item : list) {
            if (header == null
                    || header.getFavorite() && !item.isFavorite()
                    || header.getName() != null && !Intrinsics.areEqual(header.getName(), item.getCompetitionName(locale))) {
                if (item.isFavorite()) {
                    header = LiveCompetitionHeader.Companion.createFavorite();
                } else {
                    header = LiveCompetitionHeader.Companion.createCompetition(item.getCompetitionName(locale));
                }
                i++;
            }
            if (Intrinsics.areEqual(header.getName(), competitionName)) {
                return i;
            }
            i++;
        }
        // A name that never matches gives 0, the same as the first row.
        return 0;
    }

    private final SportEventsUpdate insertOrUpdate(String sportId, LiveEventTreeItem liveEventTreeItem) {
        SportEventsUpdate sportEventsUpdate;
        synchronized (this) {
            // Supporting odds are disabled on the stored events and the incoming one before the
            // two are merged.
            disableSupportingOdds(this.liveEvents);
            disableSupportingOdds(kotlin.collections.CollectionsKt.listOf(liveEventTreeItem));
            int eventIndex = FentaLioBase.Companion.getEventIndex$app_storeRoRelease(liveEventTreeItem.getId(), this.liveEvents);
            if (eventIndex != -1) {
                List<Market> oldMarkets = this.liveEvents.get(eventIndex).getPopularMarkets();
                List<Market> newMarkets = liveEventTreeItem.getPopularMarkets();
                // Both the old and the new event carry markets: keep the odds state of matching markets
                if (ArraysKt.filterNotNull(new List[]{newMarkets, oldMarkets}).size() == 2) {
                    Intrinsics.checkNotNull(newMarkets);
                    for (Market market : newMarkets) {
                        Intrinsics.checkNotNull(oldMarkets);
                        Iterator<Market> it = oldMarkets.iterator();
                        Market oldMarket = null;
                        while (it.hasNext()) {
                            Market next = it.next();
                            if (Intrinsics.areEqual(next.getId(), market.getId())) {
                                oldMarket = next;
                                break;
                            }
                        }
                        if (oldMarket != null) {
                            market.setupOddsState(oldMarket.getOdds());
                        }
                    }
                }
                // Unlike LiveSportsOverview, the replaced event is re-sorted here. An update
                // result is built only for an existing event; a new event gives null.
                this.liveEvents.set(eventIndex, liveEventTreeItem);
                Collections.sort(this.liveEvents, this.comparator);
                sportEventsUpdate = new SportEventsUpdate(sportId, this.liveEvents);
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
        // Ascending by order, using the plain difference of the two values as the result.
        return this.order - sportOverview.order;
    }

    @Override
    public List<AsyncListDiffer.DiffItem> createSnapshot(String locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        ArrayList arrayList;
        synchronized (this) {
            arrayList = new ArrayList();
            String filter = this.filter;
            List<LiveEventTreeItem> iterable = this.liveEvents;
            // With a filter, only events whose competition name in this locale equals it reach the
            // rows; without one, all events do.
            if (filter != null) {
                List<LiveEventTreeItem> filtered = new ArrayList<>();
                for (LiveEventTreeItem next : this.liveEvents) {
                    if (Intrinsics.areEqual(next.getCompetitionName(locale), this.filter)) {
                        filtered.add(next);
                    }
                }
                iterable = filtered;
            }
            appendCompetitionsAndEventsSnapshots(arrayList, iterable, locale);
        }
        return arrayList;
    }

    public final List<String> getCompetitions() {
        // Reads the source sport's list rather than liveEvents, so events inserted or removed
        // through this overview are not reflected. Names use the constructor's locale, with "" for
        // an event whose name is null, and distinct keeps first occurrences in order.
        Iterable<LiveEventTreeItem> events = this.data.getLiveEvents();
        Collection<String> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10));
        for (LiveEventTreeItem event : events) {
            String locale = this.locale;
            String name;
            if (locale == null || (name = event.getCompetitionName(locale)) == null) {
                name = "";
            }
            arrayList.add(name);
        }
        return CollectionsKt.distinct(arrayList);
    }

    public final synchronized LiveEventTreeItem getEventTreeItem(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        // Returns the stored item itself, or null when no event has this id.
        int eventIndex = FentaLioBase.Companion.getEventIndex$app_storeRoRelease(eventId, this.liveEvents);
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
        // Counts all stored events, ignoring the competition filter.
        return this.liveEvents.size();
    }

    public final synchronized int getScrollOffset(String competitionName, String locale) {
        Intrinsics.checkNotNullParameter(competitionName, "competitionName");
        Intrinsics.checkNotNullParameter(locale, "locale");
        // Filters exactly as createSnapshot does, so the offset indexes the same rows that the
        // snapshot for that locale holds.
        String filter = this.filter;
        List<LiveEventTreeItem> iterable = this.liveEvents;
        if (filter != null) {
            List<LiveEventTreeItem> filtered = new ArrayList<>();
            for (LiveEventTreeItem next : this.liveEvents) {
                if (Intrinsics.areEqual(next.getCompetitionName(locale), this.filter)) {
                    filtered.add(next);
                }
            }
            iterable = filtered;
        }
        return getCompetitionOffset(iterable, competitionName, locale);
    }

    public final List<LiveEventTreeItem> getLiveEvents() {
        return this.liveEvents;
    }

    @Override
    public void insertEvent(String sportId, LiveEventTreeItem liveEventTreeItem) {
        Intrinsics.checkNotNullParameter(sportId, "sportId");
        Intrinsics.checkNotNullParameter(liveEventTreeItem, "item");
        // The update result is dropped, and the listener is notified whether the event was new or
        // replaced.
        insertOrUpdate(sportId, liveEventTreeItem);
        notifyListener(false);
    }

    @Override
    public void removeEvent(String sportId, String eventId) {
        Intrinsics.checkNotNullParameter(sportId, "sportId");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        synchronized (this) {
            int eventIndex = FentaLioBase.Companion.getEventIndex$app_storeRoRelease(eventId, this.liveEvents);
            // Notifies only when an event was actually removed, unlike LiveSportsOverview, which
            // notifies whenever the sport exists and is expanded.
            if (eventIndex != -1) {
                this.liveEvents.remove(eventIndex);
                notifyListener(false);
            }
        }
    }

    /**
     * Not synchronized and sends no notification; the new filter applies from the next
     * createSnapshot or getScrollOffset call.
     */
    public final void setFilter(String filter) {
        this.filter = filter;
    }

    public SportOverview(LiveSportData liveSportData, Comparator<LiveEventTreeItem> comparator, String locale, String filter) {
        // The sport id becomes the base type, and its name for this locale becomes the base name.
        // The base rejects a null id.
        super(liveSportData.getId(), liveSportData.getName(locale));
        Intrinsics.checkNotNullParameter(liveSportData, "data");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        Intrinsics.checkNotNull(locale);
        this.data = liveSportData;
        this.comparator = comparator;
        this.locale = locale;
        this.filter = filter;
        // A separate mutable copy, so sorting and edits never touch the list inside data.
        this.liveEvents = CollectionsKt.toMutableList(liveSportData.getLiveEvents());
        this.order = liveSportData.getOrder();
        Collections.sort(this.liveEvents, comparator);
    }

    @Override
    public SportEventsUpdate updateEvent(String sportId, LiveEventTreeItem liveEventTreeItem) {
        Intrinsics.checkNotNullParameter(sportId, "sportId");
        Intrinsics.checkNotNullParameter(liveEventTreeItem, "item");
        // Returns a SportEventsUpdate only when an event with this id was already stored; a new
        // event yields null. The listener is notified either way.
        SportEventsUpdate update = insertOrUpdate(sportId, liveEventTreeItem);
        notifyListener(false);
        return update;
    }
}
