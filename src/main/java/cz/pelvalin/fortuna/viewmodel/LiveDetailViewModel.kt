/*
 * Holds the state of a live match detail screen. Construction calls refreshScoreboard, which
 * launches fetchScoreboard to collect the loader's flow. Each result for this match updates
 * liveMatch, remainingSeconds, the countdown and refreshEnabled. The event key and the
 * notification topic come from matchId when useRemainingTime is false, and from remainingSeconds
 * when it is true. In that second mode the topic-based calls do nothing, or return null, until a
 * matching match has loaded. Each coroutine is launched through launchInLifecycleScope and passed
 * to tag under a fixed name.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import cz.pelvalin.fortuna.launchInLifecycleScope
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.model.live.sport.LiveMatch
import cz.pelvalin.fortuna.repository.KeyboardRepository
import cz.pelvalin.fortuna.repository.TopicRepository
import cz.pelvalin.fortuna.usecases.livedetail.LaunchLiveDetailCountdownUseCase
import cz.pelvalin.fortuna.utils.analytics.Analytics
import app.config.AppConfiguration
import melnotro.livedata.setValueSafely
import app.matchdetail.LiveMatchLoader
import app.matchdetail.MatchesLoader
import app.matchdetail.ScoreboardCommand
import app.matchdetail.ScoreboardResetCommand
import app.matchdetail.UfcLoader
import melnotro.matchpreview.Analysis
import melnotro.result.Outcome
import app.stream2.StreamAuthToken
import melnotro.userstate.BooleanFlowSupplier
import app.util.KeyedJobTracker
import app.util.ScoreboardDecorator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class LiveDetailViewModel(
    private val matchId: Int,
    private val useRemainingTime: Boolean,
    private val sportName: String?,
    private val subscriptionPrefixProvider: AppConfiguration?,
    private val keyboardRepository: KeyboardRepository,
    private val topicRepository: TopicRepository,
    private val loadScoreboard: LiveMatchLoader,
    private val observeScoreboardUpdates: ScoreboardCommand,
    private val unsubscribeScoreboard: ScoreboardResetCommand,
    private val loadMirrorAnalysis: MatchesLoader,
    private val loadUFCStreamData: UfcLoader,
    private val launchLiveDetailCountdown: LaunchLiveDetailCountdownUseCase,
    private val isUserLoggedUseCase: BooleanFlowSupplier,
) : ViewModel(),
    KoinComponent,
    ScoreboardDecorator by KeyedJobTracker.newTracker() {
    /**
     * Must stay declared above the init block, because refreshScoreboard writes to it during
     * construction.
     */
    private val refreshEnabledMutable = MutableStateFlow(false)

    /**
     * A shared flow with no replay drops failure messages emitted while scoreboardText has no
     * active observer.
     */
    private val scoreboardTextFlow = MutableSharedFlow<String>()
    val scoreboardText: LiveData<String> = scoreboardTextFlow.asLiveData()

    private val timerTextMutable = MutableLiveData<String?>()
    val timerTextData: MutableLiveData<String?> = timerTextMutable

    val isUserLogged = isUserLoggedUseCase()

    private val ufcStreamDataMutable = MutableLiveData<StreamAuthToken?>()
    val ufcStreamDataLive: LiveData<StreamAuthToken?> = ufcStreamDataMutable

    private val liveMatchMutable = MutableLiveData<LiveMatch?>()
    val liveMatch: LiveData<LiveMatch?> = liveMatchMutable

    /**
     * Holds the id of the last matching loaded match, and is the event key source in channel mode.
     */
    private var remainingSeconds: Int? = null
    var streamEnabled: Boolean = false
    var key: String? = null

    init {
        // Runs before refreshEnabled below is assigned, which is fine since refreshScoreboard
        // touches only the mutable flow and constructor values.
        refreshScoreboard()
    }

    val refreshEnabled: StateFlow<Boolean> = refreshEnabledMutable

    /**
     * For example, with useRemainingTime false and matchId 42 the key is the live event prefix
     * followed by 42. With useRemainingTime true and no match loaded yet, the result is null.
     */
    fun resolveEventKey(): String? {
        return if (!useRemainingTime) {
            buildEventKey(matchId)
        } else {
            remainingSeconds?.let(::buildEventKey)
        }
    }

    /**
     * Returns null when no topic can be built; otherwise it returns the repository's subscription
     * state for that topic.
     */
    fun observeNotificationSubscription(): Flow<Boolean>? {
        val topic = buildNotificationTopic() ?: return null
        return topicRepository.getIsSubscribed(topic)
    }

    // Topic is the subscription prefix followed by the event key; null unless both are known
    private fun buildNotificationTopic(): String? {
        val sport = sportName ?: return null
        val prefix = subscriptionPrefixProvider?.getNotificationSubscriptionPrefix(sport)
        // listOfNotNull keeps two entries only when both the key and the prefix exist, so the size
        // check rejects partial topics. The destructuring then gives the event first and the
        // prefix second.
        return listOfNotNull(resolveEventKey(), prefix).takeIf { it.size == 2 }?.let { (event, topicPrefix) -> topicPrefix +
            event
        }
    }

    private suspend fun fetchScoreboard() {
        loadScoreboard
            .loadLiveMatch(
                matchId,
                useRemainingTime,
            ).collect { result ->
                if (result is Outcome.Failure) {
                    // A failure with a null message is shown as an empty string.
                    scoreboardTextFlow.emit(result.message.orEmpty())
                }
                if (result is Outcome.Content) {
                    val loadedMatch = result.value

                    // Results for any other match (or, loaded by channel, any other channel) are
                    // ignored, so they never reach liveMatch, the timer or the refresh flag.
                    if (matchId == if (useRemainingTime) loadedMatch.channel else loadedMatch.id) {
                        liveMatchMutable.setValueSafely(loadedMatch)
                        // This stores the loaded match's id, not its remaining seconds, and
                        // resolveEventKey uses it in channel mode.
                        remainingSeconds = loadedMatch.id
                        // Each matching result that carries remaining seconds launches another
                        // countdown.
                        loadedMatch.secondsRemaining?.let { startTimer(it) }

                        // In channel mode the topic can only be built once remainingSeconds has
                        // been set above, so the flag can turn true here.
                        refreshEnabledMutable.value = buildNotificationTopic() != null
                    }
                }
            }
    }

    fun refreshScoreboard() {
        // In channel mode the flag starts false until a matching match arrives.
        refreshEnabledMutable.value = !useRemainingTime && buildNotificationTopic() != null

        launchInLifecycleScope(Dispatchers.Main) {
            fetchScoreboard()
        } tag "loadScoreboard"
    }

    fun trackTabAnalytics(position: Int) {
        liveMatch.value?.let { match ->
            match.sport?.let { sportName ->
                val screenName =
                    if (match.mirrorReflex == true) {
                        // Mirror matches have no community tab, so position 1 gets an empty name
                        // here.
                        when (position) {
                            0 -> "liveDetail%1\$smarkets"
                            2 -> "prematchDetailAnalysis"
                            else -> ""
                        }
                    } else {
                        when (position) {
                            0 -> "liveDetail%1\$smarkets"
                            1 -> "liveDetail%1\$scommunity"
                            2 -> "liveDetail%1\$sstatistics"
                            else -> ""
                        }
                    }

                // Positions without a mapping still send a screen view, with an empty name.
                Analytics.sendScreenView(screenName, sportName)
            }
        }
    }

    private fun buildEventKey(matchId: Int): String = "${LocalConfig.liveEventPrefix}$matchId"

    /**
     * Returns the loader's flow directly; nothing is stored in this view model.
     */
    suspend fun loadLiveEvent(matchId: Int): Flow<Outcome<Analysis>> = loadMirrorAnalysis.loadMatches(matchId)

    internal fun loadUfcStreamData() {
        launchInLifecycleScope {
            // Reads the login state once. Later login changes do not reload the stream data.
            val isUserLogged = isUserLoggedUseCase().first()

            if (!isUserLogged) {
                ufcStreamDataMutable.setValueSafely(null)
                return@launchInLifecycleScope
            }

            // Loaded on the IO dispatcher. An outcome that is neither Content nor Failure leaves
            // the current value unchanged.
            withContext(Dispatchers.IO) { loadUFCStreamData.loadUfcMatches() }
                .let { result ->
                    if (result is Outcome.Content) {
                        ufcStreamDataMutable.setValueSafely(result.value)
                    } else if (result is Outcome.Failure) {
                        ufcStreamDataMutable.setValueSafely(null)
                    }
                }
        } tag "getUfcStreamData"
    }

    fun onFragmentStart() {
        launchInLifecycleScope(Dispatchers.IO) {
            // Passes this match's id to resetEntry on the IO dispatcher.
            observeScoreboardUpdates.resetEntry(matchId)
        } tag "observeScoreboardUpdates"
    }

    fun unsubscribeScoreboard() {
        unsubscribeScoreboard.reset()
    }

    private fun startTimer(remainingTime: Int) {
        launchInLifecycleScope {
            launchLiveDetailCountdown.countdown(remainingTime).collect {
                timerTextMutable.value = it
            }
        } tag "startTimer"
    }

    fun subscribeNotificationTopic(): Job =
        launchInLifecycleScope {
            val topic = buildNotificationTopic() ?: return@launchInLifecycleScope
            // Falls back to the current time when no match has loaded or it has no start time. Old
            // topics are then unsubscribed relative to now.
            val startTime = liveMatch.value?.start?.millis ?: System.currentTimeMillis()
            topicRepository.subscribe(topic, startTime)
            topicRepository.unsubscribeOld(System.currentTimeMillis())
        } tag "subscribeNotificationTopic"

    fun unsubscribeNotificationTopic(): Job =
        launchInLifecycleScope {
            // Does nothing when no topic can be built.
            buildNotificationTopic()?.let { topic ->
                topicRepository.unsubscribe(topic)
            }
        } tag "unsubscribeNotificationTopic"
}
