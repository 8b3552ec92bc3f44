package melnotro.logging;

import melnotro.mz.Intrinsics;
import melnotro.util.Unit;

/**
 * Sends each message with the tag when one is given, and untagged otherwise.
 */
public final class ConsoleLogger implements Logger {

    @Override
    public void logDebug(String message, String tag) {
        Intrinsics.checkNotNullParameter(message, "message");

        // unit stays null only when tag is null, so exactly one of the two calls runs.
        Unit unit = null;
        if (tag != null) {
            melnotro.y40.a_2.c(tag).a(message);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            melnotro.y40.a_2.a(message);
        }
    }

    @Override
    public void logWarning(String message, String tag) {
        Intrinsics.checkNotNullParameter(message, "message");

        Unit unit = null;
        if (tag != null) {
            melnotro.y40.a_2.c(tag).c(message);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            melnotro.y40.a_2.d(message);
        }
    }

    /**
     * message is not null-checked here, because e$default can pass null for both it and the error.
     */
    @Override
    public void logError(Throwable e, String message, String tag) {
        Unit unit = null;
        if (tag != null) {
            melnotro.y40.a_2.c(tag).b(e, message);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            melnotro.y40.a_2.b(e, message);
        }
    }
}
