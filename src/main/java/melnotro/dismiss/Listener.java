package melnotro.dismiss;

/**
 * Implementations receive either a cancel signal or a result of type T.
 */
public interface Listener<T> {
    void onCancel();

    void onResult(T t);
}
