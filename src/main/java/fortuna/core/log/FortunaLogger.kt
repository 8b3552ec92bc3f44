package fortuna.core.log

import melnotro.logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object FortunaLogger : Logger, KoinComponent {
    /**
     * Resolved lazily on the first log call, not at object creation, so Koin must be started
     * before anything logs.
     */
    private val loggerLazy = inject<Logger>()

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
}
