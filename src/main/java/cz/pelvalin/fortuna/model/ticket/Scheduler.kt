/*
 * Runs block again and again on the ticket dispatcher, waiting delay between runs while enabled.
 * setSchedulerEnabled flips an atomic flag: going from false to true starts the loop after one
 * delay, and false cancels it. Enabling when already enabled leaves the running loop as it is. The
 * loop checks the flag each round, so disabling stops it after the current block.
 */
package cz.pelvalin.fortuna.model.ticket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import melnotro.dispatch.DispatcherProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

class Scheduler(private val delay: Long, private val block: () -> Unit) : KoinComponent, CoroutineScope {
    private val appDispatchers: DispatcherProvider by inject()
    private val _enabled: AtomicBoolean = AtomicBoolean(false)
    val enabled: Boolean
        get() = _enabled.get()

    /** The enabled flag as a property: setting it runs setSchedulerEnabled. */
    var schedulerEnabled: Boolean
        get() = enabled
        set(value) {
            setSchedulerEnabled(value)
        }

    /**
     * With SupervisorJob, a failing loop job does not cancel the scope, so later schedule calls
     * can still launch.
     */
    override val coroutineContext = appDispatchers.ticket + SupervisorJob()

    private var job: Job? = null

    private fun cancel() {
        _enabled.set(false)
        job?.cancel()
    }

    private fun schedule(now: Boolean =  false) {
        // Locking makes cancel and relaunch one step, so two callers cannot leave two loops
        // running.
        synchronized(this) {
            job?.cancel()
            if (enabled)
                // Runs block after the delay and then repeats it every delay while enabled.
                job = launch(appDispatchers.ticket) {
                    delay(if (now) 0L else delay)
                    while (isActive && enabled) {
                        block()
                        delay(delay)
                    }
                }
        }
    }

    fun forceUpdateIfEnabled() {
        if (enabled)
            // Runs block right away on the caller's thread, apart from the loop.
            block()
    }

    fun setSchedulerEnabled(value: Boolean): Boolean {
        // getAndSet returns the previous value; e.g. true then true returns true and reschedules
        // nothing.
        val old = _enabled.getAndSet(value)
        when {
            !old && value -> schedule()
            !value -> cancel()
        }
        return old
    }
}
