/*
 * Gives a new recreate store and use case on each injection, each built from a Koin-resolved
 * dependency.
 */
package fortuna.core.jalvedor.di

import org.koin.dsl.module
import melnotro.prematchbetslip.RecreateJalvedorStore
import melnotro.prematchbetslip.RecreateJalvedorUseCase

val jalvedorModule = module {
    factory { RecreateJalvedorStore(get()) }
    factory { RecreateJalvedorUseCase(get()) }
}
