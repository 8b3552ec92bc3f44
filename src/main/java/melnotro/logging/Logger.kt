package melnotro.logging

import app.logging.FileLogger

interface Logger {
    fun logWarning(message: String, tag: String?)

    fun logDebug(message: String, tag: String?)

    fun logError(error: Throwable?, message: String?, tag: String?)

    /**
     * The file log as Kotlin callers reach it through Logger (ClientService's request log,
     * ChatRepositoryImpl's imports, MatchDetailViewModel's with(Logger)); each line goes to
     * FileLogger under its tag.
     */
    companion object {
        fun logToFile(tag: String?, message: String?) = FileLogger.logInfo(tag, message)

        fun logFailure(tag: String?, message: String?) = FileLogger.logError(tag, message, null)

        fun logException(tag: String?, message: String?, exception: Throwable?) = FileLogger.logError(tag, message, exception)

        fun logDebug(tag: String?, message: String?) = FileLogger.logDebug(tag, message)

        fun logError(tag: String?, message: String?, exception: Throwable?) = FileLogger.logError(tag, message, exception)
    }
}
