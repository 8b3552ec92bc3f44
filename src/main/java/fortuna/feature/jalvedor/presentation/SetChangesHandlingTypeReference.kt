/*
 * Forwards the chosen ChangesHandlingType unchanged to JalvedorViewModel.setChangesHandlingType so
 * callers can hold it as a plain method reference.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.model.ChangesHandlingType

internal class SetChangesHandlingTypeReference(
    private val receiver: JalvedorViewModel,
) {
    fun setChangesHandlingType2(type: ChangesHandlingType) {
        receiver.setChangesHandlingType(type)
    }
}
