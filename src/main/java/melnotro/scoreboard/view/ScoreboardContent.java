/*
 * Declares Compose entry points that take a Modifier, an event string, the current Composer and a
 * $changed flags int.
 */
package melnotro.scoreboard.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.state.ForumItemState;

public interface ScoreboardContent {

    /**
     * Renders content for the event inside the given ScoreboardContainer.
     */
    void showContent(
        androidx.compose.ui.Modifier modifier,
        String event,
        ScoreboardContainer container,
        androidx.compose.runtime.Composer composer,
        int $changed
    );

    /**
     * Start and end selections arrive as integers, and each item toggle arrives as a
     * ForumItemState with a boolean.
     */
    void showFilters(
        androidx.compose.ui.Modifier modifier,
        String event,
        Function1<? super Integer, Unit> onStartSelected,
        Function1<? super Integer, Unit> onEndSelected,
        Function2<? super ForumItemState, ? super Boolean, Unit> onItemToggled,
        androidx.compose.runtime.Composer composer,
        int $changed
    );
}
