package melnotro.dispatch

import kotlin.coroutines.CoroutineContext

/**
 * Source of the coroutine contexts for main, IO, default and ticket work. Kotlin callers read the
 * IO context as IO and as io; both are the one getIO.
 */
interface DispatcherProvider {
    val default: CoroutineContext

    val IO: CoroutineContext

    val main: CoroutineContext

    val ticket: CoroutineContext

    val io: CoroutineContext get() = IO
}
