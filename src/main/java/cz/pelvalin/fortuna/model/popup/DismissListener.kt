package cz.pelvalin.fortuna.model.popup

import android.content.DialogInterface
import melnotro.ui.ThrottledDialogClickListener

/**
 * Clears the shown flag of the reminder popup when its dialog is closed
 */
class DismissListener : ThrottledDialogClickListener() {
    /**
     * The dialog is not cancelable, so this button is how it closes.
     */
    override fun onSingleClick(dialogInterface: DialogInterface, which: Int) {
        AutoReminderPopup.mShown = false
    }
}
