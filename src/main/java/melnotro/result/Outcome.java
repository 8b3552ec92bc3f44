/*
 * Models an operation's result as a class hierarchy. Content and its Success subclass carry a
 * value; Failure and its Error subclass carry a message and an optional HTTP status; Empty and
 * Loading carry nothing. The base data and message fields are filled through a mask constructor
 * that nulls fields by bit. OutcomeFactory, held in the static factory field, builds each kind,
 * and the static helpers forward to it.
 */
package melnotro.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Outcome<T> {
    public final T data;
    public final String message;
    /**
     * One shared factory; every static helper below delegates to it.
     */
    public static final OutcomeFactory factory = new OutcomeFactory(null);

    public static final class OutcomeFactory {
        public OutcomeFactory() {
        }

        public OutcomeFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns an Error, whose data is null and whose message is stored both as the base
         * message and as errorMessage.
         */
        public final <T> Outcome<T> error(String message, Integer httpStatus) {
            return new Error(message, httpStatus);
        }

        /**
         * Bit 1 of mask drops message to null and bit 2 drops httpStatus; e.g. mask 3 yields
         * error(null, null). marker is ignored.
         */
        public static Outcome errorDefaults(OutcomeFactory outcomeFactory, String message, Integer httpStatus, int mask, Object marker) {
            if ((mask & 1) != 0) {
                message = null;
            }
            if ((mask & 2) != 0) {
                httpStatus = null;
            }
            return outcomeFactory.error(message, httpStatus);
        }

        /**
         * Loading and Empty do not override equals, so two results from separate calls compare
         * equal only if they are the same object.
         */
        public final <T> Outcome<T> loading() {
            return new Loading();
        }

        public final <T> Outcome<T> empty() {
            return new Empty();
        }

        public final <T> Outcome<T> success(T value) {
            return new Success(value);
        }

        /**
         * Builds a plain Failure rather than an Error. Failure.equals accepts any Failure, so
         * failure() equals error(null, null).
         */
        public final <T> Outcome<T> failure() {
            return new Failure(null, null);
        }

        public final <T> Outcome<T> httpError(String message, Integer httpStatus) {
            return new Failure(message, httpStatus);
        }
    }

    /**
     * Static call forms of the factory, as the Kotlin callers write them.
     */
    public static <T> Outcome<T> success(T value) {
        return factory.success(value);
    }

    /**
     * Same result as success; both names build a Success.
     */
    public static <T> Outcome<T> content(T value) {
        return factory.success(value);
    }

    public static <T> Outcome<T> error(String message, Integer httpStatus) {
        return factory.error(message, httpStatus);
    }

    public static <T> Outcome<T> error(String message) {
        return factory.error(message, null);
    }

    public static <T> Outcome<T> error() {
        return factory.error(null, null);
    }

    public static <T> Outcome<T> errorFactory(String message, Integer httpStatus) {
        return factory.error(message, httpStatus);
    }

    public static <T> Outcome<T> genericError() {
        return factory.error(null, null);
    }

    /**
     * Unlike factory.failure, these static failure helpers build an Error through factory.error.
     */
    public static <T> Outcome<T> failure(String message) {
        return factory.error(message, null);
    }

    public static <T> Outcome<T> failure() {
        return factory.error(null, null);
    }

    public static <T> Outcome<T> empty() {
        return factory.empty();
    }

    public static <T> Outcome<T> loading() {
        return factory.loading();
    }

    /**
     * Names the Kotlin callers test and build the states by: Success is a Content, Loading a
     * Loading2 and Error a Failure.
     */
    public static final class Success<T> extends Content<T> {
        public Success(T value) {
            super(value);
        }
    }

    public static final class Loading<T> extends Loading2<T> {
        public Loading() {
        }
    }

    public static final class Error<T> extends Failure<T> {
        public Error() {
            super(null, null);
        }

        public Error(String message, Integer httpStatus) {
            super(message, httpStatus);
        }
    }

    /**
     * Equality and hash use only errorMessage and httpStatus, so an Error and a plain Failure with
     * the same fields are equal.
     */
    public static class Failure<T> extends Outcome<T> {
        public final String errorMessage;
        public final Integer httpStatus;

        public Failure(String message, Integer httpStatus) {
            // Mask 1 nulls the data, so a failure's data is always null while message is kept.
            super(null, message, 1, null);
            this.errorMessage = message;
            this.httpStatus = httpStatus;
        }

        public final Integer getHttpStatus() {
            return this.httpStatus;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failure)) {
                return false;
            }
            Failure failure = (Failure) obj;
            if (!Intrinsics.areEqual(this.errorMessage, failure.errorMessage)) {
                return false;
            }
            return Intrinsics.areEqual(this.httpStatus, failure.httpStatus);
        }

        public int hashCode() {
            // A null field contributes 0. For example, a null message with status 404 gives 0*31 +
            // 404 = 404.
            int messageHash = (this.errorMessage == null ? 0 : this.errorMessage.hashCode()) * 31;
            return messageHash + (this.httpStatus != null ? this.httpStatus.hashCode() : 0);
        }

        public String toString() {
            // Both Failure and Error print with the "Error(" prefix.
            return "Error(msg=" + this.errorMessage + ", httpStatus=" + this.httpStatus + ")";
        }
    }

    public static final class Empty<T> extends Outcome<T> {
        public Empty() {
            // Mask 3 nulls both data and message, so an Empty exposes nothing.
            super(null, null, 3, null);
        }
    }

    /**
     * Stores both fields as given. The subclasses here reach it through the mask constructor, not
     * directly.
     */
    public Outcome(T data, String message) {
        this.data = data;
        this.message = message;
    }

    /**
     * Bit 1 of mask nulls data and bit 2 nulls message; e.g. Content passes 2, keeping its value
     * but no message.
     */
    public Outcome(Object data, String message, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : message, null);
    }

    public Outcome(Object data, String message, DefaultConstructorMarker defaultConstructorMarker) {
        // The marker argument is ignored, and data is cast to T without a runtime check.
        this((T) data, message);
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public static class Loading2<T> extends Outcome<T> {
        public Loading2() {
            // Like Empty, mask 3 leaves data and message null.
            super(null, null, 3, null);
        }
    }

    /**
     * The value is held twice, as the base data and as value, so getData and getValue return the
     * same object.
     */
    public static class Content<T> extends Outcome<T> {
        public final T value;

        public Content(T value) {
            // Mask 2 keeps value as data and forces message to null.
            super(value, null, 2, null);
            this.value = value;
        }

        public final T getValue() {
            return this.value;
        }

        /**
         * Any two Content instances, including Success, compare by value alone; message is not
         * compared and is always null here.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Content)) {
                return false;
            }
            return Intrinsics.areEqual(this.value, ((Content) obj).value);
        }

        public int hashCode() {
            // A null value hashes to 0, matching areEqual's treatment of two nulls as equal.
            if (this.value == null) {
                return 0;
            }
            return this.value.hashCode();
        }

        public String toString() {
            // Prints with the "Data(" prefix for both Content and Success.
            return "Data(content=" + this.value + ")";
        }
    }
}
