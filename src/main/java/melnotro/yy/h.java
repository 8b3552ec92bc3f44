/*
 * Wraps a throwable in a Kotlin Result failure, and when handed such a failure rethrows the
 * exception it holds; any other value is ignored.
 */
package melnotro.yy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;

public final class h {
    public static final Object a(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    public static final void b(Object result) {
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable thrown) {
            // The unchecked generic cast in sneakyThrow lets checked exceptions escape without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
