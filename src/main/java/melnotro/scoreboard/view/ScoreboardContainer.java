/*
 * Exposes a ViewGroup and accepts the ScoreboardCallback set on it.
 */
package melnotro.scoreboard.view;

import android.view.ViewGroup;

/**
 * Defines the scoreboard container.
 */
public interface ScoreboardContainer {

    void setListener(ScoreboardCallback scoreboardCallback);

    ViewGroup getContainerView();
}
