/*
 * Caches the first value produced by a wrapped javax.inject Provider and returns it on every later
 * get(). It throws if a recursive call yields a different instance.
 */
package melnotro.scoped;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {
    /**
     * The sentinel is a private object rather than null, so a null result from the delegate still
     * counts as cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> provider;

    public ScopedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    public static Object checkNonReentrant(Object current, Object created) {
        boolean initialized = current != UNINITIALIZED;
        // Example: an empty cache passes, and so does a recursive call that cached the very same
        // object; any other cached object throws.
        if (!initialized || current == created) {
            return created;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + created + ". This is likely due to a circular dependency.");
    }

    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        Preconditions.requireNonNullInstance(delegate);
        // An existing ScopedProvider is returned unchanged, so no second caching layer is added.
        return delegate instanceof ScopedProvider ? delegate : new ScopedProvider<T>(delegate);
    }

    // Double-checked locking: the delegate is asked only once and released afterwards.
    @Override
    public T get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.provider.get();
                    // instance is re-read after get() because a recursive call on the same thread
                    // can fill it meanwhile; synchronized is reentrant, so that call is not
                    // blocked.
                    this.instance = checkNonReentrant(this.instance, result);
                    // Dropping the delegate lets it be collected; it is never read again once
                    // instance holds a value.
                    this.provider = null;
                }
            }
        }
        return (T) result;
    }
}
