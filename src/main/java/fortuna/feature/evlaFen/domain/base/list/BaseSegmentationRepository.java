/*
 * Keeps one Segmentation, a sort type plus a Filters set, through ValueStore and gives it back
 * from load. Filters holds the user's choices and, when it is built, derives maxTotalOdd and
 * maxNumberOfLegs from the upper ends of its two ranges. Segmentation works out once, in its
 * constructor, whether any filter differs from its default, and countActiveFilters uses the same
 * tests to count them. Every copy goes through a constructor, so the derived values are always
 * worked out again from the new fields. The defaults are odds 1.0 to 101.0, legs 1.0 to 11.0, null
 * or empty selections and timeSpan ALL.
 */
package fortuna.feature.evlaFen.domain.base.list;

import fortuna.feature.evlaFen.model.Jalvedor;
import fortuna.feature.evlaFen.model.JalvedorRequestOptions;
import fortuna.feature.evlaFen.model.EvlaFenConfiguration.PlacementFilter;
import fortuna.feature.evlaFen.presentation.TimeSpanTopBettors;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import melnotro.result2.ValueStore;
import melnotro.search.SearchSportResult;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

/**
 * Holds at most one Segmentation; BaseSegmentationUseCase treats a null result from load as no
 * stored type.
 */
public interface BaseSegmentationRepository extends ValueStore<BaseSegmentationRepository.Segmentation> {

    /**
     * Immutable filter set. Odds and legs default to RangesKt.rangeTo(1.0, 101.0) and RangesKt.rangeTo(1.0, 11.0), and those
     * defaults count as "no filter" in Segmentation.
     */
    public static final class Filters {
        /**
         * Null and empty both mean no type filter in Segmentation.
         */
        public final List<Jalvedor.JalvedorType> jalvedorType;
        /**
         * Nullable, but a null range counts as an active filter in Segmentation.
         */
        public final ClosedFloatingPointRange<Double> jalvedorTotalOdd;
        /**
         * Null means no settlement status filter.
         */
        public final JalvedorRequestOptions.JalvedorState jalvedorTicketSettlementStatus;
        public final List<JalvedorRequestOptions.Ending> jalvedorLastLegStart;
        /**
         * Leg counts are held as doubles; maxNumberOfLegs truncates the upper end to an int.
         */
        public final ClosedFloatingPointRange<Double> numberOfLegs;
        public final PlacementFilter placementFilter;
        /**
         * Never null, since every constructor checks it; empty means no sport or league filter.
         */
        public final List<SearchSportResult> sportsLeaguesAutocomplete;
        public final List<String> usernameFilter;
        /**
         * Never null; ALL is the value that counts as no filter.
         */
        public final TimeSpanTopBettors timeSpan;
        /**
         * Derived in the constructor and null when there is no upper limit; equals and hashCode
         * leave it out.
         */
        public final Double maxTotalOdd;
        public final Integer maxNumberOfLegs;

        public Filters() {
            // A mask of 511 has the low nine bits set, so all nine parameters take their defaults.
            this(null, null, null, null, null, null, null, null, null, 511, null);
        }

        /**
         * A set bit keeps the current field and a clear bit takes the argument; for example, a
         * mask of 510 replaces only jalvedorTotalOdd and keeps the other eight fields.
         */
        public static Filters copy$default(Filters filters, ClosedFloatingPointRange jalvedorTotalOdd, ClosedFloatingPointRange numberOfLegs, List jalvedorType, List jalvedorLastLegStart, JalvedorRequestOptions.JalvedorState jalvedorState, PlacementFilter placementFilter, List sportsLeaguesAutocomplete, List usernameFilter, TimeSpanTopBettors timeSpanTopBettors, int i, Object obj) {
            return filters.copy((i & 1) != 0 ? filters.jalvedorTotalOdd : jalvedorTotalOdd, (i & 2) != 0 ? filters.numberOfLegs : numberOfLegs, (i & 4) != 0 ? filters.jalvedorType : jalvedorType, (i & 8) != 0 ? filters.jalvedorLastLegStart : jalvedorLastLegStart, (i & 16) != 0 ? filters.jalvedorTicketSettlementStatus : jalvedorState, (i & 32) != 0 ? filters.placementFilter : placementFilter, (i & 64) != 0 ? filters.sportsLeaguesAutocomplete : sportsLeaguesAutocomplete, (i & 128) != 0 ? filters.usernameFilter : usernameFilter, (i & 256) != 0 ? filters.timeSpan : timeSpanTopBettors);
        }

