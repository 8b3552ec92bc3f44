/*
 * Lifecycle observer that reacts only to the owner's destruction, handing that moment to the
 * league group contract.
 */
package fortuna.feature.prematch.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import melnotro.group.LeagueGroupContract

// Calls `contract.load()` when the lifecycle reaches ON_DESTROY.
internal class LeagueLifecycleObserver(
    private val contract: LeagueGroupContract
) : LifecycleEventObserver {
    /**
     * Every other event, such as ON_PAUSE or ON_STOP, passes through with no effect, and the
     * source owner is never read.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) contract.load()
    }
}
