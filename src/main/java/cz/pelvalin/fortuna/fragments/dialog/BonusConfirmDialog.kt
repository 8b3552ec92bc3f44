/*
 * Shows an alert telling the user whether a bonus was activated or deactivated, built from three
 * boolean flags passed as arguments. newInstance packs the flags into the arguments bundle, and
 * onCreateDialog reads them back to choose the title, message and buttons. The host activity is
 * captured as a ConsentCallback in onAttach. It gets onConsentToggled from the positive button and
 * onDismissed from the close button or a cancel, so the host must implement ConsentCallback before
 * the dialog is shown.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import app.callbacks.ConsentCallback
import melnotro.ui.ThrottledDialogClickListener
import org.koin.android.ext.android.inject

class BonusConfirmDialog : DialogFragment() {
    companion object {
        /**
         * The flags go into arguments rather than fields because the FragmentManager restores
         * arguments when it recreates the fragment.
         */
        fun newInstance(isNext: Boolean, activated: Boolean, success: Boolean) =
            BonusConfirmDialog().apply {
                arguments = bundleOf(
                    "isNext" to isNext,
                    "activated" to activated,
                    "success" to success
                )
            }
    }


    private val translations: TranslationsRepository by inject()
    private var listener: ConsentCallback? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // A host that does not implement ConsentCallback fails here at attach time, so the later
        // listener calls never run against a null host.
        listener = activity as? ConsentCallback
            ?: throw IllegalArgumentException("$activity must implement PopupDialogListener")
    }

    /**
     * A cancel, such as a back press, reports the same onDismissed as the close button, so the
     * host sees one outcome for both.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        listener?.onDismissed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val isNext = requireArguments().getBoolean("isNext")
        val activated = requireArguments().getBoolean("activated")
        val success = requireArguments().getBoolean("success")

        // activated picks both the title key and the text key. For example, activated=false with
        // success=true gives "bonus.deactivated.title" and "bonus.deactivated.text".
        val title = translations.lookup(if (activated) "bonus.activated.title" else "bonus.deactivated.title")

        val confirm = if (success) {
            translations.lookup(if (activated) "bonus.activated.text" else "bonus.deactivated.text")
        } else {
            val activationFailedErrorString = translations.lookup(if (activated) "bonus.activation.failed" else "bonus.deactivation.failed")
            val hexColor = ContextCompat.getColor(requireContext(), R.color.ftn_red)
            val colorSpan = ForegroundColorSpan(hexColor)
            val coloredText = SpannableString(activationFailedErrorString)
            // The span covers the failure text from 0 to its full length, so the whole message is
            // red.
            coloredText.setSpan(colorSpan, 0, activationFailedErrorString.length, 0)
            coloredText
        }

        return FtnAlertDialog.Builder(requireContext(), R.style.BaseDialog).apply {
            setTitle(title)
            setMessage(confirm)
            // With isNext=true the label is "login.dialog.ok", otherwise
            // "bonus.go.bonuses.button". Either way the same isNext value is passed to
            // onConsentToggled.
            setPositiveButton(
                translations.lookup(if (isNext) "login.dialog.ok" else "bonus.go.bonuses.button"),
                object : ThrottledDialogClickListener() {
                    override fun onSingleClick(dialog: DialogInterface?, which: Int) {
                        listener?.onConsentToggled(isNext)
                    }
                })
            // Only the isNext=false case adds a close button and makes the dialog cancelable. With
            // isNext=true neither call is made.
            if (!isNext) {
                this@BonusConfirmDialog.isCancelable = true
                setNegativeButton(
                    translations.lookup("about.dialog.close"),
                    object : ThrottledDialogClickListener() {
                        override fun onSingleClick(dialog: DialogInterface?, which: Int) {
                            listener?.onDismissed()
                        }
                    })
                setCancelable(true)
            }
        }.create()
    }
}
