package app.text.locale

import melnotro.p2.AndroidLocale
import melnotro.p2.h
import java.util.Locale

/**
 * Returns the Java [Locale] held by this locale's Android platform locale.
 */
fun h.toLocale(): Locale =
    (a() as AndroidLocale).b()
