/*
 * Holds the result of an operation as either Success, which carries a value that may be null, or
 * Failure, which carries a non-null exception. Both classes take equality, hash and text from
 * their single carried field.
 */
package melnotro.result2;

import kotlin.jvm.internal.Intrinsics;

public interface Result2<T> {
    /**
     * Failure implements the raw Result2, so one Failure fits a Result2 of any value type without
     * a type argument.
     */
    final class Failure implements Result2 {

        public final Exception exception;

        public Failure(Exception exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public final Exception getException() {
            return this.exception;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Failure)) {
                return false;
            }
            Failure failure = (Failure) other;
            // Throwable does not override equals, so unless the exception class does, two Failures
            // are equal only when they wrap the same exception object.
            if (!Intrinsics.areEqual(this.exception, failure.exception)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(exception=" + this.exception + ')';
        }
    }

    final class Success<T> implements Result2<T> {

        public final T value;

        /**
         * There is no null check, so Success(null) is a valid success; hashCode maps its null
         * value to 0.
         */
        public Success(T value) {
            this.value = value;
        }

        /**
         * Builds a new Success from the argument alone; the receiver and its value are left
         * unchanged.
         */
        public final Success<T> withValue(T t) {
            return new Success<>(t);
        }

        public final T getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            if (!Intrinsics.areEqual(this.value, success.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T t = this.value;
            return t == null ? 0 : t.hashCode();
        }

        @Override
        public String toString() {
            return "Success(value=" + this.value + ')';
        }
    }
}
