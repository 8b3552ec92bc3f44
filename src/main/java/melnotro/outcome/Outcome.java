/*
 * Lists six request states, idle, loading, success, failure, empty and cancelled, as subclasses
 * that carry no data. Each subclass exposes a shared INSTANCE. Subclasses reach the no-argument
 * constructor by passing null to the marker constructor.
 */
package melnotro.outcome;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Outcome {

    public static final class Idle extends Outcome {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Loading2 extends Outcome {
        public static final Loading2 INSTANCE = new Loading2();

        public Loading2() {
            super(null);
        }
    }

    public static final class Success extends Outcome {
        public static final Success INSTANCE = new Success();

        public Success() {
            super(null);
        }
    }

    public static final class Failure extends Outcome {
        public static final Failure INSTANCE = new Failure();

        public Failure() {
            super(null);
        }
    }

    public static final class Empty extends Outcome {
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }

    public static final class Cancelled extends Outcome {
        public static final Cancelled INSTANCE = new Cancelled();

        public Cancelled() {
            super(null);
        }
    }

    /**
     * The argument is ignored; the constructor only forwards, so subclasses can call it with null.
     */
    public Outcome(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public Outcome() {
    }
}
