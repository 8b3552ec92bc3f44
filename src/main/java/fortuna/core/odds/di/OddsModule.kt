/*
 * Koin factory giving each injection a new OddStateMapper with resolved dependencies.
 */
package fortuna.core.odds.di

import fortuna.core.odds.presentation.OddStateMapper
import org.koin.dsl.module

val oddsModule = module {
    factory {
        OddStateMapper(
            get(),
            get()
        )
    }
}
