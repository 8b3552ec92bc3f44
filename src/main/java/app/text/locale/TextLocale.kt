package app.text.locale

import androidx.compose.ui.text.intl.Locale as ComposeLocale
import java.util.Locale

/**
 * Returns the Java [Locale] held by this locale's Android platform locale.
 */
fun ComposeLocale.toLocale(): Locale =
    platformLocale
