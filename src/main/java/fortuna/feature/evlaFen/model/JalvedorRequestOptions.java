package fortuna.feature.evlaFen.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Filter and sort options for a jalvedor query. Every field may be null and is stored as given;
 * lists are not copied. Nothing here checks that totalOddsFrom is at most totalOddsTo or that
 * legCountMin is at most legCountMax.
 */
public final class JalvedorRequestOptions {
    public final EvlaFenConfiguration.PlacementFilter placementFilter;
    public final Boolean fullySettled;
    public final OrderBy orderBy;
    public final JalvedorState jalvedorState;
    public final List<Ending> ending;
    public final Double totalOddsFrom;
    public final Double totalOddsTo;
    public final Integer legCountMin;
    public final Integer legCountMax;
    public final List<Jalvedor.JalvedorType> jalvedorType;
    public final Boolean uniqueUsers;
    public final List<Integer> sportId;
    public final List<Integer> categoryId;
    public final List<Integer> tournamentId;
    public final List<String> userName;
    public final String timeSpan;

    public final JalvedorState getJalvedorState() {
        return this.jalvedorState;
    }

    public final List<Jalvedor.JalvedorType> getJalvedorTypes() {
        return this.jalvedorType;
    }

    public final List<Integer> getCategoryId() {
        return this.categoryId;
    }

    public final List<Ending> getEnding() {
        return this.ending;
    }

    public final Boolean getFullySettled() {
        return this.fullySettled;
    }

    public final Integer getLegCountMax() {
        return this.legCountMax;
    }

    public final Integer getLegCountMin() {
        return this.legCountMin;
    }

    /**
     * Always returns null, since the constructor never stores the maximum settlement argument.
     */
    public final Placeholder getMaximumSettlement() {
        return null;
    }

    public final OrderBy getOrderBy() {
        return this.orderBy;
    }

    public final EvlaFenConfiguration.PlacementFilter getPlacementFilter() {
        return this.placementFilter;
    }

    public final List<Integer> getSportId() {
        return this.sportId;
    }

    public final String getTimeSpan() {
        return this.timeSpan;
    }

    public final Double getTotalOddsFrom() {
        return this.totalOddsFrom;
    }

    public final Double getTotalOddsTo() {
        return this.totalOddsTo;
    }

    public final List<Integer> getTournamentId() {
        return this.tournamentId;
    }

    public final Boolean getUniqueUsers() {
        return this.uniqueUsers;
    }

    public final List<String> getUserName() {
        return this.userName;
    }

