/*
 * Koin definition that builds a RepositoryConfigObserver around the resolved EndpointSelector.
 */
package cz.pelvalin.fortuna.di

import app.home.EndpointSelector
import app.fentalio.RepositoryConfigObserver
import org.koin.core.definition.Definition

val repositoryConfigObserverDefinition: Definition<RepositoryConfigObserver> = {
    RepositoryConfigObserver(get<EndpointSelector>())
}
