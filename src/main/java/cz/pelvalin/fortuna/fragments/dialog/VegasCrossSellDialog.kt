/*
 * Shows a confirm dialog whose content is a custom view inflated from DialogVegasCrossSellBinding,
 * with a translated title, message, checkbox and button texts. newInstance stores an Intent in the
 * arguments, and the confirm button hands that Intent back to the host activity. The checkbox and
 * the confirm button reach the activity only when it implements VegasListener; otherwise they do
 * nothing. The binding exists from onCreateDialog until onDestroyView clears it.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R

import fortuna.core.ui.widgets.dialogues.FtnAlertDialog

import melnotro.viewbinding.DialogVegasCrossSellBinding

import org.koin.android.ext.android.inject

class VegasCrossSellDialog : DialogFragment() {

    /**
     * Set in onCreateDialog and nulled in onDestroyView; getBinding throws if it is called outside
     * that span.
     */
    private var binding: DialogVegasCrossSellBinding? = null

    private val translations: TranslationsRepository by inject()

    companion object {

        fun newInstance(vegasStartIntent: Intent): VegasCrossSellDialog {
            val fragment = VegasCrossSellDialog()
            val bundle = bundleOf(
                "vegas_intent" to vegasStartIntent,
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogVegasCrossSellBinding.inflate(layoutInflater, null, false)
        val builder = FtnAlertDialog.Builder(
            requireActivity(),
            R.style.BaseDialog,
        )

        builder.setTitle(translations.getTranslation("crosssell.vegas.dialog.title"))

        getBinding().message.text = translations.getTranslation("crosssell.vegas.dialog.message")
        getBinding().errorMapper.text = translations.getTranslation("crosssell.vegas.dialog.donotshow")
        // Each change of the errorMapper checkbox forwards its new state at once, not on confirm.
        getBinding().errorMapper.setOnCheckedChangeListener { buttonView, isChecked ->
            (activity as? VegasListener)?.onDoNotShowChanged(isChecked)
        }
        builder.setCustomView(getBinding().root)

        // A missing Intent argument skips the callback.
        builder.setPositiveButton(translations.getTranslation("crosssell.vegas.dialog.confirm")) { di, position ->
            requireArguments().getParcelable<Intent>("vegas_intent")?.let {
                (activity as? VegasListener)?.onVegasConfirmed(it)
            }
        }
        // The cancel button has an empty handler and reports nothing to the listener.
        builder.setNegativeButton(translations.getTranslation("crosssell.vegas.dialog.cancel")) { di, position -> }
        return builder.create()
    }

    private fun getBinding() = binding!!

    interface VegasListener {
        fun onDoNotShowChanged(isChecked: Boolean)
        fun onVegasConfirmed(vegasStartIntent: Intent)
    }
}
