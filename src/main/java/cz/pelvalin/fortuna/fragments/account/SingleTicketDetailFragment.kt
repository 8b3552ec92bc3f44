/*
 * Shows the detail of a single ticket on top of the shared ticket detail base fragment. It keeps
 * the toolbar title in step with the view model and records a screen view once the view exists.
 * When an operation result reports an imported normal ticket, it shows a snackbar whose action
 * opens the ticket list for that ticket's kind. The companion builds instances either from a ready
 * argument bundle or from a deep-link URI, reading its id, kind, source and profile query
 * parameters.
 */
package cz.pelvalin.fortuna.fragments.account

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import fortuna.core.localisation.domain.StringKey
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketOperationType
import app.util.TicketCodec
import melnotro.ticket.TicketOperationResult
import melnotro.ui.throttledClickListener
import java.io.UnsupportedEncodingException
import java.security.NoSuchAlgorithmException

class SingleTicketDetailFragment : TicketDetailBaseFragment() {

    override val titleKey = "ticket.title"
    override val webMessageSource: Nothing? = null
    private val screenName = "ticketDetail"

    override fun observeTicketData() {
        super.observeTicketData()
        // Tied to viewLifecycleOwner, so the title is reset on each ticketInfo emission only while
        // the view exists.
        viewModel?.ticketInfo?.observe(viewLifecycleOwner, Observer {
            setToolbarTitle(viewModel?.getTitle(), true)
        })
    }

    override fun onTicketEvent(response: TicketOperationResult) {
        if (response.hasNormalTicket() && response.operationType == TicketOperationType.IMPORT) {
            Snackbar.make(requireView(), localisation(StringKey.TICKET_DETAIL_SNACKBAR_LABEL), Snackbar.LENGTH_LONG).apply {
                setAction(localisation(StringKey.TICKET_DETAIL_SNACKBAR_BTN).uppercase(), throttledClickListener { clicked ->
                    // Navigate only when both the context and the ticket kind are available
                    val values = listOfNotNull(clicked?.context, response.kind)
                    // listOfNotNull drops null entries, so a size of 2 means both the context and
                    // the kind were present and the casts below match their positions.
                    if (values.size == 2) {
                        Navigation.openTickets(values[0] as Context, values[1] as TicketKind)
                    }
                })
                // Inside apply, view is the snackbar's own view, while the text colour below is
                // resolved from the fragment's context.
                setBackgroundTint(ContextCompat.getColor(view.context, R.color.darkerBackgroundColor))
                setActionTextColor(ContextCompat.getColor(requireContext(), R.color.textColorHighlighted))
                show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the title on every resume, without the extra flag passed by the observer.
        setToolbarTitle(viewModel?.getTitle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackScreen(activity, screenName)
    }

    companion object Factory {
        fun fromUri(uri: Uri): SingleTicketDetailFragment? {
            val ticketId = uri.getQueryParameter("ticketid")
            // Only the first character of kind is used, and a missing or empty parameter falls
            // back to 'M'; for example kind=Live looks up 'L'.
            val kind = TicketKind.byFirstLetter(uri.getQueryParameter("kind")?.firstOrNull() ?: 'M')
            val source = uri.getQueryParameter("source")
            val profile = uri.getQueryParameter("profile")

            return when {
                // A plain ticketid parameter takes priority, and its value is used without
                // decoding.
                ticketId != null -> SingleTicketDetailFragment().apply {
                    arguments = TicketDetailBaseFragment.createAnonymousOwnerArguments(
                        ticketKind = kind,
                        ticketId = ticketId,
                        anonymousTicketOwner = profile == "ANONYMOUS",
                        tickerOrigin = source
                    )
                }
                else -> {
                    val id = when {
                        // For web links the id comes from ticket_id, or else from id, and is
                        // decoded by TicketCodec.
                        uri.scheme != null && uri.scheme in Navigation.httpSchemes -> {
                            (uri.getQueryParameter("ticket_id") ?: uri.getQueryParameter("id"))?.let {
                                try {
                                    // Each space is turned back into '+' before decoding, so "ab
                                    // cd" is passed on as "ab+cd".
                                    TicketCodec.decode(" ".toRegex().replace(it, "+"))
                                } catch (e: NoSuchAlgorithmException) {
                                    // A decoding failure leaves id null, so no fragment is
                                    // created.
                                    null
                                } catch (e: UnsupportedEncodingException) {
                                    null
                                }
                            }
                        }
                        else -> uri.getQueryParameter("ticketid")
                    }

                    // Returns null when no ticket id could be found, so callers must handle a
                    // missing fragment.
                    if (id == null) null else SingleTicketDetailFragment().apply {
                        arguments = TicketDetailBaseFragment.createAnonymousOwnerArguments(
                            ticketKind = kind,
                            ticketId = id,
                            anonymousTicketOwner = profile == "ANONYMOUS",
                            tickerOrigin = source
                        )
                    }
                }
            }
        }

        /**
         * Uses the given bundle as the arguments without checking its contents.
         */
        fun fromBundle(b: Bundle) = SingleTicketDetailFragment().apply { arguments = b }
    }
}
