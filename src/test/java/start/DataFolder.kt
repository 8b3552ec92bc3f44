package start

import app.cms.chat.ConfigurationHolder
import cz.pelvalin.fortuna.di.clearCache
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.LazyValueHolder
import java.io.File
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
