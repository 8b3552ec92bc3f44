/*
 * Adapts onRecreateClicked to a one-argument function over template data, forwarding the value
 * unchanged through a private helper.
 */
package fortuna.feature.jalvedor.presentation

import melnotro.jalvedor.JalvedorTemplateData

internal class OnPrepareLoadBonus(
    private val receiver: JalvedorViewModel
): Function1<JalvedorTemplateData, Unit> {

    override fun invoke(p0: JalvedorTemplateData) {
        onRecreateClicked2(p0)
    }

    private fun onRecreateClicked2(content: JalvedorTemplateData) {
        receiver.onRecreateClicked(content)
    }
}
