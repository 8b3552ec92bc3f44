/*
 * Hands enhancement lists to the fragment's detail controller, then requests a model rebuild.
 */
package cz.pelvalin.fortuna.fragments.ticket

import melnotro.jalvedor.JalvedorEnhancementInfo

internal class JalvedorEnhancementsUpdater(
    private val fragment: TicketFragment
) {
    suspend operator fun invoke(enhancements: List<JalvedorEnhancementInfo>) {
        // A null controller skips both calls, dropping the list.
        fragment.detailController?.setJalvedorEnhancements(enhancements)
        fragment.detailController?.requestModelBuild()
    }
}