    // The maximum settlement argument is accepted but not stored.
    public JalvedorRequestOptions(EvlaFenConfiguration.PlacementFilter placementFilter, Boolean bool, OrderBy orderBy, JalvedorState jalvedorState, List<? extends Ending> list, Double d, Double d2, Integer num, Integer num2, Placeholder placeholder, List<? extends Jalvedor.JalvedorType> list2, Boolean bool2, List<Integer> list3, List<Integer> list4, List<Integer> list5, List<String> list6, String str) {
        this.placementFilter = placementFilter;
        this.fullySettled = bool;
        this.orderBy = orderBy;
        this.jalvedorState = jalvedorState;
        // The unchecked cast only changes the static element type. The caller's list object itself
        // is kept, so later changes to it are visible here.
        this.ending = (List<Ending>) list;
        this.totalOddsFrom = d;
        this.totalOddsTo = d2;
        this.legCountMin = num;
        this.legCountMax = num2;
        this.jalvedorType = (List<Jalvedor.JalvedorType>) list2;
        this.uniqueUsers = bool2;
        this.sportId = list3;
        this.categoryId = list4;
        this.tournamentId = list5;
        this.userName = list6;
        this.timeSpan = str;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public JalvedorRequestOptions(EvlaFenConfiguration.PlacementFilter placementFilter, Boolean bool, OrderBy orderBy, JalvedorState jalvedorState, List list, Double d, Double d2, Integer num, Integer num2, Placeholder placeholder, List list2, Boolean bool2, List list3, List list4, List list5, List list6, String str, int i, DefaultConstructorMarker marker) {
        // Mask bit n (value 2^n) clears argument n+1: 1 is placementFilter, 512 the placeholder,
        // 65536 timeSpan. Mask 65537 therefore nulls placementFilter and timeSpan and keeps the
        // rest. The marker argument is ignored.
        this((i & 1) != 0 ? null : placementFilter, (i & 2) != 0 ? null : bool, (i & 4) != 0 ? null : orderBy, (i & 8) != 0 ? null : jalvedorState, (i & 16) != 0 ? null : list, (i & 32) != 0 ? null : d, (i & 64) != 0 ? null : d2, (i & 128) != 0 ? null : num, (i & 256) != 0 ? null : num2, (i & 512) != 0 ? null : placeholder, (i & 1024) != 0 ? null : list2, (i & 2048) != 0 ? null : bool2, (i & 4096) != 0 ? null : list3, (i & 8192) != 0 ? null : list4, (i & 16384) != 0 ? null : list5, (32768 & i) != 0 ? null : list6, (i & 65536) == 0 ? str : null);
    }

    /**
     * Same result as the main constructor; the trailing marker is ignored.
     */
    public JalvedorRequestOptions(EvlaFenConfiguration.PlacementFilter placementFilter, Boolean bool, OrderBy orderBy, JalvedorState jalvedorState, List list, Double d, Double d2, Integer num, Integer num2, Placeholder placeholder, List list2, Boolean bool2, List list3, List list4, List list5, List list6, String str, DefaultConstructorMarker marker) {
        this(placementFilter, bool, orderBy, jalvedorState, list, d, d2, num, num2, placeholder, list2, bool2, list3, list4, list5, list6, str);
    }

    @Override
    public String toString() {
        // maximumSettlement always prints as null.
        return "JalvedorRequestOptions(placementFilter=" + this.placementFilter + ", fullySettled=" + this.fullySettled + ", orderBy=" + this.orderBy + ", jalvedorState=" + this.jalvedorState + ", ending=" + this.ending + ", totalOddsFrom=" + this.totalOddsFrom + ", totalOddsTo=" + this.totalOddsTo + ", legCountMin=" + this.legCountMin + ", legCountMax=" + this.legCountMax + ", maximumSettlement=" + ((Object) null) + ", jalvedorType=" + this.jalvedorType + ", uniqueUsers=" + this.uniqueUsers + ", sportId=" + this.sportId + ", categoryId=" + this.categoryId + ", tournamentId=" + this.tournamentId + ", userName=" + this.userName + ", timeSpan=" + this.timeSpan + ')';
    }

    @Override
    public int hashCode() {
        EvlaFenConfiguration.PlacementFilter placementFilter = this.placementFilter;
        int iHashCode = (placementFilter == null ? 0 : placementFilter.hashCode()) * 31;
        Boolean bool = this.fullySettled;
        int iHashCode2 = (iHashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        OrderBy orderBy = this.orderBy;
        int iHashCode3 = (iHashCode2 + (orderBy == null ? 0 : orderBy.hashCode())) * 31;
        JalvedorState jalvedorState = this.jalvedorState;
        int iHashCode4 = (iHashCode3 + (jalvedorState == null ? 0 : jalvedorState.hashCode())) * 31;
        List<Ending> list = this.ending;
        int iHashCode5 = (iHashCode4 + (list == null ? 0 : list.hashCode())) * 31;
        Double d = this.totalOddsFrom;
        int iHashCode6 = (iHashCode5 + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.totalOddsTo;
        int iHashCode7 = (iHashCode6 + (d2 == null ? 0 : d2.hashCode())) * 31;
        Integer num = this.legCountMin;
        int iHashCode8 = (iHashCode7 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.legCountMax;
        // The + 0 fills the maximumSettlement slot, so later fields keep the same multiplier
        // positions as their order in toString and equals.
        int iHashCode9 = (((iHashCode8 + (num2 == null ? 0 : num2.hashCode())) * 31) + 0) * 31;
        List<Jalvedor.JalvedorType> list2 = this.jalvedorType;
        int iHashCode10 = (iHashCode9 + (list2 == null ? 0 : list2.hashCode())) * 31;
        Boolean bool2 = this.uniqueUsers;
        int iHashCode11 = (iHashCode10 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        List<Integer> list3 = this.sportId;
        int iHashCode12 = (iHashCode11 + (list3 == null ? 0 : list3.hashCode())) * 31;
        List<Integer> list4 = this.categoryId;
        int iHashCode13 = (iHashCode12 + (list4 == null ? 0 : list4.hashCode())) * 31;
        List<Integer> list5 = this.tournamentId;
        int iHashCode14 = (iHashCode13 + (list5 == null ? 0 : list5.hashCode())) * 31;
        List<String> list6 = this.userName;
        int iHashCode15 = (iHashCode14 + (list6 == null ? 0 : list6.hashCode())) * 31;
        String str = this.timeSpan;
        return iHashCode15 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JalvedorRequestOptions)) {
            return false;
        }
        JalvedorRequestOptions jalvedorRequestOptions = (JalvedorRequestOptions) obj;
        // placementFilter, orderBy and jalvedorState are compared with !=, that is by reference.
        // For the OrderBy and JalvedorState enums that is exact.
        if (this.placementFilter != jalvedorRequestOptions.placementFilter) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullySettled, jalvedorRequestOptions.fullySettled)) {
            return false;
        }
        if (this.orderBy != jalvedorRequestOptions.orderBy) {
            return false;
        }
        if (this.jalvedorState != jalvedorRequestOptions.jalvedorState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ending, jalvedorRequestOptions.ending)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalOddsFrom, jalvedorRequestOptions.totalOddsFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalOddsTo, jalvedorRequestOptions.totalOddsTo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.legCountMin, jalvedorRequestOptions.legCountMin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.legCountMax, jalvedorRequestOptions.legCountMax)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jalvedorType, jalvedorRequestOptions.jalvedorType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uniqueUsers, jalvedorRequestOptions.uniqueUsers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sportId, jalvedorRequestOptions.sportId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, jalvedorRequestOptions.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tournamentId, jalvedorRequestOptions.tournamentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, jalvedorRequestOptions.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeSpan, jalvedorRequestOptions.timeSpan)) {
            return false;
        }
        return true;
    }

    public static enum JalvedorState {
        UNPLAYED,
        NOT_LOSING,
        LOSING,
        WINNING,
        WON,
        LOST;
    }

    public static enum Ending {
        H1,
        H3,
        TODAY,
        TOMORROW,
        TMW_PLUS_1,
        TMW_PLUS_2;
    }

    /**
     * Sort keys for the query. ordinal() follows declaration order, so inserting a constant shifts
     * the ordinals after it.
     */
    public static enum OrderBy {
        ATTRACTIVITY,
        STAKE,
        ODDS,
        JALVEDOR_INSPIRATIONS,
        USER_IPS,
        WINNINGS;
    }

    /**
     * Has no fields. It only types the maximum settlement argument, which is never stored.
     */
    public static final class Placeholder {
    }
}
