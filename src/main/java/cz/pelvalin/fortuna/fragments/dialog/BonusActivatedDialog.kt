/*
 * Shows a dialog announcing a bonus as offered or activated, with its title, HTML description, an
 * image and an underlined link that opens BonusConditionsDialog. The hosting activity must
 * implement ConsentCallback: onAttach stores it, and the positive button, the close button and
 * cancelling all report back through it. The isNext flag sets the positive button's text and
 * decides whether a close button and cancelling are set up.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import melnotro.bonus.Bonus
import app.callbacks.ConsentCallback
import melnotro.ui.ThrottledDialogClickListener
import app.util.ListTagHandler
import app.util.PictureLoader
import org.koin.android.ext.android.inject

class BonusActivatedDialog : DialogFragment() {
    /**
     * Set in onAttach to the hosting activity; button and cancel actions are forwarded here, but
     * the conditions link is not.
     */
    private var listener: ConsentCallback? = null

    private val translations: TranslationsRepository by inject()

    /**
     * Shows the conditions in a second dialog over this one, passing an empty string when the
     * bonus has no condition text. That dialog is made non-cancelable right after show.
     */
    private fun showConditions(it: Bonus, view: View) {
        //don't worry if activity is null, nothing will happen in the underlying fragment
        activity?.supportFragmentManager?.let { fragmentManager ->
            val dialog = BonusConditionsDialog.newInstance(it.condition ?: "")
            dialog.show(fragmentManager, dialog.javaClass.getName())
            dialog.isCancelable = false
        }
    }

    /**
     * Fails fast with IllegalArgumentException when the activity does not implement
     * ConsentCallback, so listener is non-null once attached.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is ConsentCallback) {
            listener = activity
        } else {
            throw IllegalArgumentException("$activity must implement PopupDialogListener")
        }
    }

    /**
     * Cancelling the dialog reports onDismissed, the same callback the close button uses.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDismissed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()

        val bonus = arguments.getParcelable<Bonus>("bonus")
            ?: throw(IllegalArgumentException("Missing bonus in the arguments"))
        val isNext = arguments.getBoolean("isNext")

        // The isRegistered argument carries newInstance's isOffered: true selects the offered
        // title, false the activated one.
        val isOffered = arguments.getBoolean("isRegistered")

        val inflater = LayoutInflater.from(context)
        @SuppressLint("InflateParams")
        val customView = inflater.inflate(R.layout.fragmentdialog_bonus_activated, null)

        customView.findViewById<TextView>(R.id.bonus_dialog_title).text = translations.translate(if (isOffered) "bonus.offered.title" else "bonus.activated.title")

        customView.findViewById<TextView>(R.id.bonus_dialog_type_text).text = bonus.title
        customView.findViewById<TextView>(R.id.bonus_dialog_description_text).text =
            Html.fromHtml(bonus.description, null, ListTagHandler())

        val conditionsButton = customView.findViewById<TextView>(R.id.bonus_dialog_conditions)
        conditionsButton.text = translations.translate("bonus.condition.button")
        // ORing keeps the existing paint flags and adds UNDERLINE_FLAG, so the text looks like a
        // link.
        conditionsButton.paintFlags = conditionsButton.paintFlags or UNDERLINE_FLAG
        conditionsButton.setOnClickListener { showConditions(bonus, it) }

        val image = customView.findViewById<ImageView>(R.id.bonus_dialog_img)

        // The image URL is built from the lowercased bonus type name; with no type, the name
        // passed is null.
        Glide.with(this).load(PictureLoader.buildPictureUrl(context, bonus.bonusType?.name?.lowercase())).into(image)

        val builder = FtnAlertDialog.Builder(requireContext(), R.style.BaseDialog).setCustomView(customView)
            .setPositiveButton(
                if (isNext) translations.translate("login.dialog.ok") else translations.translate("bonus.go.bonuses.button"),
                object : ThrottledDialogClickListener() {
                    override fun onSingleClick(dialog: DialogInterface?, which: Int) {
                        // Reports onConsentToggled with isNext; this handler does not dismiss the
                        // dialog itself.
                        listener?.onConsentToggled(isNext)
                    }
                })
        // Only when isNext is false does the dialog get a close button, with both the fragment and
        // the built dialog marked cancelable. When isNext is true, only the positive button is
        // added.
        if (!isNext) {
            isCancelable = true
            builder.setNegativeButton(
                translations.translate("about.dialog.close"),
                object : ThrottledDialogClickListener() {
                    override fun onSingleClick(dialog: DialogInterface?, which: Int) {
                        listener?.onDismissed()
                    }
                }).setCancelable(true)
        }

        return builder.create()
    }

    companion object {
        private val UNDERLINE_FLAG = 8

        /**
         * isOffered is stored under the isRegistered key, which onCreateDialog reads back.
         */
        fun newInstance(bonus: Bonus, isNext: Boolean, isOffered: Boolean): BonusActivatedDialog {
            return BonusActivatedDialog().apply {
                arguments = bundleOf(
                        "isNext" to isNext,
                        "bonus" to bonus,
                        "isRegistered" to isOffered
                )
            }
        }
    }
}
