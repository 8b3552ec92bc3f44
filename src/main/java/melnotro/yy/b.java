package melnotro.yy;

import melnotro.gz.PlatformImplementationsKt;
import melnotro.mz.Intrinsics;

public class b {
    public static final void a(Throwable throwable, Throwable exception) {
        Intrinsics.l(throwable, "<this>");
        Intrinsics.l(exception, "exception");
        // The same instance is skipped, because a Throwable cannot suppress itself.
        if (throwable != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }
    }
}
