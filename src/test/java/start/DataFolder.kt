package start

import app.cms.chat.ConfigurationHolder
import cz.pelvalin.fortuna.di.clearCache
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.LazyValueHolder
import android.os.Handler
import android.view.Choreographer.FrameCallback
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.context.GlobalContext
import melnotro.lifecycle.ActivityTracker
import java.nio.file.Files
import kotlinx.coroutines.flow.MutableSharedFlow

/** A temporary data folder: [base] with each overlay's files copied over it (an overlay holds only what differs). */
fun dataFolder(base: String, vararg overlays: String): File =
    Files.createTempDirectory("data").toFile().also { folder ->
        File(base).copyRecursively(folder)
        overlays.forEach { File(it).copyRecursively(folder, overwrite = true) }
    }

/**
 * Robolectric keeps the app's static state from one test to the next in a JVM; a device's new process starts
 * without a configuration, without the clients built for the last endpoint (the clearable definitions' cache) and
 * without main screens (the last test's activities are never destroyed); Compose keeps the Koin it first met as the
 * default of koin-compose's locals, so they are given new defaults that read the Koin started next.
 * Call before AppHost, so that the bootstrap asks this test's server.
 */
fun freshProcess() {
    // without a new emission: the last test's collectors of the configuration (FortunaLifecycleOwner's) would
    // build this test's clients before AppHost has saved its endpoint
    (ConfigurationHolder.config as MutableSharedFlow<*>).resetReplayCache()
    ConfigurationHolder::class.java.getDeclaredField("configurationValue").apply { isAccessible = true }.set(null, null)
    resumeComposeMainDispatcher()
    clearCache()
    ActivityTracker.multiNavCount = 0
    renewDefault(LocalKoinApplication) { GlobalContext.get() }
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    renewDefault(LocalKoinScope) { GlobalContext.get().scopeRegistry.rootScope }
}

private fun <T> renewDefault(local: CompositionLocal<T>, value: () -> T) =
    CompositionLocal::class.java.getDeclaredField("defaultValueHolder").run {
        isAccessible = true
        set(local, LazyValueHolder(value))
    }

/**
 * A process's collectors of the configuration (FortunaLifecycleOwner reloads the overview on each one) live as long
 * as it: the test's end them as its process would end. A null configuration while no Koin runs makes their get()
 * throw, which their catch takes as their end; without it each later test's configuration had every earlier test's
 * collectors reload the overview at once.
 */
internal fun endConfigurationCollectors() {
    val flow = ConfigurationHolder.config as MutableSharedFlow<*>
    ConfigurationHolder.setConfiguration(null)
    var count = -1
    var stable = 0
    val end = System.currentTimeMillis() + 5000
    while (stable < 10 && System.currentTimeMillis() < end) {
        flow.subscriptionCount.value.let { n -> stable = if (n == count) stable + 1 else 0; count = n }
        Thread.sleep(20)
    }
    flow.resetReplayCache()
}

/**
 * Compose's main dispatcher (a process-wide object) runs its queue from one posted handler message; when a test
 * ends with that message (or its frame callback) still queued, Robolectric's looper reset drops it and the
 * dispatcher waits for it forever (no effect or recomposition runs in the next test): they are posted again.
 */
private fun resumeComposeMainDispatcher() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
    val callback = field("dispatchCallback").get(main)
    if (field("scheduledTrampolineDispatch").getBoolean(main)) (field("handler").get(main) as Handler).post(callback as Runnable)
    if (field("scheduledFrameDispatch").getBoolean(main)) main.choreographer.postFrameCallback(callback as FrameCallback)
}
