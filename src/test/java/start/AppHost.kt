package start

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.startup.InitializationProvider
import cz.pelvalin.fortuna.di.clearCache
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

    /** Uncaught exceptions of the app's threads: printed; one while the test runs fails it at its close. */
    private val crashes = object : Thread.UncaughtExceptionHandler {
        val during = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        @Volatile var running = true

        override fun uncaughtException(t: Thread, e: Throwable) {
            println("uncaught on ${t.name}${if (running) "" else ", after the test"}:")
            e.printStackTrace(System.out)
            if (running) during += e
        }
    }

    init {
        mainThreadRetrofitCallbacks()
        // the handler the app's crash handlers hand on to (a device's ends the process; with none, Crashlytics' ends
        // the test JVM, and every test's with it)
        Thread.setDefaultUncaughtExceptionHandler(crashes)
        AndroidKeyStoreStandIn.install()
        stopKoin() // what an earlier test's failed start left
        base = server.start(File(folder))
        System.setProperty("fortuna.geoHost", base)
        app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("cz.pelvalin.fortuna.ro.sharedpreferences", Context.MODE_PRIVATE)
            .edit().putString("endpointUrl", "new:$base").commit()
        // androidx.startup's provider, which a device creates at the process's start (ProcessLifecycleOwner)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    /** Runs the main looper (the app's IO runs on real threads) until [cls] is started; null after [wait] ms. */
    fun awaitStarted(cls: Class<out Activity>, wait: Long = 60000): Intent? {
        val end = System.currentTimeMillis() + wait
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.className == cls.name) return next
            Thread.sleep(20)
        }
        return null
    }

    /** Runs the main looper (the app's IO runs on real threads) until [done] holds; false after [wait] ms. */
    fun await(wait: Long = 30000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + wait
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Runs the main looper until [count] has stayed the same for [quiet] ms; false after [wait] ms. */
    fun awaitSteady(wait: Long, quiet: Long = 1000, count: () -> Int): Boolean {
        var last = -1
        var since = 0L
        return await(wait) {
            count().let { n -> if (n != last) { last = n; since = System.currentTimeMillis() } }
            System.currentTimeMillis() - since > quiet
        }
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
        // a call still under way when the server and Koin stop fails on a thread of its own (its handler then asks
        // Koin): the app is let finish what it asked, until the server has heard nothing for a second
        awaitSteady(5000) { server.requests().size }
        crashes.running = false
        server.close()
        clearCache() // the app's cached clients and URLs point at this test's server
        stopKoin() // a process's Koin: each test's application starts its own
        endConfigurationCollectors()
        AndroidKeyStoreStandIn.clear()
        crashes.during.firstOrNull()?.let { throw AssertionError("the app crashed on one of its threads", it) }
    }

    companion object {
        /**
         * Retrofit picks its platform once, from java.vm.name: on a device (Dalvik) enqueued calls call back on the
         * main thread, as the app's callbacks (which touch views) expect; on the JVM on the HTTP thread. The
         * platform is read here as a device's, before the app's first Retrofit.
         */
        fun mainThreadRetrofitCallbacks() {
            val vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            try {
                Class.forName("retrofit2.Platform", true, AppHost::class.java.classLoader)
            } finally {
                System.setProperty("java.vm.name", vm)
            }
        }

        /** The texts shown in a view tree: TextViews and the texts of Compose semantics nodes, in tree order. */
        fun texts(view: View): List<String> {
            val out = mutableListOf<String>()
            views(view) { v ->
                if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
                if (v is ViewRootForTest) nodes(v.semanticsOwner.unmergedRootSemanticsNode) { out += nodeTexts(it); false }
                false
            }
            return out
        }

        /** Clicks the first shown TextView or Compose node whose text is [text] (or its nearest clickable parent). */
        fun click(view: View, text: String): Boolean = views(view) { v ->
            if (v is TextView && v.text?.toString() == text) {
                var c: View? = v
                while (c != null && !c.isClickable) c = c.parent as? View
                c?.performClick() == true
            } else if (v is ViewRootForTest) {
                nodes(v.semanticsOwner.unmergedRootSemanticsNode) { node ->
                    if (text !in nodeTexts(node)) return@nodes false
                    var n: SemanticsNode? = node
                    while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
                    n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true
                }
            } else false
        }

        private fun views(v: View, found: (View) -> Boolean): Boolean {
            if (!v.isShown) return false
            if (found(v)) return true
            if (v is ViewGroup) for (i in 0 until v.childCount) if (views(v.getChildAt(i), found)) return true
            return false
        }

        private fun nodes(node: SemanticsNode, found: (SemanticsNode) -> Boolean): Boolean =
            found(node) || node.children.any { nodes(it, found) }

        private fun nodeTexts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.filter { it.isNotBlank() } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotBlank() })
    }
}
