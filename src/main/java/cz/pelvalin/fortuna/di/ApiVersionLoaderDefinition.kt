/*
 * Koin definition that builds an ApiVersionLoader from the container's VersionProvider.
 */
package cz.pelvalin.fortuna.di

import app.home.VersionProvider
import app.fentalio.ApiVersionLoader
import org.koin.core.definition.Definition

val apiVersionLoaderDefinition: Definition<ApiVersionLoader> = {
    ApiVersionLoader(get<VersionProvider>())
}
