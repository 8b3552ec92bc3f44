/*
 * Shows a dialog announcing a prepared ticket, built from the arguments that newInstance stores.
 * Once the view exists, it waits for the remote config. It then composes the message from
 * translated strings and wires the buttons: my bets only for logged users, ticket preview always,
 * branches only when the gms flag is set, and close. Dismissing the dialog clears the ticket and
 * pending state on the ticket view model shared with the host activity.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.viewmodel.TicketViewModel
import fortuna.core.ticket.data.TicketKind
import melnotro.viewbinding.DialogPrepareTicketBinding
import melnotro.viewmodel.RemoteConfigViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class PrepareTicketDialog : DialogFragment() {
    private var _binding: DialogPrepareTicketBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the clearing in onDismiss resets the same ticket state that other
     * screens read.
     */
    private val ticketViewModel by sharedViewModel<TicketViewModel> {
        parametersOf(TicketKind.MAIN, false)
    }

    private val viewModel by viewModel<RemoteConfigViewModel>()
    private val translationsRepository by inject<TranslationsRepository>()
    private val gmsEnabled by inject<Boolean>(named("gms"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseDialog)
        // Back press and outside touches do not close the dialog, so the close button is the exit
        // offered to the user.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogPrepareTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from the close button or elsewhere.
        ticketViewModel.clearTicket()
        ticketViewModel.clearPending()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing ticket id is treated as a programming error and throws before any view is
        // filled.
        val ticketId = requireArguments().getString("preparedTicketID")
            ?: throw IllegalArgumentException("Missing ticket id argument")
        val isUserLogged = requireArguments().getBoolean("is_user_logged", false)


        // Each emission rebuilds the text and replaces the click listeners, so repeated configs do
        // not stack listeners.
        viewModel.remoteConfig.observe(this) {
            // For example, with short codes enabled and "AB12" passed, "AB12" is shown; if no
            // short code was passed, the ticket id is shown instead.
            val shortCode = if (it.isShortCodeEnabled) {
                arguments?.getString("preparedTickedShortCode") ?: ticketId
            } else {
                ticketId
            }

            val body = StringBuilder().apply {
                append(translationsRepository.translate("ticket.prepared.dialog.info"))
                // The code is wrapped as " AB12. " so the sentence ends before the blank line that
                // follows.
                append(" ${shortCode}. ")
                append("\n\n")
                if (isUserLogged) {
                    append(translationsRepository.translate("ticket.prepared.dialog.info2.logged"))
                    append("\n\n")

                    // Markup in this translation is parsed, so the rendered text rather than the
                    // raw tags is appended.
                    append(
                        HtmlCompat.fromHtml(
                            translationsRepository.translate("ticket.prepared.dialog.info.logged"),
                            HtmlCompat.FROM_HTML_MODE_LEGACY,
                        )
                    )
                } else {
                    append(translationsRepository.translate("ticket.prepared.dialog.info2"))
                    append("\n\n")
                    append(translationsRepository.translate("ticket.prepared.dialog.snapshot.info"))
                }
            }

            binding.infoText.text = body

            if (isUserLogged) {
                // For users who are not logged in, this button keeps whatever visibility the
                // layout declares.
                with(binding.myTicketsButton) {
                    visibility = View.VISIBLE
                    text = translationsRepository.translate("ticket.mybets")
                    setOnClickListener {
                        Navigation.let { navigation ->
                            navigation.startUri(
                                it.context,
                                navigation.ticketHistoryUri,
                                null,
                            )
                        }
                    }
                }
            }

            with(binding.showTicketButton) {
                text = translationsRepository.translate("ticket.prepared.dialog.show_ticket")
                setOnClickListener {
                    // The preview always uses the full ticket id, even when the short code was
                    // shown in the text.
                    Navigation.openTicketPreview(
                        it.context,
                        ticketId,
                    )
                }
            }

            with(binding.branchesButton) {
                // Without the gms flag, the button is removed from the layout instead of getting a
                // listener.
                if (gmsEnabled) {
                    text = translationsRepository.translate("ticket.prepared.dialog.branches")
                    setOnClickListener {
                        Navigation.let { navigation ->
                            navigation.startUri(
                                it.context,
                                navigation.branchesUri,
                                null,
                            )
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            }

            with(binding.closeButton) {
                val translation = translationsRepository.translate("ticket.close")
                text = translation
                setOnClickListener {
                    // Dismissing triggers onDismiss, which clears the shared ticket.
                    dismiss()
                }
            }
        }
    }


    companion object {
        /**
         * The argument keys must match the strings read in onViewCreated exactly. A null shortCode
         * is stored as null, which later falls back to the ticket id.
         */
        fun newInstance(
            ticketId: String,
            shortCode: String?,
            isUserLogged: Boolean
        ): PrepareTicketDialog =
            PrepareTicketDialog().apply {
                arguments = bundleOf(
                    "preparedTicketID" to ticketId,
                    "preparedTickedShortCode" to shortCode,
                    "is_user_logged" to isUserLogged,
                )
            }
    }
}
