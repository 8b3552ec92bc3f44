/*
 * Registers the home feature's dependencies in a single Koin module: repositories, use cases,
 * state mappers and view models. Repositories are bound to their interface types so that consumers
 * resolve them by interface. Use cases and mappers are mostly factories, with a few singletons.
 * The view models are built either from constructor references or from explicit blocks, and the
 * blocks are used where an argument needs a qualifier or a runtime parameter.
 */
package fortuna.feature.home.di

import fortuna.core.ticket.data.TicketKind
import fortuna.feature.home.data.LiveEventRepositoryImpl
import fortuna.feature.home.data.WidgetPremadeAkoRepositoryImpl
import fortuna.feature.home.domain.ObserveKycBannerUseCase
import fortuna.feature.home.domain.ObservePromotedMatchesUseCase
import fortuna.feature.home.domain.RequestTopEventsCarouselItemsUseCase
import fortuna.feature.home.presentation.CompetitionViewModel
import fortuna.feature.home.presentation.HeroBannerStateMapper
import fortuna.feature.home.presentation.HeroBannerViewModel
import fortuna.feature.home.presentation.HomeViewModel
import fortuna.feature.home.presentation.KycViewModel
import fortuna.feature.home.presentation.MarathonDetailViewModel
import fortuna.feature.home.presentation.MarathonListViewModel
import fortuna.feature.home.presentation.MarathonStateMapper
import fortuna.feature.home.presentation.PremadeAkoViewModel
import fortuna.feature.home.presentation.TopEventListViewModel
import melnotro.home.BrandFooterRepository as DefaultHomeSectionSource
import melnotro.home.UserKycBannerUseCase as DismissKycBannerUseCase
import melnotro.home.FooterContentMapper as GetHomeSectionsUseCase
import melnotro.home.GetLiveEventsUseCase
import melnotro.home.GetMarathonDetailUseCase
import melnotro.home.GetWidgetPremadeAkoUseCase
import melnotro.home.FooterRepository as HomeSectionSource
import melnotro.home.HomeWidgetRepository
import melnotro.home.MarathonHolder
import melnotro.home.ObserveCompetitionsUseCase
import melnotro.home.ResolveFooterUrlUseCase as ObserveHomeSettingsUseCase
import melnotro.home.ObserveHomeWidgetsUseCase
import melnotro.home.RefreshStatusUseCase as ObserveMarathonAvailabilityUseCase
import melnotro.home.ObserveMarathonsUseCase
import melnotro.home.ObserveWidgetPremadeAkoUseCase
import melnotro.home.OpenKycUseCase
import melnotro.home.RefreshCompetitionsUseCase
import melnotro.home.SelectMarathonUseCase
import melnotro.home.EnableFeatureUseCase as TrackHomeEventUseCase
import melnotro.homewidgets.HomeWidgetLoader as HomeWidgetRepositoryImpl
import melnotro.homewidgets.LiveEventsRepository as LiveEventRepository
import melnotro.homewidgets.HomeDataSource as WidgetPremadeAkoRepository
import melnotro.ticket.ticketQualifier
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

val homeModule = module {
    // A single definition means every dependent receives the same instance, so any state it holds
    // is shared by all of them for the life of the Koin container.
    singleOf(::MarathonHolder)
    // The bind registers this factory under the HomeWidgetRepository type as well, so anything
    // that asks for the interface gets a new HomeWidgetRepositoryImpl on each resolution.
    factoryOf(::HomeWidgetRepositoryImpl) bind HomeWidgetRepository::class
    factoryOf(::DefaultHomeSectionSource) bind HomeSectionSource::class
    // Unlike the two factories above, these repositories are singletons, so every consumer of
    // LiveEventRepository or WidgetPremadeAkoRepository shares one instance.
    singleOf(::LiveEventRepositoryImpl) bind LiveEventRepository::class
    singleOf(::WidgetPremadeAkoRepositoryImpl) bind WidgetPremadeAkoRepository::class
    factoryOf(::ObserveHomeWidgetsUseCase)
    factoryOf(::GetHomeSectionsUseCase)
    factoryOf(::ObserveHomeSettingsUseCase)
    factoryOf(::ObserveWidgetPremadeAkoUseCase)
    factoryOf(::GetWidgetPremadeAkoUseCase)
    factoryOf(::TrackHomeEventUseCase)
    // This is one of only two use cases declared as a singleton, so one instance is reused across
    // all the view models that inject it.
    singleOf(::RequestTopEventsCarouselItemsUseCase)
    factoryOf(::ObserveMarathonAvailabilityUseCase)
    factoryOf(::ObserveMarathonsUseCase)
    factoryOf(::MarathonStateMapper)
    factoryOf(::HeroBannerStateMapper)
    factoryOf(::GetMarathonDetailUseCase)
    factoryOf(::SelectMarathonUseCase)
    factoryOf(::ObserveKycBannerUseCase)
    factoryOf(::DismissKycBannerUseCase)
    factoryOf(::OpenKycUseCase)
    factoryOf(::RefreshCompetitionsUseCase)
    factoryOf(::ObserveCompetitionsUseCase)
    singleOf(::ObservePromotedMatchesUseCase)
    factoryOf(::GetLiveEventsUseCase)
    // Each get() is resolved by the declared type of the matching constructor parameter, and there
    // are sixteen of them, so adding or reordering a constructor parameter means editing this
    // list.
    viewModel {
        HomeViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    viewModel {
        // Two arguments here are not plain type lookups: the eighth receives TicketKind.LIVE as a
        // definition parameter, and the thirteenth comes from the definition registered under
        // ticketQualifier(TicketKind.LIVE, false).
        TopEventListViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            // resolved with the live ticket kind as parameter
            get(parameters = { parametersOf(TicketKind.LIVE) }),
            get(),
            get(),
            get(),
            get(),
            get(ticketQualifier(TicketKind.LIVE, false)),
            get(),
        )
    }
    // viewModelOf resolves every constructor parameter by type alone, so a view model that needs a
    // qualified or parameterised dependency has to be written as an explicit viewModel block
    // instead.
    viewModelOf(::CompetitionViewModel)
    viewModelOf(::MarathonDetailViewModel)
    viewModelOf(::MarathonListViewModel)
    viewModelOf(::KycViewModel)
    viewModelOf(::HeroBannerViewModel)
    viewModel {
        // The third argument is taken from the definition qualified for TicketKind.MAIN, whereas
        // the top-events view model uses the LIVE qualifier.
        PremadeAkoViewModel(
            get(),
            get(),
            get(ticketQualifier(TicketKind.MAIN, false)),
            get(),
            get(),
        )
    }
}
