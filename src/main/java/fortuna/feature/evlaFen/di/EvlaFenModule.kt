package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.data.JalvedorMapper
import fortuna.feature.evlaFen.presentation.ActiveUserEmptyScreenMapper
import fortuna.feature.evlaFen.presentation.JalvedorStateMapper
import fortuna.feature.evlaFen.presentation.RecreatePrematchJalvedorViewModel
import fortuna.feature.evlaFen.presentation.SettledUserEmptyScreenMapper
import melnotro.emptyscreen.EmptyScreenMapper
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.evlafen.presenter.EvlaFenEventsLoader
import melnotro.evlafen.presenter.EvlaFenPagingFactory
import melnotro.evlafen.presenter.EvlaFenTallPagingFactory
import melnotro.evlafen.presenter.EvlaFenWidePagingFactory
import melnotro.search2.JalvedorMapper2
import melnotro.search2.EvlaFenConfigMapper
import app.evlafen.viewstate.EvlaFenTitlesViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val evlaFenModule = module {
  // Each factoryOf builds a new instance on every injection, with constructor arguments resolved
  // from Koin.
  factoryOf(::JalvedorMapper)
  factoryOf(::JalvedorMapper2)
  factoryOf(::EvlaFenConfigMapper)
  factoryOf(::EvlaFenConfigLoader)
  factoryOf(::EvlaFenPagingFactory)
  factoryOf(::EvlaFenWidePagingFactory)
  factoryOf(::EvlaFenTallPagingFactory)
  factoryOf(::JalvedorStateMapper)
  factoryOf(::EvlaFenEventsLoader)

  // viewModelOf keeps one instance per ViewModelStoreOwner, so it survives configuration changes.
  viewModelOf(::EvlaFenTitlesViewModel)
  viewModelOf(::RecreatePrematchJalvedorViewModel)

  // singleOf keeps one instance for the whole Koin context, so any state these mappers hold is
  // shared by every screen.
  singleOf(::SettledUserEmptyScreenMapper)
  singleOf(::ActiveUserEmptyScreenMapper)
  singleOf(::EmptyScreenMapper)

  scope(named("TICKET_ARENA_SCOPE")) {
  }
}
