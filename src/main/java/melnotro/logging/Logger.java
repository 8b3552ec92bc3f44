/*
 * Logging contract with debug, warning and error levels, each taking an optional tag, plus static
 * helpers that write to the file logger. The nested Log class fills in omitted arguments: a bit
 * mask says which parameters were left out, each marked one is set to null, and then the call goes
 * to the logger.
 */
package melnotro.logging;

public interface Logger {
    public void logWarning(String message, String tag);
    public void logDebug(String message, String tag);
    public void logError(Throwable error, String message, String tag);

    /**
     * The client service's request log: each line goes to the log file through FileLogger, a plain
     * entry at info level, a failed response and an exception at error level.
     */
    static void logToFile(String tag, String message) {
        app.logging.FileLogger.instance.logInfo(tag, message);
    }

    static void logFailure(String tag, String message) {
        app.logging.FileLogger.instance.logError(tag, message, null);
    }

    static void logException(String tag, String message, Throwable exception) {
        app.logging.FileLogger.instance.logError(tag, message, exception);
    }

    public static final class Log {

        /**
         * For example, mask 2 drops the tag, so logDebug(message, null) runs; a non-null last
         * argument throws UnsupportedOperationException instead.
         */
        public static void d$default(Logger logger, String str, String str2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: d");
            }
            if ((i & 2) != 0) {
                str2 = null;
            }
            logger.logDebug(str, str2);
        }

        public static void e$default(Logger logger, Throwable th, String str, String str2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: e");
            }
            // Bit 1 clears the throwable, bit 2 the message and bit 4 the tag; for example, mask 6
            // keeps only the throwable.
            if ((i & 1) != 0) {
                th = null;
            }
            if ((i & 2) != 0) {
                str = null;
            }
            if ((i & 4) != 0) {
                str2 = null;
            }
            logger.logError(th, str, str2);
        }

        public static void w$default(Logger logger, String str, String str2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: w");
            }
            if ((i & 2) != 0) {
                str2 = null;
            }
            logger.logWarning(str, str2);
        }
    }
}
