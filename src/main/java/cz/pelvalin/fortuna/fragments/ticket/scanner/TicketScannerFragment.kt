/*
 * Runs a continuous camera barcode scanner for tickets inside a parent TicketCheckFragment. Each
 * decoded text goes to the view model, and its result LiveData sends regular and SSBT ticket ids
 * back through forwardCode to onCodeScanned. That method pauses the scanner and hands the id to
 * the parent's checkBarcode. The parent link is set in onAttach and cleared in onDetach, so every
 * call through it uses a safe call.
 */
package cz.pelvalin.fortuna.fragments.ticket.scanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

import cz.pelvalin.fortuna.databinding.FragmentScannerBinding
import cz.pelvalin.fortuna.fragments.TicketCheckFragment
import cz.pelvalin.fortuna.fragments.base.AccountMenuFragment
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.viewmodel.TicketScannerViewModel

import app.util.TicketState

import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class TicketScannerFragment :
    AccountMenuFragment(R.layout.fragment_scanner) {
    private val viewModel by viewModel<TicketScannerViewModel>()
    private val binding by viewBinding { FragmentScannerBinding.bind(it) }

    override val ticketKind: TicketKind? = null
    override val titleKey: String? = null
    override val webMessageSource: Nothing? = null

    /**
     * Non-null only between onAttach and onDetach, so any parent call made outside that window is
     * skipped.
     */
    private var ticketCheckFragment: TicketCheckFragment? = null

    private val barcodeListener =
        object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                // A decode with null text is dropped; otherwise the raw text goes to the view
                // model, which reports a parsed state through result.
                result.text?.let { viewModel.scanBarcode(it) }
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {}
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must be nested under a TicketCheckFragment: any other parent, or no parent at all,
        // throws during attach.
        if (parentFragment is TicketCheckFragment) {
            ticketCheckFragment = parentFragment as TicketCheckFragment
        } else {
            throw ClassCastException(activity.toString() + " must extend TicketCheckFragment")
        }
    }

    override fun onDetach() {
        super.onDetach()
        ticketCheckFragment = null
    }

    override fun onPause() {
        super.onPause()
        binding.scannerView.pause()
    }

    override fun onResume() {
        super.onResume()
        // Without camera permission the scanner is never resumed, and the parent is asked to show
        // its verify fragment instead.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ticketCheckFragment?.showVerifyFragment(null)
        } else {
            binding.scannerView.resume()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.findViewById<Button>(R.id.button_switch).text =
            translations.translate("ticket.verify.btn.input")

        binding.root.findViewById<TextView>(R.id.zxing_status_view).text =
            translations.translate("ticket.verify.scan.info")

        Analytics.instance.trackScreen(requireActivity(), "ticketscanCamera")
        binding.root
            .findViewById<Button>(R.id.button_switch)
            .setOnClickListener {
                onSwitchClicked(this, it)
            }

        // Only the regular and SSBT states carry an id to forward; every other state is ignored
        // and scanning carries on.
        viewModel.result.observe(
            viewLifecycleOwner,
        ) {
            when (it) {
                is TicketState.RegularTicketState -> {
                    forwardCode(
                        this,
                        it.ticketId,
                    )
                }

                is TicketState.SsbtTicketState -> {
                    forwardCode(
                        this,
                        it.ticketId,
                    )
                }

                else -> {}
            }
        }
        // In continuous mode the listener fires on every decode while the view is resumed, so the
        // same code can arrive repeatedly until onCodeScanned pauses the view.
        binding.scannerView.decodeContinuous(barcodeListener)
    }

    private fun onCodeScanned(code: String) {
        // The pause comes first so that no further decodes reach the view model while the parent
        // checks this code.
        binding.scannerView.pause()
        ticketCheckFragment?.checkBarcode(code, null, false)
    }

    /**
     * Undoes the pause from onCodeScanned; onResume does the same, but only when camera permission
     * is granted.
     */
    fun restartScanner() {
        binding.scannerView.resume()
    }

    companion object {
        @JvmStatic
        fun onSwitchClicked(
            _this: TicketScannerFragment,
            it: View?
        ) {
            _this.ticketCheckFragment?.showVerifyFragment(null)
        }

        @JvmStatic
        fun forwardCode(
            _this: TicketScannerFragment,
            it: String
        ) = _this.onCodeScanned(it)

        fun create(): TicketScannerFragment {
            return TicketScannerFragment()
        }
    }
}
