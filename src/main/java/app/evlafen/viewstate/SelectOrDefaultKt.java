/*
 * Chooses between two flows: the primary one when it is requested and present, otherwise a
 * fallback.
 */
package app.evlafen.viewstate;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SelectOrDefaultKt {
    public static final <T> Flow<T> selectOrDefault(Flow<? extends T> flow, boolean select, Flow<? extends T> fallback) {
        // select=false ignores flow entirely, and select=true with a null flow also returns
        // fallback. So fallback is returned whenever flow is not picked.
        if (!select) {
            flow = null;
        }
        return flow != null ? (Flow<T>) flow : (Flow<T>) fallback;
    }

    public static Flow selectOrDefault$default(Flow flow, boolean select, Flow fallback, int mask, Object marker) {
        // Bit 2 of mask marks fallback as omitted, so it defaults to FlowKt.flowOf(null).
        if ((mask & 2) != 0) {
            fallback = FlowKt.flowOf(null);
        }
        return selectOrDefault(flow, select, fallback);
    }
}
