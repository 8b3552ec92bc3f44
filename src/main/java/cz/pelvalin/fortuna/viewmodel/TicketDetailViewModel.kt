/*
 * Loads one ticket's detail, publishes it through ticketInfo, and keeps it fresh while that
 * LiveData has observers. Becoming active calls scheduleRefresh, which runs loadTicketInfo after a
 * delay worked out from the ticket's refreshPeriod. The loaded result goes to
 * setTicketInfoResource, and publishTicketInfo combines it with the short-code feature flag before
 * it reaches the screen. A successful load schedules the next poll. Selling, cancelling, sharing
 * and importing act on the same ticket and mostly end with refreshIfIdle, and a running sale turns
 * polling off until SellCallback turns it back on.
 */
package cz.pelvalin.fortuna.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import android.os.SystemClock
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.jalvedor.settings.JalvedorNavigator
import app.cms.chat.ConfigurationHolder
import app.config.AppConfiguration
import app.config.FeatureFlags
import app.config.FeatureFlagsProvider
import app.fentalio.OnlineChannelRepository
import app.util.TicketUtils
import cz.pelvalin.fortuna.livedata.SingleLiveEvent
import cz.pelvalin.fortuna.model.SellTicketTask
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.model.ticket.TicketOrigin
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.services.rest.service.JalvedorService
import cz.pelvalin.fortuna.toJalvedorTicket
import cz.pelvalin.fortuna.toTicketListItem
import cz.pelvalin.fortuna.utils.analytics.Analytics
import melnotro.jalvedor3.JalvedorApi2
import melnotro.dispatch.DispatcherProvider
import melnotro.livedata.setValueSafely
import melnotro.result.Outcome
import melnotro.settingsstore.SettingsStore
import melnotro.sportcast.SportcastPellaDexSubMarketInfo
import melnotro.ticket.Ticket
import melnotro.ticket.TicketOperationResult
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.config.data.ContactFormSubject
import fortuna.core.network.exceptions.ApiException
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketMode
import fortuna.core.ticket.data.TicketOperationType
import fortuna.feature.evlaFen.domain.EvlaFenOrigin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ticket.Bet
import ticket.TicketInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class TicketDetailViewModel(
    private val context: Context,
    val ticketId: String,
    private val kind: TicketKind,
    private val userRepository: UserRepository,
    remoteConfigRepository: FeatureFlagsProvider,
    private val jalvedorRepository: JalvedorRepository,
    appDispatchers: DispatcherProvider,
    private val configuration: AppConfiguration,
    private val translations: TranslationsRepository,
    private val origin: TicketOrigin?,
    private val shareJalvedorRepository: JalvedorApi2,
    private val persistentDataProvider: SettingsStore,
    private val standalone: Boolean,
    private val cancelTicketUseCase: OnlineChannelRepository,
    private val jalvedorService: JalvedorService,
    private val jalvedorNavigationController: JalvedorNavigator,
) : ScopedViewModel(appDispatchers) {

    /**
     * The bet-builder lookup started inside a load; a new load cancels it, so only one lookup runs
     * at a time.
     */
    private var loadJob: Job? = null
    /**
     * The coroutine that waits out the refresh delay and then fetches; loadTicketInfo cancels it
     * before it starts a new one, so at most one load is pending.
     */
    private var pollJob: Job? = null

    var sellTask: SellTicketTask? = null
    /**
     * SystemClock.elapsedRealtime of the last finished fetch, whether it succeeded or failed; 0
     * means nothing has been loaded yet, which makes the next delay 0.
     */
    private var lastLoadTime: Long = 0
    private var handler: Handler? = null

    /**
     * The raw result of the last fetch, kept apart from the published value so it can be filtered
     * again whenever the short-code flag changes.
     */
    private var ticketInfoResource: Outcome<TicketInfo?> = Outcome.empty()

    var active: Boolean = false
        private set

    private var refreshEnabled: Boolean = true
    /**
     * Stays null until the first feature flags arrive, and while it is null publishTicketInfo
     * shows an empty outcome even if a ticket has loaded.
     */
    private var shortCodeEnabled: Boolean? = null

    private val mutableShareUrl = MutableStateFlow<String?>(null)
    val shareUrl: StateFlow<String?> = mutableShareUrl

    /**
     * Read once at construction, so a later change to LocalConfig.site is not reflected.
     */
    val isHrSite = LocalConfig.site == "HR"

    private val remoteConfigData = remoteConfigRepository.data.asLiveData()

    /**
     * Each flags emission republishes the held ticket with or without its short code.
     */
    private val configObserver = Observer<FeatureFlags> {
        setShortCodeEnabled(it.isShortCodeEnabled)
    }

    /**
     * Ticket info can be obtained only if screen is active!
     */
    val ticketInfo: LiveData<Outcome<TicketInfo?>> = object : MutableLiveData<Outcome<TicketInfo?>>() {
        // On first activation lastLoadTime is 0, so the ticket loads at once; on a later
        // activation only the rest of the refresh period is waited out.
        override fun onActive() {
            active = true
            scheduleRefresh()
            // observeForever is paired with removeObserver in onInactive, so the flags are
            // followed only while the screen observes ticketInfo.
            remoteConfigData.observeForever(configObserver)
        }

        override fun onInactive() {
            active = false
            // lastLoadTime is kept, so coming back resumes the poll schedule rather than forcing
            // an immediate load.
            loadJob?.cancel()
            pollJob?.cancel()
            // Cancels the running bet-builder lookup and any load already delayed in launch.
            handler = null
            remoteConfigData.removeObserver(configObserver)
        }
    }

    /**
     * Filled from a coroutine with postValue and never reset, so it holds the last non-empty
     * lookup.
     */
    val pellaDexInfo: LiveData<Map<String, List<SportcastPellaDexSubMarketInfo>?>?> = MutableLiveData(null)

    private val snapshotSavedEvent = SingleLiveEvent<Boolean>()
    val snapshotSaved: LiveData<Boolean> = snapshotSavedEvent

    private val cancelEvent = SingleLiveEvent<Boolean>()
    val cancelEventLive: LiveData<Boolean> = cancelEvent


    init {
        if (origin == TicketOrigin.EM) {
            // Only tickets with the EM origin get a share link; if buildTicketUrl gives null,
            // shareUrl stays null.
            val shareUrl = TicketUtils.buildTicketUrl(configuration.getExternalUrl("prefixTicketDetail"), ticketId, origin, true)
            shareUrl?.let { mutableShareUrl.value = it }
        }
    }

    /**
     * The inner class holds the view model both implicitly and through model while the task runs.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class SellCallback(
        private val result: MutableLiveData<SellTicketTask.Status?>,
        private val model: TicketDetailViewModel,
    ) : SellTicketTask() {
        override fun onProgressUpdate(vararg values: Status) {
            // Only the first progress value is shown; a null one falls back to an empty progress
            // status.
            result.value = values[0] ?: Status.createEmptyProgressStatus()
        }

        override fun onSuccess(status: Status?) {
            // The ticket from the status goes straight into ticketInfo, bypassing
            // ticketInfoResource and the short-code filter; the next load replaces it.
            status?.ticket?.let { (model.ticketInfo as MutableLiveData<Outcome<TicketInfo?>>).value = Outcome.success(it) }
            // Re-enabling refresh also schedules a load, because setRefreshEnabled(true) calls
            // scheduleRefresh.
            model.setRefreshEnabled(true)
            result.value = status
        }

        override fun onStopped(status: Status?) {
            status?.ticket?.let { (model.ticketInfo as MutableLiveData<Outcome<TicketInfo?>>).value = Outcome.success(it) }
            model.setRefreshEnabled(true)
            result.value = status
        }

        override fun onFailed(status: Status?) {
            status?.let {
                it.ticket?.let { ticket -> (model.ticketInfo as MutableLiveData<Outcome<TicketInfo?>>).value = Outcome.success(ticket) }
            }
            model.setRefreshEnabled(true)
            result.value = status
        }

        override fun onRejected(status: Status?) {
            status?.ticket?.let { (model.ticketInfo as MutableLiveData<Outcome<TicketInfo?>>).value = Outcome.success(it) }
            model.setRefreshEnabled(true)
            result.value = status
        }

        override fun onInterrupted(status: String?) {
            model.setRefreshEnabled(true)
            // An interrupted sale reports null instead of a status, so observers get no ticket
            // from it.
            result.value = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the task makes refreshIfIdle treat the model as idle.
        sellTask = null
    }

    fun reloadTicket() {
        loadTicketInfo()
    }

    fun scheduleRefresh() {
        if (!refreshEnabled) return
        loadTicketInfo(getRefreshDelayMs())
    }

    fun setRefreshEnabled(refreshEnabled: Boolean) {
        this.refreshEnabled = refreshEnabled
        if (refreshEnabled) {
            scheduleRefresh()
        } else {
            pollJob?.cancel()
        }
    }

    fun getRefreshDelayMs(): Long =
        when {
            // This reads the published value, so while the short-code flag is still unknown the
            // data is null and the delay is 0.
            lastLoadTime <= 0 || ticketInfo.value?.data == null -> 0
            ticketInfo.value?.data?.refreshPeriod?.takeIf { it > 0 } != null -> {
                val refreshPeriod = ticketInfo.value?.data?.refreshPeriod!!
                // For example, with a refreshPeriod of 30000 ms and a load 12000 ms ago, the delay
                // is 18000 ms; after 40000 ms it is coerced to 0.
                val elapsedMs = SystemClock.elapsedRealtime() - lastLoadTime
                (refreshPeriod - elapsedMs).coerceAtLeast(0L)
            }

            else -> -1
        }


    fun setShortCodeEnabled(shortCodeEnabled: Boolean?) {
        this.shortCodeEnabled = shortCodeEnabled
        publishTicketInfo()
    }

    fun setTicketInfoResource(res: Outcome<TicketInfo?>) {
        ticketInfoResource = res
        publishTicketInfo()
    }

    private fun publishTicketInfo() {
        val res = when (val resource = ticketInfoResource) {
            is Outcome.Failure -> resource
            is Outcome.Content -> when (shortCodeEnabled) {
                // Content is held back as empty until the flag is known, so a short code is never
                // shown before the flags allow it.
                null -> Outcome.empty()
                true -> resource
                else -> Outcome.success(resource.data?.copy(shortCode = null))
            }

            else -> Outcome.empty()
        }
        (ticketInfo as MutableLiveData<Outcome<TicketInfo?>>).value = res
    }

    fun loadTicketInfo(delayMs: Long = 0) {
        // A negative delay from getRefreshDelayMs means no refresh is scheduled, and the pending
        // poll is left untouched.
        if (delayMs < 0) return
        pollJob?.cancel()
        pollJob = launch {
            delay(delayMs)
            // If the screen became inactive during the delay, nothing is fetched.
            if (!active) return@launch

            // Single instance --> cancel previous running job
            loadJob?.cancel()

            val res = try {
                val ticket = when {
                    // While a sale is running refresh is disabled, and a load in that window
                    // publishes nothing, so the shown ticket stays.
                    !refreshEnabled -> return@launch
                    // Only SSBT and SB origins are fetched; any other origin publishes a
                    // successful outcome with a null ticket.
                    origin == TicketOrigin.SSBT -> {
                        jalvedorRepository.fetchTicketByCode(ticketId)?.body()?.toJalvedorTicket()
                    }
                    origin == TicketOrigin.SB -> {
                        jalvedorRepository.fetchTicketDetails(ticketId)?.body()
                    }
                    else -> null
                }

                lastLoadTime = SystemClock.elapsedRealtime()
                // This launch runs in the poll coroutine's own scope, so it is a child of pollJob
                // and is cancelled with it.
                loadJob = launch {
                    val data = mutableMapOf<String, List<SportcastPellaDexSubMarketInfo>?>()
                    ticket?.group?.forEach { group ->
                        group.betType?.forEach { bet ->
                            bet?.builtBetId?.let { ubsBetId ->
                                jalvedorRepository.loadTicketHistory(ubsBetId)?.pellaDexSubMarketInfo.let { info ->
                                    data[ubsBetId] = info
                                }
                            }
                        }
                    }
                    // An empty map is not posted, so pellaDexInfo keeps its previous value.
                    if (data.isNotEmpty()) {
                        (pellaDexInfo as MutableLiveData<Map<String, List<SportcastPellaDexSubMarketInfo>?>?>).postValue(data)
                    }
                }

                Outcome.success(ticket)
            } catch (e: HttpException) {
                lastLoadTime = SystemClock.elapsedRealtime()
                // A failed load schedules no further poll; polling resumes only through reload, a
                // re-enabled refresh, or the screen becoming active again.
                Outcome.error(e.message)
            } catch (e: ApiException) {
                lastLoadTime = SystemClock.elapsedRealtime()
                Outcome.error(e.message)
            }

            setTicketInfoResource(res)

            if (ticketInfoResource is Outcome.Content) {
                // pollJob still refers to this running coroutine; clearing it first stops the
                // scheduleRefresh below from cancelling this coroutine and its child lookup.
                pollJob = null
                scheduleRefresh()
            }
        }
    }

    fun getJalvedorData(): Ticket = jalvedorRepository.getJalvedorSummary()

    fun getTicketListItem() = ticketInfo.value?.data?.toTicketListItem("ticket detail")

    fun getTitle(): String {
        var modeText = ""
        var ticketKindText: String? = null
        // The translation is a format string with a single slot, filled with the mode text,
        // optionally prefixed by the kind text.
        var title: String = translations.getTranslation("ticket.detail.title")
        when (ticketInfo.value?.data) {
            null -> {
                title = String.format(title, modeText)
            }
            else -> {
                val ticketData = ticketInfo.value?.data
                // SOLO and AKO tickets are titled as SIMPLE when the configuration enables simple
                // mode; other modes keep their own name.
                val simpleEnabled = configuration.ticket?.simpleEnabled == true && (ticketData?.mode == TicketMode.SOLO || ticketData?.mode == TicketMode.AKO)
                val ticketMode = ticketData?.mode
                ticketMode?.let {
                    modeText =
                        translations.formatEnumTranslation(
                            "ticket.mode",
                            if (simpleEnabled) TicketMode.SIMPLE.toString() else it.toString(),
                        )
                }

                when (ticketData?.kind) {
                    TicketKind.LIVE -> {
                        ticketKindText = translations.getTranslation("bettinghistory.dialog.ticket.live")
                    }

                    TicketKind.EGAMES -> {
                        ticketKindText = translations.getTranslation("bettinghistory.dialog.ticket.egames")
                    }

                    else -> null
                }

                title =
                    if (ticketKindText.isNullOrEmpty()) {
                        String.format(title, modeText)
                    } else {
                        // For example, a LIVE AKO ticket with simple mode on is titled with the
                        // live label, a space, and the SIMPLE mode translation.
                        String.format(title, "$ticketKindText $modeText")
                    }
            }
        }

        return title
    }

    fun sellTicket(changesHandlingType: ChangesHandlingType): LiveData<SellTicketTask.Status?>? {
        // null is returned only when no ticket is published; otherwise a LiveData is returned even
        // if the sale cannot start.
        val ticketData = ticketInfo.value?.data ?: return null

        val result = MutableLiveData<SellTicketTask.Status?>()
        val task = SellCallback(result, this)
        ticketData.apply {
            val ticketKind = kind
            val ticketNumber = ticketID

            // Without a ticket number or kind, nothing is executed, refresh stays on, and the
            // returned LiveData never gets a value.
            if (ticketNumber != null && ticketKind != null) {
                // Polling stops before the sale starts, so a refresh cannot overwrite the ticket
                // that the sale callbacks publish.
                this@TicketDetailViewModel.setRefreshEnabled(false)
                task.execute(
                    SellTicketTask.sellCommand(
                        ticketKind,
                        ticketNumber,
                        userRepository.getAgreementNumberBuilder(),
                        sellingPrice ?: 0.toDouble(),
                        changesHandlingType,
                    ),
                )
                this@TicketDetailViewModel.sellTask = task
            }
        }
        return result
    }

    fun cancel(ticketId: String) {
        viewModelScope.launch {
            val result =
                jalvedorRepository.cancelJalvedor(
                    ticketId,
                    userRepository.getAgreementNumberBuilder(),
                )
            when (result) {
                // After a successful cancellation the ticket reloads unless a sale is still
                // running; result values other than the two handled here are ignored.
                JalvedorRepository.JalvedorCancellationResult.SUCCESS -> {
                    refreshIfIdle()
                }
                JalvedorRepository.JalvedorCancellationResult.ERROR_PART_OF_MARATHON -> {
                    // A ticket that is part of a marathon is not cancelled, and the screen learns
                    // this through cancelEventLive.
                    cancelEvent.setValueSafely(true)
                }
                else -> {}
            }
        }
    }

    fun importTicket(ticketId: String) =
        flow<TicketOperationResult> {
            // A null result emits nothing, and then the jalvedor is not opened.
            jalvedorRepository.applyPromoCode(ticketId, null)?.let {
                emit(it)
                // flowOn moves the whole upstream to Dispatchers.IO, so openJalvedor is also
                // called there, after the result is emitted.
                jalvedorNavigationController.openJalvedor()
            }
        }.flowOn(Dispatchers.IO).asLiveData()

    fun isFooterDatesVisible() = configuration.ticket?.isFooterDatesVisible ?: false

    fun isSimpleEnabled() = configuration.ticket?.simpleEnabled ?: false

    fun refreshIfIdle() {
        // A sale counts as running until its task reports isFinished; during that time reloads are
        // skipped so the sale's outcome is not replaced.
        if (sellTask == null || sellTask!!.isFinished) {
            reloadTicket()
        }
    }

    fun clearPersistentState() {
        // The share-to-club flag is reset before the ticket reloads.
        persistentDataProvider.setShareToClub(false)
        refreshIfIdle()
    }

    fun saveSnapshot(bitmap: Bitmap?) {
        viewModelScope.launch {
            // Each save emits one true or false through snapshotSaved.
            snapshotSavedEvent.setValueSafely(saveBitmap(bitmap))
        }
    }

    suspend fun saveBitmap(bitmap: Bitmap?): Boolean =
        withContext(Dispatchers.IO) {
            if (bitmap == null) {
                // A null bitmap saves nothing and reports false.
                return@withContext false
            }
            try {
                val downloadDir: File =
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES,
                    )
                downloadDir.mkdirs()

                // The picture is named after the ticket id, so saving the same ticket again
                // overwrites the earlier file.
                val file = File(downloadDir, "$ticketId.png")
                val outputStream = FileOutputStream(file)
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()

                // The written file is also registered with the media store, with the ticket id as
                // its title.
                MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    file.absolutePath,
                    ticketId,
                    null,
                )

                return@withContext true
            } catch (e: IOException) {
                e.printStackTrace()
                return@withContext false
            }
        }

    fun clearShareUrl() {
        mutableShareUrl.value = null
    }

    fun shareTicketToClub(
        action: () -> Unit,
        termsNotAccepted: () -> Unit,
        onError: (() -> Unit),
    ) {
        launch {
            when (val response = shareJalvedorRepository.setSharedJalvedor(ticketId, true)) {
                is Outcome.Content<*> -> {
                    action.invoke()
                    Analytics.trackArenaShare(EvlaFenOrigin.JALVEDOR_HISTORY)
                    refreshIfIdle()
                }

                is Outcome.Failure<*> -> {
                    // A 403 answer means the club terms are not yet accepted, and it gets its own
                    // callback; any other failure, or an outcome that is neither content nor
                    // failure, calls onError.
                    if (response.httpStatus == 403) {
                        termsNotAccepted.invoke()
                    } else {
                        onError.invoke()
                    }
                }

                else -> {
                    onError.invoke()
                }
            }
        }
    }

    fun canShareTicket(): Boolean {
        // Standalone screens and SSBT tickets cannot be shared.
        return !standalone && origin != TicketOrigin.SSBT
    }

    fun getContactSubject() =
        when {
            // JALVEDOR is offered only when the loaded configuration lists it; otherwise null.
            ConfigurationHolder.configuration
                ?.contactFormSubjects
                ?.contains(ContactFormSubject.JALVEDOR) == true -> ContactFormSubject.JALVEDOR
            else -> null
        }

    fun onCopyLegClicked(
        bet: Bet,
        action: (Boolean) -> Unit,
    ) = viewModelScope.launch {
        val ticket = jalvedorRepository.applyPromoCode(null, bet.legId)
        // The callback gets true only when the result is an import; a null result gives false. The
        // analytics event is sent afterwards either way.
        action.invoke(ticket?.operationType == TicketOperationType.IMPORT)
        Analytics.trackFilterApplied(
            null,
            EvlaFenOrigin.JALVEDOR_OVERVIEW,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
        )
    }

    /*
     * The ticket detail screen (TicketDetailBaseFragment) reads this view model by these names.
     */
    fun getTicket(): LiveData<Outcome<TicketInfo?>> = ticketInfo

    fun reload() = reloadTicket()

    fun getContactFormSubject() = getContactSubject()

    fun shareToClub(onSuccess: () -> Unit, onNeedConfirmation: () -> Unit, onError: () -> Unit) =
        shareTicketToClub(onSuccess, onNeedConfirmation, onError)

    fun isShareClubEnabled(): Boolean = canShareTicket()

    fun getSnapshotResult(): LiveData<Boolean> = snapshotSaved

    /** Cancelling a marathon ticket goes through the same cancellation; its refusal arrives as getCancelMarathonFailed. */
    fun cancelMarathon() = cancel(ticketId)

    /**
     * Emits true only when a cancellation is refused because the ticket is part of a marathon.
     */
    fun getCancelMarathonFailed(): LiveData<Boolean> = cancelEventLive

    fun cancelTicket(ticketId: String) = cancel(ticketId)

    fun copyLeg(bet: Bet, onResult: (Boolean) -> Unit) = onCopyLegClicked(bet, onResult)

    fun recreateTicket(ticketId: String) = importTicket(ticketId)

    /** The selections already on the betslip; recreating a ticket over them asks first. */
    fun getJalvedorSelections() = getJalvedorData().items.orEmpty()

    /** The bet builder details of the ticket's built bets, keyed by built bet id. */
    fun getEventDetails() = pellaDexInfo

    /** An esports ticket's link, opened outside the app; cleared once the screen has handled it. */
    fun getForumLink(): StateFlow<String?> = shareUrl

    /**
     * Resets the link to null so the same link is not handled twice.
     */
    fun onForumLinkHandled() = clearShareUrl()

    fun getBottomSheetData() = getTicketListItem()

    /** Ticket operations for the screen; recreated tickets report theirs through recreateTicket. */
    fun getTicketEvents(): kotlinx.coroutines.flow.Flow<TicketOperationResult> = kotlinx.coroutines.flow.emptyFlow()

    /**
     * Reads the published value, so the result is false while nothing, or an empty outcome, is
     * published.
     */
    fun isPreparedTicket(): Boolean = ticketInfo.value?.data?.status == fortuna.core.jalvedor.model.navipro.TicketStatus.PREPARED

    /** A prepared ticket is the one printed (as a snapshot) for the branch. */
    fun isPrintEnabled(): Boolean = isPreparedTicket()

    /** The summary shows the tax (handling charge) rows when the ticket carries a handling charge. */
    fun isTaxInfoEnabled(): Boolean = ticketInfo.value?.data?.handlingChargeValue != null

    companion object
}
