package app.match.callbacks;

/**
 * Host-side actions a match screen can trigger: going back, showing an error.
 */
public interface MatchCallback {

    void navigateBack();

    void showError(String error);
}
