/*
 * Wraps JalvedorViewModel.changeType as a plain method, passing the chosen JalvedorType straight
 * through.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.model.jalvedor.JalvedorType

internal class ChangeTypeReference(
    private val receiver: JalvedorViewModel,
) {
    fun changeType2(type: JalvedorType) {
        receiver.changeType(type)
    }
}
