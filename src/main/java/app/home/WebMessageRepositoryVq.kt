package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import fortuna.core.webmessage.data.WebMessageDto
import fortuna.core.webmessage.data.WebMessageMapper
import fortuna.core.webmessage.model.WebMessage
import melnotro.api.WebMessageLoader
import melnotro.call.CancellableCall
import melnotro.messages.MessagesState
import melnotro.response.WebMessageProcessor

/**
 * The snackbar's web messages: the home page's read from the web-message repository's state, the pre-match and
 * live pages' asked from the server (webmessages/prematch, webmessages/live) when the snackbar turns to them.
 */
class WebMessageRepositoryVq(
    private val repository: melnotro.webmessage.WebMessageRepository,
    private val loader: WebMessageLoader,
    private val mapper: WebMessageMapper,
) : WebMessageRepository {

    override fun homepageMessages(): LiveData<List<WebMessage>> =
        repository.observeState().asLiveData().map { state ->
            (state as? MessagesState.Loaded)?.messages.orEmpty()
        }

    override fun prematchMessages(): LiveData<List<WebMessage>> = load(loader::loadPrematchWebMessages)

    override fun liveMessages(): LiveData<List<WebMessage>> = load(loader::loadLiveWebMessages)

    /** One page's messages, set when the server answers (a failed request sets nothing). */
    private fun load(request: (WebMessageProcessor) -> CancellableCall<*, *>): LiveData<List<WebMessage>> =
        MutableLiveData<List<WebMessage>>().also { messages ->
            request(object : WebMessageProcessor() {
                override fun onData(data: List<WebMessageDto>?) {
                    messages.value = data.orEmpty().map(mapper::toDomain)
                }
            })
        }
}
