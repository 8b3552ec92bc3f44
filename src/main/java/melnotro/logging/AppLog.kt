package melnotro.logging

/** The file log under the name UserRepository logs by (AppLog.info(tag, message)). */
typealias AppLog = app.logging.FileLogger
