/*
 * Keeps the latest detail page in a state flow that starts empty and changes through setState.
 */
package app.home;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.match.detail.DetailPage;

public final class StateSourceImpl implements StateSource {
    public final MutableStateFlow<DetailPage> state = StateFlowKt.MutableStateFlow(null);

    @Override
    public void setState(DetailPage state) {
        this.state.setValue(state);
    }

    @Override
    public Flow<DetailPage> observe() {
        // Nulls are filtered out, so collectors wait until the first non-null page, and setting
        // null emits nothing.
        return FlowKt.filterNotNull(state);
    }
}
