package fortuna.feature.prematch.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Creates the initial animation duration state of the stake split bar.
internal object StakeSplitBarAnimDuration : () -> MutableState<Int> {
    /**
     * Every call builds a new state starting at 500, so callers never share it.
     */
    override fun invoke(): MutableState<Int> = mutableStateOf(500)
}
