/*
 * Shows the outcome of a deposit by collecting the shared view model's deposit flow and switching
 * one layout between a progress spinner and a result panel with a title, icon, description and a
 * "deposit again" button. onCreateView inflates the layout and labels the button. onViewCreated
 * wires the button back to the view model and starts collecting state for as long as the view
 * lives. Each show method sets the visibility of all five views, so any state can follow any other
 * without leftovers. Because they call requireView, they must only run while the view exists.
 */
package eu.tormetor.lib.ssbt.creditslip.deposit.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import eu.tormetor.lib.ssbt.creditslip.deposit.model.MessageType
import eu.tormetor.lib.ssbt.creditslip.deposit.viewmodel.DepositViewModel
import app.resources.DrawableRes
import app.resources.LayoutIds
import melnotro.resources.ViewIds
import melnotro.viewmodel.DepositState
import melnotro.ticket.texts.TicketTexts
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProgressFragment : Fragment() {

    // Shared with the parent fragment when there is one, otherwise scoped to this fragment
    private val viewModel: DepositViewModel by sharedViewModel(owner = { parentFragment ?: this })
    private val localization: TicketTexts by inject()

    /**
     * Hides every part of the result panel and leaves only the spinner visible while a deposit is
     * in flight.
     */
    fun showLoading() {
        requireView().findViewById<TextView>(ViewIds.title).visibility = View.GONE
        requireView().findViewById<ImageView>(ViewIds.icon).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.description).visibility = View.GONE
        requireView().findViewById<Button>(ViewIds.deposit_again).visibility = View.GONE
        requireView().findViewById<ContentLoadingProgressBar>(ViewIds.progress).visibility = View.VISIBLE
    }

    /**
     * Texts and icon are set on every call, so the same views can show success after an earlier
     * error.
     */
    fun showSuccess() {
        requireView().findViewById<TextView>(ViewIds.title).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(ViewIds.icon).visibility = View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.description).visibility = View.VISIBLE
        requireView().findViewById<Button>(ViewIds.deposit_again).visibility = View.VISIBLE
        requireView().findViewById<ContentLoadingProgressBar>(ViewIds.progress).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.title).text = localization.successTitle
        requireView().findViewById<TextView>(ViewIds.description).text = localization.successInfo
        requireView().findViewById<ImageView>(ViewIds.icon).setImageResource(DrawableRes.ic_success)
    }

    fun showError(type: MessageType?) {
        requireView().findViewById<TextView>(ViewIds.title).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(ViewIds.icon).visibility = View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.description).visibility = View.VISIBLE
        requireView().findViewById<Button>(ViewIds.deposit_again).visibility = View.VISIBLE
        requireView().findViewById<ContentLoadingProgressBar>(ViewIds.progress).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.title).text = localization.errorTitle
        // UNKNOWN, FAILED and a null type share the generic error text, while daily limit and
        // invalid ticket get their own. For example, an Error whose messageType is null shows
        // errorInfo.
        requireView().findViewById<TextView>(ViewIds.description).text = when (type) {
            MessageType.UNKNOWN, MessageType.FAILED, null -> localization.errorInfo
            MessageType.DAILY_LIMITS -> localization.errorInfoDailyLimit
            MessageType.INVALID_TICKET -> localization.errorInfoInvalidTicket
        }
        requireView().findViewById<ImageView>(ViewIds.icon).setImageResource(DrawableRes.ic_error)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(LayoutIds.fragment_progress, container, false)
            .apply {
                findViewById<Button>(ViewIds.deposit_again).text = localization.depositAgainButton
            }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button does not navigate on its own; it asks the shared view model to switch
        // screens, so the parent decides what the last input screen is.
        requireView().findViewById<Button>(ViewIds.deposit_again)
            .setOnClickListener {
                viewModel.switchToLastInputScreen()
            }

        // Scoping to the view lifecycle cancels collection when the view is destroyed, so the
        // requireView calls in the show methods never run without a view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deposit.collect { progressState ->
                when (progressState) {
                    is DepositState.Loading -> {
                        showLoading()
                    }

                    is DepositState.Success -> {
                        showSuccess()
                    }

                    is DepositState.Error -> {
                        showError(progressState.messageType)
                    }

                    // Idle changes nothing, so the layout's default state or the last shown state
                    // stays on screen.
                    DepositState.Idle -> {
                    }
                }
            }
        }
    }
}
