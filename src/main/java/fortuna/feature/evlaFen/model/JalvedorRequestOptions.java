/*
 * Holds one set of filters and a sort order for a jalvedor query, as a flat record with value
 * equality. The primary constructor stores its arguments. The mask constructor first nulls out
 * selected arguments and then delegates to it, and the marker constructor forwards unchanged.
 * equals and hashCode walk the fields in declaration order and treat null as a value of its own.
 * The nested enums give the allowed values for state, ending window and sort key.
 */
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
    /**
     * Boxed Boolean, so null is a third state distinct from true and false. equals and hashCode
     * keep all three apart.
     */
    public final Boolean fullySettled;
    public final OrderBy orderBy;
    public final JalvedorState jalvedorState;
    public final List<Ending> ending;
    /**
     * Boxed Doubles are compared with Double.equals, which treats NaN as equal to NaN and 0.0 as
     * different from -0.0. hashCode uses Double.hashCode, so the two agree.
     */
    public final Double totalOddsFrom;
    public final Double totalOddsTo;
    /**
     * Integers are compared with equals, not ==. Values outside the Integer cache range, such as
     * 200 boxed twice, still match.
     */
    public final Integer legCountMin;
    public final Integer legCountMax;
    public final List<Jalvedor.JalvedorType> jalvedorType;
    public final Boolean uniqueUsers;
    /**
     * Id lists are compared with List.equals, so order and duplicates matter: [1, 2] differs from
     * [2, 1] and from [1, 1, 2]. A null list and an empty list also differ, hashing to 0 and 1
     * respectively.
     */
    public final List<Integer> sportId;
    public final List<Integer> categoryId;
    public final List<Integer> tournamentId;
    public final List<String> userName;
    /**
     * No format is checked here; equality is an exact text match.
     */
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
    public JalvedorRequestOptions(EvlaFenConfiguration.PlacementFilter placementFilter, Boolean fullySettled, OrderBy orderBy, JalvedorState jalvedorState, List<? extends Ending> ending, Double totalOddsFrom, Double totalOddsTo, Integer legCountMin, Integer legCountMax, Placeholder placeholder, List<? extends Jalvedor.JalvedorType> jalvedorType, Boolean uniqueUsers, List<Integer> sportId, List<Integer> categoryId, List<Integer> tournamentId, List<String> userName, String timeSpan) {
        // Arguments are stored one-to-one in declaration order. The casts on ending and
        // jalvedorType only widen List<? extends T> to List<T> and keep the same list object.
        this.placementFilter = placementFilter;
        this.fullySettled = fullySettled;
        this.orderBy = orderBy;
        this.jalvedorState = jalvedorState;
        this.ending = (List<Ending>) ending;
        this.totalOddsFrom = totalOddsFrom;
        this.totalOddsTo = totalOddsTo;
        this.legCountMin = legCountMin;
        this.legCountMax = legCountMax;
        this.jalvedorType = (List<Jalvedor.JalvedorType>) jalvedorType;
        this.uniqueUsers = uniqueUsers;
        this.sportId = sportId;
        this.categoryId = categoryId;
        this.tournamentId = tournamentId;
        this.userName = userName;
        this.timeSpan = timeSpan;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public JalvedorRequestOptions(EvlaFenConfiguration.PlacementFilter placementFilter, Boolean fullySettled, OrderBy orderBy, JalvedorState jalvedorState, List ending, Double totalOddsFrom, Double totalOddsTo, Integer legCountMin, Integer legCountMax, Placeholder placeholder, List jalvedorType, Boolean uniqueUsers, List sportId, List categoryId, List tournamentId, List userName, String timeSpan, int mask, DefaultConstructorMarker marker) {
        // Bit values follow argument order as powers of two: 1 placementFilter, 2 fullySettled, 4
        // orderBy, 8 jalvedorState, 16 ending, 32 totalOddsFrom, 64 totalOddsTo, 128 legCountMin,
        // 256 legCountMax, 512 placeholder, 1024 jalvedorType, 2048 uniqueUsers, 4096 sportId,
        // 8192 categoryId, 16384 tournamentId, 32768 userName, 65536 timeSpan. Example: mask 12288
        // = 4096 + 8192 nulls sportId and categoryId and keeps the rest. Higher bits have no
        // effect.
        this((mask & 1) != 0 ? null : placementFilter, (mask & 2) != 0 ? null : fullySettled, (mask & 4) != 0 ? null : orderBy, (mask & 8) != 0 ? null : jalvedorState, (mask & 16) != 0 ? null : ending, (mask & 32) != 0 ? null : totalOddsFrom, (mask & 64) != 0 ? null : totalOddsTo, (mask & 128) != 0 ? null : legCountMin, (mask & 256) != 0 ? null : legCountMax, (mask & 512) != 0 ? null : placeholder, (mask & 1024) != 0 ? null : jalvedorType, (mask & 2048) != 0 ? null : uniqueUsers, (mask & 4096) != 0 ? null : sportId, (mask & 8192) != 0 ? null : categoryId, (mask & 16384) != 0 ? null : tournamentId, (32768 & mask) != 0 ? null : userName, (mask & 65536) == 0 ? timeSpan : null);
    }

    public JalvedorRequestOptions(EvlaFenConfiguration.PlacementFilter placementFilter, Boolean fullySettled, OrderBy orderBy, JalvedorState jalvedorState, List ending, Double totalOddsFrom, Double totalOddsTo, Integer legCountMin, Integer legCountMax, Placeholder placeholder, List jalvedorType, Boolean uniqueUsers, List sportId, List categoryId, List tournamentId, List userName, String timeSpan, DefaultConstructorMarker marker) {
        // Forwards every argument as given; the marker only selects this overload.
        this(placementFilter, fullySettled, orderBy, jalvedorState, ending, totalOddsFrom, totalOddsTo, legCountMin, legCountMax, placeholder, jalvedorType, uniqueUsers, sportId, categoryId, tournamentId, userName, timeSpan);
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, with null fields shown as null.
        return "JalvedorRequestOptions(placementFilter=" + this.placementFilter + ", fullySettled=" + this.fullySettled + ", orderBy=" + this.orderBy + ", jalvedorState=" + this.jalvedorState + ", ending=" + this.ending + ", totalOddsFrom=" + this.totalOddsFrom + ", totalOddsTo=" + this.totalOddsTo + ", legCountMin=" + this.legCountMin + ", legCountMax=" + this.legCountMax + ", maximumSettlement=" + ((Object) null) + ", jalvedorType=" + this.jalvedorType + ", uniqueUsers=" + this.uniqueUsers + ", sportId=" + this.sportId + ", categoryId=" + this.categoryId + ", tournamentId=" + this.tournamentId + ", userName=" + this.userName + ", timeSpan=" + this.timeSpan + ')';
    }

    @Override
    public int hashCode() {
        EvlaFenConfiguration.PlacementFilter placementFilter = this.placementFilter;
        // A null field adds 0 before the running value is multiplied by 31, so options with every
        // field null hash to 0. Boolean.hashCode contributes 1231 for true and 1237 for false.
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
        // Boxed values and lists go through Intrinsics.areEqual, which is null-safe and otherwise
        // calls equals.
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

    /**
     * Held as a single constant per request, unlike ending and jalvedorType, which are lists.
     */
    public static enum JalvedorState {
        UNPLAYED,
        NOT_LOSING,
        LOSING,
        WINNING,
        WON,
        LOST;
    }

    /**
     * Several endings can be requested at once through the ending list.
     */
    public static enum Ending {
        H1,
        H3,
        TODAY,
        TOMORROW,
        TMW_PLUS_1,
        TMW_PLUS_2;
    }

    /**
     * One sort key per request; this class holds no sort direction.
     */
    public static enum OrderBy {
        ATTRACTIVITY,
        STAKE,
        ODDS,
        JALVEDOR_INSPIRATIONS,
        USER_IPS,
        WINNINGS;
    }

    public static final class Placeholder {
    }
}
