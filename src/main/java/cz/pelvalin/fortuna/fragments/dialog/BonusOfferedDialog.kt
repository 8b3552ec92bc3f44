/*
 * Presents an offered bonus and lets the user activate or deactivate it. The dialog shows a title,
 * an HTML description, an image loaded by URL, an underlined link to the conditions and a
 * conditions checkbox. The Bonus arrives as a Parcelable argument. Activation depends on the
 * checkbox: once the dialog is shown, the positive button's handler is replaced so it reports
 * onActivateBenefit and dismisses only when the box is checked. Otherwise it scrolls down and
 * shows the warning. This class has no onCancel override, so a cancel sends nothing to the
 * ConsentCallback host.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ScrollView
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
import melnotro.ui.throttledClickListener
import app.util.ListTagHandler
import app.util.PictureLoader
import org.koin.android.ext.android.inject

class BonusOfferedDialog : DialogFragment() {
    companion object {
        fun newInstance(bonus: Bonus) =
            BonusOfferedDialog().apply {
                arguments = bundleOf("bonus" to bonus)
            }
    }

    private val translations: TranslationsRepository by inject()
    private var listener: ConsentCallback? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        listener = activity as? ConsentCallback
            ?: throw IllegalArgumentException("$activity must implement PopupDialogListener")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bonus = requireArguments().getParcelable<Bonus>("bonus") ?: throw IllegalArgumentException("Missing bonus argument")

        val inflater = LayoutInflater.from(requireContext())
        val root = inflater.inflate(R.layout.fragmentdialog_bonus_offered, null)

        val scrollView = root.findViewById<ScrollView>(R.id.dialog_bonus_scrollview)

        root.findViewById<TextView>(R.id.bonus_dialog_title).text = translations.lookup("bonus.offered.title")
        root.findViewById<TextView>(R.id.bonus_dialog_type_text).text = bonus.title

        val checkbox = root.findViewById<CheckBox>(R.id.bonus_dialog_condtions_checkbox)
        checkbox.text = translations.lookup("bonus.condition.checkbox")

        // Passing null as the image getter means no images are fetched for img tags. Tags that
        // Html does not handle itself go to ListTagHandler.
        root.findViewById<TextView>(R.id.bonus_dialog_description_text).text = Html.fromHtml(bonus.description, null, ListTagHandler())

        val conditionsLink = root.findViewById<TextView>(R.id.bonus_dialog_conditions)
        conditionsLink.text = translations.lookup("bonus.condition.button")
        // The underline flag is OR-ed in so the view's existing paint flags are kept.
        conditionsLink.paintFlags = conditionsLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The conditions dialog opens on the activity's fragment manager and is made
        // non-cancelable. If the fragment has no activity, the click does nothing.
        conditionsLink.setOnClickListener { view ->
            activity?.supportFragmentManager?.let {
                val conditionsDialog = BonusConditionsDialog.newInstance(bonus.condition!!)
                conditionsDialog.show(it, conditionsDialog.javaClass.name)
                conditionsDialog.isCancelable = false
            }
        }

        val warning = root.findViewById<TextView>(R.id.bonus_dialog_warning)
        warning.text = translations.lookup("bonus.condition.warning")

        // Checking the box hides the warning, but unchecking it does not show it again. Only a
        // positive-button press with the box unchecked shows it. INVISIBLE keeps the warning's
        // layout space.
        checkbox.setOnCheckedChangeListener { button, checked ->
            if (checked)
                warning.visibility = View.INVISIBLE
        }

        val flagImage = root.findViewById<ImageView>(R.id.bonus_dialog_img)
        // The picture URL is built from the bonus type's name in lowercase. A null bonusType
        // passes null to buildPictureUrl.
        val picUrl = PictureLoader.buildPictureUrl(context, bonus.bonusType?.name?.lowercase())

        // Glide.with(this) ties the image request to this fragment's lifecycle.
        Glide.with(this)
                .load(picUrl)
                .into(flagImage)

        return FtnAlertDialog.Builder(requireContext(), R.style.BaseDialog).apply {
            setCustomView(root)
            setNegativeButton(
                translations.lookup("bonus.deactivate.button"),
                object : ThrottledDialogClickListener() {
                    override fun onSingleClick(dialog: DialogInterface?, which: Int) {
                        // Reports the bonus id through onDeactivateBenefit. Nothing is reported when the
                        // id is null.
                        bonus.id?.let { listener?.onDeactivateBenefit(it) }
                    }
                })
            // The builder gets no handler here. The button is fetched in the show listener once
            // the dialog's views exist, and its click handler is replaced there.
            setPositiveButton(translations.lookup("bonus.activate.button"), null)
        }.create().apply {
            // The positive button keeps the dialog open until the conditions checkbox is checked
            setOnShowListener { d ->
                (d as FtnAlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(throttledClickListener {
                    if (checkbox.isChecked) {
                        // A null id sends no callback, but the dialog is still dismissed.
                        bonus.id?.let { listener?.onActivateBenefit(it) }

                        // The replacement handler does not close the dialog on its own, so it
                        // dismisses explicitly.
                        d.dismiss()
                    } else {
                        // The content is scrolled to its end before the warning is made visible.
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                        warning.visibility = View.VISIBLE
                    }
                })
            }
        }
    }
}
