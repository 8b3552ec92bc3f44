/*
 * Keeps one snackbar on screen at a time, drawn from a local queue of text-key messages and web
 * messages. Choosing a source switches which repository stream feeds the observer, which replaces
 * all queued web messages with the newest list, leaving out those already closed and the one on
 * screen. Text messages are queued by the unsupported-OS check and, on the CZ site, by each login
 * event. Advancing sorts the queue so text messages come first, then moves its head into
 * currentItem.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.persistence.PersistentData
import fortuna.core.user.domain.UserEventType
import fortuna.core.webmessage.model.WebMessage
import kotlinx.coroutines.launch
import app.home.AndroidVersionCheck
import app.home.WebMessageRepository
import app.preferences.WebMessageCache
import melnotro.userstate.UserEventsUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

class SnackbarViewModel(
    private val webMessageRepository: WebMessageRepository,
    private val observeUserEvent: UserEventsUseCase,
    private val closedWebMessagesStorage: WebMessageCache,
    private val supportedOSVersionRepository: AndroidVersionCheck,
    private val persistentData: PersistentData,
) : ViewModel() {

    /**
     * Pending items only; showNext removes from here the item it puts into _currentItem.
     */
    private val queue = ArrayList<SnackbarItem>()
    private val _currentItem = MutableLiveData<SnackbarItem>()
    val currentItem: LiveData<SnackbarItem>
        get() = _currentItem
    private val selectedSource = MutableLiveData<WebMessageSource>()
    /**
     * A null source falls to else, so the previous stream is dropped and no new list arrives.
     */
    private val selectedWebMessages: LiveData<List<WebMessage>> =
        selectedSource.switchMap { source ->
            when (source) {
                WebMessageSource.HOMEPAGE -> webMessageRepository.homepageMessages()
                WebMessageSource.PREMATCH -> webMessageRepository.prematchMessages()
                WebMessageSource.LIVE -> webMessageRepository.liveMessages()
                else -> null
            }
        }

    /**
     * Each emission is treated as the full list: queue [limit, web A, web B] with new list [B, C]
     * while B is on screen becomes [limit, C].
     */
    private val selectedWebMessagesObserver =
        Observer<List<WebMessage>> { _webMessages ->
            queue.removeAll { _item -> _item is SnackbarItem.WebMessageItem }
            val list = _webMessages
                .filter { !closedWebMessagesStorage.isCurrent(it) && it != (currentItem.value as? SnackbarItem.WebMessageItem)?.webMessage }

            queue.addAll(list.map { SnackbarItem.WebMessageItem(it) })

            if (currentItem.value == null) {
                showNext()
            }
        }

    init {
        // Only the old design observes this stream, so with the new design no web messages are
        // queued.
        if (!persistentData.isNewDesignEnabled) {
            selectedWebMessages.observeForever(selectedWebMessagesObserver)
        }
        if (LocalConfig.isSite("CZ")) {
            viewModelScope.launch {
                observeUserEvent.observeUserEvents().collect {
                    when (it) {
                        UserEventType.LOGGED -> showLimitMessage()
                        else -> Unit
                    }
                }
            }
        }
    }

    sealed class SnackbarItem {
        class MessageItem(val stringKey: String, private val action: (() -> Unit)? = null) : SnackbarItem()

        class WebMessageItem(val webMessage: WebMessage) : SnackbarItem()
    }

    fun showUnsupportedOsMessage() {
        // Each call on an unsupported OS queues another copy of the message.
        if (!supportedOSVersionRepository.isSupported()) {
            queue.add(SnackbarItem.MessageItem("general.unsupportedOS.message"))
            if (currentItem.value == null) {
                showNext()
            }
        }
    }

    private fun showLimitMessage() {
        queue.add(SnackbarItem.MessageItem("snackbar.limit"))
        if (currentItem.value == null) {
            showNext()
        }
    }

    /**
     * Only a web message is saved as closed, which makes the observer filter it out of later
     * lists. A text message is just replaced.
     */
    fun closeCurrentMessage() {
        currentItem.value?.let { item ->
            if (item is SnackbarItem.WebMessageItem) closedWebMessagesStorage.save(item.webMessage)
        }
        showNext()
    }

    /** Takes the current item off screen without marking it closed; it is not shown again. */
    fun dismiss() {
        _currentItem.value = null
    }

    fun setSource(source: WebMessageSource?) {
        if (selectedSource.value != source) {
            // A text message on screen and the queue survive a source change. Otherwise both are
            // emptied, and the new source's list refills them through the observer.
            if (_currentItem.value !is SnackbarItem.MessageItem) {
                _currentItem.setValue(null)
                queue.clear()
            }
            selectedSource.setValue(source)
        }
    }

    /**
     * Message items come before web messages; items of the same kind keep their order.
     */
    private fun sortQueue() {
        // For example, [web A, text X, web B] becomes [text X, web A, web B].
        queue.sortWith { a, b ->
            when {
                a::class == b::class -> 0
                a is SnackbarItem.MessageItem -> -1
                else -> 1
            }
        }
    }

    private fun showNext() {
        if (queue.size > 0) {
            sortQueue()
            _currentItem.setValue(queue[0])
            queue.removeAt(0)
        } else {
            _currentItem.setValue(null)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever has no lifecycle owner to detach the observer, so it must be removed
        // here.
        selectedWebMessages.removeObserver(selectedWebMessagesObserver)
    }
}
