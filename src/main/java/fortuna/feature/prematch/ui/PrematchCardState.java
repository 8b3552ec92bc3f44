/*
 * Immutable description of one card: a label, an OddMatrixState, an info-button flag, a
 * description, two callbacks that take OddBetParams, a stake-split title with its list of
 * StakeSplit entries, and an expand flag. Each stake-split entry is either EmptyStakeSplit,
 * holding only a label, or NotEmpty, holding a label, percentage, stake and ForegroundColor.
 * Equality covers every field, callbacks and list included, and hashCode folds the same fields in
 * the same order, so the two stay consistent.
 */
package fortuna.feature.prematch.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import melnotro.odds2.OddBetParams;
import melnotro.odds2.OddMatrixState;

import java.util.List;

public final class PrematchCardState {
    public final String description;
    public final boolean isExpandedByDefault;
    public final boolean isInfoButtonVisible;
    public final String label;
    public final OddMatrixState odds;
    /**
     * Both callbacks count towards equals and hashCode; unless the function objects override
     * equals they compare by identity, so rebuilding a state with new lambdas yields an unequal
     * state even when all data match.
     */
    public final Function1<OddBetParams, Unit> onClick;
    public final Function1<OddBetParams, Unit> onLongClick;
    public final List<StakeSplit> stakeSplit;
    public final String stakeSplitTitle;

    /**
     * Base of the two entry variants; the marker constructor only forwards so the variants can
     * call super(null).
     */
    public static abstract class StakeSplit {
        public StakeSplit() {
        }

        public StakeSplit(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Entry carrying only a required label; equality and hash come from that label alone.
         */
        public static final class EmptyStakeSplit extends StakeSplit {
            public final String label;

            public EmptyStakeSplit(String label) {
                super(null);
                Intrinsics.checkNotNullParameter(label, "label");
                this.label = label;
            }

            public final String getLabel() {
                return this.label;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof EmptyStakeSplit)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.label, ((EmptyStakeSplit) obj).label)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.label.hashCode();
            }

            @Override
            public String toString() {
                return "Empty(label=" + this.label + ")";
            }
        }

        /**
         * The constructor checks label and color for null but accepts any double for percentage
         * and stake, including negative values and NaN.
         */
        public static final class NotEmpty extends StakeSplit {
            public final ForegroundColor color;
            public final String label;
            public final double percentage;
            public final double stake;

            /**
             * Colour choice for an entry; equals compares it with != since each enum constant is
             * unique.
             */
            public enum ForegroundColor {
                CONTEXT_INFO_DARKER,
                CONTEXT_SECONDARY_DARKER,
                CONTEXT_PRIMARY
            }

            public NotEmpty(String label, double percentage, double stake, ForegroundColor color) {
                super(null);
                Intrinsics.checkNotNullParameter(label, "label");
                Intrinsics.checkNotNullParameter(color, "color");
                this.label = label;
                this.percentage = percentage;
                this.stake = stake;
                this.color = color;
            }

            public final ForegroundColor getColor() {
                return this.color;
            }

            public final String getLabel() {
                return this.label;
            }

