/*
 * Builds a RestrictedTicketView from the amount, seconds left and currency that newInstance stores
 * in the arguments. The listener is kept in a field rather than the arguments, so a recreated
 * dialog has none until setListener is called again.
 */
package cz.pelvalin.fortuna.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the restricted-ticket offer ([RestrictedTicketView]) until the user answers or the
 * countdown ends; it can't be cancelled by Back or an outside tap.
 */
class RestrictedTicketDialog : DialogFragment() {

    private var listener: RestrictedTicketView.Listener? = null
    private var offerView: RestrictedTicketView? = null

    /**
     * May be called before or after the view exists: the stored listener is handed to a view built
     * later in onCreateView.
     */
    fun setListener(listener: RestrictedTicketView.Listener?) {
        this.listener = listener
        offerView?.setListener(listener)
    }

    fun showDialog(manager: FragmentManager, tag: String) {
        show(manager, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws when the dialog was not made through newInstance. A missing currency shows as an
        // empty string.
        val args = requireArguments()
        return RestrictedTicketView(requireContext()).also {
            it.setListener(listener)
            it.show(args.getDouble(ARG_AMOUNT), args.getInt(ARG_LEFT_TIME), args.getString(ARG_CURRENCY) ?: "")
            offerView = it
        }
    }

    override fun onDestroyView() {
        // Stops a later setListener from reaching a view that has already been torn down.
        offerView = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_AMOUNT = "amount"
        private const val ARG_LEFT_TIME = "leftTime"
        private const val ARG_CURRENCY = "currency"

        fun newInstance(amount: Double, leftTime: Int, currency: String) = RestrictedTicketDialog().apply {
            arguments = bundleOf(ARG_AMOUNT to amount, ARG_LEFT_TIME to leftTime, ARG_CURRENCY to currency)
        }
    }
}
