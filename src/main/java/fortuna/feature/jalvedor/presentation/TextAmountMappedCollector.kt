/*
 * Wraps a downstream Double collector: each value is cast to a nullable Double, and nulls are
 * dropped.
 */
package fortuna.feature.jalvedor.presentation

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only the non-null amounts to [downstream]. */
class TextAmountMappedCollector<T>(
    private val downstream: FlowCollector<Double>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any non-null value that is not a Double throws ClassCastException here.
        val mapped = value as Double?
        if (mapped != null) {
            downstream.emit(mapped)
        }
    }
}
