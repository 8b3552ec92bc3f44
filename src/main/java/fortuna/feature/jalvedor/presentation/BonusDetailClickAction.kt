/*
 * Wraps a no-argument action and simply runs it whenever invoked.
 */
package fortuna.feature.jalvedor.presentation

private class BonusDetailClickAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
