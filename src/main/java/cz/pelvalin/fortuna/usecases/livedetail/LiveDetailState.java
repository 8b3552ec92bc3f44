/*
 * Models the states of a live match's statistics view as subclasses: idle, loading, unavailable,
 * and data carrying the loaded statistics. Idle, Loading and Unavailable do not override equals,
 * so two of them compare equal only when they are the same object, which makes their shared
 * INSTANCE objects the ones to use. Data compares and hashes by its wrapped statistics, so two
 * Data states with equal statistics count as the same state.
 */
package cz.pelvalin.fortuna.usecases.livedetail;

import app.matchdetail.MatchDetailStatistics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LiveDetailState {

    public static final class Idle extends LiveDetailState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Loading extends LiveDetailState {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    /** The statistics could not be loaded: any outcome other than content. */
    public static final class Unavailable extends LiveDetailState {
        public static final Unavailable INSTANCE = new Unavailable();

        public Unavailable() {
            super(null);
        }
    }

    /**
     * The value is checked non-null at construction, so equals and hashCode never meet a null
     * value.
     */
    public static final class Data extends LiveDetailState {
        public final MatchDetailStatistics<?> value;

        public Data(MatchDetailStatistics<?> value) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Data)) {
                return false;
            }
            Data data = (Data) other;
            if (!Intrinsics.areEqual(this.value, data.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            StringBuilder sb2 = new StringBuilder("Data(value=");
            sb2.append(this.value);
            sb2.append(')');
            return sb2.toString();
        }
    }

    public LiveDetailState() {
    }

    /**
     * Takes a marker that the subclasses pass as null and only delegates to the no-argument
     * constructor.
     */
    public LiveDetailState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
