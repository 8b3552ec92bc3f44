/*
 * Builds the flat row list for a live overview in which events are grouped only by competition
 * name, with no separate favorites group. It keeps the sport list, locking and listener handling
 * of LiveSportsOverview and replaces just the per-sport step that emits competition headers and
 * event rows.
 */
package cz.pelvalin.fortuna.model.live.overview;

import melnotro.diffadapter.AsyncListDiffer;
import app.sport.live.LiveEventTreeItem;
import app.sport.live.LiveSportData;
import kotlin.jvm.internal.Intrinsics;
import app.live.overview.ItemFilter;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

public final class CompetitionOverview extends LiveSportsOverview {
    public static final int $stable = 0;

    public CompetitionOverview(String type, String name, Set<String> set, List<LiveSportData> data, Comparator<LiveEventTreeItem> comparator, ItemFilter itemFilter) {
        super(type, name, set, data, comparator, itemFilter);
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
    }

    @Override
    public void appendCompetitionsAndEventsSnapshots(List<AsyncListDiffer.DiffItem> snapshot, List<LiveEventTreeItem> eventList, String locale) {
        LiveCompetitionHeader createCompetition;
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Intrinsics.checkNotNullParameter(eventList, "eventList");
        Intrinsics.checkNotNullParameter(locale, "locale");
        LiveCompetitionHeader liveCompetitionHeader = null;
        for (LiveEventTreeItem liveEventTreeItem : eventList) {
            // A new header starts for the first event or when the competition name changes. Once
            // the current header has a null name, every later event stays under it. Example:
            // events of A, A, B give header A, e1, e2, header B, e3.
            if (liveCompetitionHeader == null || (liveCompetitionHeader.getName() != null && (!Intrinsics.areEqual(liveCompetitionHeader.getName(), liveEventTreeItem.getCompetitionName(locale))))) {
                createCompetition = LiveCompetitionHeader.Companion.createCompetition(liveEventTreeItem.getCompetitionName(locale));
                snapshot.add(createCompetition);
            } else {
                createCompetition = liveCompetitionHeader;
            }
            snapshot.add(liveEventTreeItem.deepCopy());
            liveCompetitionHeader = createCompetition;
        }
    }
}
