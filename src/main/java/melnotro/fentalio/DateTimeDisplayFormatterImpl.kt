package melnotro.fentalio

/** The date and time formatter useCaseModule binds as DateTimeDisplayFormatter: that class itself. */
typealias DateTimeDisplayFormatterImpl = app.fentalio.DateTimeDisplayFormatter