        /**
         * Builds a new Filters instead of changing this one, so the max values follow the new
         * ranges; throws on a null list or a null timeSpan.
         */
        public final Filters copy(ClosedFloatingPointRange<Double> jalvedorTotalOdd, ClosedFloatingPointRange<Double> numberOfLegs, List<? extends Jalvedor.JalvedorType> jalvedorType, List<? extends JalvedorRequestOptions.Ending> jalvedorLastLegStart, JalvedorRequestOptions.JalvedorState jalvedorState, PlacementFilter placementFilter, List<SearchSportResult> sportsLeaguesAutocomplete, List<String> usernameFilter, TimeSpanTopBettors timeSpanTopBettors) {
            Intrinsics.checkNotNullParameter(sportsLeaguesAutocomplete, "sportsLeaguesAutocomplete");
            Intrinsics.checkNotNullParameter(usernameFilter, "usernameFilter");
            Intrinsics.checkNotNullParameter(timeSpanTopBettors, "timeSpan");
            return new Filters(jalvedorTotalOdd, numberOfLegs, jalvedorType, jalvedorLastLegStart, jalvedorState, placementFilter, sportsLeaguesAutocomplete, usernameFilter, timeSpanTopBettors);
        }

        /**
         * maxTotalOdd and maxNumberOfLegs are left out because they follow from jalvedorTotalOdd
         * and numberOfLegs.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Filters)) {
                return false;
            }
            Filters filters = (Filters) obj;
            // Enum fields are compared by identity and the rest with null-tolerant areEqual.
            if (Intrinsics.areEqual(this.jalvedorTotalOdd, filters.jalvedorTotalOdd) && Intrinsics.areEqual(this.numberOfLegs, filters.numberOfLegs) && Intrinsics.areEqual(this.jalvedorType, filters.jalvedorType) && Intrinsics.areEqual(this.jalvedorLastLegStart, filters.jalvedorLastLegStart) && this.jalvedorTicketSettlementStatus == filters.jalvedorTicketSettlementStatus && this.placementFilter == filters.placementFilter && Intrinsics.areEqual(this.sportsLeaguesAutocomplete, filters.sportsLeaguesAutocomplete) && Intrinsics.areEqual(this.usernameFilter, filters.usernameFilter) && this.timeSpan == filters.timeSpan) {
                return true;
            }
            return false;
        }

        public final List<JalvedorRequestOptions.Ending> getJalvedorLastLegStart() {
            return this.jalvedorLastLegStart;
        }

        public final JalvedorRequestOptions.JalvedorState getJalvedorTicketSettlementStatus() {
            return this.jalvedorTicketSettlementStatus;
        }

        public final ClosedFloatingPointRange<Double> getJalvedorTotalOdd() {
            return this.jalvedorTotalOdd;
        }

        public final List<Jalvedor.JalvedorType> getJalvedorType() {
            return this.jalvedorType;
        }

        public final Integer getMaxNumberOfLegs() {
            return this.maxNumberOfLegs;
        }

        public final Double getMaxTotalOdd() {
            return this.maxTotalOdd;
        }

        public final ClosedFloatingPointRange<Double> getNumberOfLegs() {
            return this.numberOfLegs;
        }

        public final PlacementFilter getPlacementFilter() {
            return this.placementFilter;
        }

        public final List<SearchSportResult> getSportsLeaguesAutocomplete() {
            return this.sportsLeaguesAutocomplete;
        }

        public final TimeSpanTopBettors getTimeSpan() {
            return this.timeSpan;
        }

        public final List<String> getUsernameFilter() {
            return this.usernameFilter;
        }

        public int hashCode() {
            // Uses the same nine fields as equals, so equal filters give equal hashes; a null
            // field adds 0.
            ClosedFloatingPointRange<Double> dVar = this.jalvedorTotalOdd;
            int i = 0;
            int hashCode = (dVar == null ? 0 : dVar.hashCode()) * 31;
            ClosedFloatingPointRange<Double> dVar2 = this.numberOfLegs;
            int hashCode2 = (hashCode + (dVar2 == null ? 0 : dVar2.hashCode())) * 31;
            List<Jalvedor.JalvedorType> list = this.jalvedorType;
            int hashCode3 = (hashCode2 + (list == null ? 0 : list.hashCode())) * 31;
            List<JalvedorRequestOptions.Ending> list2 = this.jalvedorLastLegStart;
            int hashCode4 = (hashCode3 + (list2 == null ? 0 : list2.hashCode())) * 31;
            JalvedorRequestOptions.JalvedorState jalvedorState = this.jalvedorTicketSettlementStatus;
            int hashCode5 = (hashCode4 + (jalvedorState == null ? 0 : jalvedorState.hashCode())) * 31;
            PlacementFilter placementFilter = this.placementFilter;
            if (placementFilter != null) {
                i = placementFilter.hashCode();
            }
            // These three fields are never null, so they are hashed without a check.
            return ((((((hashCode5 + i) * 31) + this.sportsLeaguesAutocomplete.hashCode()) * 31) + this.usernameFilter.hashCode()) * 31) + this.timeSpan.hashCode();
        }

        public String toString() {
            // Leaves out the two derived max fields, as equals does.
            return "Filters(jalvedorTotalOdd=" + this.jalvedorTotalOdd + ", numberOfLegs=" + this.numberOfLegs + ", jalvedorType=" + this.jalvedorType + ", jalvedorLastLegStart=" + this.jalvedorLastLegStart + ", jalvedorTicketSettlementStatus=" + this.jalvedorTicketSettlementStatus + ", placementFilter=" + this.placementFilter + ", sportsLeaguesAutocomplete=" + this.sportsLeaguesAutocomplete + ", usernameFilter=" + this.usernameFilter + ", timeSpan=" + this.timeSpan + ")";
        }

        /**
         * The ranges may be null; the two lists and the timeSpan throw if null.
         */
        public Filters(ClosedFloatingPointRange<Double> jalvedorTotalOdd, ClosedFloatingPointRange<Double> numberOfLegs, List<? extends Jalvedor.JalvedorType> jalvedorType, List<? extends JalvedorRequestOptions.Ending> jalvedorLastLegStart, JalvedorRequestOptions.JalvedorState jalvedorState, PlacementFilter placementFilter, List<SearchSportResult> sportsLeaguesAutocomplete, List<String> usernameFilter, TimeSpanTopBettors timeSpanTopBettors) {
            Double totalOddMax;
            Integer maxLegs = null;
            Intrinsics.checkNotNullParameter(sportsLeaguesAutocomplete, "sportsLeaguesAutocomplete");
            Intrinsics.checkNotNullParameter(usernameFilter, "usernameFilter");
            Intrinsics.checkNotNullParameter(timeSpanTopBettors, "timeSpan");
            this.jalvedorTotalOdd = jalvedorTotalOdd;
            this.numberOfLegs = numberOfLegs;
            this.jalvedorType = (List<Jalvedor.JalvedorType>) jalvedorType;
            this.jalvedorLastLegStart = (List<JalvedorRequestOptions.Ending>) jalvedorLastLegStart;
            this.jalvedorTicketSettlementStatus = jalvedorState;
            this.placementFilter = placementFilter;
            this.sportsLeaguesAutocomplete = sportsLeaguesAutocomplete;
            this.usernameFilter = usernameFilter;
            this.timeSpan = timeSpanTopBettors;
            // An upper bound at the default maximum (101 odds, 11 legs) means no limit
            if (jalvedorTotalOdd != null) {
                totalOddMax = Double.valueOf(((Number) jalvedorTotalOdd.getEndInclusive()).doubleValue());
            } else {
                totalOddMax = null;
            }
            // For example, an upper bound of 50.0 gives maxTotalOdd 50.0, while 101.0 or more gives null.
            this.maxTotalOdd = (totalOddMax == null || !(totalOddMax.doubleValue() < 101.0d)) ? null : totalOddMax;
            if (numberOfLegs != null) {
                // The upper end is cut to an int before the test, so 10.5 gives maxNumberOfLegs
                // 10, while 11.0 or more gives null.
                Integer legs = Integer.valueOf((int) ((Number) numberOfLegs.getEndInclusive()).doubleValue());
                if (legs.intValue() < 11) {
                    maxLegs = legs;
                }
            }
            this.maxNumberOfLegs = maxLegs;
        }

