/*
 * Builds the app configuration from three remote calls. The two CMS sections are fetched first,
 * each falling back to null on failure. The main configuration is then fetched and the sections
 * are merged into it. Only the main call can make getConfiguration fail.
 */
package cz.pelvalin.fortuna.services.rest.service

import cz.pelvalin.fortuna.bootstrap.ConfigurationException
import cz.pelvalin.fortuna.services.rest.api.ConfigurationApi

import fortuna.core.network.exceptions.ApiException

import melnotro.result.ApiHolder

import app.config.AppConfiguration
import app.config.CmsBettingConfigurationDto
import app.config.EvlaFenConfig

class ConfigurationService(configurationApi: ConfigurationApi) :
    ApiHolder<ConfigurationApi>(configurationApi) {

    /**
     * Any exception, or a response with no body, gives null, so a missing betting section never
     * stops the main configuration from loading.
     */
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    private suspend fun getCmsBettingConfig(): CmsBettingConfigurationDto? {
        return try {
            api.getCmsBettingConfiguration().body()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Uses the same null fallback as the betting section.
     */
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    private suspend fun getCmsEvlaFenConfig(): EvlaFenConfig? {
        return try {
            api.getCmsEvlaFenConfiguration().body()
        } catch (e: Exception) {
            null
        }
    }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    @Throws(ConfigurationException::class)
    suspend fun getConfiguration(): AppConfiguration {
        try {
            // Both sections are fetched one after another before the main request, and either may
            // be null.
            val evlaFenConfig = getCmsEvlaFenConfig()
            val cmsBettingConfig = getCmsBettingConfig()
            // copy replaces only the two CMS fields of the main body; a null body throws
            // ConfigurationException.
            return api.getConfiguration("ANDROID").body()?.copy(
                cmsEvlaFen = evlaFenConfig,
                cmsBetting = cmsBettingConfig
            )
                ?: throw ConfigurationException()
        } catch (e: ApiException) {}
        // Reached when an ApiException was caught. It is replaced by ConfigurationException
        // without its cause, and other exception types propagate unchanged.
        throw ConfigurationException()
    }

}
