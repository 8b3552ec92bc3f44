/*
 * Defers fetching the translations repository from the component's Koin container until invoked,
 * with the stored qualifier and parameter supplier.
 */
package cz.pelvalin.fortuna.fragments.ticket

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import cz.pelvalin.fortuna.repository.TranslationsRepository

class TranslationsInject(
    private val thisInject: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : Function0<TranslationsRepository?> {
    /**
     * The lookup repeats on every call, and nothing is cached here.
     */
    override operator fun invoke(): TranslationsRepository? = thisInject.getKoin().get<TranslationsRepository>(TranslationsRepository::class, qualifier, parameters)
}
