package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import fortuna.core.webmessage.model.WebMessage
import melnotro.messages.MessagesState

/**
 * The snackbar's web messages, read from the web-message repository's state. The server sends home-page messages
 * only (the repository requests nothing else), so the pre-match and live lists stay empty.
 */
class WebMessageRepositoryVq(
    private val repository: melnotro.webmessage.WebMessageRepository,
) : WebMessageRepository {

    override fun homepageMessages(): LiveData<List<WebMessage>> =
        repository.observeState().asLiveData().map { state ->
            (state as? MessagesState.Loaded)?.messages.orEmpty()
        }

    override fun prematchMessages(): LiveData<List<WebMessage>> = MutableLiveData(emptyList())

    override fun liveMessages(): LiveData<List<WebMessage>> = MutableLiveData(emptyList())
}
