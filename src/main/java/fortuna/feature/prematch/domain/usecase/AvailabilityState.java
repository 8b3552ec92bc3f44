/*
 * Two-variant result: Available carries required CompetitionIds, while Unavailable carries nothing
 * and is used through its INSTANCE singleton.
 */
package fortuna.feature.prematch.domain.usecase;

import melnotro.competition.CompetitionIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AvailabilityState {
    public AvailabilityState() {
    }

    /**
     * Forwards to the no-argument constructor; the variants call it with super(null).
     */
    public AvailabilityState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Available extends AvailabilityState {
        public final CompetitionIds ids;

        public Available(CompetitionIds competitionIds) {
            super(null);
            Intrinsics.checkNotNullParameter(competitionIds, "ids");
            this.ids = competitionIds;
        }

        public final CompetitionIds getIds() {
            return this.ids;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Available)) {
                return false;
            }
            // Equality and hash depend only on ids, so two Available values with equal
            // CompetitionIds are interchangeable.
            if (!Intrinsics.areEqual(this.ids, ((Available) obj).ids)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.ids.hashCode();
        }

        @Override
        public String toString() {
            return "Available(ids=" + this.ids + ")";
        }
    }

    /**
     * No equals override: comparison is by identity, so a second Unavailable built with the public
     * constructor is not equal to INSTANCE, though an instanceof check still matches it.
     */
    public static final class Unavailable extends AvailabilityState {
        public static final Unavailable INSTANCE = new Unavailable();

        public Unavailable() {
            super(null);
        }
    }
}
