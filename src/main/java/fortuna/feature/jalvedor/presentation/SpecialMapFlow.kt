/*
 * Exposes an upstream flow as Result2 of Unit values by wrapping each new collector in
 * SpecialMapCollector.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.domain.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapFlow<T>(
    private val upstream: Flow<T>
) : Flow<Result2<Unit>> {
    override suspend fun collect(collector: FlowCollector<Result2<Unit>>) {
        upstream.collect(SpecialMapCollector(collector))
    }
}
