package melnotro.home

/** The home page's use cases under the names the home module registers them by. */
typealias HomeWidgetRepository = HomeWidgetSource

typealias ObserveHomeWidgetsUseCase = HomeWidgetsUseCase

typealias GetWidgetPremadeAkoUseCase = RefreshConfigUseCase

typealias GetLiveEventsUseCase = RefreshPreferencesUseCase
