package app.home;

import melnotro.d00.Flow;
import melnotro.d00.FlowKt;
import melnotro.d00.MutableStateFlow;
import melnotro.d00.StateFlowKt;
import app.match.detail.DetailPage;

public final class StateSourceImpl implements StateSource {
    /**
     * Starts at null, so observers get null until setState is first called.
     */
    public final MutableStateFlow<DetailPage> state = StateFlowKt.MutableStateFlow(null);

    @Override
    public void setState(DetailPage state) {
        this.state.setValue(state);
    }

    @Override
    public Flow<DetailPage> observe() {
        return FlowKt.u(state);
    }
}
