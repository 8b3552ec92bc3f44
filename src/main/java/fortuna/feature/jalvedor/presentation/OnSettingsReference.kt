/*
 * Forwards a parameterless settings action to JalvedorViewModel.onSettings without adding any
 * logic.
 */
package fortuna.feature.jalvedor.presentation

internal class OnSettingsReference(
    private val receiver: JalvedorViewModel,
) {
    fun onSettings2() {
        receiver.onSettings()
    }
}
