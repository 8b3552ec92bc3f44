package melnotro.prematchdetail

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import melnotro.group.LeagueGroupContract

/**
 * The prematch detail view model as PrematchDetailViewModelImpl implements it. The screen reaches it
 * as LeagueGroupContract: both notification actions toggle the notification, and the lifecycle
 * action clears the stored page on ON_DESTROY (as LeagueLifecycleObserver does).
 */
interface PrematchDetailViewModel : LeagueGroupContract {
    val ikonaApp: Flow<String?>

    fun toggleNotification()

    override fun onNotificationToggle() = toggleNotification()

    override fun switchNotifications() = toggleNotification()

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) load()
    }
}
