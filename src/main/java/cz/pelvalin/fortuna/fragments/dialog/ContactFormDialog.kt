/*
 * Shows a modal alert whose title and body come from the fragment arguments, with a single close
 * button labelled from the translations repository. newInstance puts both strings into the
 * argument bundle, and onCreateDialog reads them back when the dialog is built. The fragment must
 * therefore be created through newInstance, or be given a bundle with the same keys.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import org.koin.android.ext.android.inject

class ContactFormDialog : DialogFragment() {
    private val translations: TranslationsRepository by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        @SuppressLint("InflateParams")
        val view: View = inflater.inflate(R.layout.dialog_base, null)
        val builder = FtnAlertDialog.Builder(context!!, R.style.BaseDialog)

        // requireArguments throws if no bundle was set. A bundle without the key only leaves the
        // text null.
        view.findViewById<TextView>(R.id.dialog_text).text = requireArguments().getString("text")
        view.findViewById<TextView>(R.id.dialog_title).text = requireArguments().getString("title")

        builder.setCustomView(view).setPositiveButton(translations.getTranslation("contactform.dialog.close"), null)

        return builder.create()
    }

    companion object {
        fun newInstance(title: String, text: String) = ContactFormDialog().also {
            it.arguments = bundleOf(
                    "title" to title,
                    "text" to text
            )
        }
    }
}
