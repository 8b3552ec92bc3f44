package melnotro.group

import androidx.lifecycle.Lifecycle
import app.match.detail.PrematchDetailState
import kotlinx.coroutines.flow.StateFlow

/**
 * Screen contract: the state is read through state, and the rest are user actions. Only the members
 * that PrematchDetail and its action classes call.
 */
interface LeagueGroupContract {
    val state: StateFlow<PrematchDetailState>

    fun load()

    fun onRefresh()

    fun selectTab(index: Int)

    fun onNotificationToggle()

    fun switchNotifications()

    fun onLifecycleEvent(event: Lifecycle.Event)
}
