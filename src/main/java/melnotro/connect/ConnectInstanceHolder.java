/*
 * Exposes one shared static instance backed by melnotro.wk.a_2, plus a no-argument callback type.
 */
package melnotro.connect;

public abstract class ConnectInstanceHolder {
    public static final ConnectInstanceHolder instance = new melnotro.wk.a_2();

    public interface Callback {
        void run();
    }
}
