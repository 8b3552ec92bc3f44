package start

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubs.device.AndroidKeyStoreStandIn
import stubs.device.GoogleMapStandIn
import stubs.server.StubServer

/**
 * The start command (README "Start"): the host's part of a launch under Robolectric. Starts the stand-in server
 * on a data folder, points the app at it, launches LauncherActivity as the launcher would (or with a deep link),
 * follows the activities the app starts, prints the texts on screen and saves a screenshot PNG.
 *
 * Not a test of the app: named StartApp (not *Test) so the default `mvn test` leaves it out; run it with
 * `mvn -B -ntp test -Dtest=StartApp [-Dstart.data=<folder>] [-Dstart.link=ftnro://...] [-Dstart.shot=<png>]`.
 * System properties: start.data (default stubs/data/plain), start.link (a deep link, or several separated by spaces,
 * launched in turn; default none: the launcher's intent), start.flags (Remote Config flags to turn on,
 * comma-separated, e.g. evla_fen_enabled; default none), start.prefs (boolean preferences, comma-separated
 * key=value pairs, e.g. darkThemeEnabled=false,newWelcomeTutorial=true; default none), start.shot (default
 * target/start.png), start.wait (ms to wait for each screen, default 10000), start.hops (activities to follow,
 * default 5).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowMapView::class, ShadowPlayServices::class]) // the map stand-in, as the tests use it, on a device with Play services
@LazyApplication(LazyApplication.LazyLoad.ON) // the app is created when first asked for, after the keystore stand-in
class StartApp {

    @Test
    fun start() {
        // The app keeps its credentials in the Android keystore, which Robolectric lacks. Installed before the
        // application exists (it is created lazily, on the first RuntimeEnvironment.getApplication()).
        AndroidKeyStoreStandIn.install()
        AppHost.mainThreadRetrofitCallbacks() // a device's Retrofit calls the app back on the main thread

        val folder = File(System.getProperty("start.data") ?: "stubs/data/plain")
        check(folder.isDirectory) { "start.data: no data folder at ${folder.absolutePath}" }
        val server = StubServer()
        val base = server.start(folder)
        println("stand-in server: $base serving ${folder.path}")
        try {
            run(base)
        } finally {
            println("requests the server was sent:")
            server.requests().forEach { println("  $it") }
            server.close()
        }
    }

    private fun run(base: String) {
        val app: Application = RuntimeEnvironment.getApplication()
        // The chosen endpoint, as PersistentData.getEndpoint() reads it (stubs/stubs/server/ENDPOINTS.md).
        val prefs = app.getSharedPreferences("cz.pelvalin.fortuna.ro.sharedpreferences", Context.MODE_PRIVATE).edit()
        // start.prefs: boolean preferences as a user's earlier runs left them, e.g. darkThemeEnabled=false
        System.getProperty("start.prefs").orEmpty().split(',').filter { '=' in it }
            .forEach { prefs.putBoolean(it.substringBefore('=').trim(), it.substringAfter('=').trim().toBoolean()) }
        prefs.putString("endpointUrl", "new:$base").commit()
        // androidx.startup's provider, which a device creates at the process's start (ProcessLifecycleOwner)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        System.setProperty("fortuna.geoHost", base)
        val wait = (System.getProperty("start.wait") ?: "10000").toLong()
        val flags = System.getProperty("start.flags").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        if (flags.isNotEmpty()) {
            remoteFlagsOn(app, flags) { done -> await(wait, done) }
            println("remote config flags on: $flags")
        }

        val launcher = try {
            Class.forName(LAUNCHER, true, javaClass.classLoader)
        } catch (e: ClassNotFoundException) {
            throw AssertionError(
                "$LAUNCHER is not in the build (it is on left-out.txt): the start path does not compile yet", e
            )
        }
        // one deep link, or several separated by spaces, launched in turn once the screens of the one before are up
        val links = System.getProperty("start.link").orEmpty().split(' ').filter { it.isNotBlank() }.ifEmpty { listOf(null) }
        val hops = (System.getProperty("start.hops") ?: "5").toInt()
        lateinit var activity: Activity
        for (link in links) {
            val intent = if (link == null) {
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(link))
            }.setClassName(app, LAUNCHER).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            println("launch: $intent")

            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(launcher as Class<out Activity>, intent).setup().get()
            for (hop in 0 until hops) {
                // what the app started in one go (the launcher's main screen and a link's screen above it), in its order
                val started = awaitStarted(app, activity, wait).ifEmpty { break }
                for (next in started) {
                    val target = next.component?.className
                    if (target == null) {
                        println("started outside the app: $next")
                        continue
                    }
                    println("started: $target ${next.dataString ?: ""}")
                    @Suppress("UNCHECKED_CAST")
                    val cls = Class.forName(target, true, javaClass.classLoader) as Class<out Activity>
                    activity = Robolectric.buildActivity(cls, next).setup().get()
                }
            }
        }
        idle()

        // the top screen, as loaded while no other was started (its Compose lists laid out, as a frame does)
        println("screen: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        shown(activity.window.decorView).forEach { println("  $it") }
        if (GoogleMapStandIn.markers.isNotEmpty()) {
            println("map markers:")
            GoogleMapStandIn.markers.forEach { println("  ${it.title ?: ""} ${it.position}") }
        }
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
            ?.takeIf { it.isShowing && activityOf(it.context) === activity } // not a screen's below
        if (dialog != null) {
            println("dialog:")
            dialog.window?.decorView?.let { view -> AppHost.texts(view).forEach { println("  $it") } }
        }
        screenshot(activity.window.decorView, dialog?.window?.decorView)
    }

    /**
     * Runs the main looper (with the app's IO on real threads), laying out [top]'s Compose roots each round, until
     * activities are started or [wait] ms pass. Returns them in the order they were started (Robolectric hands the
     * last started first).
     */
    private fun awaitStarted(app: Application, top: Activity, wait: Long): List<Intent> {
        await(wait) {
            shown(top.window.decorView)
            shadowOf(app).peekNextStartedActivity() != null
        }
        return generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
    }

    /** Runs the main looper (with the app's IO on real threads) until [done] holds or [wait] ms pass. */
    private fun await(wait: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + wait
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun activityOf(context: Context): Context =
        if (context is ContextWrapper && context !is Activity) activityOf(context.baseContext) else context

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Saves [root] as a PNG, with a shown [dialog] drawn over it, centred on a dimmed screen as a device shows it. */
    private fun screenshot(root: View, dialog: View?) {
        val metrics = root.resources.displayMetrics
        if (root.width == 0 || root.height == 0) {
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        if (dialog != null && dialog.width > 0) {
            canvas.drawColor(0x99000000.toInt())
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        val file = File(System.getProperty("start.shot") ?: "target/start.png")
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.path} (${bitmap.width}x${bitmap.height})")
    }

    private companion object {
        const val LAUNCHER = "cz.pelvalin.fortuna.activities.LauncherActivity"
    }
}
