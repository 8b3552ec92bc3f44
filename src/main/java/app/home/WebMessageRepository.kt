package app.home

import androidx.lifecycle.LiveData
import fortuna.core.webmessage.model.WebMessage

/**
 * The web messages the snackbar shows, by the screen they belong to.
 */
interface WebMessageRepository {
    fun homepageMessages(): LiveData<List<WebMessage>>

    fun prematchMessages(): LiveData<List<WebMessage>>

    fun liveMessages(): LiveData<List<WebMessage>>
}
