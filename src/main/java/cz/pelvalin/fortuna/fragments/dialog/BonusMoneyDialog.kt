/*
 * Lists paid bonus amounts by date inside an alert dialog with a custom layout. newInstance stores
 * two parallel arrays, dates and values. onCreateDialog inflates the layout, turns each pair into
 * a BonusEntry row and hands the rows to BonusDialogAdapter on the ListView. The host activity,
 * captured in onAttach as a ConsentCallback, gets onConsentToggled(false) from the go-to-bonuses
 * button and onDismissed from the close button or a cancel.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import melnotro.adapters.BonusDialogAdapter
import melnotro.bonus.BonusEntry
import app.callbacks.ConsentCallback
import melnotro.ui.ThrottledDialogClickListener
import org.koin.android.ext.android.inject

class BonusMoneyDialog : DialogFragment() {
    companion object {
        /**
         * Index i of dates and index i of values describe the same row. values must be at least as
         * long as dates, because the loop runs over dates.indices.
         */
        fun newInstance(dates: Array<String>, values: FloatArray) =
            BonusMoneyDialog().apply {
                arguments = bundleOf(
                    "dates" to dates,
                    "values" to values
                )
            }
    }

    private val translations: TranslationsRepository by inject()
    private var listener: ConsentCallback? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        listener = activity as? ConsentCallback
            ?: throw IllegalArgumentException("$activity must implement PopupDialogListener")
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        listener?.onDismissed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing array stops dialog creation with an exception instead of showing an empty
        // list.
        val dates = requireArguments().getStringArray("dates") ?: throw IllegalArgumentException("Missing dates argument")
        val values = requireArguments().getFloatArray("values") ?: throw IllegalArgumentException("Missing values argument")

        val inflater = LayoutInflater.from(requireContext())
        // The view is inflated without a parent because the dialog attaches it later through
        // setCustomView.
        val root = inflater.inflate(R.layout.fragmentdialog_bonus_paid, null)

        root.findViewById<TextView>(R.id.bonus_dialog_title).text = translations.lookup("bonus.paid.title")
        root.findViewById<TextView>(R.id.bonus_dialog_text).text = translations.lookup("bonus.paid.text")

        return FtnAlertDialog.Builder(requireContext(), R.style.BaseDialog).apply {
            val listView = root.findViewById<ListView>(R.id.bonus_dialog_listview)
            val dataList: MutableList<BonusEntry> = mutableListOf()

            // Each positive amount is shown with Float.toString plus the currency text, so 12.5
            // becomes "12.5 " followed by the currency. A zero or negative amount becomes "- "
            // followed by the currency.
            for (i in dates.indices) {
                if (values[i] > 0) {
                    dataList.add(BonusEntry(dates[i], values[i].toString() + " " + translations.lookup("currency")))
                } else {
                    dataList.add(BonusEntry(dates[i], "- " + translations.lookup("currency")))
                }
            }
            val listAdapter = BonusDialogAdapter(requireContext(), R.layout.bonus_dialog_list_item, dataList)

            listView.adapter = listAdapter

            setCustomView(root)
            setPositiveButton(
                translations.lookup("bonus.go.bonuses.button"),
                object : ThrottledDialogClickListener() {
                    override fun onSingleClick(dialog: DialogInterface?, which: Int) {
                        // This always passes false, the same value BonusConfirmDialog sends from
                        // its isNext=false "bonus.go.bonuses.button" path.
                        listener?.onConsentToggled(false)
                    }
                })
            // Cancelability is set on both the fragment and the builder, and a cancel reaches
            // onCancel and then onDismissed.
            this@BonusMoneyDialog.isCancelable = true
            setNegativeButton(
                translations.lookup("about.dialog.close"),
                object : ThrottledDialogClickListener() {
                    override fun onSingleClick(dialog: DialogInterface?, which: Int) {
                        listener?.onDismissed()
                    }
                })
            setCancelable(true)
        }.create()
    }
}
