/*
 * Registers one shared ConsoleLogger as the Logger that FortunaLogger looks up.
 */
package fortuna.core.log.di

import melnotro.logging.ConsoleLogger
import melnotro.logging.Logger
import org.koin.dsl.module

val logModule = module {
    single<Logger> { ConsoleLogger() }
}
