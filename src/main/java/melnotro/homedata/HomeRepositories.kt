package melnotro.homedata

/** The home page's data sources under the names the home module binds them by. */
typealias WidgetPremadeAkoRepository = melnotro.homewidgets.HomeDataSource

typealias LiveEventRepository = melnotro.homewidgets.LiveEventsRepository

typealias HomeWidgetRepositoryImpl = melnotro.homewidgets.HomeWidgetLoader
