/*
 * Contract for a competitions store: observe() streams load states and refresh() reloads them as a
 * suspending call. A load state is the Idle singleton or Loaded with a list of competitions.
 * isEmptyState lets the UI show an empty view both before loading and after a load that found
 * nothing.
 */
package melnotro.home;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import app.home.model.Competition;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

public interface CompetitionRepository {
    Flow<LoadState> observe();

    Object refresh(Continuation<? super Unit> continuation);

    public static abstract class LoadState {

        /** True unless the competitions are loaded and there is at least one. */
        public final boolean isEmptyState() {
            // For example, Idle gives true, Loaded with an empty list gives true, and Loaded with
            // one competition gives false.
            return !(this instanceof Loaded) || ((Loaded) this).competitions.isEmpty();
        }

        public static final class Idle extends LoadState {
            /**
             * Idle carries no data, so callers can share this one instance instead of creating new
             * ones.
             */
            public static final Idle INSTANCE = new Idle();

            public Idle() {
                super(null);
            }
        }

        public static final class Loaded extends LoadState {
            public final List<Competition> competitions;

            public Loaded(List<Competition> list) {
                super(null);
                Intrinsics.checkNotNullParameter(list, "competitions");
                this.competitions = list;
            }

            public final List<Competition> getCompetitions() {
                return this.competitions;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                // Two Loaded states are equal when their lists are equal, so reloading an
                // identical list yields an equal state.
                if ((other instanceof Loaded) && Intrinsics.areEqual(this.competitions, ((Loaded) other).competitions)) {
                    return true;
                }
                return false;
            }

            public int hashCode() {
                return this.competitions.hashCode();
            }

            public String toString() {
                return "Loaded(competitions=" + this.competitions + ")";
            }
        }

        public LoadState() {
        }

        /**
         * The marker constructor only delegates to the no-argument constructor.
         */
        public LoadState(DefaultConstructorMarker marker) {
            this();
        }
    }
}
