/*
 * Acts as a container that swaps child screens for barcode scanning, PIN entry and progress inside
 * ViewIds.container, driven by the DepositViewModel's inputType flow. On view creation it requests
 * camera permission if it is missing, and the permission result then chooses barcode when granted
 * or PIN otherwise. A fresh start with permission already held goes straight to barcode, while a
 * recreated view leaves the screen to whatever inputType emits. The view model only announces
 * screen types and this fragment performs the child transactions.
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
import androidx.lifecycle.lifecycleScope
import eu.tormetor.lib.ssbt.creditslip.deposit.viewmodel.DepositViewModel
import eu.tormetor.lib.ssbt.creditslip.deposit.viewmodel.ScreenType
import app.resources.LayoutIds
import melnotro.resources.ViewIds
import melnotro.util.KeyboardHelper
import melnotro.util.PermissionHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

open class DepositFragment : Fragment() {
    /**
     * Scoped to this fragment through Koin, and PinFragment resolves the same instance by using
     * this fragment as its owner.
     */
    private val viewModel: DepositViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutIds.fragment_deposit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The permission outcome arrives in onRequestPermissionsResult, which then picks the first
        // screen, so no screen is chosen here in that case.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
        } else if (savedInstanceState == null) {
            // This runs only on a fresh start, because after recreation the child fragment manager
            // restores the child that was already showing.
            viewModel.switchToBarcodeScreen()
        }

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.inputType.collectLatest {
                // Any ScreenType value other than these three leaves the current child unchanged.
                when (it) {
                    ScreenType.BARCODE -> showBarcode()
                    ScreenType.PIN -> showPin()
                    ScreenType.PROGRESS -> showProgress()
                    else -> {
                        // NA
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only a granted camera result for this request code leads to barcode; a denial, or any
        // other request code, switches to PIN.
        when {
            requestCode == CAMERA_PERMISSION_REQUEST &&
                PermissionHelper.isPermissionGranted(permissions, grantResults, Manifest.permission.CAMERA) ->
                viewModel.switchToBarcodeScreen()

            else -> viewModel.switchToPinScreen()
        }
    }

    /**
     * Permission is checked again because barcode can also be requested from the PIN screen's scan
     * button, and it may have been revoked. Nothing happens while detached from a context.
     */
    private fun showBarcode() {
        context?.let { context ->
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
            } else {
                // Hides a keyboard left over from the PIN fields, but only when the activity has a
                // focused view with a window token.
                activity?.let { activity ->
                    activity.currentFocus?.let { view ->
                        view.windowToken?.let { token ->
                            KeyboardHelper.hideKeyboard(context, token)
                        }
                    }
                }

                replaceFragment(
                    fragment =
                    BarcodeFragment()
                )
            }
        }
    }

    private fun showPin() {
        replaceFragment(fragment = PinFragment())
    }

    private fun showProgress() {
        replaceFragment(fragment = ProgressFragment())
    }

    /**
     * Example: the first BARCODE finds the container empty and replaces it without a back-stack
     * entry. A following PIN replaces BarcodeFragment and adds an entry, so Back returns to the
     * scanner instead of leaving an empty container.
     */
    private fun replaceFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().also {
            if (childFragmentManager.findFragmentById(
                    ViewIds.container
                ) != null
            ) {
                it
                    .replace(ViewIds.container, fragment, fragment.tag)
                    .addToBackStack(fragment.tag)
                    .commit()
            } else {
                it
                    .replace(ViewIds.container, fragment, fragment.tag)
                    .commit()
            }
        }
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise the camera request made here.
         */
        private const val CAMERA_PERMISSION_REQUEST = 666
    }
}
