package cz.pelvalin.fortuna.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.persistence.PersistentData
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind
import melnotro.pelladex.PellaDexWebviewResponse
import app.config.AppConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PellaDexViewModel(
  private val configuration: AppConfiguration,
  private val persistentData: PersistentData,
  private val jalvedorRepository: JalvedorRepository
) : ViewModel() {

  /**
   * Returns null when no "pellaDex" external URL is configured. Otherwise the five query
   * parameters are appended to that URL, and the builder encodes their values.
   */
  fun buildPellaDexUrl(fixtureId: Int): String? {
    val bbUrl = configuration.getExternalUrl("pellaDex")
    return if (bbUrl != null) {
      val uriBuilder = Uri.parse(bbUrl).buildUpon()
      uriBuilder.appendQueryParameter("key", configuration.bbApiKey)
      uriBuilder.appendQueryParameter("brand", getBrand())
      uriBuilder.appendQueryParameter("culture", getCulture())
      uriBuilder.appendQueryParameter("FixtureId", fixtureId.toString())
      uriBuilder.appendQueryParameter("native", "android")

      uriBuilder.build().toString()
    } else {
      null
    }
  }

  /**
   * Does nothing when the response has no jalvedorUid. Otherwise it loads that jalvedor as the MAIN
   * ticket off the main thread.
   */
  fun builtBetCreated(builtBet: PellaDexWebviewResponse) = viewModelScope.launch(Dispatchers.IO) {
    builtBet.jalvedorUid?.let { jalvedorUid ->
      jalvedorRepository.loadTicketOfKind(TicketKind.MAIN, jalvedorUid)
    }
  }

  /**
   * Only HR depends on the current theme, so the brand can differ between calls.
   */
  fun getBrand() = when (LocalConfig.site) {
    "CP" -> "casapariurilor"
    "HR" -> if (persistentData.isDarkThemeEnabled) "pskdark" else "psklight"
    else -> "fortuna"
  }

  /**
   * CP and RO share ro-RO. Any unlisted site falls back to en-US.
   */
  fun getCulture() = when (LocalConfig.site) {
    "CP" -> "ro-RO"
    "PL" -> "pl-PL"
    "CZ" -> "cs-CZ"
    "SK" -> "sk-SK"
    "HR" -> "hr-HR"
    "RO" -> "ro-RO"
    else -> "en-US"
  }
}
