/*
 * Builds a MatchCompoundNameBuilder from the Context, StringProvider and TextFormatter registered
 * in the Koin container.
 */
package cz.pelvalin.fortuna.di

import android.content.Context
import app.fentalio.MatchCompoundNameBuilder
import melnotro.localisation.StringProvider
import app.util.TextFormatter
import org.koin.core.definition.Definition

val matchCompoundNameBuilderDefinition: Definition<MatchCompoundNameBuilder> = {
    MatchCompoundNameBuilder(get<Context>(), get<StringProvider>(), get<TextFormatter>())
}
