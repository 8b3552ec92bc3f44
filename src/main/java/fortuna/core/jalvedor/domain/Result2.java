/*
 * Models a loading operation as one of four states: Idle and Loading2 as shared singletons,
 * Failure carrying a non-null Exception, and Success carrying data that may be null. Failure and
 * Success compare by their payload, so two separately built instances with equal payloads are
 * equal; Idle and Loading2 do not override equals.
 */
package fortuna.core.jalvedor.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result2<T> {
    public Result2() {
    }

    public Result2(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Idle extends Result2 {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Loading2 extends Result2 {
        public static final Loading2 INSTANCE = new Loading2();

        public Loading2() {
            super(null);
        }
    }

    public static final class Failure extends Result2 {
        public final Exception exception;

        public Failure(Exception exception) {
            super(null);
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        /**
         * Mask bit 1 replaces the given exception with a RuntimeException whose message is Error;
         * with mask 0 the passed exception is kept and must be non-null.
         */
        public Failure(Exception exception, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? new RuntimeException("Error") : exception);
        }

        /**
         * Builds a Failure holding a fresh RuntimeException, so two no-argument Failures are not
         * equal, because RuntimeException compares by identity.
         */
        public Failure() {
            this(null, 1, null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failure)) {
                return false;
            }
            return Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
        }

        public final Exception getException() {
            return this.exception;
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            // Prints as Error(...) rather than Failure(...), so logs show that label.
            return "Error(exception=" + this.exception + ')';
        }
    }

    public static final class Success<T> extends Result2<T> {
        public final T data;

        public Success(T data) {
            super(null);
            this.data = data;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            return Intrinsics.areEqual(this.data, ((Success) obj).data);
        }

        public final T getData() {
            return this.data;
        }

        @Override
        public int hashCode() {
            // A null payload hashes to 0, which agrees with equals treating two null payloads as
            // equal.
            T value = this.data;
            if (value == null) {
                return 0;
            }
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "Data(data=" + this.data + ')';
        }
    }
}
