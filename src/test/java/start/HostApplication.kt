package start

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import cz.pelvalin.fortuna.application.FortunaApplication
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of the app's start. On a device the manifest's content providers (FirebaseInitProvider among
 * them) run before Application.onCreate; Robolectric creates them after it (robolectric issue 8461), so this
 * application does what FirebaseInitProvider does first. Robolectric also binds no service on its own: the
 * Firebase sessions service (declared by the library's manifest) is created here and handed to its binders.
 */
class HostApplication : FortunaApplication() {
    override fun onCreate() {
        @Suppress("UNCHECKED_CAST")
        val sessions = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
        val service = Robolectric.buildService(sessions).create().get()
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, sessions), service.onBind(Intent(this, sessions))
        )
        // a new process's Firebase: the JVM's first test's (its context, and Remote Config's caches of its files) would
        // stay, and a later test's Remote Config defaults and fetch time would not be read
        FirebaseApp.clearInstancesForTest()
        ConfigCacheClient.clearInstancesForTest()
        ConfigStorageClient.clearInstancesForTest()
        FirebaseApp.initializeApp(this) // after the binding: its sessions component binds from a background thread
        super.onCreate()
    }
}
