package melnotro.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the call states below; data and message are set once in the constructor and never
 * change.
 */
public abstract class Outcome<T> {
    public final T data;
    public final String message;
    public static final OutcomeFactory factory = new OutcomeFactory(null);

    public static final class OutcomeFactory {
        public OutcomeFactory() {
        }

        public OutcomeFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final <T> Outcome<T> error(String str, Integer num) {
            return new Error(str, num);
        }

        /**
         * Bit 1 of i drops str to null and bit 2 drops num; e.g. i = 3 yields error(null, null).
         * obj is ignored.
         */
        public static Outcome errorDefaults(OutcomeFactory outcomeFactory, String str, Integer num, int i, Object obj) {
            if ((i & 1) != 0) {
                str = null;
            }
            if ((i & 2) != 0) {
                num = null;
            }
            return outcomeFactory.error(str, num);
        }

        public final <T> Outcome<T> loading() {
            return new Loading();
        }

        public final <T> Outcome<T> empty() {
            return new Empty();
        }

        public final <T> Outcome<T> success(T t) {
            return new Success(t);
        }

        public final <T> Outcome<T> failure() {
            return new Failure(null, null);
        }

        public final <T> Outcome<T> httpError(String str, Integer num) {
            return new Failure(str, num);
        }
    }

    /**
     * Static call forms of the factory, as the Kotlin callers write them.
     */
    public static <T> Outcome<T> success(T t) {
        return factory.success(t);
    }

    public static <T> Outcome<T> content(T t) {
        return factory.success(t);
    }

    public static <T> Outcome<T> error(String str, Integer num) {
        return factory.error(str, num);
    }

    public static <T> Outcome<T> error(String str) {
        return factory.error(str, null);
    }

    public static <T> Outcome<T> error() {
        return factory.error(null, null);
    }

    public static <T> Outcome<T> errorFactory(String str, Integer num) {
        return factory.error(str, num);
    }

    public static <T> Outcome<T> genericError() {
        return factory.error(null, null);
    }

    public static <T> Outcome<T> failure(String str) {
        return factory.error(str, null);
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
        public Success(T t) {
            super(t);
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

        public Error(String str, Integer num) {
            super(str, num);
        }
    }

    public static class Failure<T> extends Outcome<T> {
        public final String errorMessage;
        public final Integer httpStatus;

        public Failure(String str, Integer num) {
            // Mask 1 nulls the data, so a failure's data is always null while message keeps str.
            super(null, str, 1, null);
            this.errorMessage = str;
            this.httpStatus = num;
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
            String str = this.errorMessage;
            // Hash is 31 * hash(errorMessage) + hash(httpStatus), each null counting as 0; e.g.
            // both null gives 0.
            int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
            Integer num = this.httpStatus;
            return iHashCode + (num != null ? num.hashCode() : 0);
        }

        public String toString() {
            return "Error(msg=" + this.errorMessage + ", httpStatus=" + this.httpStatus + ")";
        }
    }

    /**
     * Does not override equals, so two Empty instances compare by identity and are never equal.
     */
    public static final class Empty<T> extends Outcome<T> {
        public Empty() {
            // Mask 3 nulls both data and message.
            super(null, null, 3, null);
        }
    }

    public Outcome(T t, String str) {
        this.data = t;
        this.message = str;
    }

    /**
     * Bit 1 of i nulls obj and bit 2 nulls str; e.g. Content passes 2, keeping its value but no
     * message.
     */
    public Outcome(Object obj, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : obj, (i & 2) != 0 ? null : str, null);
    }

    public Outcome(Object obj, String str, DefaultConstructorMarker defaultConstructorMarker) {
        this((T) obj, str);
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Like Empty: both fields are null and equality is by identity only.
     */
    public static class Loading2<T> extends Outcome<T> {
        public Loading2() {
            super(null, null, 3, null);
        }
    }

    public static class Content<T> extends Outcome<T> {
        public final T value;

        public Content(T t) {
            // Mask 2 keeps t as data and forces message to null.
            super(t, null, 2, null);
            this.value = t;
        }

        public final T getValue() {
            return this.value;
        }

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
            T t = this.value;
            if (t == null) {
                return 0;
            }
            // A null value hashes to 0, matching the null-safe equality above.
            return t.hashCode();
        }

        public String toString() {
            return "Data(content=" + this.value + ")";
        }
    }
}
