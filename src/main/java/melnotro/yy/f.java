/*
 * Declares a generic interface with a single getValue accessor returning T.
 */
package melnotro.yy;

public interface f<T> {
    T getValue();
}
