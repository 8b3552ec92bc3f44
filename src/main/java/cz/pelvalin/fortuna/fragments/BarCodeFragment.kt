/*
 * Shows the logged-in user's display name as an EAN-13 barcode with its formatted card number, at
 * full screen brightness while the fragment is resumed. The barcode is drawn after the first
 * layout in which the view has a nonzero size, and again when request 1 returns result 10 or 101.
 * The brightness read in onCreate is restored in onPause, which also cancels pending renders, and
 * onResume raises it back to full. On the SK and RO sites the activity is finished in onCreate,
 * and the rest of onCreate does not run.
 */
package cz.pelvalin.fortuna.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import cz.pelvalin.fortuna.databinding.FragmentBarCodeBinding
import cz.pelvalin.fortuna.fragments.base.AccountMenuFragment
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.Barcode
import cz.pelvalin.fortuna.utils.SetBarcodeBitmapTask
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.viewholders.NotLoggedClientOverlay
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import app.util.TextFormatter
import kotlinx.coroutines.launch

class BarCodeFragment : AccountMenuFragment(R.layout.fragment_bar_code) {
    private val binding by viewBinding(FragmentBarCodeBinding::bind)
    private val barcodeTask = SetBarcodeBitmapTask()
    /**
     * Window brightness captured in onCreate and put back in onPause; it holds 1f until onCreate
     * reads the real value.
     */
    private var savedBrightness = 1f

    override val titleKey: String = "barcode.title"

    override val ticketKind: TicketKind? = null

    override val webMessageSource = null

    companion object {
        fun create() = BarCodeFragment()
    }

    /**
     * The attributes object is changed and then assigned back to the window, because a new
     * brightness applies only when the attributes are set again; when the fragment has no
     * activity, nothing happens.
     */
    private fun setScreenBrightness(screenBrightness: Float) {
        val lp = activity?.window?.attributes

        lp?.screenBrightness = screenBrightness
        activity?.window?.attributes = lp
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 1: results 10 and 101 show the barcode, anything else leaves the screen
        if (requestCode == 1) {
            if (resultCode != 10 &&
                resultCode != 101
            ) {
                // The activity is finished only while the fragment state is not yet saved.
                if (isStateSaved) {
                    isNavigationLocked()
                } else {
                    requireActivity().finish()
                }
            } else {
                displayBarcode()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (LocalConfig.isSite("SK") || LocalConfig.isSite("RO")) {
            requireActivity().finish()
            return
        }

        // Read before onResume forces full brightness, so whatever the window had, including the
        // platform's "no override" value, is what onPause restores.
        savedBrightness = requireActivity().window.attributes.screenBrightness

        // A logged-out user is sent to login, but the overlay observer below is registered in both
        // cases.
        if (!userViewModel.isLoggedIn()) {
            Navigation.startUserLoginFragment(this)
        }
        lifecycle.addObserver(
            NotLoggedClientOverlay(
                this,
                "placeholder.login.card",
                userViewModel
            )
        )
    }

    override fun onPause() {
        super.onPause()

        setScreenBrightness(savedBrightness)
        barcodeTask.cancelActiveTasks()
    }

    override fun onResume() {
        super.onResume()

        setScreenBrightness(1f)
        setChatScreen(ScreenName.BARCODE)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.barcodeInfo.text = translations.lookup("barcode.info")

        if (LocalConfig.isSite("CP")) {
            binding.imgLogo.visibility = View.GONE
        }

        Analytics.trackScreen(activity, "barcode")

        // The listener removes itself after the first layout with a nonzero width and height, so
        // this path renders the barcode at most once per view.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (view.measuredHeight > 0 && view.measuredWidth > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    displayBarcode()
                }
            }
        })
    }

    /**
     * Runs in the lifecycle scope, so the coroutine is cancelled when the fragment is destroyed;
     * without a display name, nothing is rendered and the number text is left unchanged.
     */
    private fun displayBarcode() = lifecycleScope.launch {
        userViewModel.displayName?.let { displayName ->
            barcodeTask.renderBarcode(
                binding.barcodeLayout,
                Barcode.BarcodeFormat.EAN_13,
                displayName,
                false
            )
            binding.barcodeNumber.text = with(TextFormatter) { displayName.formatCardNumber() }
        }
    }
}
