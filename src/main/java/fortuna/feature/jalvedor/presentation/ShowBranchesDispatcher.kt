/*
 * Adapts the argument-free onShowBranches call to a () -> Unit value through dispatchShowBranches.
 */
package fortuna.feature.jalvedor.presentation

internal class ShowBranchesDispatcher(private val receiver: JalvedorViewModel) : () -> Unit {

    fun dispatchShowBranches() {
        receiver.onShowBranches()
    }

    override fun invoke() {
        dispatchShowBranches()
    }
}
