/*
 * Static null guards that either hand the value back or throw, differing only in the exception
 * raised and how its message is formed.
 */
package melnotro.scoped;

public final class Preconditions {
    public static <T> void requireSet(T value, Class<T> type) {
        if (value == null) {
            // The message is the type's canonical name followed by "must be set".
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value != null) {
            return value;
        }
        throw new NullPointerException(message);
    }

    // Throws NullPointerException when value is null.
    public static <T> T requireNonNullInstance(T value) {
        // getClass() is called only for its implicit null check; its result is discarded.
        value.getClass();
        return value;
    }
}
