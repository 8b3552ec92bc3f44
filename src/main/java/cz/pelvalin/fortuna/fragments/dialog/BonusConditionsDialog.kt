/*
 * Shows bonus conditions, given as HTML, in a message dialog with a close button, and makes links
 * in that text tappable once the dialog is shown. newInstance puts the text in the arguments, and
 * onCreateDialog requires it.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import app.util.ListTagHandler
import org.koin.android.ext.android.inject

class BonusConditionsDialog : DialogFragment() {

    private val translations: TranslationsRepository by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing conditions argument throws, while an empty string is accepted and gives an
        // empty message.
        val htmlText = requireArguments().getString("conditions")
            ?: throw IllegalArgumentException("Missing conditions argument")

        val dialog = FtnAlertDialog.Builder(requireContext(), R.style.BaseDialog)
            .setTitle(translations.translate("bonus.condition.title"))
            .setMessage(Html.fromHtml(htmlText, null, ListTagHandler()))
            .setPositiveButton(translations.translate("about.dialog.close"), null)
            .create()

        dialog.setOnShowListener { makeLinksClickable(dialog, it) }

        return dialog
    }

    companion object {
        /**
         * Runs on first show, when the dialog's message TextView exists. LinkMovementMethod lets
         * taps on the HTML links act, and clearing the listener stops this from running again on
         * later shows.
         */
        private fun makeLinksClickable(dialog: FtnAlertDialog, DI: DialogInterface) {
            val textView = dialog.findViewById<TextView>(android.R.id.message)
            textView?.movementMethod = LinkMovementMethod.getInstance()
            dialog.setOnShowListener(null)
        }

        fun newInstance(conditions: String): BonusConditionsDialog {
            return BonusConditionsDialog().apply {
                arguments = bundleOf("conditions" to conditions)
            }
        }
    }
}
