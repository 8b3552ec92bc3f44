/*
 * Supplies the hero banner autoscroll duration in milliseconds from the configuration flow, using
 * 4000 ms whenever the config or its field is null.
 */
package cz.pelvalin.fortuna.repository

import app.cms.chat.ConfigurationHolder
import melnotro.home.CountdownConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HeroBannerAutoscrollRepositoryImpl : CountdownConfig {
    override fun getDefault(): Int = 4000

    override fun getDuration(): Flow<Int> =
        ConfigurationHolder.config.map {
            it?.heroBannerAutoScrollDurationMs ?: getDefault()
        }
}
