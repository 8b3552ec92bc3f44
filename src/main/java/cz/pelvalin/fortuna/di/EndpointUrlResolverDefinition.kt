/*
 * Builds an EndpointUrlResolver in which CurrentEndpointLoader is required, while getOrNull passes
 * null when no AppConfiguration is registered.
 */
package cz.pelvalin.fortuna.di

import app.config.AppConfiguration
import app.fentalio.CurrentEndpointLoader
import app.fentalio.EndpointUrlResolver
import org.koin.core.definition.Definition

val endpointUrlResolverDefinition: Definition<EndpointUrlResolver> = {
    EndpointUrlResolver(get<CurrentEndpointLoader>(), getOrNull<AppConfiguration>())
}
