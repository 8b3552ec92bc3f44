/*
 * Keeps a multi-sport live overview: a sorted event list per sport, a set of collapsed sport ids,
 * and an optional item filter applied when sports are cloned in and when events arrive. All edits
 * to the model and the collapsed set run under the object's lock and then tell the listener.
 * createSnapshot turns the current state into sport header rows followed by the base class
 * competition and event rows. Event inserts find the sport by id, then the event by id, and either
 * replace it in place or append it and re-sort.
 */
package cz.pelvalin.fortuna.model.live.overview;

import fortuna.core.odds.data.Market;

import melnotro.diffadapter.AsyncListDiffer;
import app.sport.live.LiveEventTreeItem;
import app.sport.live.LiveSportData;
import kotlin.jvm.internal.Intrinsics;
import app.live.overview.ItemFilter;
import app.live.overview.LiveSportHeader;
import kotlin.collections.ArraysKt;




import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public class LiveSportsOverview extends FentaLioBase {
    public static final int $stable = 8;
    /**
     * Ids of collapsed sports, held in a private copy of the constructor set, so later changes to
     * the caller's set are not seen here.
     */
    private final Set<String> collapsedSports;
    private final Comparator<LiveEventTreeItem> comparator;
    private final ItemFilter filter;
    /**
     * Per-sport clones of the constructor data; the list passed in is never stored.
     */
    private final List<LiveSportData> model;

    public LiveSportsOverview(String type, String name, Set<String> set, List<LiveSportData> data, Comparator<LiveEventTreeItem> comparator, ItemFilter itemFilter) {
        super(type, name);
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        this.comparator = comparator;
        this.filter = itemFilter;
        this.collapsedSports = set != null ? CollectionsKt.toMutableSet(set) : new LinkedHashSet<>();
        ArrayList arrayList = new ArrayList();
        this.model = arrayList;
        for (LiveSportData sport : data) {
            arrayList.add(sport.clone(this.filter));
        }
        // Sorts the events inside each sport by the comparator; the order of the sports themselves
        // is left as given.
        sortSports();
    }

    /**
     * Linear search of the model by sport id, returning -1 when the sport is not present. Every
     * caller already holds the lock.
     */
    private final int getSportIndex(String sportId) {
        Iterator<LiveSportData> it = this.model.iterator();
        int i = 0;
        while (it.hasNext()) {
            LiveSportData next = it.next();
            int i2 = i + 1;
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(sportId, next.getId())) {
                return i;
            }
            i = i2;
        }
        return -1;
    }

    /**
     * Callers already hold the lock, and synchronized here re-enters it. Supporting odds are
     * disabled on both the stored events and the incoming one before they are merged.
     */
    private final void insertOrUpdateEvent(LiveSportData liveSportData, LiveEventTreeItem liveEventTreeItem) {
        synchronized (this) {
            disableSupportingOdds(liveSportData.getLiveEvents());
            disableSupportingOdds(kotlin.collections.CollectionsKt.listOf(liveEventTreeItem));
            int eventIndex = FentaLioBase.Companion.getEventIndex$app_storeRoRelease(liveEventTreeItem.getId(), liveSportData.getLiveEvents());
            if (eventIndex != -1) {
                List<Market> popularMarkets = liveSportData.getLiveEvents().get(eventIndex).getPopularMarkets();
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
                // An existing event is replaced at its old index without re-sorting, so a changed
                // sort key does not move it until a later sort.
                liveSportData.getLiveEvents().set(eventIndex, liveEventTreeItem);
            } else {
                // A new event is appended and the whole list is re-sorted, keeping the adjacency
                // that the snapshot grouping needs.
                liveSportData.getLiveEvents().add(liveEventTreeItem);
                Collections.sort(liveSportData.getLiveEvents(), this.comparator);
                kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
            }
        }
    }

    private final void sortSports() {
        for (LiveSportData liveEvents : this.model) {
            Collections.sort(liveEvents.getLiveEvents(), this.comparator);
        }
    }

    @Override
    public List<AsyncListDiffer.DiffItem> createSnapshot(String locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        ArrayList arrayList = new ArrayList();
        synchronized (this) {
            // Sports with no events get no row at all. Example: S1 expanded with 2 events, S2
            // collapsed with 3, and S3 with none give S1's header and its rows, then S2's header
            // flagged collapsed, and nothing for S3.
            if (true ^ this.model.isEmpty()) {
                for (LiveSportData next : this.model) {
                    if (next.getEventsCount() > 0) {
                        boolean contains = this.collapsedSports.contains(next.getId());
                        String id = next.getId();
                        String name = next.getName(locale);
                        // A sport without a name for this locale makes the snapshot throw here.
                        Intrinsics.checkNotNull(name);
                        arrayList.add(new LiveSportHeader(id, name, contains));
                        if (!contains) {
                            appendCompetitionsAndEventsSnapshots(arrayList, next.getLiveEvents(), locale);
                        }
                    }
                }
            }
            kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        }
        return arrayList;
    }

    /**
     * Toggles the sport's collapsed state and notifies with true, unlike the event and sport
     * edits, which pass false.
     */
    public final void expandOrCollapse(String sportId) {
        Intrinsics.checkNotNullParameter(sportId, "sportId");
        synchronized (this) {
            if (this.collapsedSports.contains(sportId)) {
                this.collapsedSports.remove(sportId);
            } else {
                this.collapsedSports.add(sportId);
            }
            notifyListener(true);
        }
    }

    /**
     * Returns the internal set itself, so the caller sees later toggles, and any edits the caller
     * makes bypass the lock.
     */
    public final Set<String> getCollapsed() {
        return this.collapsedSports;
    }

    @Override
    public int getEventsCount() {
        int i;
        synchronized (this) {
            Iterator<LiveSportData> it = this.model.iterator();
            i = 0;
            while (it.hasNext()) {
                i += it.next().getEventsCount();
            }
            kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        }
        return i;
    }

    /**
     * Returns the internal list itself, not a copy, so reads through it are not guarded by the
     * lock.
     */
    public final List<LiveSportData> getModel() {
        return this.model;
    }

    @Override
    public void insertEvent(String sportId, LiveEventTreeItem liveEventTreeItem) {
        Intrinsics.checkNotNullParameter(sportId, "sportId");
        Intrinsics.checkNotNullParameter(liveEventTreeItem, "item");
        ItemFilter itemFilter = this.filter;
        // Items rejected by the filter are dropped before the lock is taken. An unknown sportId is
        // ignored without notifying.
        if (itemFilter == null || itemFilter.valid(liveEventTreeItem)) {
            synchronized (this) {
                int sportIndex = getSportIndex(sportId);
                if (sportIndex != -1) {
                    insertOrUpdateEvent(this.model.get(sportIndex), liveEventTreeItem);
                    // A collapsed sport's event rows are not in the snapshot, so edits inside it
                    // send no notification.
                    if (!this.collapsedSports.contains(sportId)) {
                        notifyListener(false);
                    }
                }
            }
        }
    }

    public final void insertSport$app_storeRoRelease(LiveSportData liveSportData) {
        Intrinsics.checkNotNullParameter(liveSportData, "sportData");
        synchronized (this) {
            if (getSportIndex(liveSportData.getId()) == -1) {
                this.model.add(liveSportData.clone(this.filter));
                // Sorted by LiveSportData's natural order, so a new sport lands in its ranked
                // place. A sport whose id is already present is never added twice.
                kotlin.collections.CollectionsKt.sort(this.model);
                notifyListener(false);
            }
            kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public void removeEvent(String sportId, String eventId) {
        Intrinsics.checkNotNullParameter(sportId, "sportId");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        synchronized (this) {
            int sportIndex = getSportIndex(sportId);
            if (sportIndex != -1) {
                int eventIndex = FentaLioBase.Companion.getEventIndex$app_storeRoRelease(eventId, this.model.get(sportIndex).getLiveEvents());
                if (eventIndex != -1) {
                    this.model.get(sportIndex).getLiveEvents().remove(eventIndex);
                }
                // The listener is notified whenever the sport exists and is expanded, even when no
                // event with eventId was found.
                if (!this.collapsedSports.contains(sportId)) {
                    notifyListener(false);
                }
            }
            kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        }
    }

    public final void removeSport$app_storeRoRelease(String sportId) {
        Intrinsics.checkNotNullParameter(sportId, "sportId");
        synchronized (this) {
            int sportIndex = getSportIndex(sportId);
            if (sportIndex != -1) {
                this.model.remove(sportIndex);
                // Dropping the id from collapsedSports means a sport added again later starts
                // expanded.
                this.collapsedSports.remove(sportId);
                notifyListener(false);
            }
            kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public SportOverview.SportEventsUpdate updateEvent(String sportId, LiveEventTreeItem liveEventTreeItem) {
        // An update is applied as insertEvent applies it. Always returns null here, unlike SportOverview.
        insertEvent(sportId, liveEventTreeItem);
        return null;
    }
}
