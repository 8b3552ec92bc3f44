/*
 * Unchecked exception; the message reaches RuntimeException first, then a null message is
 * rejected.
 */
package fortuna.feature.menu.utils;

import kotlin.jvm.internal.Intrinsics;

public final class CrashTestException extends RuntimeException {
    public CrashTestException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
