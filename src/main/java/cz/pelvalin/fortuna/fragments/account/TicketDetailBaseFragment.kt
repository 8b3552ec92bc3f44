/*
 * Shows one betting ticket in a recycler list and handles what the user does with it: expanding
 * sections, cancelling, sharing, copying legs, recreating the ticket, saving a snapshot and early
 * cashout. onCreate reads the arguments written by the companion factories and builds the
 * TicketDetailViewModel. onViewCreated starts collecting ticket events and the forum link. onStart
 * then observes the ticket LiveData once per view and feeds the adapter and the view state. Early
 * cashout runs as a loop: a confirm dialog with request code 101 returns to onActivityResult,
 * which starts the sale, and each sale status shows a loading, result or info dialog that reports
 * back with code 102.
 */
package cz.pelvalin.fortuna.fragments.account

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import cz.pelvalin.fortuna.adapters.account.TicketDetailRecyclerAdapter
import cz.pelvalin.fortuna.fragments.BottomSheetFragment
import cz.pelvalin.fortuna.fragments.TermsAndConditionsFragment
import cz.pelvalin.fortuna.fragments.base.RecyclerNavigationFragment
import cz.pelvalin.fortuna.fragments.contacts.ContactFormFragment
import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory
import cz.pelvalin.fortuna.fragments.dialog.EarlyCashoutConfirmDialog
import cz.pelvalin.fortuna.fragments.dialog.EarlyCashoutInfoDialog
import cz.pelvalin.fortuna.fragments.dialog.EarlyCashoutSuccessDialog
import cz.pelvalin.fortuna.fragments.dialog.FullScreenLoadingDialog
import cz.pelvalin.fortuna.fragments.live.LiveDetailContainerFragment
import cz.pelvalin.fortuna.fragments.live.LiveDetailFragment
import cz.pelvalin.fortuna.fragments.markets.MatchDetailFragment
import cz.pelvalin.fortuna.fragments.prematch.PrematchDetailFragment
import cz.pelvalin.fortuna.model.SellTicketTask
import cz.pelvalin.fortuna.model.ticket.TicketOrigin
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.Barcode
import cz.pelvalin.fortuna.utils.SetBarcodeBitmapTask
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.openUrl
import cz.pelvalin.fortuna.viewmodel.TicketDetailViewModel
import cz.pelvalin.fortuna.widgets.FtnToast
import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.jalvedor.model.navipro.TicketStatus
import fortuna.core.localisation.domain.StringKey
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import fortuna.feature.evlaFen.model.EvlaFenConfiguration
import app.cms.chat.ConfigurationHolder as AppConfigurationState
import melnotro.ticket.TicketOperationResult
import app.config.AppConfiguration
import melnotro.databinding.ItemTicketBarcodeBinding
import melnotro.databinding.ViewTicketSnapshotBinding
import melnotro.widgets.OffsetDecoration
import melnotro.dialogs.ConfirmationDialog
import melnotro.localisation.LocalisationService
import app.logging.FileLogger
import melnotro.navigation.ToolbarHost
import melnotro.util.scrollToTop
import app.observer.ResourceObserver as ActionCallback
import melnotro.settingsstore.SettingsStore
import app.ticket.summary.TicketSummarySection
import ticket.Bet
import ticket.TicketInfo
import melnotro.search2.ConfigurationSource
import app.util.TicketUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

