package melnotro.livedetail2

import kotlinx.coroutines.flow.StateFlow
import melnotro.lifecycle2.LifecycleEventListener
import melnotro.livemodel.FentaLioState

/**
 * Kotlin form of LiveDetailStateHolder.java: its implementer, LiveEventsOverviewViewModel, overrides
 * the state as a property, which a Java getter can't take.
 */
interface LiveDetailStateHolder : LifecycleEventListener {
    val state: StateFlow<FentaLioState>
}
