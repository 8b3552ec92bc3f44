/*
 * Declares the Koin module that tells the dependency container how to build each screen's
 * ViewModel, plus two plain factories at the end. Definitions take three forms. viewModelOf takes
 * a constructor reference, and Koin resolves every parameter itself. A lambda matches its get()
 * calls to constructor parameters by type and position. Ready definition values declared elsewhere
 * are passed as `definition`. The live detail screens also use a named scope, whose scoped
 * instances are shared by everything resolving through the same scope instance. Nothing here is
 * resolvable until the module is loaded into the Koin application.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.fragments.prematch.StakeSplitViewModel
import cz.pelvalin.fortuna.viewmodel.AccountOverviewViewModel
import cz.pelvalin.fortuna.viewmodel.PellaDexInfoViewModel
import cz.pelvalin.fortuna.viewmodel.PellaDexViewModel
import cz.pelvalin.fortuna.viewmodel.JalvedorEnhancementDetailViewModel
import cz.pelvalin.fortuna.viewmodel.BootstrapViewModel
import cz.pelvalin.fortuna.viewmodel.BranchOfficeViewModel
import cz.pelvalin.fortuna.viewmodel.CasinoGamesViewModel
import cz.pelvalin.fortuna.viewmodel.EndpointViewModel
import cz.pelvalin.fortuna.viewmodel.FilterLeaguesViewModel
import cz.pelvalin.fortuna.viewmodel.HomepageBettingViewModel
import melnotro.viewmodel.IdentityDocumentViewModel
import cz.pelvalin.fortuna.viewmodel.LiveDetailViewModel
import cz.pelvalin.fortuna.viewmodel.LiveEventsOverviewViewModel
import cz.pelvalin.fortuna.viewmodel.FentaLioViewModel
import cz.pelvalin.fortuna.viewmodel.LoginViewModel
import cz.pelvalin.fortuna.viewmodel.MainViewModel
import cz.pelvalin.fortuna.viewmodel.MarathonViewModel
import cz.pelvalin.fortuna.viewmodel.MatchDetailViewModel
import cz.pelvalin.fortuna.viewmodel.MatchesViewModel
import cz.pelvalin.fortuna.viewmodel.NewForumViewModel
import cz.pelvalin.fortuna.viewmodel.NotificationSettingsViewModel
import cz.pelvalin.fortuna.viewmodel.NuveiCashierViewModel
import cz.pelvalin.fortuna.viewmodel.PrematchSportsViewModel
import melnotro.viewmodel.RemoteConfigViewModel
import cz.pelvalin.fortuna.viewmodel.SimpleTicketViewModel
import cz.pelvalin.fortuna.viewmodel.SnackbarViewModel
import cz.pelvalin.fortuna.viewmodel.StreamViewModel
import cz.pelvalin.fortuna.viewmodel.TermsAndConditionsViewModel
import cz.pelvalin.fortuna.viewmodel.TicketAcceptedViewModel
import cz.pelvalin.fortuna.viewmodel.TicketCheckViewModel
import cz.pelvalin.fortuna.viewmodel.TicketDetailViewModel
import cz.pelvalin.fortuna.viewmodel.TicketListViewModel
import cz.pelvalin.fortuna.viewmodel.TicketScannerViewModel
import cz.pelvalin.fortuna.viewmodel.TicketViewModel
import cz.pelvalin.fortuna.viewmodel.TicketsViewModel
import cz.pelvalin.fortuna.viewmodel.TopLiveEventsViewModel
import cz.pelvalin.fortuna.viewmodel.TopPrematchEventsViewModel
import cz.pelvalin.fortuna.viewmodel.UserViewModel
import cz.pelvalin.fortuna.viewmodel.WebviewViewModel
import cz.pelvalin.fortuna.viewmodel.factory.FavouriteCompetitionsViewModel
import cz.pelvalin.fortuna.viewmodel.factory.FavouriteSportsViewModel
import cz.pelvalin.fortuna.viewmodel.factory.FavouritesViewModel
import cz.pelvalin.fortuna.viewmodel.prematch.PrematchDetailViewModelImpl
import fortuna.core.chat.presentation.ChatViewModel
import fortuna.feature.live.presentation.LiveDetailOverviewStateMapper
import melnotro.viewmodel.AnalysesViewModel
import melnotro.viewmodel.BrandInfoViewModel
import melnotro.viewmodel.BrandViewModel
import melnotro.viewmodel.CmsViewModel
import melnotro.viewmodel.ChangePasswordViewModel
import melnotro.viewmodel.ConnectivityViewModel
import melnotro.viewmodel.DocumentScanViewModel
import melnotro.viewmodel.ForumViewModel
import melnotro.viewmodel.IbanViewModel
import melnotro.viewmodel.KeyboardViewModel
import melnotro.viewmodel.MainSearchViewModel
import melnotro.viewmodel.MatchEventsViewModel
import cz.pelvalin.fortuna.viewmodel.OddsViewModel
import melnotro.viewmodel.PaymentDocumentViewModel
import melnotro.viewmodel.PrematchMatchViewModel
import melnotro.viewmodel.PrematchTitleViewModel
import melnotro.viewmodel.PrematchTournamentViewModel
import melnotro.viewmodel.StatisticsViewModel
import cz.pelvalin.fortuna.viewmodel.StreamsOverviewViewModel
import melnotro.viewmodel.SubmitFormViewModel
import melnotro.viewmodel.EvlaFenViewModel2
import melnotro.viewmodel.VegasViewModel
import melnotro.sportstyle.DefaultValueFormatter
import melnotro.sportstyle.ValueFormatter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import melnotro.group.LeagueGroupContract

/**
 * Building the module only records how to create each type, and construction happens later, when a
 * screen or another definition asks for that type.
 */
