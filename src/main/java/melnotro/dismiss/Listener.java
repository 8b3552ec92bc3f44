/*
 * Declares a show-or-hide contract for content of a caller-chosen type.
 */
package melnotro.dismiss;

public interface Listener<T> {
    void hide();

    void show(T content);
}
