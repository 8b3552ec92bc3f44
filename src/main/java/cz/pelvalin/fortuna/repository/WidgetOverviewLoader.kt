/*
 * Returns the service's upcoming-event list directly, with no mapping or wrapping.
 */
package cz.pelvalin.fortuna.repository

import app.home.model2.UpcomingEvent

suspend fun PrematchSportsRepositoryImpl.loadWidgetOverviewLoader(): List<UpcomingEvent> = service.loadWidgetOverview()
