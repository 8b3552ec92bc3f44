/*
 * Keeps a boolean flag in a state flow that starts false: start() sets it false and stop() sets it
 * true. isAvailable returns that same flow, typed as a plain Flow, without suspending.
 */
package melnotro.lifecycle;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import melnotro.dispatch.AvailabilityChecker;
import kotlin.coroutines.Continuation;

public final class FlagController implements AvailabilityChecker {

    public final MutableStateFlow<Boolean> flow = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public final Flow<Boolean> publicFlow = flow;

    @Override
    public Object isAvailable(Continuation<? super Flow<Boolean>> continuation) {
        return publicFlow;
    }

    @Override
    public void start() {
        flow.setValue(false);
    }

    @Override
    public void stop() {
        flow.setValue(true);
    }
}