            public final double getPercentage() {
                return this.percentage;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof NotEmpty)) {
                    return false;
                }
                NotEmpty notEmpty = (NotEmpty) obj;
                // Doubles are compared with Double.compare rather than ==, so NaN equals NaN and
                // 0.0 differs from -0.0; Double.hashCode follows the same rule, keeping hash and
                // equality consistent.
                if (!Intrinsics.areEqual(this.label, notEmpty.label) || Double.compare(this.percentage, notEmpty.percentage) != 0 || Double.compare(this.stake, notEmpty.stake) != 0 || this.color != notEmpty.color) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Fold order is label, percentage, stake, color, matching equals; color adds its
                // enum hashCode.
                return (((((this.label.hashCode() * 31) + Double.hashCode(this.percentage)) * 31) + Double.hashCode(this.stake)) * 31) + this.color.hashCode();
            }

            @Override
            public String toString() {
                return "NotEmpty(label=" + this.label + ", percentage=" + this.percentage + ", stake=" + this.stake + ", color=" + this.color + ")";
            }
        }
    }

    /**
     * Callbacks and the list arrive with wildcard types and are cast to the stored types; the
     * casts are unchecked and erased, so nothing is verified at run time. Every reference
     * parameter is null-checked; the two booleans take any value.
     */
    public PrematchCardState(String label, OddMatrixState odds, boolean isInfoButtonVisible, String description, Function1<? super OddBetParams, Unit> onClick, Function1<? super OddBetParams, Unit> onLongClick, String stakeSplitTitle, List<? extends StakeSplit> stakeSplit, boolean isExpandedByDefault) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(odds, "odds");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onLongClick, "onLongClick");
        Intrinsics.checkNotNullParameter(stakeSplitTitle, "stakeSplitTitle");
        Intrinsics.checkNotNullParameter(stakeSplit, "stakeSplit");
        this.label = label;
        this.odds = odds;
        this.isInfoButtonVisible = isInfoButtonVisible;
        this.description = description;
        this.onClick = (Function1<OddBetParams, Unit>) onClick;
        this.onLongClick = (Function1<OddBetParams, Unit>) onLongClick;
        this.stakeSplitTitle = stakeSplitTitle;
        // Stored by reference without copying, so the list's contents at comparison time decide
        // equality.
        this.stakeSplit = (List<StakeSplit>) stakeSplit;
        this.isExpandedByDefault = isExpandedByDefault;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getLabel() {
        return this.label;
    }

    public final OddMatrixState getOdds() {
        return this.odds;
    }

    public final Function1<OddBetParams, Unit> getOnClick() {
        return this.onClick;
    }

    public final Function1<OddBetParams, Unit> getOnLongClick() {
        return this.onLongClick;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrematchCardState)) {
            return false;
        }
        PrematchCardState prematchCardState = (PrematchCardState) obj;
        // Fields are compared in the constructor's parameter order and the first mismatch returns
        // false; the list uses List equality through each StakeSplit's equals.
        if (!Intrinsics.areEqual(this.label, prematchCardState.label) || !Intrinsics.areEqual(this.odds, prematchCardState.odds) || this.isInfoButtonVisible != prematchCardState.isInfoButtonVisible || !Intrinsics.areEqual(this.description, prematchCardState.description) || !Intrinsics.areEqual(this.onClick, prematchCardState.onClick) || !Intrinsics.areEqual(this.onLongClick, prematchCardState.onLongClick) || !Intrinsics.areEqual(this.stakeSplitTitle, prematchCardState.stakeSplitTitle) || !Intrinsics.areEqual(this.stakeSplit, prematchCardState.stakeSplit) || this.isExpandedByDefault != prematchCardState.isExpandedByDefault) {
            return false;
        }
        return true;
    }

    /**
     * Returns the stored list itself, so callers see any change made to it.
     */
    public final List<StakeSplit> getStakeSplit() {
        return this.stakeSplit;
    }

    public final String getStakeSplitTitle() {
        return this.stakeSplitTitle;
    }

    public final boolean isExpandedByDefault() {
        return this.isExpandedByDefault;
    }

    @Override
    public int hashCode() {
        // Nine-field 31-multiplier fold in the same order as equals; booleans add 1 or 0 and int
        // overflow wraps.
        return (((((((((((((((this.label.hashCode() * 31) + this.odds.hashCode()) * 31) + (this.isInfoButtonVisible ? 1 : 0)) * 31) + this.description.hashCode()) * 31) + this.onClick.hashCode()) * 31) + this.onLongClick.hashCode()) * 31) + this.stakeSplitTitle.hashCode()) * 31) + this.stakeSplit.hashCode()) * 31) + (this.isExpandedByDefault ? 1 : 0);
    }

    public final boolean isInfoButtonVisible() {
        return this.isInfoButtonVisible;
    }

    @Override
    public String toString() {
        return "PrematchCardState(label=" + this.label + ", odds=" + this.odds + ", isInfoButtonVisible=" + this.isInfoButtonVisible + ", description=" + this.description + ", onClick=" + this.onClick + ", onLongClick=" + this.onLongClick + ", stakeSplitTitle=" + this.stakeSplitTitle + ", stakeSplit=" + this.stakeSplit + ", isExpandedByDefault=" + this.isExpandedByDefault + ")";
    }
}
