package cz.pelvalin.fortuna.di

import app.util.IdlingResourceHolder
import org.koin.dsl.module

/** Koin module providing test utilities. */
val testUtilsModule = module {
    // Single definition, so every injection point receives the same holder instance for the life
    // of the Koin application.
    single { IdlingResourceHolder() }
}
