/*
 * Builds a MatchesRepositoryWrapper from the resolved FooterLinkResolver rather than from a
 * MatchesRepository.
 */
package cz.pelvalin.fortuna.di

import app.home.FooterLinkResolver
import app.fentalio.MatchesRepositoryWrapper
import org.koin.core.definition.Definition

val matchesRepositoryWrapperDefinition: Definition<MatchesRepositoryWrapper> = {
    MatchesRepositoryWrapper(get<FooterLinkResolver>())
}
