/*
 * Registers the ticket texts, screen logger and exception logger as singletons, each built once on
 * first request and exposed only as its interface type.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.TranslationsRepository
import melnotro.analytics.ScreenAnalyticsLogger
import melnotro.logging2.ExceptionLogger
import melnotro.logging2.ScreenLogger
import melnotro.reporting.ExceptionReporter
import melnotro.ticket.texts.TicketTexts
import melnotro.translations.TranslationTicketTexts
import org.koin.dsl.module

val integrationModule = module {
    // First resolution needs a TranslationsRepository definition.
    single<TicketTexts> { TranslationTicketTexts(get<TranslationsRepository>()) }
    single<ScreenLogger> { ScreenAnalyticsLogger() }
    single<ExceptionLogger> { ExceptionReporter() }
}
