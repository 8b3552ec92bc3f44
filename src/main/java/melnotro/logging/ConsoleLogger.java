/*
 * Sends debug, warning and error messages to Timber, under the given tag when one is passed and
 * with Timber's default tagging otherwise.
 */
package melnotro.logging;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ConsoleLogger implements Logger {

    @Override
    public void logDebug(String message, String tag) {
        Intrinsics.checkNotNullParameter(message, "message");

        // unit stays null only when no tag was given, and that selects the untagged call below;
        // exactly one Timber call runs per message.
        Unit unit = null;
        if (tag != null) {
            timber.log.Timber.tag(tag).d(message);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            timber.log.Timber.d(message);
        }
    }

    @Override
    public void logWarning(String message, String tag) {
        Intrinsics.checkNotNullParameter(message, "message");

        Unit unit = null;
        if (tag != null) {
            timber.log.Timber.tag(tag).w(message);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            timber.log.Timber.w(message);
        }
    }

    /**
     * Unlike the other two methods, this one does not null-check the message, so the throwable and
     * message go to Timber as they are.
     */
    @Override
    public void logError(Throwable e, String message, String tag) {
        Unit unit = null;
        if (tag != null) {
            timber.log.Timber.tag(tag).e(e, message);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            timber.log.Timber.e(e, message);
        }
    }
}
