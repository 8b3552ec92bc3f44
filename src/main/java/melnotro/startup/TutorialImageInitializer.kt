package melnotro.startup

import android.content.Context
import app.config.AppConfiguration

/**
 * Written from its one caller, BootstrapRepository.start, which awaits initialize(config, 1)
 * before the start is reported ready. The images that the tutorial dialogs show are loaded where
 * they are shown; the call hands over the loaded configuration and the tutorial version.
 */
class TutorialImageInitializer(private val context: Context) {

    suspend fun initialize(configuration: AppConfiguration, version: Int) {
    }
}
