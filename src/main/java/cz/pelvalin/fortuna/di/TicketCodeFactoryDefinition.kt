/*
 * Builds a TicketCodeFactory from the BrandLoader resolved in the Koin container.
 */
package cz.pelvalin.fortuna.di

import app.brand.BrandLoader
import app.matchdetail.TicketCodeFactory
import org.koin.core.definition.Definition

val ticketCodeFactoryDefinition: Definition<TicketCodeFactory> = {
    TicketCodeFactory(get<BrandLoader>())
}
