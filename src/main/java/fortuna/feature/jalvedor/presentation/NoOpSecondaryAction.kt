/*
 * A second singleton no-argument callback that likewise does nothing when invoked.
 */
package fortuna.feature.jalvedor.presentation

private object NoOpSecondaryAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
