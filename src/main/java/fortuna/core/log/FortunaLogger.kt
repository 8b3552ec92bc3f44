/*
 * Sends every log call to a Logger that Koin supplies lazily, on first use, and adds shorter
 * overloads that pass null for any missing error message or tag. Koin must be started with a
 * Logger definition before the first log call, because nothing is resolved when this object is
 * created.
 */
package fortuna.core.log

import melnotro.logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object FortunaLogger : Logger, KoinComponent {
    /**
     * inject only builds a Lazy, so the Logger is looked up the first time logger is read.
     */
    private val loggerLazy = inject<Logger>()

    /**
     * Every read returns the same Lazy value, so one Logger instance serves all later calls.
     */
    val logger: Logger
        get() = loggerLazy.value

    fun setup() {
        // Intentionally empty.
    }

    override fun logDebug(message: String, errorMessage: String?) {
        logger.logDebug(message, errorMessage)
    }

    override fun logWarning(message: String, errorMessage: String?) {
        logger.logWarning(message, errorMessage)
    }

    override fun logError(e: Throwable?, errorMessage: String?, tag: String?) {
        logger.logError(e, errorMessage, tag)
    }

    /** This object, under the name that Java and Kotlin callers use. */
    @JvmField
    val instance: FortunaLogger = this

    // Shorter names for the three levels that callers use.
    fun logDebug(message: String) = logDebug(message, null)

    fun logWarning(message: String) = logWarning(message, null)

    fun logError(e: Throwable?) = logError(e, null, null)

    fun logError(e: Throwable?, errorMessage: String?) = logError(e, errorMessage, null)

    @JvmOverloads
    fun d(message: String, tag: String? = null) = logDebug(message, tag)

    fun debug(message: String) = logDebug(message, null)

    @JvmOverloads
    fun w(message: String, tag: String? = null) = logWarning(message, tag)

    @JvmOverloads
    fun e(e: Throwable?, message: String? = null, tag: String? = null) = logError(e, message, tag)

    /**
     * With no arguments this still logs at error level, with a null throwable and message.
     */
    fun error(e: Throwable? = null, message: String? = null) = logError(e, message, null)

    /**
     * The log overloads pick the level from the argument type: a String goes to debug, a Throwable
     * to error.
     */
    fun log(message: String) = logDebug(message, null)

    fun log(e: Throwable?) = logError(e, null, null)
}
