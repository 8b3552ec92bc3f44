package melnotro.config

import app.config.AppConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the configuration that the tutorial dialog hands over when it opens, written from that
 * caller (TutorialWrapperDialog): the latest one is readable as a flow.
 */
object ConfigRepository {
    private val current = MutableStateFlow<AppConfiguration?>(null)

    val configuration: StateFlow<AppConfiguration?> get() = current

    suspend fun updateConfiguration(configuration: AppConfiguration) {
        current.value = configuration
    }
}
