package start

import android.app.Application
import android.content.Context
import app.config.FeatureFlagsProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import cz.pelvalin.fortuna.ro.R
import org.koin.java.KoinJavaComponent.get

/**
 * Turns the Remote Config flag [key] on as a fetch would (no network here): the flag's default, and a fetch recorded
 * within the minimum interval; the app's flags provider then reads the values again.
 */
fun AppHost.remoteFlagOn(key: String): FeatureFlagsProvider = remoteFlagsOn(app, listOf(key)) { await(done = it) }

/** The Remote Config flags [keys] on, as [remoteFlagOn]; [await] runs the main looper until its condition holds. */
fun remoteFlagsOn(app: Application, keys: List<String>, await: (() -> Boolean) -> Boolean): FeatureFlagsProvider {
    val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(keys.associateWith { true })
    await { defaults.isComplete } // written on Firebase's executor: the provider's read below raced it
    val appId = app.getString(R.string.google_app_id)
    app.getSharedPreferences("frc_${appId}_firebase_settings", Context.MODE_PRIVATE).edit()
        .putLong("last_fetch_time_in_millis", System.currentTimeMillis()).commit()
    return get<FeatureFlagsProvider>(FeatureFlagsProvider::class.java).also { it.init() }
}
