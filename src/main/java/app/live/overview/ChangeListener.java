/*
 * Callback that reports, as one boolean flag, whether something changed.
 */
package app.live.overview;

public interface ChangeListener {
    void onChange(boolean changed);
}
