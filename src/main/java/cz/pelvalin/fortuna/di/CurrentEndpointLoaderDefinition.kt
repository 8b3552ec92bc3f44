/*
 * Builds a CurrentEndpointLoader from the resolved EndpointSelector, and get fails if no
 * EndpointSelector is registered.
 */
package cz.pelvalin.fortuna.di

import app.home.EndpointSelector
import app.fentalio.CurrentEndpointLoader
import org.koin.core.definition.Definition

val currentEndpointLoaderDefinition: Definition<CurrentEndpointLoader> = {
    CurrentEndpointLoader(get<EndpointSelector>())
}
