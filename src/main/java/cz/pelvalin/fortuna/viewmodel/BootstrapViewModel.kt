package cz.pelvalin.fortuna.viewmodel

import android.annotation.SuppressLint
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.livedata.SingleLiveEvent
import cz.pelvalin.fortuna.model.Consumable
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.BootstrapRepository
import app.util.TicketCodec
import app.config.AppConfiguration
import app.cms.chat.ConfigurationHolder
import melnotro.gate.AccessState
import melnotro.network3.SessionTransferHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class BootstrapViewModel(
  private val persistentData: PersistentData,
  private val bootstrapRepo: BootstrapRepository
) : ViewModel() {

  val deepLink: LiveData<Uri?> = SingleLiveEvent<Uri?>()
  val messages: LiveData<Consumable<AccessState>> = bootstrapRepo.startEventsLiveData

  /**
   * Returns the Job so the caller can wait for or cancel the startup.
   */
  fun start(skipVersionCheck: Boolean = false): Job {
    // Main.immediate runs start without re-dispatching when the caller is already on the main
    // thread.
    return viewModelScope.launch(Dispatchers.Main.immediate) {
      bootstrapRepo.start(skipVersionCheck)
    }
  }

  /**
   * Runs the start again (the geo-block refresh and a dismissed update); the Job is the new run.
   */
  fun reload(skipVersionCheck: Boolean): Job = start(skipVersionCheck)

  /**
   * A ticket whose kind the app does not know is shown on the web: its id is appended to the
   * ticket-detail prefix and posted as a transfer URI, which the launcher offers to open. With no
   * session to transfer (no user logged in) the detail URI itself is posted. A null or empty id
   * posts null.
   */
  fun loadUnknownTicketKind(ticketId: String?, configuration: AppConfiguration? = ConfigurationHolder.configuration) {
    (deepLink as SingleLiveEvent<Uri?>).postValue(
      if (ticketId.isNullOrEmpty()) {
        null
      } else {
        Uri.parse(configuration?.getExternalUrl("prefixTicketDetail").orEmpty() + ticketId)
          .let { detail -> SessionTransferHelper.buildTransferUri(detail) ?: detail }
      }
    )
  }

  /**
   * A null or empty share code posts null. Otherwise the decoded, trimmed code is appended to the
   * ticket-detail prefix and wrapped as a transfer URI.
   */
  fun publishTicketDetail(shareCode: String?, configuration: AppConfiguration? = ConfigurationHolder.configuration) {
    (deepLink as SingleLiveEvent<Uri?>).postValue(
      if (shareCode.isNullOrEmpty()) {
        null
      } else {
        Uri.parse(
          StringBuilder()
            .append(configuration?.getExternalUrl("prefixTicketDetail").orEmpty())
            .append(TicketCodec.fromBase64(shareCode).trim())
            .toString()
        ).let { detail -> SessionTransferHelper.buildTransferUri(detail) ?: detail }
      }
    )
  }

  /**
   * Read-once: the stored value is cleared, so a second call returns null until it is set again.
   */
  fun consumePendingLink(): String? {
    return persistentData.updateApkUri.also {
      persistentData.setUpdateApkUri(null)
    }
  }
}
