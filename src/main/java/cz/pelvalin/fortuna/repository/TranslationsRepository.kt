/*
 * Keeps an in-memory map of translation strings loaded from a local database, which is filled once
 * from a bundled properties resource and then updated from a remote CMS service. Lookups check the
 * map first, then the app's string resources, and finally return the key itself, so a missing
 * translation falls back to its key. init is meant to run before updateFromRemote: init fills the
 * database if it is empty and builds the map, and updateFromRemote uses the loaded flag to choose
 * between a full and an incremental download. Bundled and remote entries are both stored under
 * keys with their namespace prefix removed.
 */
package cz.pelvalin.fortuna.repository

import android.content.Context

import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.services.rest.service.CmsService
import cz.pelvalin.fortuna.utils.TranslationsFixer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import melnotro.branchoffice2.TranslationDao
import melnotro.dispatch.DispatcherProvider
import melnotro.entities.TranslationEntity
import melnotro.localisation.StringRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import melnotro.translations.TranslationsResponse

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.HashMap
import java.util.Properties

import kotlin.coroutines.CoroutineContext

class TranslationsRepository(
    private val context: Context,
    private val translationsDao: TranslationDao,
    private val persistentData: PersistentData,
    private val appDispatchers: DispatcherProvider
) : StringRepository, CoroutineScope {
    /**
     * The scope defaults to the main dispatcher; init and updateFromRemote switch to the io
     * dispatcher themselves for database and network work.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.main

    // Flag indicating if init has happened
    private var loaded = false

    /**
     * Replaced as a whole by reloadTranslations, never changed in place; until the first reload it
     * is empty, so lookups fall through to resources or the key.
     */
    private var translations: Map<String, String> = mapOf()

    /**
     * Gives the point from which updateFromRemote asks for changes: the fixed constant when a
     * forced refresh is pending, otherwise the later of the stored timestamp and that constant, so
     * the result is never below the constant.
     */
    private inline fun getTimestamp(): Long {
        return if (persistentData.isTranslationsForceRefresh) TranslationsConstants.FIXED_TRANSLATIONS_TIMESTAMP else maxOf(persistentData.translationsTimestamp, TranslationsConstants.FIXED_TRANSLATIONS_TIMESTAMP)
    }

    /**
     * Lookup a translation key and return its value or the input if not found.
     * This looks up the caller app runtime resources (strings.xml) as well.
     */
    override fun lookup(key: String): String {
        val t = translations[key]
        if (t == null) {
            return lookupResource(key)
        }
        return t
    }

    /**
     * Lookup key with count suffix, falling back to the key without suffix
     */
    override fun lookupWithCount(key: String, count: Int): String {
        // The count is appended to the key, e.g. key "items" and count 2 look up "items2" first
        // and fall back to "items".
        return resolveTranslation(key, "$key$count")
    }

    /**
     * Lookup key and format with arguments.
     */
    override fun format(key: String, vararg arguments: Any?): String {
        val t = lookup(key)
        // When the key is missing, the key text or a resource value becomes the format pattern;
        // String.format uses the default locale.
        return String.format(t, *arguments)
    }

    /**
     * Lookup key with count suffix and format with arguments
     */
    override fun formatWithCount(key: String, count: Int, vararg arguments: Any?): String {
        val t = lookupWithCount(key, count)
        return String.format(t, *arguments)
    }

    /**
     * Lets updateFromRemote resolve CmsService from Koin with get() when it runs.
     */
    companion object : KoinComponent

    private fun toTranslationMap(data: List<TranslationEntity>): Map<String, String> {
        val map = HashMap<String, String>(data.size)

        for (t in data) {
            map[t.key] = t.translation
        }

        return map
    }

    /**
     * Only properties whose key starts with the prefix are kept, each under its stripped key with
     * the value passed through TranslationsFixer.fixFormatSpecifiers; a null value becomes an
     * empty string.
     */
    private fun saveProperties(properties: Properties, prefix: String) {
        val translations = ArrayList<TranslationEntity>(properties.size)

        for (key in properties.keys) {
            val strippedKey = stripPrefix(prefix, key.toString())
            if (strippedKey != null) {
                val translation = properties[key]?.toString() ?: ""
                val fixed = TranslationsFixer.fixFormatSpecifiers(translation)
                translations.add(TranslationEntity(strippedKey, fixed))
            }
        }
        // Fill DB with the translations
        translationsDao.insert(translations)
    }

    /**
     * Helper method for suffixed translations that fall back to a base key
     */
    fun getSuffixedTranslation(key: String, suffix: String): String {
        val suffixedKey = "$key$suffix"
        return resolveTranslation(key, suffixedKey)
    }

    /**
     * Helper method for formatting a translation with suffix, if it doesn't exist it falls back to formatted base key
     */
    fun formatEnumTranslation(key: String, enumValue: String, vararg arguments: Any?): String {
        val res = getSuffixedTranslation(key, enumValue)
        return String.format(res, *arguments)
    }

    /**
     * Order: suffixed key in the map, base key in the map, suffixed key as a resource, base key as
     * a resource. lookupResource returns its input when nothing matches, which is how misses are
     * detected. Example with base "bet.state" and key "bet.stateWON" found nowhere: the first
     * resource lookup returns "bet.stateWON", the second returns "bet.state", and since that
     * equals the base key, "bet.stateWON" is returned.
     */
    private fun resolveTranslation(baseKey: String, key: String): String {
        return when {
            translations[key] != null -> translations[key]!!
            translations[baseKey] != null -> translations[baseKey]!!
            else -> {
                val resolved = lookupResource(key)
                val result = if (resolved == key) lookupResource(baseKey)
                else resolved
                result.takeIf { it != baseKey } ?: key
            }
        }
    }

    fun getTranslationArray(key: String): Array<String> {
        val array = ArrayList<String>()

        // Entry 0 is added unconditionally, so when "key0" is missing the array starts with that
        // key text itself.
        lookup("${key}0").let(array::add) // try to get entry 0

        var indexedKey: String
        var translation: String
        var index = 1
        // Runs from index 1 until lookup returns its input, meaning the key is unknown; with
        // "days0" to "days2" defined it adds entries 1 and 2 and stops at "days3". Indices after
        // the first gap are never reached.
        do {
            indexedKey = "$key${index++}"
            translation = lookup(indexedKey)

            if (translation != indexedKey) array.add(translation)

        } while (translation != indexedKey)

        return array.toTypedArray()
    }

    /**
     * Fallback to common application resource variables.
     */
    private fun lookupResource(name: String): String {
        // Resource names cannot contain dots, so "home.title" is searched as "home_title";
        // getIdentifier returns 0 on no match, and then the original dotted name is returned.
        val id = context.resources.getIdentifier(name.replace(".", "_"), "string", context.packageName)

        return if (id != 0) context.resources.getString(id) else name
    }

    /**
     * It will load translations into DB only if DB is empty
     */
    private fun loadBundledTranslations(): Boolean {
        var stream: InputStream? = null
        try {
            // Parsed only while the table has no row, so it seeds an empty database and never
            // overwrites rows already stored.
            if (translationsDao.getFirst() == null) {
                stream = context.resources.openRawResource(R.raw.translations)
                val properties = Properties()
                val reader = InputStreamReader(stream, "UTF-8")
                // Read through a UTF-8 reader; Properties.load on a raw stream would assume
                // ISO-8859-1.
                properties.load(reader)

                saveProperties(properties, TranslationsConstants.MOBILE_ANDROID_PREFIX)
                saveProperties(properties, TranslationsConstants.BONUS_CONDITIONS_PREFIX)

                stream.close()
            }
        } catch (e: IOException) {
            // A read failure returns false; init ignores the result and still reloads from
            // whatever the database holds.
            return false
        } finally {
            if (stream != null) try {
                stream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return true
    }

    /**
     * A null response, a null map or an empty map stores nothing; keys without the prefix are
     * skipped.
     */
    private fun saveRemoteTranslations(translationsResponse: TranslationsResponse?, prefix: String) {
        if (translationsResponse != null) {
            val responseTranslations = translationsResponse.translations
            if (responseTranslations != null && responseTranslations.isNotEmpty()) {

                val translations = ArrayList<TranslationEntity>(responseTranslations.size)
                for (key in responseTranslations.keys) {
                    val stripped = stripPrefix(prefix, key)
                    if (stripped != null) {
                        val translation = responseTranslations[key] ?: ""

                        translations.add(TranslationEntity(stripped, TranslationsFixer.fixFormatSpecifiers(translation)))
                    }
                }
                // Save translations in a database
                translationsDao.insert(translations)
            }
        }
    }

    /**
     * Helper method to re-LOAD translations from DB
     */
    private fun reloadTranslations() {
        this.translations = toTranslationMap(translationsDao.all)
    }

    /**
     * Load bundled translations into the database if it is empty,
     * then reload translations from the database.
     */
    suspend fun init() = withContext(appDispatchers.io) {
        loadBundledTranslations()
        reloadTranslations()
        loaded = true
    }

    /**
     * Safely strip prefix from the key
     */
    private fun stripPrefix(prefix: String, key: String): String? {
        // Removes the prefix and the one separator character after it, e.g. prefix
        // "mobile.android" turns "mobile.android.home.title" into "home.title"; keys without the
        // prefix give null.
        return if (key.startsWith(prefix)) key.substring(prefix.length + 1)
        else null
    }

    /**
     * Update cached translations, load from BE if needed
     */
    suspend fun updateFromRemote() = withContext(appDispatchers.io) { // requesting background thread
        // Timestamp 0 requests all translations; it is used until init or an earlier update has
        // completed.
        val timestamp = if (loaded) getTimestamp() else 0L // if not loaded, force full refresh
        val service = get<CmsService>()

        // Both namespaces are requested with the same timestamp; a null result for one does not
        // stop the other from being saved.
        val mobileAndroidTranslations = service.getTranslationsFrom(timestamp, TranslationsConstants.MOBILE_ANDROID_PREFIX)
        val bonusConditionsTranslations = service.getTranslationsFrom(timestamp, TranslationsConstants.BONUS_CONDITIONS_PREFIX)

        if (mobileAndroidTranslations != null) {
            saveRemoteTranslations(mobileAndroidTranslations, TranslationsConstants.MOBILE_ANDROID_PREFIX)

            // Both responses write the same stored timestamp, so when both arrive the bonus
            // conditions value is kept. Any successful response also clears a pending forced
            // refresh.
            persistentData.translationsTimestamp = mobileAndroidTranslations.timestamp
            if (persistentData.isTranslationsForceRefresh) {
                persistentData.isTranslationsForceRefresh = false
            }
        }

        if (bonusConditionsTranslations != null) {
            saveRemoteTranslations(bonusConditionsTranslations, TranslationsConstants.BONUS_CONDITIONS_PREFIX)

            persistentData.translationsTimestamp = bonusConditionsTranslations.timestamp
            if (persistentData.isTranslationsForceRefresh) {
                persistentData.isTranslationsForceRefresh = false
            }
        }

        reloadTranslations()
        loaded = true
    }

    // The lookups under the names that the callers use.
    fun translate(key: String): String = lookup(key)

    fun translate(key: String, count: Int): String = lookupWithCount(key, count)

    fun getTranslation(key: String): String = lookup(key)

    operator fun get(key: String): String = lookup(key)

    fun translation(key: String): String = lookup(key)

    fun translateFormatted(key: String, vararg arguments: Any?): String = format(key, *arguments)

    fun translateWithArgs(key: String, vararg arguments: Any?): String = format(key, *arguments)

    fun getTranslationFormatted(key: String, vararg arguments: Any?): String = format(key, *arguments)

    fun getFormattedTranslation(key: String, vararg arguments: Any?): String = format(key, *arguments)

    fun formatTranslation(key: String, vararg arguments: Any?): String = format(key, *arguments)

    fun getFormatted(key: String, vararg arguments: Any?): String = format(key, *arguments)

    fun getTranslationWithText(key: String, text: String): String = format(key, text)

    fun getTranslationWithValue(key: String, value: Any?): String = format(key, value)

    fun getTranslationWithArg(key: String, argument: Any?): String = format(key, argument)

    fun translateWithCount(key: String, count: Int): String = lookupWithCount(key, count)

    fun getTranslationWithCount(key: String, count: Int): String = lookupWithCount(key, count)

    /**
     * errorCode is used as the count suffix, e.g. key "error" with 404 looks up "error404" first.
     */
    fun getTranslationWithCount(key: String, errorCode: Int, vararg arguments: Any?): String = formatWithCount(key, errorCode, *arguments)

    fun translatePlural(key: String, count: Int, vararg arguments: Any?): String = formatWithCount(key, count, *arguments)

    fun formatWithParts(key: String, count: Int, vararg arguments: Any?): String = formatWithCount(key, count, *arguments)

    fun getCountTranslation(key: String, count: Int, vararg arguments: Any?): String = formatWithCount(key, count, *arguments)

    fun getFormattedTranslationWithCount(key: String, count: Int, vararg arguments: Any?): String = formatWithCount(key, count, *arguments)

    fun formatTranslationWithCount(key: String, errorCode: Int, vararg arguments: Any?): String = formatWithCount(key, errorCode, *arguments)

    fun getPluralTranslation(key: String, argument: Any?, count: Int): String = formatWithCount(key, count, argument)

    /**
     * The suffix goes through toString, so a null suffix looks up the key followed by "null".
     */
    fun getSuffixedTranslation(key: String, suffix: Any?): String = getSuffixedTranslation(key, suffix.toString())

    fun translateWithSuffix(key: String, suffix: String): String = getSuffixedTranslation(key, suffix)

    object TranslationsConstants {
        const val MOBILE_ANDROID_PREFIX = "mobile.android"
        const val BONUS_CONDITIONS_PREFIX = "common.bonusconditions"
        const val FIXED_TRANSLATIONS_TIMESTAMP = 1576275063000L
    }
}
