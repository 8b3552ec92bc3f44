/*
 * Two-variant state: MatchDetailLoading, a field-less singleton, and MatchDetailSuccess wrapping a
 * required MatchDetailModel. Only MatchDetailSuccess overrides equals, hashCode and toString, each
 * delegating to the wrapped model.
 */
package fortuna.feature.prematch.domain.usecase;

import fortuna.core.odds.data.MatchDetailModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MatchDetailState {
    public MatchDetailState() {
    }

    public MatchDetailState(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Identity equality only, so a fresh instance from the public constructor is a different value
     * from INSTANCE; instanceof matches both.
     */
    public static final class MatchDetailLoading extends MatchDetailState {
        public static final MatchDetailLoading INSTANCE = new MatchDetailLoading();

        public MatchDetailLoading() {
            super(null);
        }
    }

    public static final class MatchDetailSuccess extends MatchDetailState {
        /**
         * Copied from MatchDetailModel.$stable when this class initialises; it plays no part in
         * equality or hashing.
         */
        public static final int stableTag = MatchDetailModel.$stable;
        public final MatchDetailModel data;

        public MatchDetailSuccess(MatchDetailModel matchDetailModel) {
            super(null);
            Intrinsics.checkNotNullParameter(matchDetailModel, "data");
            this.data = matchDetailModel;
        }

        public final MatchDetailModel getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MatchDetailSuccess)) {
                return false;
            }
            // Two successes are equal when their models are equal under the model's own equals.
            if (!Intrinsics.areEqual(this.data, ((MatchDetailSuccess) obj).data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.data.hashCode();
        }

        @Override
        public String toString() {
            return "Succes(data=" + this.data + ")";
        }
    }

}
