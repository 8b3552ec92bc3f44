/*
 * Four stateless message kinds: empty, error, loading and retry. Each has a shared INSTANCE. With
 * no fields and no equals override, they are told apart by type. A freshly constructed one is not
 * equal to its INSTANCE, because Object.equals compares identity.
 */
package melnotro.livemodel;

public abstract class LiveDetailMessage {

    public static final class EmptyMessage extends LiveDetailMessage {
        public static final EmptyMessage INSTANCE = new EmptyMessage();

        public EmptyMessage() {
            super(null);
        }
    }

    public static final class ErrorMessage extends LiveDetailMessage {
        public static final ErrorMessage INSTANCE = new ErrorMessage();

        public ErrorMessage() {
            super(null);
        }
    }

    public static final class LoadingMessage extends LiveDetailMessage {
        public static final LoadingMessage INSTANCE = new LoadingMessage();

        public LoadingMessage() {
            super(null);
        }
    }

    public static final class RetryMessage extends LiveDetailMessage {
        public static final RetryMessage INSTANCE = new RetryMessage();

        public RetryMessage() {
            super(null);
        }
    }

    public LiveDetailMessage() {
    }

    /**
     * Ignores the marker and runs the no-argument constructor. Every subclass calls this overload
     * with null.
     */
    public LiveDetailMessage(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
