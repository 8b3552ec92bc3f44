/*
 * Converts each upstream value into a Result2 of Unit and forwards it to the wrapped collector;
 * SpecialMapFlow creates one per collect.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.jalvedor.domain.Result2
import kotlinx.coroutines.flow.FlowCollector

// Maps each repository call state to an execution result.
class SpecialMapCollector<T>(
    private val collector: FlowCollector<Result2<Unit>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unlisted call states fall back to Idle, and a value that is not a JalvedorCall makes the
        // cast throw.
        collector.emit(
            when (value as JalvedorRepository.JalvedorCall) {
                is JalvedorRepository.JalvedorCall.Idle -> Result2.Idle
                is JalvedorRepository.JalvedorCall.Loading -> Result2.Loading
                is JalvedorRepository.JalvedorCall.Completed -> Result2.Success(Unit)
                else -> Result2.Idle
            }
        )
    }
}
