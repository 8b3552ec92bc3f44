package app.match.callbacks;

/**
 * Host-side actions a match screen can trigger: going back, showing an error.
 */
public interface MatchCallback {

    void navigateBack();

    void showError(String error);

    /** Opens the login screen (the bet history asks for it when the user is logged out). */
    void openLogin();
}
