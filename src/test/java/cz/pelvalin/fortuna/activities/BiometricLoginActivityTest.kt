package cz.pelvalin.fortuna.activities

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.utils.navigation.Navigation
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import start.AppHost
import start.freshProcess

/**
 * A log-in with biometrics switched on stores the credentials; the app's log-in entry then opens the biometric
 * screen, whose prompt's success logs in with the stored credentials (stubs/data/session/README.md).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BiometricLoginActivityTest {
    private val folder = File(System.getProperty("java.io.tmpdir"), "biometric-" + System.nanoTime()).also {
        File("stubs/data/session").copyRecursively(it)
    }
    private val host = freshProcess().let { AppHost(folder.path) }

    @After
    fun close() {
        host.close()
        folder.deleteRecursively()
    }

    @Test
    fun logsInWithTheStoredCredentials() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        Shadow.extract<ShadowBiometricManager>(host.app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true) // a fingerprint set up
        val stored = GlobalContext.get().get<PersistentData>()
        Navigation.startUserLogin(main, true) // the log-in with biometrics switched on
        submitLogin(host, "tester", "secret")
        assertTrue(host.await(60000) { stored.isBiometrics && !stored.password.isNullOrEmpty() })
        assertTrue(stored.password != "secret") // kept encrypted

        Navigation.startUserLogin(main) // the app's log-in entry, now biometric
        val next = checkNotNull(host.awaitStarted(BiometricLoginActivity::class.java)) { "no biometric screen" }
        val before = host.server.requests().size
        val biometric = Robolectric.buildActivity(BiometricLoginActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the prompt the activity started holds its callback: deliver a recognised fingerprint
        @Suppress("UNCHECKED_CAST")
        val model = ViewModelProvider(biometric as FragmentActivity)
            .get(Class.forName("androidx.biometric.BiometricViewModel") as Class<ViewModel>)
        val callback = model.javaClass.getDeclaredMethod("getClientCallback").apply { isAccessible = true }
            .invoke(model) as BiometricPrompt.AuthenticationCallback
        val result = BiometricPrompt.AuthenticationResult::class.java.declaredConstructors.first()
            .apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        callback.onAuthenticationSucceeded(result as BiometricPrompt.AuthenticationResult)
        val ok = host.await(60000) {
            host.server.requests().drop(before).any {
                it.path.endsWith("_login-native") && it.body.contains("\"tester\"") && it.body.contains("\"secret\"")
            }
        }
        assertTrue(host.server.requests().drop(before).toString(), ok)
        // logged in: the screen closes with the app's logged-in result (BaseActivity reads request 1, result 10)
        assertTrue(host.await(60000) { biometric.isFinishing })
        assertEquals(10, shadowOf(biometric).resultCode)
    }
}
