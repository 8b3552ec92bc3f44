package melnotro.result2;

import melnotro.d00.c;

/**
 * Store for values of type T; store accepts one event at a time.
 */
public interface ValueStore<T> {
    c<T> observe();

    void store(T event);
}
