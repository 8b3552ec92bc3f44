package fortuna.feature.menu.utils;

import melnotro.internal.Intrinsics;

/**
 * Unchecked, so it can be thrown without a throws clause.
 */
public final class CrashTestException extends RuntimeException {
    public CrashTestException(String message) {
        super(message);
        Intrinsics.l(message, "message");
    }
}
