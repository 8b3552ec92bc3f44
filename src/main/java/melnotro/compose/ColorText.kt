package melnotro.compose

import androidx.compose.ui.graphics.Color

/** The colour a text such as #RRGGBB or #AARRGGBB names; null when it names none. */
fun String.parseColor(): Color? =
    try {
        Color(android.graphics.Color.parseColor(this))
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: IndexOutOfBoundsException) {
        null
    }
