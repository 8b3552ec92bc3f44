/*
 * Factory giving a new Compose state that holds true, so auto-scroll starts enabled.
 */
package fortuna.feature.home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object HeroBannerAutoScrollStateInitializer: () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
