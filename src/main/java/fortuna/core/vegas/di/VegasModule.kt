/*
 * Registers the Vegas cross-sell dependencies with Koin, each loader and use case as a factory so
 * every lookup builds a new instance, plus the view model.
 */
package fortuna.core.vegas.di

import fortuna.core.vegas.presentation.VegasCrossSellViewModel
import melnotro.vegas.loader.VegasConfigLoader
import melnotro.usecases.DataSource2
import melnotro.usecases.LoadUseCase
import melnotro.usecases.ObserveUseCase
import melnotro.usecases.RefreshUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val vegasModule = module {
    factoryOf(::VegasConfigLoader)
    // The lambda resolves a new VegasConfigLoader and returns its load() result each time the data
    // source is invoked.
    factory<DataSource2> { DataSource2 { get<VegasConfigLoader>().load() } }
    factoryOf(::ObserveUseCase)
    factoryOf(::RefreshUseCase)
    factoryOf(::LoadUseCase)
    viewModelOf(::VegasCrossSellViewModel)
}
