package melnotro.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import cz.pelvalin.fortuna.ro.R
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog

/**
 * A yes/no confirmation, written from its caller (the ticket detail's recreate-ticket question): the
 * texts come in the type; yes sends the type's fragment result (for Recreate, "recreate_ticket_request"
 * with the ticket id), no just closes.
 */
class ConfirmationDialog : DialogFragment() {

    sealed class Type {
        abstract val title: String
        abstract val text: String
        abstract val yes: String
        abstract val no: String

        /** Recreating the ticket of the given kind and id over the selections already on the betslip. */
        data class Recreate(
            val kind: String,
            val ticketId: String,
            override val title: String,
            override val text: String,
            override val yes: String,
            override val no: String,
        ) : Type()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val kind = args.getString(KEY_KIND)
        val ticketId = args.getString(KEY_TICKET_ID)
        return FtnAlertDialog.Builder(requireContext(), R.style.BaseDialog)
            .setTitle(args.getString(KEY_TITLE))
            .setMessage(args.getString(KEY_TEXT))
            .setPositiveButton(args.getString(KEY_YES)) { _, _ ->
                setFragmentResult(RECREATE_REQUEST, bundleOf("ticketId" to ticketId, "kind" to kind))
                dismiss()
            }
            .setNegativeButton(args.getString(KEY_NO)) { _, _ -> dismiss() }
            .create()
    }

    companion object {
        const val RECREATE_REQUEST = "recreate_ticket_request"
        private const val KEY_KIND = "kind"
        private const val KEY_TICKET_ID = "ticketId"
        private const val KEY_TITLE = "title"
        private const val KEY_TEXT = "text"
        private const val KEY_YES = "yes"
        private const val KEY_NO = "no"

        fun newInstance(type: Type): ConfirmationDialog = ConfirmationDialog().apply {
            arguments = when (type) {
                is Type.Recreate -> bundleOf(
                    KEY_KIND to type.kind,
                    KEY_TICKET_ID to type.ticketId,
                    KEY_TITLE to type.title,
                    KEY_TEXT to type.text,
                    KEY_YES to type.yes,
                    KEY_NO to type.no,
                )
            }
        }
    }
}
