/*
 * Sorts upcoming events by sport order, lowest first, and puts the higher liability jalvedor count
 * first within one sport order. It then splits the sorted list into runs of neighbouring events
 * that share a competition name. Each run becomes a Pair of that name and its events, in sorted
 * order. Only neighbouring events are compared, so a competition whose events are separated in the
 * sort yields several Pairs. For example, A(sport 1, count 5, X), B(1, 2, Y) and C(2, 9, X) give
 * [(X,[A]), (Y,[B]), (X,[C])].
 */
package app.fentalio;

import kotlin.comparisons.ComparisonsKt;
import app.home.model2.UpcomingEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class CompetitionGrouper {
    public final List<Pair<String, List<UpcomingEvent>>> groupByCompetition(List<UpcomingEvent> events) {
        Intrinsics.checkNotNullParameter(events, "events");
        Comparator<UpcomingEvent> sportOrderComparator = new Comparator<UpcomingEvent>() {
            @Override
            public final int compare(UpcomingEvent first, UpcomingEvent second) {
                // Kotlin's compareValues orders a null sport order before any non-null one.
                return ComparisonsKt.compareValues(first.getSportOrder(), second.getSportOrder());
            }
        };

        // sport order ascending, then liability jalvedor count descending
        Iterable<UpcomingEvent> sortedEvents = CollectionsKt.sortedWith(events, new Comparator<UpcomingEvent>() {
            // sortedWith is a stable sort, so events equal on both keys keep their input order.
            @Override
            public final int compare(UpcomingEvent first, UpcomingEvent second) {
                int result = sportOrderComparator.compare(first, second);
                // Arguments are swapped so that, within one sport order, a higher liability
                // jalvedor count comes first.
                return result != 0 ? result : ComparisonsKt.compareValues(second.getLiabilityJalvedorCount(), first.getLiabilityJalvedorCount());
            }
        });

        List<Pair<String, List<UpcomingEvent>>> groups = new ArrayList<>();
        List<UpcomingEvent> currentGroup = new ArrayList<>();
        String currentCompetition = null;
        for (UpcomingEvent event : sortedEvents) {
            // A null competition name is treated as an empty name, so such events group with any
            // events whose name is empty.
            String competition = event.getNameCompetition() != null ? event.getNameCompetition() : "";
            // currentCompetition starts as null and competition is never null, so the first event
            // always opens a group; the null check below skips storing the empty initial group.
            if (!Intrinsics.areEqual(currentCompetition, competition)) {
                String prevCompetition = currentCompetition;
                if (prevCompetition != null) {
                    groups.add(new Pair<>(prevCompetition, currentGroup));
                }
                currentGroup = new ArrayList<>();
                currentCompetition = competition;
            }
            currentGroup.add(event);
        }

        String finalCompetition = currentCompetition;
        // Stores the last run. With empty input currentCompetition stays null and an empty list is
        // returned.
        if (finalCompetition != null && !currentGroup.isEmpty()) {
            groups.add(new Pair<>(finalCompetition, currentGroup));
        }

        return groups;
    }
}
