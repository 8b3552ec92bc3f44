/*
 * Single-method listener that receives one value of type T.
 */
package melnotro.future;

public interface Callback2<T> {
    void accept(T t);
}
