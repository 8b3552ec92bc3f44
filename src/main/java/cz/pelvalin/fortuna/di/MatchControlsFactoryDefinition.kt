/*
 * Builds a MatchControlsFactory from four dependencies passed by position, so their order must
 * match the constructor, and each get throws when its type is not registered.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.KeyboardRepository
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.repository.UserRepository
import melnotro.localisation.LocalisationService
import app.matchdetail.MatchControlsFactory
import org.koin.core.definition.Definition

val matchControlsFactoryDefinition: Definition<MatchControlsFactory> = {
    MatchControlsFactory(
        get<KeyboardRepository>(),
        get<LocalisationService>(),
        get<UserRepository>(),
        get<TranslationsRepository>()
    )
}
