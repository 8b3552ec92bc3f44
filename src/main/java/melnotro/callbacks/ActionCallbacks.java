package melnotro.callbacks;

/**
 * Callbacks a screen implements for loading, error, empty and navigation states.
 */
public interface ActionCallbacks {
    void close();

    void setLoading(boolean isLoading);

    void onRetry();

    void onBack();

    void showError(String message);

    void showEmpty();

    void hideContent();
}
