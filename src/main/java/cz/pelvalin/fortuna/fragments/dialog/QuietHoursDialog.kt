/*
 * Lets the user pick a quiet-hours start and end time and saves them. The two time buttons serve
 * as both display and storage: each opens a time picker whose result is written into that button's
 * text, and the Set button later reads those texts back and persists them. Initial texts can come
 * from the "from" and "to" arguments set by newInstance. Every way out of the dialog (Set, Cancel,
 * or cancelling by back press or outside touch) ends in closeDialog, so a listening parent
 * fragment is told each time.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.TimeFormatter
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import melnotro.notification.PushManager
import melnotro.timepicker.ThemedTimePickerDialog
import melnotro.ui.ThrottledDialogClickListener
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import java.util.Calendar

class QuietHoursDialog : DialogFragment() {
    private val persistentData: PersistentData by inject()

    private val translations: TranslationsRepository by inject()

    /**
     * Back press or outside touch lands here rather than in a button listener, so closeDialog is
     * called here to notify the parent the same way the buttons do.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        closeDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val fromString: String? = requireArguments().getString("from")
        val toString: String? = requireArguments().getString("to")

        // activity!! throws if the fragment has no host activity when the dialog is built.
        val builder = FtnAlertDialog.Builder(activity!!, R.style.BaseDialog)
        builder.setTitle(translations.translate("quiethours.dialog.title"))
        builder.setMessage(translations.translate("quiethours.dialog.text"))

        val rootView: View = LayoutInflater.from(context)
                .inflate(R.layout.fragmentdialog_quiet_hours, null)

        val fromButton: Button = rootView.findViewById(R.id.quiet_hours_from_btn)
        val toButton: Button = rootView.findViewById(R.id.quiet_hours_to_btn)

        rootView.findViewById<TextView>(R.id.quiet_hours_from_textview).text = translations.translate("quiethours.dialog.from")
        rootView.findViewById<TextView>(R.id.quiet_hours_to_textview).text = translations.translate("quiethours.dialog.to")

        // A null argument leaves whatever text the layout gives the button.
        if (toString != null) {
            toButton.text = toString
        }

        if (fromString != null) {
            fromButton.text = fromString
        }

        // Read once when the dialog is built, so both pickers open at that time rather than at the
        // time already shown on the button.
        val c = Calendar.getInstance()

        fromButton.setOnClickListener {
            // The picked time is only written into the button text; the hour is not padded, so 9
            // stays "9", and that exact string is what gets saved.
            val dialog = ThemedTimePickerDialog(
                context!!, R.style.BaseDialog,
                TimePickerDialog.OnTimeSetListener { picker: TimePicker?, hour: Int, minute: Int ->
                    fromButton.text = "" + hour + ":" + TimeFormatter.run { minute.toTwoDigits() }
                },
                c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE], true
            )
            dialog.setTitle(null)
            dialog.show()
        }
        toButton.setOnClickListener {
            val dialog = ThemedTimePickerDialog(
                context!!, R.style.BaseDialog,
                TimePickerDialog.OnTimeSetListener { picker: TimePicker?, hour: Int, minute: Int ->
                    toButton.text = "" + hour + ":" + TimeFormatter.run { minute.toTwoDigits() }
                },
                c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE], true
            )
            dialog.setTitle(null)
            dialog.show()
        }

        builder.setCustomView(rootView)
        // The listener holds the buttons themselves and reads their text only when Set is pressed.
        builder.setPositiveButton(translations.translate("quiethours.dialog.set"), SetClickListener(fromButton, toButton))
        builder.setNegativeButton(translations.translate("quiethours.dialog.cancel"),
            object : ThrottledDialogClickListener() {
                override fun onSingleClick(dialog: DialogInterface?, which: Int) {
                    closeDialog()
                }
            })

        return builder.create()
    }

    // Notifies the parent fragment, if it listens for it, that the dialog was closed.
    private fun closeDialog() {
        // parentFragment is null when the dialog is hosted directly by an activity, so in that
        // case nobody is notified.
        val listener: DialogCloseListener? =
            parentFragment as? DialogCloseListener
        listener?.onDialogClose()
    }

    /**
     * Inner class, so it can reach persistentData and closeDialog of the enclosing dialog.
     */
    internal inner class SetClickListener(
        private val fromButton: Button,
        private val toButton: Button
    ) : ThrottledDialogClickListener() {
        override fun onSingleClick(dialog: DialogInterface?, which: Int) {
            val fromText = fromButton.text.toString()
            val toText = toButton.text.toString()
            // Times are saved and quiet hours turned on only when both buttons have text;
            // otherwise nothing is stored, but the parent is still notified.
            if (fromText.isNotEmpty() && toText.isNotEmpty()) {
                // The times are stored as the displayed strings, not as parsed hours and minutes.
                persistentData.quietHoursFrom = fromText
                persistentData.quietHoursTo = toText
                // The push notification config update is requested only after new times have been
                // written.
                persistentData.setQuietHoursChecked(true)
                // Update PushManager
                get<PushManager>().updateNotificationConfig()
            }

            closeDialog()
        }
    }

    /**
     * Implemented by a parent fragment that wants to react when this dialog closes.
     */
    interface DialogCloseListener {
        fun onDialogClose()
    }

    companion object {
        fun newInstance(fromTime: String?, toTime: String?): QuietHoursDialog {
            val dialog = QuietHoursDialog()
            // The keys must match the ones read in onCreateDialog; a null time is stored as a null
            // value and so leaves the layout's default text.
            dialog.arguments = bundleOf("from" to fromTime, "to" to toTime)
            return dialog
        }
    }
}
