/*
 * Contract for a live detail controller. It exposes state as a StateFlow, alerts as LiveData and
 * the overview as a Flow. It takes commands to refresh, connect, disconnect, update a bet and
 * toggle pin, notifications and favorite.
 */
package melnotro.livedetail2;

import androidx.lifecycle.LiveData;

import fortuna.feature.live.presentation.model.LiveDetailOverviewState;

import melnotro.livemodel.DefaultTextData;
import melnotro.livemodel.LiveDetailState;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface LiveDetailController {
   StateFlow<LiveDetailState> getState();

   void updateBet(int position, float value, boolean flag);

   LiveData<DefaultTextData> getAlerts();

   void refresh();

   Flow<LiveDetailOverviewState> getOverview();

   boolean isConnected();

   void connect();

   void disconnect();

   void switchPin();

   void switchNotifications();

   void switchFavorite();
}