        public Filters(ClosedFloatingPointRange jalvedorTotalOdd, ClosedFloatingPointRange numberOfLegs, List jalvedorType, List jalvedorLastLegStart, JalvedorRequestOptions.JalvedorState jalvedorState, PlacementFilter placementFilter, List sportsLeaguesAutocomplete, List usernameFilter, TimeSpanTopBettors timeSpanTopBettors, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bits 1 and 2 give the ranges 1.0 to 101.0 and 1.0 to 11.0, bits 4 to 32 give null,
            // bits 64 and 128 give empty lists, and bit 256 gives ALL.
            this((i & 1) != 0 ? RangesKt.rangeTo(1.0d, 101.0d) : jalvedorTotalOdd, (i & 2) != 0 ? RangesKt.rangeTo(1.0d, 11.0d) : numberOfLegs, (i & 4) != 0 ? null : jalvedorType, (i & 8) != 0 ? null : jalvedorLastLegStart, (i & 16) != 0 ? null : jalvedorState, (i & 32) != 0 ? null : placementFilter, (i & 64) != 0 ? CollectionsKt.emptyList() : sportsLeaguesAutocomplete, (i & 128) != 0 ? CollectionsKt.emptyList() : usernameFilter, (i & 256) != 0 ? TimeSpanTopBettors.ALL : timeSpanTopBettors);
        }
    }

