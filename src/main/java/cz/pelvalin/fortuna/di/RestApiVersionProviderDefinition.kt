/*
 * Builds a RestApiVersionProvider from PersistentData and the CurrentEndpointLoader, each resolved
 * with get and therefore required.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.persistence.PersistentData
import app.fentalio.CurrentEndpointLoader
import app.fentalio.RestApiVersionProvider
import org.koin.core.definition.Definition

val restApiVersionProviderDefinition: Definition<RestApiVersionProvider> = {
    RestApiVersionProvider(get<PersistentData>(), get<CurrentEndpointLoader>())
}
