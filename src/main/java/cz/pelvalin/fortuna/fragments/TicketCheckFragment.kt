/*
 * Runs a ticket check screen that puts either a camera scanner or a manual verify form into
 * frameLayout_container, checks the barcode the user gives, and acts on the result. checkBarcode
 * asks the parser which kind of barcode it is and starts one of two view-model requests. Their
 * results reach ticketObserver or ticketResultObserver. In complaint mode those hand the ticket
 * back to the calling activity; otherwise they open the detail screen or show a dialog.
 * checkBarcode stores protectionCode before the request starts, because ticketObserver compares it
 * when the result arrives. Dialogs that close after a failed scan restart the scanner.
 */
package cz.pelvalin.fortuna.fragments

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import cz.pelvalin.fortuna.databinding.FragmentTicketCheckBinding
import cz.pelvalin.fortuna.fragments.account.SingleTicketDetailFragment
import cz.pelvalin.fortuna.fragments.account.TicketDetailBaseFragment
import cz.pelvalin.fortuna.fragments.base.AccountMenuFragment
import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory
import cz.pelvalin.fortuna.fragments.ticket.scanner.TicketScannerFragment
import cz.pelvalin.fortuna.fragments.ticket.scanner.TicketVerifyFragment
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.toJalvedorTicket
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.viewmodel.TicketCheckViewModel
import fortuna.core.jalvedor.model.navipro.SsbtProduct
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import androidx.core.content.ContextCompat
import ticket.SsbtJalvedor
import ticket.TicketInfo
import melnotro.ui.ThrottledDialogClickListener
import app.util.BarcodeParser
import app.util.PermissionUtils
import app.util.TicketState
import melnotro.viewmodel.KeyboardViewModel
import androidx.lifecycle.Observer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Response

class TicketCheckFragment : AccountMenuFragment(R.layout.fragment_ticket_check) {

    private val scannerViewModel by viewModel<KeyboardViewModel>()

    private val viewModel by viewModel<TicketCheckViewModel>()
    private val barcodeValidator by inject<BarcodeParser>()

    private val binding by viewBinding(FragmentTicketCheckBinding::bind)

    override val webMessageSource: Nothing? = null
    override val ticketKind: TicketKind? = null

    override val titleKey: String = "scanner.title"
    /**
     * Restarts scanning only when the child in the container is the scanner. If the verify form is
     * shown instead, closing the dialog does nothing.
     */
    private val dismissListener = DialogInterface.OnDismissListener {
        if (childFragmentManager.findFragmentById(R.id.frameLayout_container) is TicketScannerFragment) {
            (childFragmentManager.findFragmentById(R.id.frameLayout_container) as TicketScannerFragment)
                    .restartScanner()
        }
    }

    /**
     * Only checkBarcode writes this, and ticketObserver reads it. Null means the user entered no
     * protection code.
     */
    var protectionCode: String? = null
        private set
    /**
     * A null ticket, or a ticket with no kind, shows the invalid barcode dialog. In complaint mode
     * the ticket arguments go back as RESULT_OK and the host activity finishes.
     */
    private val ticketObserver: Observer<TicketInfo?> = Observer {
        it?.run {
            if (kind != null) {
                if (complaint) {
                    val result = Intent()
                    result.putExtras(TicketDetailBaseFragment.createTicketInfoArguments(it))
                    activity?.setResult(Activity.RESULT_OK, result)
                    activity?.finish()
                } else {
                    // Three cases. If the user entered no code, the detail opens. If the ticket
                    // carries a code, it must match the entered one. If the ticket carries no
                    // code, the detail opens anyway.
                    if (this@TicketCheckFragment.protectionCode == null) {
                        //protection code not required
                        navigate(SingleTicketDetailFragment.Factory.fromBundle(  TicketDetailBaseFragment.createTicketInfoArguments(it)
                        ))
                    } else if (it.protectionCode != null) {
                        // The match must be exact. An entered "1234" against a ticket code "1234"
                        // opens the detail, while "1235" shows the invalid code dialog.
                        if (it.protectionCode == this@TicketCheckFragment.protectionCode) {
                            navigate(SingleTicketDetailFragment.Factory.fromBundle( TicketDetailBaseFragment.createTicketInfoArguments(
                                it
                            )))
                        } else {
                            context?.run {
                                // This dialog gets no dismissListener, so closing it does not call
                                // restartScanner.
                                AlertDialogFactory.invalidTicketCodeDialog(requireContext()).show()
                            }
                        }
                    } else {
                        navigate(SingleTicketDetailFragment.Factory.fromBundle(  TicketDetailBaseFragment.createTicketInfoArguments(it)))
                    }
                }
            } else {
                showAlert()
            }
        } ?: showAlert()
    }

