package fortuna.core.localisation.di

import melnotro.localisation.LocalisationService
import org.koin.dsl.module

val localisationModule = module {
    // The texts come from the StringRepository binding (TranslationsRepository).
    factory { LocalisationService(get()) }
}
