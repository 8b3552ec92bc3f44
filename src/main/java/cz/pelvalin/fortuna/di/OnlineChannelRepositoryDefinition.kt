/*
 * Builds an OnlineChannelRepository over the OnlineChannelApi that the Koin container resolves.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.OnlineChannelApi
import app.fentalio.OnlineChannelRepository
import org.koin.core.definition.Definition

val onlineChannelRepositoryDefinition: Definition<OnlineChannelRepository> = {
    OnlineChannelRepository(get<OnlineChannelApi>())
}
