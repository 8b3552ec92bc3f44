/*
 * Shows a non-cancelable reminder dialog with translated texts, once per version value. mShown is
 * set when the dialog shows and cleared by DismissListener on the close button. mLastVersion
 * blocks the same version from showing again.
 */
package cz.pelvalin.fortuna.model.popup

import android.content.Context
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object AutoReminderPopup : KoinComponent {
    private val translations: TranslationsRepository by inject()
    /**
     * Evaluated once, when the object is first used.
     */
    private val isAvailable = LocalConfig.isSite("RO")
    private var mLastVersion: Int = 0
    internal var mShown = false

    fun show(context: Context, version: Int) {
        // Example: show(ctx, 3) shows the dialog; after closing, show(ctx, 3) does nothing, while
        // show(ctx, 4) shows it again.
        if (mLastVersion != version && !mShown) {
            FtnAlertDialog.Builder(context, R.style.BaseDialog)
                .setMessage(translations["popup.autoreminder.message"])
                .setNeutralButton(translations["popup.autoreminder.close"], DismissListener())
                .setCancelable(false)
                .show()

            mShown = true
            mLastVersion = version
        }
    }

    fun isAvailable() = isAvailable
}
