/*
 * Defines a holder that takes values through store and exposes them as a coroutine Flow through
 * observe.
 */
package melnotro.result2;

import kotlinx.coroutines.flow.Flow;

public interface ValueStore<T> {
    Flow<T> observe();

    void store(T event);
}