    /**
     * The pair holds the ticket id and the response. A null response shows the server error
     * dialog, and a null body shows the invalid barcode dialog.
     */
    private val ticketResultObserver: Observer<Pair<String, Response<SsbtJalvedor>?>> = Observer {
        val ticketId = it.first
        it.second?.run {
            // Retrofit's body() is null for a non-successful HTTP status. So an error status leads
            // to the invalid barcode dialog rather than the server error dialog.
            body()?.let {
                if (complaint) {
                    val result = Intent()
                    result.putExtras(TicketDetailBaseFragment.createTicketInfoArgumentsWithId( it.toJalvedorTicket(), ticketId))
                    activity?.setResult(Activity.RESULT_OK, result)
                    activity?.finish()
                } else {
                    // A ticket of any product other than SPORTSBOOK shows the lotto error dialog
                    // instead of a detail screen.
                    if (it.product != SsbtProduct.SPORTSBOOK) {
                        // Navi-Pro ticket but not sportsbook
                        showAlternate()

                    } else {
                        // Unlike ticketObserver, this path passes the ticket id along with the
                        // converted ticket, and it makes no protection code comparison here.
                        navigate(SingleTicketDetailFragment.Factory.fromBundle(  TicketDetailBaseFragment.createTicketInfoArgumentsWithId( it.toJalvedorTicket(), ticketId)))

                    }
                }
            } ?: showAlert()
        } ?: kotlin.run {
            context?.run {
                AlertDialogFactory.ticketServerErrorDialog(this).apply {
                    setOnDismissListener(dismissListener)
                }.show()
            }
        }
    }

    /**
     * Each dialog helper does nothing when the fragment is detached. Each one attaches
     * dismissListener so the scanner resumes afterwards.
     */
    fun showAlertDialog() {
        context?.run {
            AlertDialogFactory.invalidBarcodeDialog(this).apply {
                setOnDismissListener(dismissListener)
            }.show()
        }
    }

    fun showAlternateDialog() {
        context?.run {
            AlertDialogFactory.ticketLottoErrorDialog(this).apply {
                setOnDismissListener(dismissListener)
            }.show()
        }
    }