    /**
     * The sort order of a segmentation; Segmentation accepts a null type.
     */
    public enum SegmentationType {
        STAKE,
        ATTRACTIVITY,
        ODDS,
        JALVEDOR_INSPIRATIONS,
        TOP_BETTORS,
        WINNINGS
    }

    /**
     * May return null when nothing has been stored yet.
     */
    Segmentation load();

    /**
     * Pairs a possibly null sort type with a non-null Filters; filtered is fixed when the object
     * is built.
     */
    public static final class Segmentation {
        public final Filters filters;
        /**
         * False only when every filter has its default, which is also exactly when
         * countActiveFilters returns 0.
         */
        public final boolean filtered;
        public final SegmentationType segmentationType;

        public Segmentation(SegmentationType segmentationType, Filters filters) {
            boolean filtered;
            Intrinsics.checkNotNullParameter(filters, "filters");
            this.segmentationType = segmentationType;
            this.filters = filters;
            // Filtered unless every filter is at its default
            if (Intrinsics.areEqual(filters.getJalvedorTotalOdd() != null ? filters.getJalvedorTotalOdd().getStart() : null, 1.0d) && ((Number) filters.getJalvedorTotalOdd().getEndInclusive()).doubleValue() == 101.0d) {
                if (Intrinsics.areEqual(filters.getNumberOfLegs() != null ? filters.getNumberOfLegs().getStart() : null, 1.0d) && ((Number) filters.getNumberOfLegs().getEndInclusive()).doubleValue() == 11.0d) {
                    // Starts as true and is cleared only when every remaining filter is at its
                    // default.
                    filtered = true;
                    Collection jalvedorType = filters.getJalvedorType();
                    if (jalvedorType == null || jalvedorType.isEmpty()) {
                        Collection jalvedorLastLegStart = filters.getJalvedorLastLegStart();
                        // Any non-default value below leaves filtered true.
                        if ((jalvedorLastLegStart == null || jalvedorLastLegStart.isEmpty()) && filters.getJalvedorTicketSettlementStatus() == null && filters.getPlacementFilter() == null && filters.getUsernameFilter().isEmpty() && filters.getTimeSpan() == TimeSpanTopBettors.ALL && filters.getSportsLeaguesAutocomplete().isEmpty()) {
                            filtered = false;
                        }
                    }
                    this.filtered = filtered;
                    return;
                }
            }
            // Reached when either range is null or differs from its default.
            filtered = true;
            this.filtered = filtered;
        }

