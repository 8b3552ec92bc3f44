package melnotro.lifecycle;

import melnotro.d00.Flow;
import melnotro.d00.MutableStateFlow;
import melnotro.d00.StateFlowKt;
import melnotro.dispatch.AvailabilityChecker;
import melnotro.coroutines.Continuation;

/**
 * The flag starts false. start() sets it back to false and stop() sets it true.
 */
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
