package start

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import java.io.File
import java.time.Duration
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.device.AndroidKeyStoreStandIn
import stubs.server.StubServer

/**
 * The tests' host: the stand-in server on a data folder, the app pointed at it as StartApp points it, and the
 * launcher's start followed from activity to activity. The test class needs @LazyApplication(ON), so that the
 * keystore stand-in is installed before the application is created.
 */
class AppHost(folder: String = "stubs/data/plain") : AutoCloseable {
    val server = StubServer()
    val base: String
    val app: Application

    init {
        AndroidKeyStoreStandIn.install()
        stopKoin() // what an earlier test's failed start left
        base = server.start(File(folder))
        System.setProperty("fortuna.geoHost", base)
        app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("cz.pelvalin.fortuna.ro.sharedpreferences", Context.MODE_PRIVATE)
            .edit().putString("endpointUrl", "new:$base").commit()
    }

    /** Runs the main looper (the app's IO runs on real threads) until [cls] is started; null after [wait] ms. */
    fun awaitStarted(cls: Class<out Activity>, wait: Long = 15000): Intent? {
        val end = System.currentTimeMillis() + wait
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.className == cls.name) return next
            Thread.sleep(20)
        }
        return null
    }

    /** Launches the launcher activity as the home screen does and follows it to [target], which it returns. */
    fun <T : Activity> start(launcher: Class<out Activity>, target: Class<T>): T {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, launcher)
        Robolectric.buildActivity(launcher, intent).setup()
        val next = checkNotNull(awaitStarted(target)) {
            "${target.simpleName} was not started; requests: ${server.requests()}"
        }
        return Robolectric.buildActivity(target, next).setup().get()
    }

    override fun close() {
        server.close()
        stopKoin() // a process's Koin: each test's application starts its own
        AndroidKeyStoreStandIn.clear()
    }
}