val viewModelModule = module {
    // viewModelOf reads the constructor signature, so a change to LoginViewModel's parameters
    // needs no edit here as long as each parameter type is declared in a loaded module.
    viewModelOf(::LoginViewModel)
    viewModelOf(::WebviewViewModel)
    // TermsAndConditionsViewModelFactory is passed as a ready definition value and is not called.
    // Entries below with trailing parentheses, such as AnalysesViewModelDefinition(), are called
    // here to obtain theirs.
    viewModel(definition = TermsAndConditionsViewModelFactory)
    viewModel(definition = TicketViewModelFactory)
    // Scope shared by the live detail screens
    scope(named("SHARED_LIVE_DETAIL_VIEWMODEL")) {
        // scoped keeps one LiveDetailViewModel per instance of this scope, so screens resolving it
        // through the same scope instance see the same object. The same factory is also registered
        // as a plain viewModel further down.
        scoped(definition = LiveDetailViewModelFactory)
    }
    // This second block uses the same qualifier, so its scoped FentaLioViewModel lives and
    // dies with the same scope instance as LiveDetailViewModel above. The two blocks must keep
    // identical qualifier strings or they stop sharing.
    scope(named("SHARED_LIVE_DETAIL_VIEWMODEL")) {
        // This positional get() list is repeated in the unscoped FentaLioViewModel declaration
        // below, so a constructor change has to be mirrored in both places.
        scoped { FentaLioViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    }
    // The live detail screens' SharedLiveDetailViewModel, scoped the same way.
    scope(named("SHARED_LIVE_DETAIL_VIEWMODEL"), SharedLiveDetailScopeDefinition.instance)
    // The new (compose) live detail's controller, over the match's LiveDetailViewModel and the shared one.
    viewModel { p -> cz.pelvalin.fortuna.viewmodel.ComposeSharedLiveDetailViewModelImpl(p.get(), p.get(), p.get(), get(), get(), get(), get(melnotro.ticket.ticketQualifier(fortuna.core.ticket.data.TicketKind.LIVE, false)), get(melnotro.ticket.ticketQualifier(fortuna.core.ticket.data.TicketKind.LIVE, false)), get(), get()) }
    viewModel(definition = TicketsViewModelFactory)
    viewModel(definition = SimpleTicketViewModelFactory)
    viewModel(definition = AnalysesViewModelDefinition())
    // In these lambdas each get() is resolved by the type of the constructor parameter it fills.
    // The number of get() calls must therefore equal the parameter count, and a new parameter
    // needs one more get().
    viewModel { StreamViewModel(get(), get()) }
    // getAll() collects every definition bound to the list's element type across the loaded
    // modules, and it yields an empty list when there are none rather than failing.
    viewModel { JalvedorEnhancementDetailViewModel(get(), get(), get(), getAll()) }
    viewModel { FilterLeaguesViewModel(get(), get()) }
    viewModel(definition = BrandInfoViewModelDefinition)
    viewModel(definition = BrandViewModelDefinition)
    viewModel(definition = CmsViewModelDefinition())
    viewModel { AccountOverviewViewModel(get(), get()) }
    viewModel { ChangePasswordViewModel(get()) }
    viewModel { DocumentScanViewModel(get()) }
    viewModel(definition = ForumViewModelDefinition())
    viewModel { IbanViewModel(get()) }
    // FentaLioViewModel is also declared scoped above. Resolving it through the shared scope
    // gives the scoped instance, while viewModel resolution gives a separate per-owner instance.
    viewModel { FentaLioViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Because get() carries no qualifier, two constructor parameters of the same type would both
    // receive the same definition. The long lists here and in the next two entries also depend on
    // constructor order.
    viewModel { TopLiveEventsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The final argument comes from parameters the caller passes at injection time. getOrNull()
    // returns null when no parameter of that type was supplied, so the screen can be requested
    // without it.
    viewModel { LiveEventsOverviewViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), it.getOrNull()) }
    viewModel { TopPrematchEventsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { IdentityDocumentViewModel(get()) }
    viewModel { BootstrapViewModel(get(), get()) }
    viewModelOf(::EndpointViewModel)
    viewModel { FavouritesViewModel(get()) }
    viewModel { FavouriteSportsViewModel(get(), get()) }
    viewModel(definition = FavouriteCompetitionsViewModelFactory)
    viewModel(definition = PrematchSportsViewModelFactory)
    viewModel(definition = KeyboardViewModelFactory)
    viewModel(definition = MarathonViewModelFactory)
    viewModel(definition = CasinoGamesViewModelFactory)
    viewModel(definition = MatchDetailViewModelFactory)
    viewModel(definition = MainSearchViewModelFactory)
    viewModel(definition = UserViewModelFactory)
    viewModel(definition = MatchesViewModelFactory)
    viewModel { MatchEventsViewModel(get(), get()) }
    // Registering the factory here too means that resolving LiveDetailViewModel outside the shared
    // scope gives an owner-bound instance, separate from the scoped one above.
    viewModel(definition = LiveDetailViewModelFactory)
    // The explicit type argument makes OddsViewModel the type this definition is registered under,
    // so requests for OddsViewModel are served by whatever JalvedorViewModelDefinition creates.
    viewModel<OddsViewModel>(definition = JalvedorViewModelDefinition)
    viewModel(definition = TicketListViewModelDefinition())
    viewModel(definition = TicketDetailViewModelDefinition())
    viewModel(definition = NotificationSettingsViewModelDefinition())
    viewModel { PaymentDocumentViewModel(get()) }
    viewModel(definition = BranchOfficeViewModelDefinition())
    viewModel(definition = MainViewModelDefinition())
    viewModel(definition = PrematchMatchViewModelDefinition)
    viewModel(definition = PrematchTitleViewModelDefinition)
    viewModelOf(::HomepageBettingViewModel)
    viewModel(definition = PrematchTournamentViewModelDefinition)
    viewModel(definition = NewForumViewModelDefinition())
    viewModelOf(::SnackbarViewModel)
    viewModel(definition = PellaDexViewModelDefinition())
    viewModel(definition = PellaDexInfoViewModelDefinition)
    viewModelOf(::ChatViewModel)
    viewModel(definition = RemoteConfigViewModelFactory)
    viewModel(definition = TicketCheckViewModelDefinition)
    viewModel(definition = TicketScannerViewModelDefinition)
    viewModel(definition = NuveiCashierViewModelDefinition)
    viewModel(definition = StatisticsViewModelFactory)
    viewModel { StreamsOverviewViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { SubmitFormViewModel(get()) }
    viewModel { EvlaFenViewModel2(get(), get()) }
    viewModel(definition = VegasViewModelDefinition())
    viewModelOf(::ConnectivityViewModel)
    viewModel(definition = TicketAcceptedViewModelDefinition)
    // bind adds LeagueGroupContract as a secondary type of this definition, so a lookup for
    // LeagueGroupContract is also answered by PrematchDetailViewModelFactory.
    viewModel(definition = PrematchDetailViewModelFactory) bind LeagueGroupContract::class
    viewModel(definition = StakeSplitViewModelFactory)
    // factoryOf creates a new DefaultValueFormatter on every request, and bind lets code that asks
    // only for ValueFormatter receive it.
    factoryOf(::DefaultValueFormatter) bind ValueFormatter::class
    // This is also a factory, so each consumer receives its own LiveDetailOverviewStateMapper
    // rather than a shared one.
    factoryOf(::LiveDetailOverviewStateMapper)
}
