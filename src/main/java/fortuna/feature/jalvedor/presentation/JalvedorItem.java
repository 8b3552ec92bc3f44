/*
 * Wraps each kind of jalvedor list row around its state object and exposes a key and a content
 * type through getKey and getContentType. Each constructor null-checks the state, stores it, sets
 * a fixed content-type string, and then derives the key, either from that string or from an id
 * read off the state. Equality and hashing use only the state, because key and content type are
 * either constants or computed from the state when the item is built.
 */
package fortuna.feature.jalvedor.presentation;

import fortuna.core.jalvedor.ui.JalvedorLegState;
import fortuna.core.jalvedor.ui.StakeInputState;
import kotlin.jvm.internal.Intrinsics;
import app.payment.FinancialSummary;
import melnotro.jalvedor.state.BonusesState;
import melnotro.jalvedor.state.JalvedorLegHeaderState;
import app.jalvedor.ui.CombinationsState;
import app.jalvedor.ui.KeyedContent;

/**
 * One row of the jalvedor list. Bonuses, Combinations and Stake use their fixed content-type string
 * as key, so two items of one of those kinds share a key. Financials, Header2 and Leg take their
 * key from an id in their state.
 */
public interface JalvedorItem extends KeyedContent {
    final class Bonuses implements JalvedorItem {
        public final BonusesState state;
        public final Object key;
        public final Object contentType;

        /**
         * contentType must be assigned before key, because key is read back through
         * getContentType. With the two lines swapped, key would stay null.
         */
        public Bonuses(BonusesState bonusesState) {
            Intrinsics.checkNotNullParameter(bonusesState, "state");
            this.state = bonusesState;
            this.contentType = "bonuses";
            this.key = getContentType();
        }

        /**
         * Only state is compared. Key and contentType are the same constant for every Bonuses
         * item, so they could not tell two items apart.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Bonuses)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.state, ((Bonuses) other).state)) {
                return false;
            }
            return true;
        }

        @Override
        public Object getContentType() {
            return this.contentType;
        }

        @Override
        public Object getKey() {
            return this.key;
        }

        public final BonusesState getState() {
            return this.state;
        }

        public final int hashCode() {
            // Matches equals by hashing state alone, so equal Bonuses items always hash alike.
            return this.state.hashCode();
        }

        public final String toString() {
            return "Bonuses(state=" + this.state + ")";
        }
    }

    final class Combinations implements JalvedorItem {
        public final CombinationsState state;
        public final Object key;
        public final Object contentType;

        /**
         * Follows the same order as Bonuses: contentType is assigned first, so key receives the
         * combinations string rather than null.
         */
        public Combinations(CombinationsState combinationsState) {
            Intrinsics.checkNotNullParameter(combinationsState, "state");
            this.state = combinationsState;
            this.contentType = "combinations";
            this.key = getContentType();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Returns false for a Bonuses or any other item class even when the states might
            // compare equal, because the instanceof test comes first.
            if (!(other instanceof Combinations)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.state, ((Combinations) other).state)) {
                return false;
            }
            return true;
        }

        @Override
        public Object getContentType() {
            return this.contentType;
        }

        @Override
        public Object getKey() {
            return this.key;
        }

        public final CombinationsState getState() {
            return this.state;
        }

        public final int hashCode() {
            return this.state.hashCode();
        }

        public final String toString() {
            return "Combinations(state=" + this.state + ")";
        }
    }

    final class Financials implements JalvedorItem {
        public final FinancialSummary state;
        public final Object key;
        public final Object contentType;

        /**
         * key is read once from financialSummary.getId() here and is not refreshed later; a new
         * Financials is needed for a new id.
         */
        public Financials(FinancialSummary financialSummary) {
            Intrinsics.checkNotNullParameter(financialSummary, "state");
            this.state = financialSummary;
            this.contentType = "financials";
            this.key = financialSummary.getId();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Financials)) {
                return false;
            }
            // Key is not compared separately, because it was taken from the state that is compared
            // here.
            if (!Intrinsics.areEqual(this.state, ((Financials) other).state)) {
                return false;
            }
            return true;
        }

        @Override
        public Object getContentType() {
            return this.contentType;
        }

        @Override
        public Object getKey() {
            return this.key;
        }

        public final FinancialSummary getState() {
            return this.state;
        }

        public final int hashCode() {
            return this.state.hashCode();
        }

        public final String toString() {
            return "Financials(state=" + this.state + ")";
        }
    }

    final class Header2 implements JalvedorItem {
        public final JalvedorLegHeaderState state;
        public final Object key;
        public final Object contentType;

        /**
         * The content type "leg header" is distinct from Leg's "leg", so header and leg rows never
         * share a content type. The key comes from legHeaderState.getId().
         */
        public Header2(JalvedorLegHeaderState legHeaderState) {
            Intrinsics.checkNotNullParameter(legHeaderState, "state");
            this.state = legHeaderState;
            this.contentType = "leg header";
            this.key = legHeaderState.getId();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Header2)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.state, ((Header2) other).state)) {
                return false;
            }
            return true;
        }

        @Override
        public Object getContentType() {
            return this.contentType;
        }

        @Override
        public Object getKey() {
            return this.key;
        }

        public final JalvedorLegHeaderState getState() {
            return this.state;
        }

        public final int hashCode() {
            return this.state.hashCode();
        }

        public final String toString() {
            // The printed label is Header rather than the class name.
            return "Header(state=" + this.state + ")";
        }
    }

    final class Leg implements JalvedorItem {
        public final JalvedorLegState state;
        public final Object key;
        public final Object contentType;

        /**
         * key is the leg id from jalvedorLegState.getLegId(), so each leg row is keyed by its own
         * leg rather than by the shared string.
         */
        public Leg(JalvedorLegState jalvedorLegState) {
            Intrinsics.checkNotNullParameter(jalvedorLegState, "state");
            this.state = jalvedorLegState;
            this.contentType = "leg";
            this.key = jalvedorLegState.getLegId();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Leg)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.state, ((Leg) other).state)) {
                return false;
            }
            return true;
        }

        @Override
        public Object getContentType() {
            return this.contentType;
        }

        @Override
        public Object getKey() {
            return this.key;
        }

        public final JalvedorLegState getState() {
            return this.state;
        }

        public final int hashCode() {
            // Hashes state only, consistent with equals.
            return this.state.hashCode();
        }

        public final String toString() {
            return "Leg(state=" + this.state + ")";
        }
    }

    final class Stake implements JalvedorItem {
        public final StakeInputState state;
        public final Object key;
        public final Object contentType;

        /**
         * contentType is assigned before key for the same reason as in Bonuses, so key holds the
         * stake string.
         */
        public Stake(StakeInputState stakeInputState) {
            Intrinsics.checkNotNullParameter(stakeInputState, "state");
            this.state = stakeInputState;
            this.contentType = "stake";
            this.key = getContentType();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Stake)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.state, ((Stake) other).state)) {
                return false;
            }
            return true;
        }

        @Override
        public Object getContentType() {
            return this.contentType;
        }

        @Override
        public Object getKey() {
            return this.key;
        }

        public final StakeInputState getState() {
            return this.state;
        }

        public final int hashCode() {
            return this.state.hashCode();
        }

        public final String toString() {
            return "Stake(state=" + this.state + ")";
        }
    }
}
