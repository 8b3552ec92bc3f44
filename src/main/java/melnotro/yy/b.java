/*
 * Records exception as suppressed on throwable through Kotlin's platform implementations, skipping
 * it when both are the same object, since a throwable cannot suppress itself.
 */
package melnotro.yy;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.Intrinsics;

public class b {
    public static final void a(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }
    }
}
