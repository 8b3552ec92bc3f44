/*
 * Activates or declines one jalvedor enhancement and publishes the outcome through state, which
 * starts as Idle. confirmActivation sets Activating, calls the bonus service on the ticket
 * dispatcher, then sets Activated and updates the ticket repositories, and any exception sets
 * Failed. Both actions log analytics on the calling thread without waiting for their coroutine.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.core.os.bundleOf
import cz.pelvalin.fortuna.repository.TicketRepository
import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.core.jalvedor.domain.JalvedorRepository
import melnotro.api.BonusService
import melnotro.jalvedor.JalvedorEnhancementInfo
import melnotro.dispatch.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JalvedorEnhancementDetailViewModel(
  appDispatchers: DispatcherProvider,
  val jalvedorEnhancement: JalvedorEnhancementInfo,
  private val bonusService: BonusService,
  private val ticketRepositories: List<JalvedorRepository>
) : ScopedViewModel(appDispatchers) {
  private val mutableState = MutableStateFlow<ActivationState>(ActivationState.Idle)

  val state: StateFlow<ActivationState> = mutableState

  fun confirmActivation() {
    launch(Dispatchers.IO) {
      mutableState.value = ActivationState.Activating
      try {
        withContext(appDispatchers.ticket) {
          bonusService.activateJalvedorEnhancement(jalvedorEnhancement.systemName)
        }
      } catch (error: Exception) {
        mutableState.value = ActivationState.Failed
        // Stops here so a failed activation never touches the repositories.
        return@launch
      }

      try {
        // Activated is set before the repository updates, so an exception from them replaces it
        // with Failed.
        mutableState.value = ActivationState.Activated
        // Only entries that are TicketRepository instances are updated, and other repositories in
        // the list are skipped.
        ticketRepositories.forEach {
          if (it is TicketRepository) {
            it.markPending()
            it.setAutoAccept(false)
            it.confirmJalvedor()
          }
        }
      } catch (error: Exception) {
        mutableState.value = ActivationState.Failed
      }
    }
    Analytics.instance.logEvent("jalvedor_bonus_activate", bundleOf("bonus_name" to jalvedorEnhancement.systemName))
  }

  fun declineActivation() {
    Analytics.instance.logEvent(
      "jalvedor_bonus_deactivate",
      bundleOf("bonus_name" to jalvedorEnhancement.systemName)
    )
    // Declined is set inside a coroutine, so state may still hold its old value when this method
    // returns.
    launch(appDispatchers.ticket) {
      mutableState.value = ActivationState.Declined
    }
  }

  sealed class ActivationState {
    object Activated : ActivationState()
    object Declined : ActivationState()
    object Failed : ActivationState()
    object Idle : ActivationState()
    object Activating : ActivationState()
  }
}
