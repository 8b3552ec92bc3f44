/*
 * Builds an EndpointSaver on top of the EndpointSelector resolved from the container.
 */
package cz.pelvalin.fortuna.di

import app.home.EndpointSelector
import app.fentalio.EndpointSaver
import org.koin.core.definition.Definition

val endpointSaverDefinition: Definition<EndpointSaver> = {
    EndpointSaver(get<EndpointSelector>())
}
