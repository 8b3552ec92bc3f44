package cz.pelvalin.fortuna.model.live.overview;

import melnotro.diffadapter.AsyncListDiffer;
import app.sport.live.LiveEventTreeItem;
import app.sport.live.LiveSportData;
import kotlin.jvm.internal.Intrinsics;
import app.live.overview.ItemFilter;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Groups events under competition headers only. Unlike the base grouping, favourite events get no
 * header of their own.
 */
public final class CompetitionOverview extends LiveSportsOverview {
    public static final int $stable = 0;

    public CompetitionOverview(String str, String str2, Set<String> set, List<LiveSportData> list, Comparator<LiveEventTreeItem> comparator, ItemFilter itemFilter) {
        super(str, str2, set, list, comparator, itemFilter);
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(str2, "name");
        Intrinsics.checkNotNullParameter(list, "data");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
    }

    @Override
    public void appendCompetitionsAndEventsSnapshots(List<AsyncListDiffer.DiffItem> list, List<LiveEventTreeItem> list2, String str) {
        LiveCompetitionHeader createCompetition;
        Intrinsics.checkNotNullParameter(list, "snapshot");
        Intrinsics.checkNotNullParameter(list2, "eventList");
        Intrinsics.checkNotNullParameter(str, "locale");
        LiveCompetitionHeader liveCompetitionHeader = null;
        for (LiveEventTreeItem liveEventTreeItem : list2) {
            // A header is added only when the competition name changes, so one competition gets
            // one header only if its events are adjacent in the list. Once the current header has
            // a null name, every later event stays under it.
            if (liveCompetitionHeader == null || (liveCompetitionHeader.getName() != null && (!Intrinsics.areEqual(liveCompetitionHeader.getName(), liveEventTreeItem.getCompetitionName(str))))) {
                createCompetition = LiveCompetitionHeader.Companion.createCompetition(liveEventTreeItem.getCompetitionName(str));
                list.add(createCompetition);
            } else {
                createCompetition = liveCompetitionHeader;
            }
            list.add(liveEventTreeItem.deepCopy());
            liveCompetitionHeader = createCompetition;
        }
    }
}
