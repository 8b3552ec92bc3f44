package melnotro.betsliphistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** A view model's flows as state flows in its scope, kept active 5 s after the last subscriber. */
object LifecycleStateFlows {
    fun <T> toStateFlow(flow: Flow<T>, viewModel: ViewModel, initialValue: T): StateFlow<T> =
        flow.stateIn(viewModel.viewModelScope, SharingStarted.WhileSubscribed(5000), initialValue)
}
