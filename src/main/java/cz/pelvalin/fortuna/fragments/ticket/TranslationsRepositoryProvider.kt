/*
 * Resolves a TranslationsRepository through Koin, via the given ComponentCallbacks, repeating the
 * lookup on every invoke.
 */
package cz.pelvalin.fortuna.fragments.ticket

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import cz.pelvalin.fortuna.repository.TranslationsRepository
import org.koin.core.parameter.ParametersHolder

internal class TranslationsRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TranslationsRepository {
    override fun invoke(): TranslationsRepository {
        // Koin throws if no definition matches; whether calls share one instance depends on its
        // declaration.
        return callbacks.getKoin().get<TranslationsRepository>(
            TranslationsRepository::class,
            qualifier,
            parameters
        )
    }
}