abstract class TicketDetailBaseFragment :
    RecyclerNavigationFragment<TicketDetailRecyclerAdapter>(),
    TicketDetailRecyclerAdapter.Listener {
    /**
     * Resolves StringKey texts for the share, copy and recreate messages. Every other text goes
     * through the inherited translations.
     */
    val localisation by inject<LocalisationService>()
    /**
     * Read only for ticket?.bonuses, which goes to the adapter on every successful ticket load.
     */
    private val ticketData by inject<AppConfiguration>()
    /**
     * Its data.value.isEvlaFenEnabled is read again on each successful load, so the adapter always
     * gets the current flag value.
     */
    private val ticketFeatures by inject<app.config.FeatureFlagsProvider>()
    /**
     * Its only use here is to load evlaFenConfiguration.
     */
    private val ticketRepository by inject<ConfigurationSource>()
    /**
     * isNewDetailEnabled() decides whether the newer or the older prematch and live detail screens
     * open from ticketDetailActionClicked.
     */
    private val featureConfig by inject<cz.pelvalin.fortuna.persistence.PersistentData>()

    /**
     * Loaded on the first successful ticket result and then kept for the life of this fragment
     * instance, so later configuration changes are not picked up.
     */
    private val evlaFenConfiguration: EvlaFenConfiguration by lazy { ticketRepository.load() }

    override val ticketKind: TicketKind = TicketKind.MAIN

    /**
     * Owned by the fragment. Its renders are cancelled in onDestroyView so that none of them draws
     * into bindings of a destroyed view.
     */
    private val barcodeBitmapTask = SetBarcodeBitmapTask()

    /**
     * Set only in onCreate. It stays null when the arguments carry neither a TicketInfo nor both a
     * kind and an id. In that case every ?. call on it does nothing, and observeTicketData shows
     * the empty state.
     */
    var viewModel: TicketDetailViewModel? = null
        private set

    /**
     * Only showEarlyCashoutLoadingDialog assigns it and only dismissLoadingDialog clears it. Every
     * early cashout result path calls the latter before showing its own dialog.
     */
    var loadingDialog: FullScreenLoadingDialog? = null // shown while an early cashout is in progress
    /**
     * The last result that passed hasValidData in onSuccess. It is null until the first valid
     * load, so the snapshot and the cancel dialog do nothing before then.
     */
    private var ticketInfo: TicketInfo? = null

    /**
     * Comes from the arguments. When true, the adapter gets share club disabled, and the flag is
     * passed on to the adapter and the bottom sheet.
     */
    private var anonymousTicketOwner = false

    /**
     * Stops onStart from adding a second set of observers each time the fragment restarts. It
     * becomes true only when observation actually started, so onStart tries again while the
     * configuration check fails. onDestroyView resets it so a new view gets its own observers.
     */
    private var ticketDataObserved = false

    /**
     * Stays SB unless onCreate finds a ticket id next to a TicketInfo (then SSBT) or an origin
     * name in the arguments.
     */
    var ticketOrigin = TicketOrigin.SB
        private set

    val openAfterLoginBet: Void? = null

    val ticketKindOrigin: TicketKind
        get() = ticketKind

    /**
     * An empty string while there is no view model. Used as the toolbar title and as the id in the
     * snapshot.
     */
    val ticketIdOrEmpty: String
        get() = viewModel?.ticketId.orEmpty()

    override val isLogged: Boolean
        get() = userViewModel.isLoggedIn()

    override val userId: Int?
        get() = userViewModel.getUserId()

    fun getAnalyticsScreenName(): String? = null

    /**
     * Every view-model flag is read once, when the adapter is created, and falls back to false
     * when the view model is null. Share club also needs a ticket owner that is not anonymous.
     */
    override fun createAdapter(bundle: Bundle?): TicketDetailRecyclerAdapter {
        return TicketDetailRecyclerAdapter(
            requireContext(),
            viewModel?.isPreparedTicket() ?: false,
            translations,
            isCancellationEnabled,
            this,
            viewModel?.isPrintEnabled() ?: false,
            (viewModel?.isShareClubEnabled() ?: false) && !anonymousTicketOwner,
            viewModel?.isTaxInfoEnabled() ?: false,
            anonymousTicketOwner,
        )
    }

    /**
     * Safe to call repeatedly: after the first call the field is null and later calls do nothing.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.let {
            it.dismiss()
            loadingDialog = null
        }
    }

    /**
     * A boolean injected under a named qualifier and passed unchanged to the adapter.
     */
    private val isCancellationEnabled: Boolean by inject(qualifier = named("feature_jalvedor_cancellation"))

    /**
     * Logs the id from the live ticket resource. The dialog itself takes its id from ticketInfo,
     * so it opens only after a valid load.
     */
    override fun onCancelTicketClicked() {
        FileLogger.info(
            "JALVEDOR HISTORY",
            "Cancel ticket clicked, ticketId: ${viewModel?.getTicket()?.value?.data?.ticketID}",
        )

        showCancelDialog()
    }

    /**
     * This and the next three toggles flip the expanded state that the adapter holds for its
     * section. The fragment keeps no copy of that state.
     */
    override fun onTicketInfoClicked() {
        adapter?.setTicketInfoExpanded(!adapter!!.isTicketInfoExpanded())
    }

    override fun onBetSelectionsClicked() {
        adapter?.setBetSelectionsExpanded(!adapter!!.isBetSelectionsExpanded())
    }

    override fun onBonusSelectionsClicked() {
        adapter?.setBonusSelectionsExpanded(!adapter!!.isBonusSelectionsExpanded())
    }

    override fun onBetStoryClicked() {
        adapter?.setBetStoryExpanded(!adapter!!.isBetStoryExpanded())
    }

    /**
     * A granted permission saves at once. Otherwise a toast explains the refusal when Android asks
     * for a rationale, which happens after an earlier denial. The request is issued in both cases,
     * and its answer comes back in onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
     */
    override fun onSnapshotClicked() {
        Analytics.trackEvent("ticket_prepared_snapshot_clicked")

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            processSnapshot()
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showSnapshotPermissionError()
            }

            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PERMISSION_REQUEST_CODE,
            )
        }
    }

    /**
     * Rebinds the item's root as a BarcodeViewBinding so the shared task draws the code into it.
     * That lets onDestroyView cancel any render still running.
     */
    override fun loadBarcode(
        viewTarget: ItemTicketBarcodeBinding,
        barcodeFormat: Barcode.BarcodeFormat,
        ticketId: String,
    ) = barcodeBitmapTask.renderBarcode(
        melnotro.viewbinding.BarcodeViewBinding.bind(viewTarget.root),
        barcodeFormat,
        ticketId,
    )

    override fun onCancelMarathonClicked() {
        viewModel?.cancelMarathon()
    }

    override fun onRetryClicked() {
        viewModel?.reload()
    }

    /** Pull to refresh reloads the ticket, as the retry button does. */
    override fun onRefresh() {
        viewModel?.reload()
    }

    /**
     * formType is null when there is no view model or no subject, and the contact form receives it
     * as is.
     */
    override fun onContactFormClicked(ticketId: String) {
        val formType = viewModel?.getContactFormSubject()?.name

        navigate(ContactFormFragment.newInstance(formType, ticketId))
    }

    /**
     * Exactly one of three callbacks is expected: a success toast, the terms dialog for the
     * current ticket id when confirmation is needed, or an error toast. The error toast is skipped
     * when the fragment has no context any more.
     */
    override fun onTicketShareClubClicked() {
        viewModel?.shareToClub(
            onSuccess = {
                FtnToast.success(
                    requireContext(),
                    localisation.getString(StringKey.TICKET_DETAIL_TICKET_SHARE_CLUB_SUCCESS),
                    true,
                ).show()
            },
            onNeedConfirmation = {
                val ticketId = viewModel?.getTicket()?.value?.data?.ticketID

                ticketId?.let {
                    val fragment = TermsAndConditionsFragment.newInstance(it)
                    fragment.show(parentFragmentManager, fragment.tag)
                }
            },
            onError = {
                context?.let {
                    FtnToast.error(
                        requireContext(),
                        localisation.getString(StringKey.TICKET_DETAIL_TICKET_SHARE_CLUB_ERROR),
                        true,
                    ).show()
                }
            },
        )
    }

    override fun configureRecyclerView(recyclerView: RecyclerView) {
        super.configureRecyclerView(recyclerView)

        // Added after the base setup, so the offsets apply on top of whatever the base class
        // configures.
        recyclerView.addItemDecoration(OffsetDecoration(adapter))
    }

    /**
     * Three outcomes. An already early-cashed-out ticket shows the total taking. A ticket whose
     * client status is 1 is offered again at its selling price in the accept dialog. Anything
     * else, including a null ticket, shows the unavailable dialog. Amounts are joined to the
     * currency with one space, for example "10.50" and "EUR" give "10.50 EUR". User data is
     * refreshed after every outcome.
     */
    fun processSellStatusSuccess(status: SellTicketTask.Status) {
        dismissLoadingDialog()
        if (status.ticket != null && status.ticket.isEarlyCashedOut()) {
            val accepted =
                "${TicketUtils.getTotalTakingFormatted(status.ticket)} ${
                    TicketUtils.getCurrency(
                        status.ticket,
                        translations,
                    )
                }"
            showEarlyCashoutSuccessDialog(accepted)
        } else if (status.ticket != null &&
            TicketUtils.getEarlyCashoutStatusForClient(status.ticket, userViewModel.getUserId()) == 1
        ) {
            val accepted =
                "${TicketUtils.getSellingPriceFormatted(status.ticket)} ${
                    TicketUtils.getCurrency(
                        status.ticket,
                        translations,
                    )
                }"
            showEarlyCashoutAcceptDialog(accepted, status.ticket)
        } else {
            showEarlyCashoutUnavailableDialog()
        }
        userViewModel.refreshUser()
    }

    /**
     * Like the success path but without the cashed-out branch and without refreshing the user. The
     * empty amount used for a null ticket never reaches a dialog, because a null ticket always
     * goes to the unavailable dialog.
     */
    fun processSellStatusStopped(status: SellTicketTask.Status) {
        dismissLoadingDialog()
        val accepted = if (status.ticket != null) "${TicketUtils.getSellingPriceFormatted(status.ticket)} ${TicketUtils.getCurrency(status.ticket, translations)}" else ""
        if (status.ticket != null &&
            TicketUtils.getEarlyCashoutStatusForClient(status.ticket, userViewModel.getUserId()) == 1
        ) {
            showEarlyCashoutAcceptDialog(accepted, status.ticket)
        } else {
            showEarlyCashoutUnavailableDialog()
        }
    }

    fun processSnapshot() {
        // Runs in the view lifecycle scope, so it is cancelled with the view. A null bitmap from
        // generateSnapshot is still passed on, and the outcome comes back through
        // getSnapshotResult to showSnapshotResult.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.let { model ->
                model.saveSnapshot(generateSnapshot())
            }
        }
    }

    // renders the ticket summary off-screen into a bitmap
    suspend fun generateSnapshot(): Bitmap? =
        withContext(Dispatchers.Main) {
            // Runs on the main thread because it inflates, measures and draws views. It returns
            // null while no valid ticket has loaded.
            ticketInfo?.let { info ->
                val binding = ViewTicketSnapshotBinding.inflate(LayoutInflater.from(context))
                val section = TicketSummarySection(binding, translations, viewModel?.isTaxInfoEnabled())
                section.addTicketDetails(info, ticketIdOrEmpty, viewModel?.getEventDetails()?.value)
                val root = section.binding.root
                // The width is fixed to the display width and the height is unspecified, so the
                // view reports the full height its content needs. On a 1080 px wide display the
                // bitmap is 1080 px wide and as tall as every row of the summary.
                root.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        root.context.resources.displayMetrics.widthPixels,
                        View.MeasureSpec.EXACTLY,
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                )
                val bitmap = Bitmap.createBitmap(root.measuredWidth, root.measuredHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // The view is detached and has never been laid out, so layout must come before
                // draw or nothing is drawn at the measured size.
                root.layout(0, 0, root.measuredWidth, root.measuredHeight)
                root.draw(canvas)
                bitmap
            }
        }

    /**
     * true picks the success text and false the error text. Nothing is shown once the fragment has
     * lost its context.
     */
    fun showSnapshotResult(result: Boolean) {
        context?.let {
            FtnToast.create(
                it,
                if (result) {
                    translations.translate("ticket.prepared.snapshot.success")
                } else {
                    translations.translate("ticket.prepared.snapshot.error")
                },
                textSkeletonEnabled = true,
            ).show()
        }
    }

    fun showSnapshotPermissionError() {
        context?.let {
            FtnToast.create(
                it,
                translations.translate("ticket.prepared.snapshot.error.permissions"),
                textSkeletonEnabled = true,
            ).show()
        }
    }

    /**
     * Runs from onStart, once per view, and only while AppConfigurationState.isConfiguration() is
     * true; otherwise no view-model data is observed.
     */
    open fun observeTicketData() {
        if (AppConfigurationState.isConfiguration()) {
            ticketDataObserved = true
            // Only non-null event details reach the adapter. A null emission leaves the previous
            // details in place.
            viewModel?.getEventDetails()?.observe(
                viewLifecycleOwner,
                Observer {
                    it?.let { data ->
                        adapter?.setEventDetails(data)
                    }
                },
            )

            val ticketLiveData = viewModel?.getTicket()
            // Without a ticket source nothing can load, so the empty state is shown and pull to
            // refresh is switched off.
            if (ticketLiveData == null) {
                setViewState(ViewDataState.EMPTY)
                getSwipeRefreshLayout()?.let {
                    it.isRefreshing = false
                    it.isEnabled = false
                }
            } else {
                ticketLiveData.observe(
                    viewLifecycleOwner,
                    object : ActionCallback<TicketInfo>() {
                        override fun onLoading(current: TicketInfo?) {
                            setViewState(ViewDataState.LOADING)
                        }

                        override fun onSuccess(result: TicketInfo?) {
                            // A non-null result without valid data is treated like a failure and
                            // shows the empty state.
                            if (result != null && result.hasValidData()) {
                                ticketInfo = result
                                // Called after ticketInfo is set, so the toolbar title is based on
                                // the loaded ticket.
                                updateToolbar()

                                // The third argument is true only when the evlaFen configuration
                                // is enabled and the ticket is an unshared MAIN ticket, not
                                // canceled, prepared or saved, and owned by the logged-in user.
                                // The fourth needs both the configuration and the feature flag.
                                // The fifth is false for saved and prepared tickets.
                                adapter?.setTicket(
                                    result,
                                    ticketData.ticket?.bonuses?.toList(),
                                    evlaFenConfiguration.isEnabled &&
                                        result.status != TicketStatus.CANCELED &&
                                        result.status != TicketStatus.PREPARED &&
                                        result.status != TicketStatus.SAVED &&
                                        result.kind == TicketKind.MAIN &&
                                        result.shared == false &&
                                        result.clientID == userViewModel.getUserId() &&
                                        userViewModel.isLoggedIn(),
                                    evlaFenConfiguration.isEnabled && ticketFeatures.data.value.isEvlaFenEnabled,
                                    result.status != TicketStatus.SAVED &&
                                        result.status != TicketStatus.PREPARED,
                                )

                                setViewState(ViewDataState.DATA)
                                // 1 is the only client status that keeps an open confirm dialog.
                                // Any other status on a reload closes it.
                                if (TicketUtils.getEarlyCashoutStatusForClient(
                                        result,
                                        userViewModel.getUserId(),
                                    ) != 1
                                ) {
                                    val confirmDialog = fragmentManager?.findFragmentByTag(EC_CONFIRM_DIALOG_TAG)
                                    if (confirmDialog is EarlyCashoutConfirmDialog) {
                                        // the confirm dialog no longer matches the loaded ticket
                                        confirmDialog.dismiss()
                                    }
                                }
                            } else {
                                setViewState(ViewDataState.EMPTY)
                            }
                        }

                        override fun onError(
                            errorContent: TicketInfo?,
                            errorMessage: String?,
                        ) {
                            // Any error, whatever its content, falls back to the empty state.
                            setViewState(ViewDataState.EMPTY)
                        }
                    },
                )
            }

            viewModel?.getSnapshotResult()?.observe(
                viewLifecycleOwner,
                Observer<Boolean> {
                    showSnapshotResult(it)
                },
            )

            viewModel?.getCancelMarathonFailed()?.observe(
                viewLifecycleOwner,
                Observer<Boolean> {
                    // The emitted value is not read: every emission shows the failure dialog.
                    showCancelMarathonFailed()
                },
            )
        }
    }

    /**
     * Two argument layouts. With a TicketInfo parcel, an explicit KEY_TICKET_ID wins and sets the
     * origin to SSBT, otherwise the parcel's own ticketID is used with origin SB. Without a
     * parcel, the kind is decoded from its first-letter char and the id and origin name are read
     * from the bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ticketInfo = arguments?.getParcelable<TicketInfo>(KEY_TICKET_INFO)
        anonymousTicketOwner = arguments?.getBoolean(KEY_ANONYMOUS_TICKET_OWNER) ?: false

        viewModel =
            if (viewModel == null && ticketInfo != null) {
                val ticketId =
                    arguments?.getString(KEY_TICKET_ID)?.let {
                        ticketOrigin = TicketOrigin.SSBT
                        it
                    } ?: ticketInfo.ticketID
                getViewModel<TicketDetailViewModel>(parameters = { parametersOf(ticketInfo, ticketId, ticketOrigin) })
            } else {
                val ticketKind = TicketKind.byFirstLetter(requireArguments().getChar(KEY_TICKET_KIND))
                val ticketId = arguments?.getString(KEY_TICKET_ID)
                val ticketOriginTmp = arguments?.getString(KEY_TICKET_SSBT_KIND)
                // The stored string must be the exact name of a TicketOrigin constant, because
                // valueOf throws for any other value.
                ticketOriginTmp?.let { ticketOrigin = TicketOrigin.valueOf(ticketOriginTmp) }
                // A kind letter that does not decode, or a missing id, leaves the view model null.
                if (ticketKind == null || ticketId == null) {
                    null
                } else {
                    getViewModel<TicketDetailViewModel>(
                        parameters = { parametersOf(ticketKind, ticketId, ticketOrigin, ticketInfo) },
                    )
                }
            }
        // A result without a "ticketId" string is ignored. Otherwise the import starts at once.
        setFragmentResultListener("recreate_ticket_request") { _, bundle ->
            bundle.getString("ticketId")?.let {
                onStartImport(it)
            }
        }
    }

    /**
     * Resetting the flag here makes the next onStart observe again with the new
     * viewLifecycleOwner.
     */
    override fun onDestroyView() {
        barcodeBitmapTask.cancelActiveTasks()
        ticketDataObserved = false
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Only the first grant result is read, since the request asks for a single permission.
        if (requestCode == PERMISSION_REQUEST_CODE &&
            grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED
        ) {
            processSnapshot()
        } else {
            showSnapshotPermissionError()
        }
    }

    override fun onStart() {
        super.onStart()

        // The guard keeps repeated starts of the same view from stacking observers.
        if (!ticketDataObserved) observeTicketData()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // repeatOnLifecycle collects ticket events only while the view is at least STARTED. It
        // cancels the collection on stop and starts it again on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.getTicketEvents()?.collect { onTicketEvent(it) }
            }
        }

        // Runs before any ticket has loaded, so the title may be empty until onSuccess calls it
        // again.
        updateToolbar()

        setupObservers()
    }

    /**
     * A parent that is a ToolbarHost updates the toolbar itself. Otherwise the title is set to the
     * ticket id.
     */
    fun updateToolbar() {
        val parent = parentFragment
        if (parent is ToolbarHost) {
            parent.updateToolbar()
        } else {
            setToolbarTitle(ticketIdOrEmpty)
        }
    }

    /**
     * A successful copy shows a toast that hides itself. A failed copy shows an error toast
     * without auto-hide.
     */
    override fun onLegCopyClicked(bet: Bet) {
        viewModel?.copyLeg(
            bet = bet,
            onResult = { success ->
                if (success) {
                    FtnToast.success(
                        requireContext(),
                        localisation.getString(StringKey.TICKET_DETAIL_TICKET_COPY_SUCCESS),
                        true,
                    ).show(autoHide = true)
                } else {
                    FtnToast.error(
                        requireContext(),
                        localisation.getString(StringKey.TICKET_DETAIL_TICKET_COPY_ERROR),
                        true,
                    ).show()
                }
            },
        )
    }

    /**
     * The default does nothing. It receives both the view-model ticket event stream and the
     * results of recreateTicket.
     */
    open fun onTicketEvent(ticketOperation: TicketOperationResult) {
    }

    companion object {
        private const val KEY_TICKET_KIND = "dfTicketKind"
        private const val KEY_TICKET_ID = "dfTicketId"
        private const val KEY_ANONYMOUS_TICKET_OWNER = "dfAnonymousTicketOwner"
        private const val KEY_TICKET_SSBT_KIND = "dfTicketSsbt"
        /**
         * Request code for the storage permission. The dialogs use the literal codes 101 and 102,
         * which onActivityResult tells apart.
         */
        private const val PERMISSION_REQUEST_CODE = 103

        private const val KEY_TICKET_INFO = "ticketInfo"
        private const val KEY_LAUNCHED_FROM_ARENA = "isLaunchedFromArena"

        /**
         * Both confirm variants use this tag, which lets observeTicketData and later confirm
         * dialogs find and close an open one.
         */
        private const val EC_CONFIRM_DIALOG_TAG = "ec-confirm-dialog"
        /**
         * Shared by the paying error, success and unavailable dialogs.
         */
        private const val EARLY_CASHOUT_DIALOG_TAG = "early-cash-out-dialog"
        private const val EARLY_CASHOUT_UNRESOLVED_DIALOG_TAG = "early-cash-out-unresolved-dialog"

        /**
         * Writes only kind, id and origin, so onCreate takes its kind-and-id path. A null origin
         * keeps SB.
         */
        fun newInstance(
            ticketKind: TicketKind,
            ticketId: String,
            tickerOrigin: String?,
        ) = SingleTicketDetailFragment().apply {
            arguments = createArguments(ticketKind, ticketId, tickerOrigin)
        }

        /** A ticket opened from the ticket arena; the flag goes with the arguments. */
        fun newInstanceFromArena(
            kind: TicketKind,
            id: String,
            isLaunchedFromArena: Boolean,
            serviceRequestId: String?,
        ) = SingleTicketDetailFragment().apply {
            // serviceRequestId is stored under the origin key, so onCreate passes it to
            // TicketOrigin.valueOf.
            arguments = createArguments(kind, id, serviceRequestId).apply {
                putBoolean(KEY_LAUNCHED_FROM_ARENA, isLaunchedFromArena)
            }
        }

        fun newAnonymousOwnerInstance(
            ticketKind: TicketKind,
            ticketId: String,
            anonymousTicketOwner: Boolean,
            tickerOrigin: String?,
        ) = SingleTicketDetailFragment().apply {
            arguments = createAnonymousOwnerArguments(ticketKind, ticketId, anonymousTicketOwner, tickerOrigin)
        }

        /**
         * The kind is stored as its first-letter char, which onCreate decodes with byFirstLetter.
         * A null kind stores a null value under the key.
         */
        fun createArguments(
            ticketKind: TicketKind?,
            ticketId: String,
            tickerOrigin: String?,
        ) = bundleOf(
            KEY_TICKET_KIND to ticketKind?.firstLetter,
            KEY_TICKET_ID to ticketId,
            KEY_TICKET_SSBT_KIND to tickerOrigin,
        )

        fun createAnonymousOwnerArguments(
            ticketKind: TicketKind?,
            ticketId: String,
            anonymousTicketOwner: Boolean,
            tickerOrigin: String?,
        ) = bundleOf(
            KEY_TICKET_KIND to ticketKind?.firstLetter,
            KEY_TICKET_ID to ticketId,
            KEY_ANONYMOUS_TICKET_OWNER to anonymousTicketOwner,
            KEY_TICKET_SSBT_KIND to tickerOrigin,
        )

        /**
         * onCreate takes its TicketInfo path with origin SB and uses the parcel's own ticketID.
         */
        fun createTicketInfoArguments(ticketInfo: TicketInfo) = bundleOf(KEY_TICKET_INFO to ticketInfo)

        /**
         * The extra id switches onCreate to origin SSBT and takes priority over the parcel's
         * ticketID.
         */
        fun createTicketInfoArgumentsWithId(
            ticketInfo: TicketInfo,
            ticketId: String,
        ) = bundleOf(
            KEY_TICKET_INFO to ticketInfo,
            KEY_TICKET_ID to ticketId,
        )
    }

    fun onStartImport(ticketId: String) {
        // Every call adds a new observer on the LiveData returned for that import, and each
        // emission goes to onTicketEvent.
        viewModel?.recreateTicket(ticketId)?.observe(
            viewLifecycleOwner,
            Observer {
                onTicketEvent(it)
            },
        )
    }

    override fun onRecreateTicketClicked(
        ticket: TicketInfo,
        kind: TicketKind,
    ) {
        // A ticket without an id continues with an empty string, which is logged and passed on as
        // is.
        val ticketId = ticket.ticketID ?: ""

        FileLogger.info(
            "JALVEDOR HISTORY",
            "Recreate ticket requested, ticketId: $ticketId",
        )

        // A confirmation is asked only when the jalvedor already has selections; an empty jalvedor
        // imports at once.
        if (viewModel?.getJalvedorSelections()?.isEmpty() == false) {
            ConfirmationDialog
                .newInstance(
                    ConfirmationDialog.Type.Recreate(
                        kind.name,
                        ticketId,
                        localisation.getString(StringKey.TICKET_RECREATE_DIALOG_TITLE),
                        localisation.getString(StringKey.TICKET_RECREATE_DIALOG_TEXT),
                        localisation.getString(StringKey.TICKET_RECREATE_DIALOG_YES),
                        localisation.getString(StringKey.TICKET_RECREATE_DIALOG_NO),
                    ),
                ).show(
                    parentFragmentManager,
                    "dialogRecreate",
                )
        } else {
            onStartImport(ticketId)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 comes from the confirm and accept dialogs, 102 from the info and success dialogs. On
        // 101, OK starts the sale with the "auto_accept" extra and cancel reloads the ticket. On
        // 102, only cancel is handled.
        when (requestCode) {
            101 ->
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // early cashout confirmed by the user
                        startEarlyCashout(data?.extras?.get("auto_accept") as ChangesHandlingType)
                    }

                    Activity.RESULT_CANCELED -> {
                        // reload so the ticket reflects the latest data
                        viewModel?.reload()
                    }
                }

            102 ->
                when (resultCode) {
                    // reload so the ticket reflects the latest data
                    Activity.RESULT_CANCELED -> {
                        viewModel?.reload()
                    }
                }
        }
    }

    /**
     * The forum link flow is observed as LiveData. A non-null link opens the dialog and is then
     * reported to the view model as handled.
     */
    fun setupObservers() {
        viewModel?.getForumLink()?.asLiveData()?.observe(
            viewLifecycleOwner,
            Observer { deepLink ->
                if (deepLink != null) {
                    val forumUri = Uri.parse(deepLink)

                    showForumUnknownKindDialog(forumUri)

                    viewModel?.onForumLinkHandled()
                }
            },
        )
    }

    /**
     * Observed with the fragment itself as owner, not the view lifecycle owner. A null status only
     * closes the loading dialog, and status types not listed here are ignored.
     */
    fun startEarlyCashout(type: ChangesHandlingType) {
        viewModel?.sellTicket(type)?.observe(
            this,
            Observer { status: SellTicketTask.Status? ->
                if (status == null) {
                    dismissLoadingDialog()
                    return@Observer
                }
                when (status.type) {
                    // Repeated IN_PROGRESS statuses do not stack dialogs, because
                    // showEarlyCashoutLoadingDialog first looks for one under its tag.
                    SellTicketTask.Status.Type.IN_PROGRESS -> showEarlyCashoutLoadingDialog()

                    SellTicketTask.Status.Type.SUCCESS -> processSellStatusSuccess(status)

                    SellTicketTask.Status.Type.INTERRUPT -> dismissLoadingDialog()

                    SellTicketTask.Status.Type.STOPPED_MESSAGE -> processSellStatusStopped(status)

                    SellTicketTask.Status.Type.REJECTED -> {
                        dismissLoadingDialog()
                        showEarlyCashoutUnavailableDialog()
                    }

                    SellTicketTask.Status.Type.FAILED -> {
                        dismissLoadingDialog()
                        showEarlyCashoutPayingError(status.getMessages(requireContext()))
                    }

                    else -> {}
                }
            },
        )
    }

    override fun onEarlyCashoutClicked() {
        // Needs a ticket resource to be present, but its data may still be null. In that case
        // price and currency are empty and the dialog gets a single space as its amount.
        if (viewModel?.getTicket()?.value != null) {
            val ticket = viewModel?.getTicket()?.value?.data
            val currency = ticket?.let { TicketUtils.getCurrency(it, translations) } ?: ""
            val price = ticket?.let { TicketUtils.getSellingPriceFormatted(it) } ?: ""
            FileLogger.info("EARLY CASHOUT", "EC BUTTON CLICKED - $ticket")
            showEarlyCashoutConfirmDialog("$price $currency", ticket)
        }
    }

    /**
     * Only when both the context and the ticket id exist.
     */
    fun showCancelDialog() {
        // both the context and the ticket id are required
        val args = listOfNotNull(context, ticketInfo?.ticketID)
        // With a null context the list holds only the id, its size is 1 and no dialog opens. The
        // same happens with a null id.
        if (args.size == 2) {
            AlertDialogFactory.buildDialog(
                args[0] as Context,
                "ticket.detail.cancel.dialog.title",
                "ticket.detail.cancel.dialog.message",
                "general.yes",
                "general.no",
                { _, _ ->
                    viewModel?.cancelTicket(args[1] as String)
                },
                null,
            ).show()
        }
    }

    fun showCancelMarathonFailed() {
        context?.let {
            val message =
                translations.translate("ticket.detail.cancel.marathon.failed.message")

            val title = translations.translate("ticket.detail.cancel.marathon.failed.title")

            // A single confirm button with no listener, so it only closes the dialog.
            FtnAlertDialog
                .Builder(it, R.style.BaseDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(
                    translations.translate("ticket.detail.cancel.marathon.failed.confirm"),
                    null,
                ).create()
                .show()
        }
    }

    /**
     * Closes the loading dialog and any earlier confirm dialog first, so at most one confirm
     * dialog is found under the tag. Its result returns to onActivityResult as 101.
     */
    fun showEarlyCashoutConfirmDialog(
        accepted: String,
        ticket: TicketInfo?,
    ) {
        dismissLoadingDialog()
        fragmentManager?.let {
            val confirmDialog = it.findFragmentByTag(EC_CONFIRM_DIALOG_TAG)
            if (confirmDialog is EarlyCashoutConfirmDialog) {
                // replace a confirm dialog that is still shown
                confirmDialog.dismiss()
            }
            EarlyCashoutConfirmDialog
                .newInstance(
                    this,
                    101,
                    accepted,
                    ticket,
                ).show(it, EC_CONFIRM_DIALOG_TAG)
        }
    }

    /**
     * The messages from the failed status become the body text. Cancelling the dialog reloads the
     * ticket through code 102.
     */
    fun showEarlyCashoutPayingError(data: String?) {
        dismissLoadingDialog()
        EarlyCashoutInfoDialog
            .newInstance(
                this,
                102,
                translations.translate("ticket.detail.earlycashout.paying.error.title"),
                data,
            ).show(requireFragmentManager(), EARLY_CASHOUT_DIALOG_TAG)
    }

    /**
     * Does not close the loading dialog itself, because processSellStatusSuccess already did.
     */
    fun showEarlyCashoutSuccessDialog(accepted: String) {
        EarlyCashoutSuccessDialog
            .newInstance(
                this,
                102,
                accepted,
            ).show(requireFragmentManager(), EARLY_CASHOUT_DIALOG_TAG)
    }

    /**
     * Same flow as the confirm dialog but with the accept title. It shares the confirm tag so
     * reload and later dialogs can close it.
     */
    fun showEarlyCashoutAcceptDialog(
        accepted: String,
        ticket: TicketInfo?,
    ) {
        dismissLoadingDialog()
        fragmentManager?.let {
            val confirmDialog = it.findFragmentByTag(EC_CONFIRM_DIALOG_TAG)
            if (confirmDialog is EarlyCashoutConfirmDialog) {
                // replace a confirm dialog that is still shown
                confirmDialog.dismiss()
            }
            EarlyCashoutConfirmDialog
                .newInstanceWithTitle(
                    this,
                    101,
                    translations.translate("ticket.detail.earlycashout.paying.accept.title"),
                    accepted,
                    ticket,
                ).show(
                    it,
                    EC_CONFIRM_DIALOG_TAG,
                )
        }
    }

    /**
     * Shown with no body text, under the same tag as the other info dialogs.
     */
    fun showEarlyCashoutUnavailableDialog() {
        EarlyCashoutInfoDialog
            .newInstance(
                this,
                102,
                translations.translate("ticket.detail.earlycashout.paying.noavialable.title"),
                null,
            ).show(requireFragmentManager(), EARLY_CASHOUT_DIALOG_TAG)
    }

    /**
     * A new dialog is created only when none is found under the tag or the one found is not added,
     * and only that new dialog is stored in loadingDialog.
     */
    fun showEarlyCashoutLoadingDialog() {
        val shownDialog =
            fragmentManager?.findFragmentByTag(EARLY_CASHOUT_UNRESOLVED_DIALOG_TAG) as? FullScreenLoadingDialog
        if (shownDialog == null || !shownDialog.isAdded) {
            loadingDialog = FullScreenLoadingDialog.newInstance(null)
            loadingDialog?.show(
                requireFragmentManager(),
                EARLY_CASHOUT_UNRESOLVED_DIALOG_TAG,
            )
        }
    }

    /**
     * The first char of eventId picks the kind, and an unknown letter returns without navigating.
     * MAIN opens a prematch detail and LIVE a live detail, both chosen by isNewDetailEnabled.
     * Without an eventId, a groupId opens the live sport group instead.
     */
    override fun ticketDetailActionClicked(
        eventId: String?,
        groupId: Int?,
        placeId: String?,
    ) {
        if (eventId != null) {
            val ticketEventKind = TicketKind.byFirstLetter(eventId[0]) ?: return
            when (ticketEventKind) {
                TicketKind.MAIN -> {
                    navigate(
                        if (featureConfig.isNewDetailEnabled()) {
                            PrematchDetailFragment.newInstance(eventId, placeId, null)
                        } else {
                            MatchDetailFragment.newInstance(eventId, placeId, null)
                        },
                    )
                }

                TicketKind.LIVE -> {
                    navigate(
                        if (featureConfig.isNewDetailEnabled()) {
                            LiveDetailContainerFragment.newInstance(eventId, placeId)
                        } else {
                            LiveDetailFragment.createForEvent(eventId, placeId)
                        },
                    )
                }

                else -> {}
            }
        } else if (groupId != null) {
            if (featureConfig.isNewDetailEnabled()) {
                navigate(LiveDetailContainerFragment.newGroupInstance(placeId, groupId))
            } else {
                navigate(LiveDetailFragment.createForLiveSport(placeId, groupId))
            }
        }
    }

    /**
     * Opens nothing when the view model gives no bottom sheet data.
     */
    override fun onMoreInfoClicked() {
        viewModel?.getBottomSheetData()?.let { data ->
            val fragment = BottomSheetFragment.newInstance(data, anonymousTicketOwner)
            fragment.show(parentFragmentManager, fragment.tag)
        }
    }

    override fun createEmptyView(
        inflater: LayoutInflater,
        container: ViewGroup,
    ): View =
        (inflater.inflate(R.layout.recyclerview_placeholder_empty, container, false) as TextView).apply {
            // The placeholder text is the translated error string formatted with 200.
            text = translations.translateFormatted("betsys.invoker.errorcode", 200)
        }

    /**
     * Scrolls the list to the top instead of popping a back stack entry.
     */
    override fun popBackStack() {
        recyclerView?.scrollToTop()
    }

    /**
     * The dialog cannot be cancelled by touching outside it. Both buttons finish the host
     * activity, and the positive one opens the link first.
     */
    fun showForumUnknownKindDialog(forumDeepLink: Uri) {
        AlertDialogFactory.buildDialog(
            requireContext(),
            "",
            "dialog.forum.esports.kind.desc",
            "dialog.forum.unknown.kind.open",
            "dialog.forum.unknown.kind.cancel",
            { _, _ ->
                requireContext().openUrl(forumDeepLink.toString())
                activity?.finish()
            },
            { dialog, _ ->
                dialog.dismiss()
                activity?.finish()
            },
            false,
        ).show()
    }
}
