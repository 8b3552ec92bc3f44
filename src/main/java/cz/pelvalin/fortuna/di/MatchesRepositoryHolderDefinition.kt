/*
 * Koin definition that wraps the container's MatchesRepository in a MatchesRepositoryHolder.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.MatchesRepository
import app.fentalio.MatchesRepositoryHolder
import org.koin.core.definition.Definition

val matchesRepositoryHolderDefinition: Definition<MatchesRepositoryHolder> = {
    MatchesRepositoryHolder(get<MatchesRepository>())
}
