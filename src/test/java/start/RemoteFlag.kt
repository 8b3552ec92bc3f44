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
fun AppHost.remoteFlagOn(key: String): FeatureFlagsProvider = remoteValues(mapOf(key to true))

/** The Remote Config flags [keys] on, as [remoteFlagOn]; [await] runs the main looper until its condition holds. */
fun remoteFlagsOn(app: Application, keys: List<String>, await: (() -> Boolean) -> Boolean): FeatureFlagsProvider =
    remoteValues(app, keys.associateWith { true }, await)

/** Sets the Remote Config [values] as a fetch would, as remoteFlagOn does for one switch. */
fun AppHost.remoteValues(values: Map<String, Any>): FeatureFlagsProvider = remoteValues(app, values) { await(done = it) }

private fun remoteValues(app: Application, values: Map<String, Any>, await: (() -> Boolean) -> Boolean): FeatureFlagsProvider {
    val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(values)
    await { defaults.isComplete } // written on Firebase's executor: the provider's read below raced it
    val appId = app.getString(R.string.google_app_id)
    app.getSharedPreferences("frc_${appId}_firebase_settings", Context.MODE_PRIVATE).edit()
        .putLong("last_fetch_time_in_millis", System.currentTimeMillis()).commit()
    return get<FeatureFlagsProvider>(FeatureFlagsProvider::class.java).also { it.init() }
}
