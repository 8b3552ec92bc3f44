package fortuna.feature.prematch.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Creates the initial fill state of the third stake split bar.
internal object StakeSplitBarBar3 : () -> MutableState<Float> {
    /**
     * Every call builds a new state starting at 0f, so callers never share it.
     */
    override fun invoke(): MutableState<Float> = mutableStateOf(0f)
}
