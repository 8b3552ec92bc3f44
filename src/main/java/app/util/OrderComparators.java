/*
 * Shared sort orders for ticket previews, ticket messages, match items, odds groups, competition
 * items and live event tree items. Each order is a lambda over a static compare method, held in a
 * static field and handed out by a getter; the favourite order instead is built anew per call. The
 * compare methods subtract integer keys or walk a chain of tie-breakers, and missing values are
 * given a fixed place rather than compared.
 */
package app.util;

import fortuna.core.odds.data.GroupData;

import app.competition.CompMatchesItem;
import app.competition.MatchItem;
import app.sport.live.LiveEventTreeItem;
import app.ticket.TicketPreview;
import melnotro.ticket.TicketMessage;
import kotlin.text.StringsKt;

import java.util.Comparator;

import org.joda.time.DateTime;

public final class OrderComparators {

    public static final Comparator<TicketPreview> dateTimeOrder = (o1, o2) -> compareByDateTime(o1, o2);

    /**
     * Higher priority first, since o1's priority is subtracted from o2's.
     */
    public static final Comparator<TicketMessage> priorityOrder = (o1, o2) -> comparePriority(o1, o2);

    public static final Comparator<MatchItem> matchScheduleOrder = (o1, o2) -> compareMatchSchedule(o1, o2);

    public static final Comparator<GroupData> groupOrder = (o1, o2) -> compareGroups(o1, o2);

    public static final Comparator<CompMatchesItem> competitionOrder = (o1, o2) -> compareCompetition(o1, o2);

    /**
     * Singleton used to reach the instance getters; the comparators themselves are static fields
     * shared by all callers.
     */
    public static final OrderComparators INSTANCE = new OrderComparators();

    public static Comparator<TicketPreview> getDateTimeComparator() {
        return dateTimeOrder;
    }

    public final Comparator<CompMatchesItem> getCompetitionComparator() {
        return competitionOrder;
    }

    public final Comparator<GroupData> getGroupComparator() {
        return groupOrder;
    }

    /**
     * Each call returns a new comparator that delegates to compareFavorite.
     */
    public static Comparator<LiveEventTreeItem> getFavoriteComparator(String language) {
        return (o1, o2) -> compareFavorite(o1, o2);
    }

    public final Comparator<MatchItem> getMatchScheduleComparator() {
        return matchScheduleOrder;
    }

    public final Comparator<TicketMessage> getPriorityComparator() {
        return priorityOrder;
    }

    /**
     * Sorts ascending by competition order, then by name through StringsKt.compareTo when the orders tie. A
     * non-null name sorts before a null one.
     */
    public static final int compareCompetition(CompMatchesItem o1, CompMatchesItem o2) {
        int competitionOrderFirst = o1.getCompetitionOrder();
        int competitionOrderSecond = o2.getCompetitionOrder();

        int competitionOrderDiff = (competitionOrderFirst - competitionOrderSecond);
        if (competitionOrderDiff != 0) {
            return competitionOrderDiff;
        }

        String compName1 = o1.getNameCompetition();
        String compName2 = o2.getNameCompetition();

        // Names compare ignoring case, since the third argument to StringsKt.compareTo is
        // ignoreCase.
        int compNameDiff = ((compName1 != null) && (compName2 != null))
                ? StringsKt.compareTo(compName1, compName2, true)
                : (compName1 != null)
                ? -1
                : (compName2 != null)
                ? 1
                : 0;

        return compNameDiff;
    }

    public static final int compareByDateTime(TicketPreview o1, TicketPreview o2) {

        DateTime dt1 = o1.getDateTime();
        DateTime dt2 = o2.getDateTime();

        // Reversed operands put later date-times first; a null date sorts after any non-null one,
        // and two nulls tie.
        int dateTimeDiff = ((dt1 != null) && (dt2 != null))
                ? dt2.compareTo(dt1)
                : (dt1 != null)
                ? -1
                : (dt2 != null)
                ? 1
                : 0;

        return dateTimeDiff;
    }

    public static final int compareFavorite(LiveEventTreeItem o1, LiveEventTreeItem o2) {
        boolean firstFav = o1.isFavorite();
        boolean secondFav = o2.isFavorite();

        // Favourites come before non-favourites, whatever their order values.
        if (firstFav != secondFav) {
            if (firstFav) return -1;
            else return 1;
        }

        // A missing order becomes Integer.MAX_VALUE - 1, so it sorts after any smaller order. For
        // example, 3 against a missing order gives a large negative difference, so 3 goes first.
        // Two missing orders tie and fall through to the match order.
        int orderFirst = (o1.getOrder() != null)
                ? o1.getOrder()
                : Integer.MAX_VALUE - 1;
        int orderSecond = (o2.getOrder() != null)
                ? o2.getOrder()
                : Integer.MAX_VALUE - 1;
        int orderDiff = (orderFirst - orderSecond);
        if (orderDiff != 0) {
            return orderDiff;
        }

        // Match order uses the same rule, and a full tie returns 0.
        int matchOrderFirst = (o1.getMatchOrder() != null)
                ? o1.getMatchOrder()
                : Integer.MAX_VALUE - 1;
        int matchOrderSecond = (o2.getMatchOrder() != null)
                ? o2.getMatchOrder()
                : Integer.MAX_VALUE - 1;
        int matchOrderDiff = (matchOrderFirst - matchOrderSecond);
        if (matchOrderDiff != 0) {
            return matchOrderDiff;
        }
        return 0;
    }

    public static final int compareGroups(GroupData o1, GroupData o2) {
        // Ascending by group order, through subtraction.
        return (o1.getOrder() - o2.getOrder());
    }

    public static final int comparePriority(TicketMessage o1, TicketMessage o2) {
        return (o2.getPriority() - o1.getPriority());
    }

    /**
     * A null order counts as 0. An item with a match time sorts before one without,
     * and ties then fall through to the joined participant names.
     */
    public static final int compareMatchSchedule(MatchItem o1, MatchItem o2) {
        Integer order1 = o1.getOrder();
        int order2Int = 0;
        int order1Int = (order1 != null) ? order1.intValue() : 0;
        Integer order2 = o2.getOrder();
        if (order2 != null) {
            order2Int = order2.intValue();
        }
        int orderDiff = (order1Int - order2Int);
        if (orderDiff != 0) {
            return orderDiff;
        }

        DateTime matchDateTime = o1.getMatchDateTime();
        DateTime matchDateTime2 = o2.getMatchDateTime();
        // Earlier match time first; when both times are null the result is null here, which skips
        // straight to the participant names.
        Integer matchDateTimeDiff = ((matchDateTime != null) && (matchDateTime2 != null))
                ? Integer.valueOf(matchDateTime.compareTo(matchDateTime2))
                : (matchDateTime != null)
                ? Integer.valueOf(-1)
                : (matchDateTime2 != null)
                ? Integer.valueOf(1)
                : null;
        if ((matchDateTimeDiff != null) && (matchDateTimeDiff.intValue() != 0)) {
            return matchDateTimeDiff.intValue();
        }

        // Java string concatenation turns a null participant into the text "null", so items
        // missing a participant still compare; the joined names then compare ignoring case.
        String participants1 = o1.getParticipantH1() + o1.getParticipantH2() +
                o1.getParticipantA1() + o1.getParticipantA2();
        String participants2 = o2.getParticipantH1() + o2.getParticipantH2() +
                o2.getParticipantA1() + o2.getParticipantA2();
        int participantsDiff = StringsKt.compareTo(
                participants1,
                participants2,
                true
        );

        return participantsDiff;
    }
}
