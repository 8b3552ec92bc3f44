package melnotro.logging

/** The file log under the name TicketFragment logs by (AppLogger.log(tag, message)). */
typealias AppLogger = app.logging.FileLogger