    /**
     * Returns silently when the fragment is detached. Without camera permission it only makes the
     * request, and onRequestPermissionsResult decides what opens next.
     */
    fun startScanner() {
        val context = this.context ?: return

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CODE
            )
        } else {
            //close keyboard
            activity?.run {
                // Hides the keyboard first, so it does not stay open over the camera preview when
                // coming from the manual form.
                this.currentFocus?.windowToken?.let {
                    scannerViewModel.hideKeyboardFromWindow(it)
                }
            }
            replaceFragment(TicketScannerFragment.create())
        }
    }

    /**
     * The first child placed in an empty container is not added to the back stack, so Back leaves
     * the screen instead of showing an empty container. Every later swap is stacked, so Back
     * returns to the previous child.
     */
    fun replaceFragment(fragment: Fragment) {
        with(childFragmentManager.beginTransaction()) {
            if (childFragmentManager.findFragmentById(R.id.frameLayout_container) == null) {
                replace(R.id.frameLayout_container, fragment, fragment.tag).commit()

            } else {
                replace(R.id.frameLayout_container, fragment, fragment.tag)
                    .addToBackStack(fragment.tag).commit()
            }
        }
    }

    /**
     * Passes complaint along so the verify form works in the same mode as this screen.
     */
    internal fun showVerifyFragment(ticketNumber: String?) {
        replaceFragment(TicketVerifyFragment.newInstance(ticketNumber, complaint))
    }


    private fun showAlert() {
        showAlertDialog()
    }

    private fun showAlternate() {
        showAlternateDialog()
    }

    /**
     * The parser result decides the request. An SsbtTicketState uses verifySsbtTicket with the
     * protection code; anything else uses verifyTicket with the barcode alone. Each call makes a
     * new LiveData observed for the view lifecycle.
     */
    internal fun checkBarcode(barcode: String, protectionCode: String?, useShortCode: Boolean) {
        val isNfpTicket =
            barcodeValidator.parseBarcode(barcode, protectionCode, useShortCode) is TicketState.SsbtTicketState
        this.protectionCode = protectionCode
        if (isNfpTicket) {
            val liveData = viewModel.verifySsbtTicket(barcode, protectionCode).asLiveData()
            liveData.observe(viewLifecycleOwner, ticketResultObserver)
        } else {
            val liveData = viewModel.verifyTicket(barcode).asLiveData()
            liveData.observe(viewLifecycleOwner, ticketObserver)
        }
    }

    /**
     * Set from arguments in onCreate. It stays false when there is no bundle or no "complaint"
     * key.
     */
    private var complaint: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        complaint = arguments?.getBoolean("complaint", false) ?: false

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // When the permission is granted the scanner opens. When it is denied and a fragment
        // exists in frameLayout_container, a dialog offers the app settings. Otherwise the manual
        // verify form opens with no ticket number.
        if (requestCode == REQUEST_CODE && PermissionUtils.instance.isPermissionGranted(
                permissions,
                grantResults,
                Manifest.permission.CAMERA
            )
        ) {
            // This branch needs both the matching request code and a granted camera permission.
            // Any other request code falls into the branches below.
            replaceFragment(TicketScannerFragment.create())
        } else if (childFragmentManager.findFragmentById(R.id.frameLayout_container) != null) {
            // When clicked, opens the app's system settings through Navigation, but only while the
            // fragment still has a context.
            val settingsListener: DialogInterface.OnClickListener = object :
                ThrottledDialogClickListener() {
                override fun onSingleClick(dlg: DialogInterface, item: Int) {
                    context?.let {
                        Navigation.openAppSettings(it)
                    }
                }
            }
            context?.let {
                AlertDialogFactory.ticketPermissionDialog(it, null, settingsListener).show()
            }
        } else {
            // Reached when the container is still empty, for example after a denial on the first
            // request from onViewCreated.
            replaceFragment(TicketVerifyFragment.newInstance(null, complaint))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the chat screen name is set again each time the user comes back
        // here.
        setChatScreen(ScreenName.TICKET_CHECK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the same permission check as startScanner but does not hide the keyboard. A denial
        // ends up in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CODE
            )
        } else {
            replaceFragment(TicketScannerFragment.create())
        }
        setTitle(null)
        // Shows the progress bar while the view model reports loading and hides it otherwise. The
        // observer is tied to the view lifecycle.
        viewModel.loading.asLiveData().observe(viewLifecycleOwner) { isLoading ->
            with(binding) {
                progressBarLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        /**
         * Must match the check in onRequestPermissionsResult, or a granted permission would not
         * open the scanner.
         */
        private const val REQUEST_CODE = 666

        /**
         * The bundle may carry the "complaint" boolean read in onCreate. A null bundle gives
         * normal mode.
         */
        fun newInstance(bundle: Bundle?): TicketCheckFragment {
            val fragment = TicketCheckFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
