package melnotro.startup

import android.content.Context
import app.config.AppConfiguration
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the tutorial images named in the configuration into the image cache during the bootstrap,
 * so the tutorial dialogs show them without a wait. Each image is tried up to [attempts] times; an
 * image that can't be fetched is left to the dialog's own loader.
 */
class TutorialImageInitializer(private val context: Context) {

    suspend fun initialize(configuration: AppConfiguration, attempts: Int) = withContext(Dispatchers.IO) {
        val tutorial = configuration.tutorial ?: return@withContext
        listOfNotNull(
            tutorial.welcomeV2, tutorial.swipeV2, tutorial.menuV2, tutorial.searchV2, tutorial.notificationV2,
            tutorial.quickbetV2, tutorial.lockV2, tutorial.fullscreenV2, tutorial.filterV2,
        ).filter { it.isNotBlank() }.forEach { url ->
            for (attempt in 1..attempts) {
                val fetched = runCatching { Glide.with(context).downloadOnly().load(url).submit().get() }.isSuccess
                if (fetched) break
            }
        }
    }
}
