/*
 * Implements ExceptionLogger by passing each non-null exception to the shared logger's logError,
 * with both further arguments set to null.
 */
package melnotro.reporting;

import fortuna.core.log.FortunaLogger;

import melnotro.logging.Logger;
import melnotro.logging2.ExceptionLogger;
import kotlin.jvm.internal.Intrinsics;

public final class ExceptionReporter implements ExceptionLogger {
    @Override
    public void logException(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        FortunaLogger.INSTANCE.logError(exception, null, null);
    }
}
