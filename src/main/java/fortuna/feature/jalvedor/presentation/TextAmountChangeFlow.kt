/*
 * Suspending action for an amount change: it converts the number to Double, waits, then emits all
 * values of an executionResultFlow that runs changeAmount.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.domain.Result2
import fortuna.core.jalvedor.domain.executionResultFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class TextAmountChangeFlow(
    private val viewModel: JalvedorViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<Result2<Unit>>, amount: Number) {
        // An Int such as 5 becomes 5.0 here.
        val value = amount.toDouble()
        // Short pause so that rapid amount edits are superseded before the request starts.
        delay(100)
        collector.emitAll(
            executionResultFlow {
                viewModel.changeAmount(value)
            }
        )
    }
}
