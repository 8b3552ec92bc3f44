package app.text.locale

import java.util.Locale as AndroidLocale
import androidx.compose.ui.text.intl.Locale as h
import java.util.Locale

/**
 * Returns the Java [Locale] held by this locale's Android platform locale.
 */
fun h.toLocale(): Locale =
    platformLocale
