/*
 * Shared base for the live overview models. It keeps a type and display name, a change listener,
 * and the common step that turns a sorted event list into header and event rows. Subclasses own
 * the event storage and implement insert, remove, update, counting and snapshot creation, and
 * setFavorite combines their removeEvent and insertEvent. Supporting odds are switched off through
 * a resolver fetched from Koin before events are merged.
 */
package cz.pelvalin.fortuna.model.live.overview;

import fortuna.core.odds.data.Market;

import melnotro.diffadapter.AsyncListDiffer;
import app.sport.live.LiveEventTreeItem;
import app.match.detail.MatchDetailFilter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.util.SupportOddsResolver;
import app.live.overview.ChangeListener;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.koin.core.Koin;

public abstract class FentaLioBase implements org.koin.core.component.KoinComponent {
    public static final EventIndexLookup Companion = new EventIndexLookup((DefaultConstructorMarker) null);
    public static final int $stable;
    private ChangeListener listener;
    private final String name;
    private final String type;

    public static final class EventIndexLookup {
        private EventIndexLookup() {
        }

        /**
         * Linear search by event id that returns the position of the first match, or -1 when the
         * list is null or holds no such id. The negative-index check throws if the counter wraps
         * past Integer.MAX_VALUE.
         */
        public final int getEventIndex$app_storeRoRelease(String eventId, List<LiveEventTreeItem> events) {
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            if (events != null) {
                int i = 0;
                Iterator<LiveEventTreeItem> it = events.iterator();
                while (it.hasNext()) {
                    LiveEventTreeItem next = it.next();
                    int i2 = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    if (Intrinsics.areEqual(eventId, next.getId())) {
                        return i;
                    }
                    i = i2;
                }
            }
            return -1;
        }

        public EventIndexLookup(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        $stable = 8;
    }

    public FentaLioBase(String type, String name) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.name = name;
    }

    /**
     * Appends rows to snapshot in list order, with each event's deepCopy following its header.
     * Grouping relies on eventList being sorted so that events of one group are adjacent; a group
     * split by other events gets a second header.
     */
    public void appendCompetitionsAndEventsSnapshots(List<AsyncListDiffer.DiffItem> snapshot, List<LiveEventTreeItem> eventList, String locale) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Intrinsics.checkNotNullParameter(eventList, "eventList");
        Intrinsics.checkNotNullParameter(locale, "locale");
        LiveCompetitionHeader liveCompetitionHeader = null;
        for (LiveEventTreeItem liveEventTreeItem : eventList) {
            // A new header is needed for the first event, when a run of favorites ends, or when
            // the competition name changes. Example: favorite e1 of A, then non-favorite e2 of A,
            // gives the favorite header, e1, header A, e2.
            if (liveCompetitionHeader == null
                    || liveCompetitionHeader.getFavorite() && !liveEventTreeItem.isFavorite()
                    || liveCompetitionHeader.getName() != null && !Intrinsics.areEqual(liveCompetitionHeader.getName(), liveEventTreeItem.getCompetitionName(locale))) {
                if (liveEventTreeItem.isFavorite()) {
                    liveCompetitionHeader = LiveCompetitionHeader.Companion.createFavorite();
                } else {
                    liveCompetitionHeader = LiveCompetitionHeader.Companion.createCompetition(liveEventTreeItem.getCompetitionName(locale));
                }
                snapshot.add(liveCompetitionHeader);
            }
            snapshot.add(liveEventTreeItem.deepCopy());
        }
    }

    public abstract List<AsyncListDiffer.DiffItem> createSnapshot(String locale);

    /**
     * Collects the popular markets of every event, with a null list counting as empty, and hands
     * them in one call to the SupportOddsResolver from Koin, used as a MatchDetailFilter. Mask 6
     * leaves the two arguments after the markets at their defaults.
     */
    public final void disableSupportingOdds(List<LiveEventTreeItem> events) {
        ArrayList markets = new ArrayList();
        if (events == null) {
            events = CollectionsKt.emptyList();
        }
        for (LiveEventTreeItem event : events) {
            List<Market> popularMarkets = event.getPopularMarkets();
            if (popularMarkets != null) {
                for (Market market : popularMarkets) {
                    markets.add(market);
                }
            }
        }
        MatchDetailFilter.DefaultImpls.disableSupportingOdds((MatchDetailFilter) getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SupportOddsResolver.class), null, null), markets, null, null, 6, null);
    }

    public abstract int getEventsCount();

    @Override
    public Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean hasListener() {
        boolean hasListener;
        synchronized (this) {
            hasListener = this.listener != null;
        }
        return hasListener;
    }

    public abstract void insertEvent(String sportId, LiveEventTreeItem liveEventTreeItem);

    /**
     * Reads the listener once, without the lock that guards setListener, and calls it with
     * changed. Returns Unit when a listener was called and null when none was set.
     */
    public final Unit notifyListener(boolean changed) {
        ChangeListener changeListener = this.listener;
        if (changeListener != null) {
            changeListener.onChange(changed);
        } else {
            changeListener = null;
        }
        if (changeListener != null) {
            return Unit.INSTANCE;
        }
        return null;
    }

    public abstract void removeEvent(String sportId, String eventId);

    /**
     * The event is removed and reinserted rather than edited in place, so the subclass insert
     * places it anew for its changed favorite flag. In LiveSportsOverview an in-place update keeps
     * the old position, while a fresh insert is sorted and also passes through the item filter.
     */
    public final void setFavorite(boolean favorite, String groupId, LiveEventTreeItem liveEventTreeItem) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(liveEventTreeItem, "item");
        removeEvent(groupId, liveEventTreeItem.getId());
        liveEventTreeItem.setFavorite(favorite);
        insertEvent(groupId, liveEventTreeItem);
    }

    /**
     * Synchronized with hasListener. A null argument detaches the listener, after which
     * notifyListener does nothing.
     */
    public final void setListener(ChangeListener changeListener) {
        synchronized (this) {
            this.listener = changeListener;
            Unit unitValue = Unit.INSTANCE;
        }
    }

    public abstract SportOverview.SportEventsUpdate updateEvent(String sportId, LiveEventTreeItem liveEventTreeItem);
}
