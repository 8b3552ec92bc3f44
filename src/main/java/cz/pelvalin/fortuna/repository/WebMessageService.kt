package cz.pelvalin.fortuna.repository

import fortuna.core.webmessage.data.WebMessageDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import melnotro.api.WebMessageLoader
import java.io.IOException

/**
 * Loads the web messages of the home page through the web-message API of the loader.
 */
class WebMessageService(private val loader: WebMessageLoader) {

    sealed class LoadState {
        object Failed : LoadState()

        data class Loaded(val messageDtos: List<WebMessageDto>) : LoadState()
    }

    /** A failed request, an error status or a missing body all give Failed. */
    suspend fun fetchHomepageMessages(): LoadState = withContext(Dispatchers.IO) {
        try {
            val response = loader.api.getWebMessages(HOMEPAGE).execute()
            val body = response.body()
            if (response.isSuccessful && body != null) LoadState.Loaded(body) else LoadState.Failed
        } catch (e: IOException) {
            LoadState.Failed
        }
    }

    companion object {
        private const val HOMEPAGE = "homepage"
    }
}
