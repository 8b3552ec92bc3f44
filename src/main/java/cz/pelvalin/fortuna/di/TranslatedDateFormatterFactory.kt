/*
 * Builds a TranslatedDateFormatter on every call, backed by the TranslationsRepository resolved
 * from the Koin scope, unlike DateTimeDisplayFormatterFactory, which needs no dependency.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.TranslationsRepository
import app.fentalio.TranslatedDateFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TranslatedDateFormatterFactory : (Scope, ParametersHolder) -> TranslatedDateFormatter {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TranslatedDateFormatter = TranslatedDateFormatter(p1.get<TranslationsRepository>())
}