        /**
         * Counts one per non-default filter, using the same tests as the constructor. Example:
         * odds upper value 50, two jalvedor types and a timeSpan other than ALL give 3.
         */
        public final int countActiveFilters() {
            boolean totalOddSet;
            boolean sportsSet = true;
            // A null range counts as active because its null start is not equal to 1.0, and the ||
            // means the upper end is never read from a null range.
            if (!Intrinsics.areEqual(this.filters.getJalvedorTotalOdd() != null ? this.filters.getJalvedorTotalOdd().getStart() : null, 1.0d) || ((Number) this.filters.getJalvedorTotalOdd().getEndInclusive()).doubleValue() != 101.0d) {
                totalOddSet = true;
            } else {
                totalOddSet = false;
            }
            int count = totalOddSet ? 1 : 0;
            if (!Intrinsics.areEqual(this.filters.getNumberOfLegs() != null ? this.filters.getNumberOfLegs().getStart() : null, 1.0d) || ((Number) this.filters.getNumberOfLegs().getEndInclusive()).doubleValue() != 11.0d) {
                count++;
            }
            Collection jalvedorType = this.filters.getJalvedorType();
            if (jalvedorType != null && !jalvedorType.isEmpty()) {
                count++;
            }
            Collection jalvedorLastLegStart = this.filters.getJalvedorLastLegStart();
            if (jalvedorLastLegStart != null && !jalvedorLastLegStart.isEmpty()) {
                count++;
            }
            if (this.filters.getJalvedorTicketSettlementStatus() != null) {
                count++;
            }
            if (this.filters.getPlacementFilter() != null) {
                count++;
            }
            if (!this.filters.getUsernameFilter().isEmpty()) {
                count++;
            }
            if (this.filters.getTimeSpan() != TimeSpanTopBettors.ALL) {
                count++;
            }
            // The sports filter is counted last, through sportsSet, once the other eight checks
            // are done.
            if (this.filters.getSportsLeaguesAutocomplete().isEmpty()) {
                sportsSet = false;
            }
            if (sportsSet) {
                return count + 1;
            }
            return count;
        }

        public static Segmentation copy$default(Segmentation segmentation, SegmentationType segmentationType, Filters filters, int i, Object obj) {
            // As in Filters.copy$default, a set bit keeps the current value: bit 1 keeps the type
            // and bit 2 keeps the filters.
            if ((i & 1) != 0) {
                segmentationType = segmentation.segmentationType;
            }
            if ((i & 2) != 0) {
                filters = segmentation.filters;
            }
            return segmentation.copy(segmentationType, filters);
        }

        public final Segmentation copy(SegmentationType segmentationType, Filters filters) {
            Intrinsics.checkNotNullParameter(filters, "filters");
            // Runs the constructor again, so filtered matches the new filters.
            return new Segmentation(segmentationType, filters);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Segmentation)) {
                return false;
            }
            Segmentation segmentation = (Segmentation) obj;
            // filtered is not compared because it follows from filters.
            if (this.segmentationType == segmentation.segmentationType && Intrinsics.areEqual(this.filters, segmentation.filters)) {
                return true;
            }
            return false;
        }

        public final Filters getFilters() {
            return this.filters;
        }

        public final SegmentationType getSegmentationType() {
            return this.segmentationType;
        }

        public int hashCode() {
            SegmentationType segmentationType2 = this.segmentationType;
            // A null type adds 0; filters is never null.
            return ((segmentationType2 == null ? 0 : segmentationType2.hashCode()) * 31) + this.filters.hashCode();
        }

        public final boolean isFiltered() {
            return this.filtered;
        }

        public String toString() {
            return "Segmentation(type=" + this.segmentationType + ", filters=" + this.filters + ")";
        }

        public Segmentation(SegmentationType segmentationType, Filters filters, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 2 builds an all-default Filters through mask 511, so the result has filtered
            // false.
            this(segmentationType, (i & 2) != 0 ? new Filters(null, null, null, null, null, null, null, null, null, 511, null) : filters);
        }
    }
}
