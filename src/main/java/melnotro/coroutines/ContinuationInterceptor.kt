package melnotro.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A [context element][CoroutineContext.Element] that intercepts continuations.
 */
interface ContinuationInterceptor : CoroutineContext.Element {
    /**
     * The key that defines the context interceptor.
     */
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    /**
     * Returns a wrapper around the specified [continuation].
     */
    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    /**
     * Releases a continuation that was intercepted.
     */
    fun releaseInterceptedContinuation(continuation: Continuation<*>) { /* do nothing by default */ }

    /**
     * A ContextKey matches only when this element's key is its sub-key and tryCast succeeds. Any
     * other key matches only the companion Key, compared by identity.
     */
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        @Suppress("UNCHECKED_CAST")
        if (key is ContextKey<*, *>) {
            return if (key.isSubKey(this.key)) {
                key.tryCast(this) as? E
            } else null
        } else {
            return if (ContinuationInterceptor === key) this as E else null
        }
    }

    /**
     * This mirrors get: the element drops out to EmptyCoroutineContext exactly when get would
     * return it, and otherwise stays as it is.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is ContextKey<*, *>) {
            return if (key.isSubKey(this.key) && key.tryCast(this) != null)
                EmptyCoroutineContext
            else
                this
        } else {
            return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
        }
    }
}
