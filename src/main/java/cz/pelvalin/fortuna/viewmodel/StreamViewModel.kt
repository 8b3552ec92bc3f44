/*
 * Wraps a StreamRepository for one screen: choosing a stream posts its id to a LiveData, and
 * switchMap turns that into the repository's player LiveData, while the repository switches stream
 * on an IO coroutine. A playing flag follows user state collected from the init block. The
 * remaining methods pass size, labels, listeners and refresh, release or clear calls straight to
 * the repository.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.Player
import cz.pelvalin.fortuna.repository.StreamRepository
import cz.pelvalin.fortuna.repository.StreamRepository.StreamId
import cz.pelvalin.fortuna.repository.StreamRepository.StreamSize
import melnotro.outcome.Balance
import melnotro.result.Outcome
import melnotro.userstate.UserStateRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class StreamViewModel(
    private val repository: StreamRepository,
    private val userStateRepository: UserStateRepository,
) : ViewModel(), KoinComponent {

    private var playing: Boolean = false

    /**
     * Runs in viewModelScope, so collection stops when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            collectUserState()
        }
    }

    private val streamId = MutableLiveData<StreamId?>(null)
    private val errorMessage = repository.streamUrl
    /**
     * Each new id swaps the source to a fresh repository LiveData, and the initial null is passed
     * to getPlayerLiveData as well.
     */
    private val player: LiveData<Outcome<Player>> = streamId.switchMap(repository::getPlayerLiveData)

    /**
     * Reads the current value, which can lag a loadStream call because postValue delivers later on
     * the main thread.
     */
    val streamId_: StreamId?
        get() = streamId.value

    suspend fun collectUserState() {
        userStateRepository.observeUserState().collect() {
            // Any state other than Balance.Unknown counts as playing.
            setPlaying(it != Balance.Unknown)
        }
    }

    fun loadStream(streamId: StreamId, startPlayer: Boolean = true) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The child launch lets the id be posted without waiting for switchStream, though
                // withContext still waits for it before finishing.
                launch { repository.switchStream(streamId, startPlayer) }
                this@StreamViewModel.streamId.postValue(streamId)
            }
        }
    }

    fun loadStreamByPosition(position: Int, startPlayer: Boolean = true) {
        loadStream(StreamId.LiveStreamId(position), startPlayer)
    }

    fun loadESportStream(eSportId: String) {
        loadStream(StreamId.ESportStreamId(eSportId))
    }

    fun reset() {
        repository.refreshStream()
    }

    fun reloadStream(force: Boolean = false) {
        // Does nothing until a stream id has been set.
        repository.releaseStream(streamId.value ?: return, force)
    }

    fun disconnect() {
        repository.clearReadyToPlay()
    }

    fun sendEvent(event: String) {
        repository.trackEvent(event)
    }

    fun getErrorMessage() = errorMessage
    fun getPlayer() = player
    fun setSize(size: StreamSize) { repository.streamSize = size }

    fun setQuality(quality: String?) { repository.analyticsLabel = quality }
    fun setSubtitles(type: String?) { repository.analyticsSource = type }
    fun setAudio(audioChannel: String?) { repository.channelName = audioChannel }

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    fun isPlaying(): Boolean {
        return playing
    }

    fun addPlayerListener(lis: Player.Listener) = repository.addListener(lis)
    fun setPlayerListener(lis: Player.Listener) { repository.playerListener = lis }
    fun clearPlayerListener(lis: Player.Listener) = repository.removeListener(lis)
}
