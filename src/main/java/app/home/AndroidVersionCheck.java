/*
 * Contract for deciding whether the running Android version is supported.
 */
package app.home;

public interface AndroidVersionCheck {
    boolean isSupported();
}
