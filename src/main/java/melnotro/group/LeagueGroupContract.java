/*
 * Declares a screen contract: a StateFlow of PrematchDetailState to observe, plus calls for
 * loading, back, refresh, tab selection, notification toggling and lifecycle events.
 */
package melnotro.group;

import androidx.lifecycle.Lifecycle;
import kotlinx.coroutines.flow.StateFlow;
import app.match.detail.PrematchDetailState;

public interface LeagueGroupContract {
    StateFlow<PrematchDetailState> getState();

    void load();

    void onBack();

    void onRefresh();

    void selectTab(int index);

    void onNotificationToggle();

    void switchNotifications();

    void onLifecycleEvent(Lifecycle.Event event);
}
