package fortuna.feature.jalvedor.presentation

import melnotro.jalvedor.Jalvedor
import kotlinx.coroutines.flow.FlowCollector

// Forwards the total stake of each emitted jalvedor, or null when there is no jalvedor or stake.
class AmountChangeCollector(
    private val collector: FlowCollector<Double?>,
) : FlowCollector<Jalvedor?> {
    override suspend fun emit(value: Jalvedor?) {
        // Null is emitted rather than skipped, so every source emission produces exactly one value
        // downstream.
        collector.emit(value?.stake?.stakeTotal)
    }
}
