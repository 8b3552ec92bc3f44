/*
 * Exposes a scoreboard as an Android View with a title, a readable and writable
 * ScoreboardPlacement, and a listener that takes a LiveDetailMessage.
 */
package melnotro.scoreboard.view;

import android.view.View;

import fortuna.feature.live.ui.ScoreboardPlacement;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import melnotro.livemodel.LiveDetailMessage;

public interface ScoreboardView {

    View getView();

    void setOnSelectionListener(Function1<? super LiveDetailMessage, Unit> listener);

    void setTitle(String title);

    void setPlacement(ScoreboardPlacement placement);

    ScoreboardPlacement getPlacement();
}
