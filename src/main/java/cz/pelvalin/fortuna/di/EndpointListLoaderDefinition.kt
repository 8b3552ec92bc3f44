/*
 * Koin definition that builds an EndpointListLoader around the container's EndpointLoader.
 */
package cz.pelvalin.fortuna.di

import app.home.EndpointLoader
import app.fentalio.EndpointListLoader
import org.koin.core.definition.Definition

val endpointListLoaderDefinition: Definition<EndpointListLoader> = {
    EndpointListLoader(get<EndpointLoader>())
}
