/*
 * Tells the user that an early cashout was paid, showing the amount passed as the prizeValue
 * argument. When the dialog is closed by its button or cancelled, it reports RESULT_CANCELED with
 * no data to the target fragment. onCreateView only inflates the layout and wires the button. All
 * texts are filled in onResume, and only when the configuration holder reports a configuration.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.cms.chat.ConfigurationHolder
import org.koin.android.ext.android.inject

class EarlyCashoutSuccessDialog : DialogFragment() {
    /**
     * The result code is RESULT_CANCELED even though the cashout succeeded. Nothing is sent when
     * no target fragment is set.
     */
    private fun notifyTarget() = targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)

    private fun onCancelClicked(view: View) {
        notifyTarget()
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        notifyTarget()
    }

    private val translations: TranslationsRepository by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(STYLE_NORMAL, R.style.BaseDialog)
        @SuppressLint("InflateParams")
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_earlycashout_success, container, false)

        val button: View = view.findViewById(R.id.cancel_button)
        button.setOnClickListener { onCancelClicked(it) }

        return view
    }

    override fun onResume() {
        super.onResume()
        val view = this.view
        if (ConfigurationHolder.isConfiguration() && view != null) {
            // The non-null assertion throws if no arguments were set; newInstance always sets
            // them. The amount is joined after a colon, e.g. "<paid success text>: 50.00".
            val args = arguments!!
            val prizeValue = args.getString("prizeValue")
            val titleView: TextView = view.findViewById(R.id.dialog_title)
            titleView.text = translations.getTranslation("ticket.detail.earlycashout.paid.title")
            val textView: TextView = view.findViewById(R.id.dialog_prize)
            textView.text = translations.getTranslation("ticket.detail.earlycashout.paid.success") + ": " + prizeValue
            view.findViewById<Button>(R.id.cancel_button).text = translations.getTranslation("ticket.detail.earlycashout.paid.ok")
        }
    }

    companion object {
        fun newInstance(target: Fragment, targetRequestCode: Int, priceValueAndCurrency: String): EarlyCashoutSuccessDialog {
            return EarlyCashoutSuccessDialog().also {
                it.arguments = bundleOf("prizeValue" to priceValueAndCurrency)
                it.setTargetFragment(target, targetRequestCode)
            }
        }
    }
}
