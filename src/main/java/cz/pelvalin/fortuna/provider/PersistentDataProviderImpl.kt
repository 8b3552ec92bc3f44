/*
 * Implements SettingsStore over PersistentData, mostly by direct delegation. Favourite live ids
 * are converted between stored sets and lists. The remember-me token is stored encrypted through
 * EncryptedMapCodec as two separate fields, which must be written and read as a pair.
 */
package cz.pelvalin.fortuna.provider

import cz.pelvalin.fortuna.persistence.PersistentData
import app.crypto.keystore.EncryptedMapCodec
import melnotro.settingsstore.SettingsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PersistentDataProviderImpl(private val persistentData: PersistentData, private val security: EncryptedMapCodec) : SettingsStore {

    /**
     * Each emitted set becomes a list, so the order follows the set's iteration order.
     */
    override fun observeFavoriteLive() = persistentData.favoriteLiveFlow.map { it.toList() }

    override fun setRememberMeToken(encoded: String?) {
        // Empty input or any encryption exception is treated as no token, and both stored fields
        // are then set to null.
        val map = try {
            if (!encoded.isNullOrEmpty()) security.encryptValue(encoded) else null
        } catch (e: Exception) {
            null
        }
        with(persistentData) {
            // The "enc" and "iv" entries are stored separately, and getRememberMeToken passes them back
            // together to decodeValue.
            setRememberMeToken(map?.get("enc"))
            setRememberMeTokenBackup(map?.get("iv"))
        }
    }

    override fun observeBiometricEnabled(): Flow<Boolean> = persistentData.biometricsFlow

    /**
     * Duplicate ids collapse through toSet, so ["a","a"] is stored as a single entry.
     */
    override fun setFavoriteLive(ids: List<String>) = persistentData.setFavoriteLive(ids.toSet())

    override fun observeDarkThemeEnabled() = persistentData.darkThemeEnabledFlow

    override fun setDarkThemeEnabled(enabled: Boolean) = persistentData.setDarkThemeEnabled(enabled)

    override fun setBiometricEnabled(enabled: Boolean) = persistentData.setBiometrics(enabled)

    override fun getEndpointUrl() = persistentData.endpoint?.url

    /**
     * Yields null when no token is stored; otherwise it decodes the stored value together with the
     * backup field written alongside it.
     */
    override fun getRememberMeToken() = persistentData.rememberMeToken?.let { security.decodeValue(it, persistentData.rememberMeTokenBackup) }

    /**
     * A never-stored set reads as an empty list rather than null.
     */
    override fun getFavoriteLive() = (persistentData.favoriteLive ?: emptySet()).toList()

    override fun setShareToClub(enabled: Boolean) = persistentData.setShareToClub(enabled)

    override fun isShareToClub() = persistentData.isShareToClub

    override fun clearPassword() = persistentData.clearPassword()
}
