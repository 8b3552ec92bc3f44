/*
 * Shows a continuous camera barcode scanner that hands each decoded barcode to the shared deposit
 * view model, with a button that switches to PIN entry. onViewCreated starts continuous decoding
 * with the callback. onResume restarts the camera only when camera permission is granted and
 * otherwise asks the view model for the PIN screen. onPause stops the camera. After a barcode is
 * decoded the scanner is paused, so nothing more is decoded until the next resume. The private
 * View extensions look up the layout's views by id on each access.
 */
package eu.tormetor.lib.ssbt.creditslip.deposit.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import eu.tormetor.lib.ssbt.creditslip.deposit.viewmodel.DepositViewModel
import melnotro.creditslip.R
import melnotro.ticket.texts.TicketTexts
import melnotro.logging2.ScreenLogger
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BarcodeFragment : Fragment() {

    // Shared with the parent fragment, or with this fragment when there is none
    private val viewModel: DepositViewModel by sharedViewModel(owner = { parentFragment ?: this })
    private val localization: TicketTexts by inject()
    private val analytics: ScreenLogger by inject()

    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Results with null text are ignored. Pausing before the deposit call stops the
            // camera, so the same code is not reported again until onResume resumes the scanner.
            result.text?.let { barcode ->
                view!!.barcode_scanner.pause()
                viewModel.depositWithBarcode(barcode)
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            // Do nothing
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_barcode, container, false).apply {
        go_pin.text = localization.pinButton
        zxing_status_view.text = localization.scanInfo
    }

    override fun onPause() {
        super.onPause()
        view!!.barcode_scanner.pause()
    }

    override fun onResume() {
        super.onResume()
        // The permission is checked on every resume, so if it was revoked while the screen was
        // away, the user is sent to PIN entry instead of the camera starting.
        when (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)) {
            PackageManager.PERMISSION_GRANTED -> view!!.barcode_scanner.resume()
            else -> viewModel.switchToPinScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { analytics.logBarodeScreen(it) }
        view.go_pin.setOnClickListener { viewModel.switchToPinScreen() }
        view.barcode_scanner.decodeContinuous(callback)
    }
}

/** The views of fragment_barcode that this screen uses. */
private val View.barcode_scanner: DecoratedBarcodeView
    get() = findViewById(R.id.barcode_scanner)

private val View.go_pin: android.widget.Button
    get() = findViewById(R.id.go_pin)

/**
 * This view belongs to the scanner library's own layout, so its id comes from that library's R
 * class rather than this module's.
 */
private val View.zxing_status_view: android.widget.TextView
    get() = findViewById(com.google.zxing.client.android.R.id.zxing_status_view)
