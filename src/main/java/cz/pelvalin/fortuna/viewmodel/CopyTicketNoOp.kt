/*
 * A no-argument callback object whose invocation does nothing.
 */
package cz.pelvalin.fortuna.viewmodel

@Suppress("unused")
internal object CopyTicketNoOp : () -> Unit {
    override fun invoke() {
    }
}
