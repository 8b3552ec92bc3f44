/*
 * Gives callers the repository's stream of states for one live event, keyed by its integer id. The
 * state has two subtypes here: a shared empty marker and a loaded state that carries the event.
 * Callers collect the returned flow and branch on the subtype.
 */
package app.matchdetail;

import app.home.ContentRepository;

import fortuna.core.odds.data.LiveEvent;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observes the state of a live event by ID using the [ContentRepository].
 */
public final class EventStateProvider {

    public final ContentRepository repository;

    public EventStateProvider(ContentRepository contentRepository) {
        Intrinsics.checkNotNullParameter(contentRepository, "repository");
        this.repository = contentRepository;
    }

    /**
     * Delegates straight to the repository. Nothing here filters, maps or buffers the flow, so
     * every emission reaches the collector unchanged.
     */
    public final Flow<EventState> observeEvent(int eventId) {
        return this.repository.observeEvent(eventId);
    }

    /**
     * Base of the two states defined in this file. The constructor that takes a
     * DefaultConstructorMarker only forwards to the no-argument one, and both subclasses call it
     * with null.
     */
    public static abstract class EventState {

        public static final class EmptyState extends EventState {

            /**
             * Shared empty instance. EmptyState keeps Object's identity equals, so a separately
             * built EmptyState is not equal to this one.
             */
            public static final EventState.EmptyState INSTANCE = new EventState.EmptyState();

            public EmptyState() {
                super(null);
            }
        }

        public static final class LoadedState extends EventState {

            public static final int stable = 0;

            public final LiveEvent event;

            public LoadedState(LiveEvent liveEvent) {
                super(null);
                Intrinsics.checkNotNullParameter(liveEvent, "event");
                this.event = liveEvent;
            }

            public final LiveEvent getEvent() {
                return this.event;
            }

            /**
             * Two loaded states are equal when their events are equal by the event's own equals.
             * hashCode uses the same field, which keeps the equals and hashCode contract.
             */
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof EventStateProvider.EventState.LoadedState)) return false;
                EventStateProvider.EventState.LoadedState loadedState = (EventStateProvider.EventState.LoadedState) other;
                if (!Intrinsics.areEqual(this.event, loadedState.event)) return false;
                return true;
            }

            public int hashCode() {
                return this.event.hashCode();
            }

            public String toString() {
                return "Loaded(event=" + this.event + ")";
            }
        }

        public EventState() {
        }

        public EventState(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
