/*
 * Receives a scoreboard result as four strings, or a dismissal.
 */
package melnotro.scoreboard.view;

public interface ScoreboardCallback {
    void onResult(String part, String firstScore, String secondScore, String gameState);

    void onDismiss();
}
