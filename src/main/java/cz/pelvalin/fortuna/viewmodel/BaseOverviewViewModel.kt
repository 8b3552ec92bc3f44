/*
 * Keeps a live sports overview model current and publishes it through modelState. Initial loads,
 * reloads, favourite toggles and socket changes all pass their result to updateModel, which parks
 * it in a locked pending slot. A loop that ticks once a second, started after the first load
 * request, advances hockey game times and publishes the parked model. It also reloads when
 * favourite match ids have changed. The socket collection starts in onStart and is ended through
 * onStop, and a load that returns nothing emits on refreshFlow.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.ViewModel
import cz.pelvalin.fortuna.launchInLifecycleScope
import cz.pelvalin.fortuna.launchInViewModelScope
import cz.pelvalin.fortuna.usecases.ChangeFavoriteMatchUseCase
import fortuna.core.live.domain.SaveFavoriteMatchIdsUseCase
import kotlinx.coroutines.Dispatchers
import app.config.AppConfiguration
import melnotro.dispatch.DispatcherProvider
import melnotro.favorites.ObserveFavoriteMatchIdsUseCase
import melnotro.lifecycle2.ViewModelLifecycleObserver
import melnotro.livedata.setValueSafely
import app.sport.live.LiveEventTreeItem
import app.fentalio.BaseMatchLoader
import app.fentalio.LiveEventChangeHandler
import app.fentalio.LiveGameTimeUpdater
import app.fentalio.FentaLioReducer
import app.fentalio.MatchesFlowProvider
import app.fentalio.OverviewSocketSubscription
import app.fentalio.UserRepositoryWrapper
import app.live.overview.FentaLioModel
import app.matchdetail.BaseRepositoryAction
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class BaseOverviewViewModel(
    private val dispatchers: DispatcherProvider,
    private val subscribeOverviewChanges: OverviewSocketSubscription,
    val loadStream: MatchesFlowProvider,
    val receiveUserNotifications: UserRepositoryWrapper,
    val saveFavoriteEvents: SaveFavoriteMatchIdsUseCase,
    private val loadOverview: BaseMatchLoader,
    private val changeSport: FentaLioReducer,
    private val changeEvent: LiveEventChangeHandler,
    private val changeFavoriteMatch: ChangeFavoriteMatchUseCase,
    private val hockeyCountdown: LiveGameTimeUpdater,
    val configuration: AppConfiguration,
    private val unsubscribeOverviewUpdatesUseCase: BaseRepositoryAction,
    private val observeFavoriteMatchIds: ObserveFavoriteMatchIdsUseCase
) : ViewModel(), ViewModelLifecycleObserver {

    /**
     * Only the countdown loop writes this, so a new model becomes visible up to a second after
     * updateModel.
     */
    val modelState = MutableLiveData<FentaLioModel>()

    /**
     * With the default settings there is no replay or buffer, so an emission made while nothing
     * collects refreshFlow is lost.
     */
    private val refreshChannel = MutableSharedFlow<Unit>()
    val refreshFlow: Flow<Unit> = refreshChannel

    // Model waiting to be published by the countdown loop
    private var currentModel: FentaLioModel? = null

    // Set when the favourite match ids change; picked up by the countdown loop
    private var pendingRefresh = false

    init {
        // Loading starts as soon as the view model is constructed.
        refresh()
    }

    // Carries the hockey game times of the old model over to the new one, matched by event id
    fun copyGameTimes(old: FentaLioModel, new: FentaLioModel) {
        // Events in the new model without a matching id in the old one get a null gameTime. For
        // example, old {7}, new {7, 9}: 7 keeps its time and 9 gets null.
        val newHockeyEvents = new.getHockeyEvents()
        val oldHockeyEvents = old.getHockeyEvents()

        newHockeyEvents.forEach { newHockeyEvent ->
            newHockeyEvent.gameTime = oldHockeyEvents.find { it.id == newHockeyEvent.id }?.gameTime
        }
    }

    fun FentaLioModel.getHockeyEvents(): List<LiveEventTreeItem> {
        // A page counts as hockey only if its first event has sportId "HOCKEY", so an empty page
        // yields an empty list.
        return sportPagesCopy
            .find { sportPage -> sportPage.liveEvents.firstOrNull()?.sportId == "HOCKEY" }
            ?.liveEvents
            ?.toList()
            .orEmpty()
    }

    fun onFavouriteMatchChanged(item: LiveEventTreeItem) {
        // Taps made before any model has been published are ignored.
        val model = modelState.value ?: return
        launchInViewModelScope {
            changeFavoriteMatch.toggleFavorite(
                model,
                item.sportId.orEmpty(),
                item.id
            )
            // The toggle works on the published instance, which is resubmitted so the loop
            // publishes it again.
            updateModel(model)
        }
    }

    fun refresh() {
        launchInLifecycleScope(dispatchers.io) {
            // loadOverview only launches the fetch, so the loop starts without waiting for its
            // result.
            loadOverview()
            startCountdown()
        }

        launchInLifecycleScope(dispatchers.io) {
            receiveUserNotifications.observeUserState().collect {
                // Every user-state emission triggers a full reload.
                loadOverview()
            }
        }

        launchInLifecycleScope(dispatchers.io) {
            observeFavoriteMatchIds.observe().collect {
                // Only a flag is set here; the reload runs on the next loop tick.
                pendingRefresh = true
            }
        }
    }

    suspend fun subscribeToOverviewUpdates() {
        subscribeOverviewChanges.openSocket().collect { change ->
            val model = modelState.value
            if (model != null) {
                with(change) {
                    // Changes without a sportId, or with any other type, are dropped.
                    if (sportId != null) {
                        when (type) {
                            "livesport" -> {
                                val newModel = changeSport.reduce(model, this)!!
                                updateModel(newModel)
                            }
                            "liveevent" -> {
                                // The live event change is applied to the published model itself,
                                // which is then resubmitted.
                                changeEvent.dispatchChange(model, this)
                                updateModel(model)
                            }
                        }
                    }
                }
            }
        }
    }

    fun updateModel(new: FentaLioModel) {
        modelState.value?.let { oldModel ->
            copyGameTimes(oldModel, new)
        }
        // Writers run on different coroutines, so the slot is guarded. If several models arrive
        // between ticks, only the last one is published.
        synchronized(this) { currentModel = new }
    }

    fun loadOverview() {
        launchInViewModelScope {
            // The currently published model is passed in, so a fetch can build on it; a null
            // result sends a refresh signal and leaves the state unchanged.
            val model = loadOverview.fetchMatch(modelState.value)
            if (model == null) {
                refreshChannel.emit(Unit)
            } else {
                updateModel(model)
            }
        }
    }

    /** The screen pauses: the overview socket subscription closes until onStart reopens it. */
    fun onPause() = onStop()

    /** A retry from the screen: the overview is loaded again. */
    fun reload() = loadOverview()

    fun onPullToRefresh() {
        launchInViewModelScope {
            loadOverview()
        }
    }

    fun startCountdown() {
        launchInLifecycleScope(Dispatchers.IO) {
            // The first tick comes one second after start.
            delay(1000L)
            while (true) {
                modelState.value?.let { model ->
                    hockeyCountdown.refreshHockeyEvents(model)
                }

                synchronized(this@BaseOverviewViewModel) {
                    // Reading and clearing happen under the same lock, so each parked model is
                    // published at most once.
                    currentModel.also { currentModel = null }
                }?.let {
                    modelState.setValueSafely(it)
                }

                if (pendingRefresh) {
                    loadOverview()
                    pendingRefresh = false
                }
                delay(1000L)
            }
        }
    }

    override fun onStart() {
        launchInViewModelScope {
            subscribeToOverviewUpdates()
        }
    }

    override fun onStop() {
        // onPause also ends up here.
        unsubscribeOverviewUpdatesUseCase.refresh()
    }

    companion object
}
