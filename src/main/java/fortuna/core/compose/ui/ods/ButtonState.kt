/*
 * Holds a button's title, optional drawable resource id, and click action, which does nothing by
 * default.
 */
package fortuna.core.compose.ui.ods

import androidx.annotation.DrawableRes

data class ButtonState(
    val title: String,
    @DrawableRes val icon: Int? = null,
    val onClick: () -> Unit = {}
) {
    companion object {
        /** Read by EmptyScreenState.DEFAULT_BUTTON_STATE. */
        const val DEFAULT_FLAGS: Int = 0
    }
}
