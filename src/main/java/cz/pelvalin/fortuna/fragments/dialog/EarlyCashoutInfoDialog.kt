/*
 * Shows an early-cashout message with an optional title and text and a single translated cancel
 * button. When the dialog is closed by that button or cancelled, it reports RESULT_CANCELED with
 * no data to the target fragment. Arguments are read once in onCreateView. onResume only
 * re-applies the button label when the configuration holder reports a configuration.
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

class EarlyCashoutInfoDialog : DialogFragment() {
    private val translations: TranslationsRepository by inject()

    /**
     * Evaluates to null and sends nothing when no target fragment is set. The request code is the
     * one given to newInstance.
     */
    private fun notifyTarget() = targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)

    /**
     * Notifies the target before dismissing, so closing with the button reports the same result as
     * a cancel.
     */
    private fun onCancelClicked(view: View) {
        notifyTarget()
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        notifyTarget()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(STYLE_NORMAL, R.style.BaseDialog)
        @SuppressLint("InflateParams")
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_earlycashout_info, container, false)

        val titleView = view.findViewById<TextView>(R.id.dialog_title)
        val title: String? = arguments?.getString("title")
        titleView.text = title
        // A missing title or text hides its view with GONE instead of leaving an empty line.
        // newInstance allows the text to be null.
        titleView.visibility = if (title != null) View.VISIBLE else View.GONE

        val textView: TextView = view.findViewById(R.id.dialog_text)
        val text = arguments?.getString("text")
        textView.text = text
        textView.visibility = if (text != null) View.VISIBLE else View.GONE

        val button: Button = view.findViewById(R.id.cancel_button)
        button.text = translations.getTranslation("ticket.detail.earlycashout.paying.error.cancel")
        button.setOnClickListener { onCancelClicked(it) }

        return view
    }

    override fun onResume() {
        super.onResume()
        val view = this.view
        // view is null when no view has been created, so this check keeps findViewById from
        // running on null.
        if (ConfigurationHolder.isConfiguration() && view != null) {
            view.findViewById<Button>(R.id.cancel_button).text = translations.getTranslation("ticket.detail.earlycashout.paying.error.cancel")
        }
    }

    companion object {
        fun newInstance(target: Fragment, targetRequestCode: Int, title: String, text: String?): EarlyCashoutInfoDialog {
            return EarlyCashoutInfoDialog().also {
                it.arguments = bundleOf(
                        "title" to title,
                        "text" to text
                )
                it.setTargetFragment(target, targetRequestCode)
            }
        }
    }
}
