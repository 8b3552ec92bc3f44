/*
 * Represents a messages state as one of two subclasses: Idle, which carries nothing, or Loaded,
 * which carries a non-null list of web messages. Loaded compares, hashes and prints by that list
 * alone. As a result, two Loaded values built from different but equal lists count as the same
 * state.
 */
package melnotro.messages;

import fortuna.core.webmessage.model.WebMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class MessagesState {
    public static final class Idle extends MessagesState {
        /**
         * Idle overrides no equals, so two Idle objects are equal only when they are the same
         * object; sharing INSTANCE keeps comparisons between idle states true.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Loaded extends MessagesState {

        public final List<WebMessage> messages;

        public Loaded(List<WebMessage> messages) {
            super(null);
            // Passing null fails at once with an exception that names the messages parameter.
            Intrinsics.checkNotNullParameter(messages, "messages");
            this.messages = messages;
        }

        public final List<WebMessage> getMessages() {
            return this.messages;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Loaded)) {
                return false;
            }
            Loaded loaded = (Loaded) other;
            // Intrinsics.areEqual delegates to the list's equals, so equality is element by
            // element and in order, not by list identity.
            if (!Intrinsics.areEqual(this.messages, loaded.messages)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.messages.hashCode();
        }

        @Override
        public String toString() {
            return "Loaded(messages=" + this.messages + ')';
        }
    }

    public MessagesState() {
    }

    // Used by the subclasses; the marker argument is ignored.
    public MessagesState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
