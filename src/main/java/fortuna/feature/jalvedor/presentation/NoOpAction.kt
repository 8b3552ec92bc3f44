/*
 * A singleton no-argument callback that does nothing when invoked, for places needing one.
 */
package fortuna.feature.jalvedor.presentation

private object NoOpAction : () -> Unit {
    override fun invoke() {
        //No-op
    }
}
