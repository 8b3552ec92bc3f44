/*
 * Builds a RestApiUrlBuilder from the CurrentEndpointLoader and the RestApiVersionProvider, and
 * both of them must be registered.
 */
package cz.pelvalin.fortuna.di

import app.fentalio.CurrentEndpointLoader
import app.fentalio.RestApiUrlBuilder
import app.fentalio.RestApiVersionProvider
import org.koin.core.definition.Definition

val restApiUrlBuilderDefinition: Definition<RestApiUrlBuilder> = {
    RestApiUrlBuilder(get<CurrentEndpointLoader>(), get<RestApiVersionProvider>())
}
