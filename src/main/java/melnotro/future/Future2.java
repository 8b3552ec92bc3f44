/*
 * Handle whose get method returns a value of type T.
 */
package melnotro.future;

public interface Future2<T> {
    T get();
}
