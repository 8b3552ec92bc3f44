package fortuna.core.compose.ui.bottomSheet

import melnotro.dismiss.Dismissible

/**
 * Item that provides its backPressedAction depending on [consumesBackPress].
 */
interface ConditionalBackPressedItem : Dismissible {
    /**
     * Defaults to false, so implementers get a no-op action unless they override this.
     */
    fun consumesBackPress(): Boolean =
        false

    fun backPressedAction(): (() -> Unit)? =
        if (consumesBackPress()) {
            null // no action while the item consumes the back press
        } else {
            {}
        } // no-op action otherwise
}
