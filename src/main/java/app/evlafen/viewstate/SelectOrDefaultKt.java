package app.evlafen.viewstate;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SelectOrDefaultKt {
    /**
     * Returns flow only when bool is true and flow is non-null. Otherwise it returns flow2.
     */
    public static final <T> Flow<T> selectOrDefault(Flow<? extends T> flow, boolean bool, Flow<? extends T> flow2) {
        if (!bool) {
            flow = null;
        }
        return flow != null ? (Flow<T>) flow : (Flow<T>) flow2;
    }

    public static Flow selectOrDefault$default(Flow flow, boolean z, Flow flow2, int mask, Object marker) {
        // Bit 2 of mask marks flow2 as omitted, so it defaults to FlowKt.flowOf(null).
        if ((mask & 2) != 0) {
            flow2 = FlowKt.flowOf(null);
        }
        return selectOrDefault(flow, z, flow2);
    }
}
