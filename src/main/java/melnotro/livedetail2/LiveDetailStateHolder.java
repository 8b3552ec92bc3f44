/*
 * Lifecycle event listener that also publishes its current FentaLioState as a StateFlow.
 */
package melnotro.livedetail2;

import melnotro.lifecycle2.LifecycleEventListener;
import melnotro.livemodel.FentaLioState;

import kotlinx.coroutines.flow.StateFlow;

public interface LiveDetailStateHolder extends LifecycleEventListener {
   StateFlow<FentaLioState> getState();
}
