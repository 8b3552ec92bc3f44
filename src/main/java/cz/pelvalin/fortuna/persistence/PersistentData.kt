/*
 * Keeps the app's settings, session state and sign-in data in one private SharedPreferences file,
 * and exposes each stored value through getter and setter functions. For Kotlin callers, it also
 * exposes properties that delegate to those functions. Every write goes through an editor followed
 * by apply(), so the in-memory value changes at once and the disk write happens later. A few
 * values are also observed as Flows, or as LiveData built from them, through the
 * observeSharedPreferences helpers; each observer must use the same key and default as the
 * matching getter. The session id is held only in this instance, and several properties and
 * aliases share one stored key, so writing any one of them changes all of them.
 */
package cz.pelvalin.fortuna.persistence

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import cz.pelvalin.fortuna.adapters.ticket.QuickbetDepositInputHolder
import cz.pelvalin.fortuna.livedata.observeSharedPreferencesBoolean
import cz.pelvalin.fortuna.livedata.observeSharedPreferencesStringSet
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import fortuna.core.jalvedor.model.ChangesHandlingType
import app.content.ApiEndpoint
import melnotro.bonus.BonusBenefitStatus as BonusItem
import kotlin.Deprecated
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.UUID
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * Needs a Context for three things: the preferences file, the secure settings lookup in
 * createDeviceId and the screen configuration read by isTablet.
 */
class PersistentData(private val context: Context) {
    /**
     * Preference key names. Changing a string here makes existing installs lose whatever was
     * stored under the old key.
     */
    companion object {
        private const val USERNAME = "ponqvakj"
        private const val PASSWORD = "oijaeafa"
        /**
         * Each backup key is the main username or password key with the same prefix that
         * RORO_BACKUP_PREFIX holds.
         */
        private const val BACKUP_USERNAME = "ivkej$USERNAME"
        private const val BACKUP_PASSWORD = "ivkej$PASSWORD"
        private const val GCM_REGISTRATION_TOKEN = "gcmRegistrationToken"
        private const val LOGIN_TIME = "loginTime"
        private const val CURRENT_JALVEDOR_ID = "currentJalvedorId"
        private const val FAVORITE_LIVE = "favoriteLive"
        private const val UPDATE_APK_URI = "updateApkUri"
        private const val VEGAS_APK_URI = "vegasApkUri"
        /**
         * getEndpoint and setEndpoint put these prefixes in front of the stored URL to tell
         * ApiEndpoint.NewApi from ApiEndpoint.OldApi.
         */
        private const val PREFIX_NEW = "new:"
        private const val PREFIX_OLD = "old:"
        private const val NOTIFICATION_TOKEN = "notificationToken"
        private const val API_VERSION = "api_version"
        private const val QUIET_HOURS_CHECKED = "quietHoursChecked"
        private const val QUIET_HOURS_FROM = "quietHoursFrom"
        private const val QUIET_HOURS_TO = "quietHoursTo"

        private const val DOWNLOAD_MANAGER_IDENTIFIER = "downloadManagerIdentifier"

        private const val BRANCH_OFFICE_TIMESTAMP = "branchOfficeTimestamp"

        private const val IS_NEW_DESIGN = "is_new_design"

        private const val TRANSLATIONS_TIMESTAMP = "translationsTimestamp"
        private const val TRANSLATIONS_FORCE_REFRESH = "translationsForceRefresh"

        private const val KEEP_ME_LOGGED = "keepMeL"

        private const val VIEWED_BONUS_ITEMS = "viewedBonusItems"

        //notifications
        private const val NOTIFICATION_UPDATE = "notificationUpdate"
        private const val NOTIFICATION_TICKET_CHANGE = "notificationTicketChange"

        private const val BIOMETRICS = "biometrics"
        private const val CROSS_SELL_VEGAS_DIALOG = "crossSellVegasDialog"
        private const val QUICK_JALVEDOR_ID = "quickbetJalvedorId"
        private const val IS_UPDATING = "isUpdating"

        // Display this rating hidden interval
        private const val RATING_HIDDEN_INTERVAL = "rating_hidden_interval"
        /**
         * getRatingHiddenInterval returns this when no interval has ever been stored, so callers
         * can tell "unset" apart from a real value.
         */
        private const val RATING_HIDDEN_INTERVAL_DEFAULT_VALUE = "hidden_interval_not_set"

        // Remember last time when rating has been shown to the user
        private const val RATING_SHOWN_TIME = "rating_shown_time"
        /**
         * getRatingShownTime returns -1 when no time has been stored. Real times come from
         * currentTimeInSeconds and are never negative.
         */
        private const val RATING_SHOWN_TIME_DEFAULT_VALUE = -1

        // Remember version of app when rating has been shown to the user.
        private const val RATING_SHOWN_APP_VERSION = "rating_shown_app_version"

        private const val HOMEPAGE_VISIT = "homepageVisit"
        private const val TICKET_ACCEPTED_COUNT = "ticket_accepted_count"

        // Changes handling
        private const val CHANGES_HANDLING_TYPE = "changesHandlingType"

        private const val YM_CHAT_ID = "ym_chat_id"
        private const val YM_CHAT_WELCOME = "ym_welcome_message"

        private const val REMEMBER_ME_TOKEN = "REMEMBER_ME_TOKEN"
        private const val RORO_BACKUP_PREFIX = "ivkej"

        // Theme preferences
        private const val IS_THEME_LOGGED = "themeLogged"

        // Endpoint preferences
        private const val API_ENDPOINT = "endpointUrl"

        private const val ADVANCED_SYSTEM_VIEW = "advancedSystemView"

        private const val HIDE_FLAG_AFTER_LOST = "hideFlagPostAlert"
        private const val SHARE_TO_CLUB = "shareToClub"
        private const val SCOREBOARD_LOCKED = "scoreboardLocked"
        private const val HP_ANIM_FINISHED = "hpAnimFinished"
        private const val KEY_ASKED_FOR_NOTIFICATIONS_PERMISSION = "asked_for_notifications_permission"

        private const val DO_NOT_SHOW_BATTERY_MANAGER = "doNotShowBatteryManager"

        private const val USER_SET_BIOMETRIC_DIALOG_DISPLAY = "biometricDialogDisplayUserSet"
        private const val LAST_CRASH_TIME = "last_crash_time"
        private const val IS_WIN_TICKET_CHECKED = "winTicketChecked"
        private const val COLLAPSED_STATS_KEY = "collapsedStats"
        private const val FAVORITED_STATS_KEY = "favoritedStats"

        // Theme
        private const val DARK_THEME_ENABLED = "darkThemeEnabled"

        private const val HIDDEN_BALANCE = "hiddenBalance"

        private const val QUICKBET_BALANCE_DEPOSIT_INPUT_METHOD = "quickBetMethod"
        private const val FORUM_FLAG_INFO_SHOWN = "forumFlagInfoShown"
        /**
         * These use the same keys as BACKUP_USERNAME and BACKUP_PASSWORD. So usernameIv and
         * getBackupUsername read one stored value, passwordIv and backupPassword read another, and
         * saveCredentials overwrites both.
         */
        private const val USERNAME_IV = BACKUP_USERNAME // where saveCredentials keeps the IV
        private const val PASSWORD_IV = BACKUP_PASSWORD
        private const val REMEMBER_ME_CHECK = "rememberMeCheck"
        private const val AUTH_COOKIE = "authCookie"
    }

    /**
     * All members read and write this single file. Within a process, Android returns the same
     * SharedPreferences object for a given name, so separate PersistentData instances see each
     * other's writes at once.
     */
    private val prefs = context.getSharedPreferences("cz.pelvalin.fortuna.ro.sharedpreferences", Context.MODE_PRIVATE)

    // Stats keys are stored as "<statsType>_<tableType>[path]"; returns the keys of the given type without that prefix
    private fun getStatsKeysForType(type: StatsType?, statsKeysSet: Set<String>?): List<String>? = statsKeysSet?.filter {
        // With a null type the interpolated prefix is the literal "null_", and the substring below
        // then drops one character. For a type whose name is 4 characters, the filter needs
        // "<name>_" and the substring starts at index 5.
        it.startsWith("${type?.name}_")
    }?.map {
        it.substring((type?.name?.length ?: 0) + 1)
    }

    /**
     * Builds "<statsType>_<tableType>" and appends pathForSport with no separator. For example,
     * type name "A", table "T" and path "/x" give "A_T/x". getStatsKeysForType strips only the
     * "A_" part.
     */
    private fun StatsType.buildStatsKey(tableType: TableType, pathForSport: String?): String {
        val key = name + "_" + tableType.name
        return if (pathForSport != null) key + pathForSport else key
    }

    /**
     * Each emission of the whole collapsed set is mapped to the keys of the given type with the
     * type prefix removed. A null set from the helper stays null.
     */
    fun getCollapsedStatisticsFlow(type: StatsType?): Flow<List<String>?> =
        observeSharedPreferencesStringSet(prefs, COLLAPSED_STATS_KEY).map { getStatsKeysForType(type, it) }

    fun getFavoriteStatisticsFlow(type: StatsType?): Flow<List<String>?> =
        observeSharedPreferencesStringSet(prefs, FAVORITED_STATS_KEY).map { getStatsKeysForType(type, it) }

    @Deprecated("Use getCollapsedStatisticsFlow")
    fun getCollapsedStatisticsLiveData(type: StatsType?): LiveData<List<String>?> =
        getCollapsedStatisticsFlow(type).asLiveData()

    @Deprecated("Use getFavoriteStatisticsFlow")
    fun getFavoriteStatisticsLiveData(type: StatsType?): LiveData<List<String>?> =
        getFavoriteStatisticsFlow(type).asLiveData()

    val currentTimeInSeconds: Int
        get() = (System.currentTimeMillis() / 1000).toDouble().roundToInt()

    val gcmRegistrationToken: String?
        get() = prefs.getString(GCM_REGISTRATION_TOKEN, null)

    var loginTime: Long
        get() = prefs.getLong(LOGIN_TIME, 0)
        set(time) {
            prefs.edit().putLong(LOGIN_TIME, time).apply()
        }

    val password: String?
        get() = prefs.getString(PASSWORD, null)

    var lastCrashTime: Int?
        get() = prefs.getInt(LAST_CRASH_TIME, 0)
        // Null removes the stored time (log-out), so the getter reads 0 again.
        set(value) = prefs.edit().apply { if (value == null) remove(LAST_CRASH_TIME) else putInt(LAST_CRASH_TIME, value) }.apply()

    fun updateLastCrashTime() {
        prefs.edit().putInt(LAST_CRASH_TIME, currentTimeInSeconds).apply()
    }

    val biometricsFlow: Flow<Boolean>
        get() = observeSharedPreferencesBoolean(prefs, BIOMETRICS, false)

    var biometrics: Boolean
        get() = prefs.getBoolean(BIOMETRICS, false)
        set(value) {
            prefs.edit().putBoolean(BIOMETRICS, value).apply()
        }

    val backupPassword: String?
        get() = prefs.getString(BACKUP_PASSWORD, null)

    fun setWinTicketChecked(checked: Boolean) {
        prefs.edit().putBoolean(IS_WIN_TICKET_CHECKED, checked).apply()
    }

    fun getWinTicketChecked(): Boolean {
        return prefs.getBoolean(IS_WIN_TICKET_CHECKED, false)
    }

    fun clearPassword() {
        prefs.edit().remove(PASSWORD).apply()
    }

    /**
     * The default is an empty string, unlike getBackupUsername, which returns null when nothing is
     * stored.
     */
    fun getUsername() = prefs.getString(USERNAME, "")

    fun regenerateSessionId() {
        // Concatenates a random UUID with the current epoch milliseconds. The result only replaces
        // the in-memory sessionId and is never written to preferences.
        sessionId = UUID.randomUUID().toString() + System.currentTimeMillis()
    }

    fun getBackupUsername() = prefs.getString(BACKUP_USERNAME, null)

    fun setGcmRegistrationToken(token: String?) {
        prefs.edit().putString(GCM_REGISTRATION_TOKEN, token).apply()
    }

    fun getNotificationToken(): String? = prefs.getString(NOTIFICATION_TOKEN, null)

    fun setNotificationToken(notificationToken: String?) =
        prefs.edit().putString(NOTIFICATION_TOKEN, notificationToken).apply()

    fun getApiVersion(): String? = prefs.getString(API_VERSION, null)

    fun setApiVersion(apiVersion: String?) = prefs.edit().putString(API_VERSION, apiVersion).apply()

    fun getCurrentJalvedorId(): String? = prefs.getString(CURRENT_JALVEDOR_ID, null)

    fun setCurrentJalvedorId(currentJalvedorId: String?) =
        prefs.edit().putString(CURRENT_JALVEDOR_ID, currentJalvedorId).apply()

    /**
     * The key is a literal "first_run_time". -1 means the first run time was never recorded.
     */
    fun getFirstRunTime(): Int = prefs.getInt("first_run_time", -1)

    fun setFirstRunTimeIfNotSet() {
        // Writes only while the stored value is still -1, so repeated calls keep the time of the
        // first call.
        if (getFirstRunTime() == -1) {
            prefs.edit().putInt("first_run_time", currentTimeInSeconds).apply()
        }
    }

    fun getChatDeviceId(): String {
        // The first call creates an id, stores it and returns it, so later calls return the same
        // stored value until setChatDeviceId replaces it.
        var chatDeviceId = prefs.getString("chat_device_id", null)
        if (chatDeviceId == null) {
            chatDeviceId = createDeviceId()
            setChatDeviceId(chatDeviceId)
        }
        return chatDeviceId
    }

    fun getYmChatId(): String = prefs.getString(YM_CHAT_ID, "") ?: ""

    fun setChatDeviceId(chatDeviceId: String? = null) {
        // Passing null (the default) stores a newly created id. That differs from getChatDeviceId,
        // which creates one only when none is stored.
        prefs.edit().putString("chat_device_id", chatDeviceId ?: createDeviceId()).apply()
    }

    @SuppressLint("HardwareIds")
    fun createDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) + "rostore?param=" + Random.nextInt(10000)

    /**
     * Only ever writes true; getBooleanByKey reads false for keys never set. Any key string is
     * accepted, including the named keys used by the properties above.
     */
    fun setBooleanFlag(key: String) {
        prefs.edit().putBoolean(key, true).apply()
    }

    fun getBooleanByKey(key: String): Boolean = prefs.getBoolean(key, false)

    val advancedSystemViewLiveData: LiveData<Boolean>
        get() = observeSharedPreferencesBoolean(prefs, ADVANCED_SYSTEM_VIEW, true).asLiveData()

    fun setAdvancedSystemView(advancedSystemView: Boolean) =
        prefs.edit().putBoolean(ADVANCED_SYSTEM_VIEW, advancedSystemView).apply()

    /**
     * Computed once when the instance is created, so every PersistentData starts with its own id.
     * Only regenerateSessionId can change it.
     */
    var sessionId: String? = UUID.randomUUID().toString() + System.currentTimeMillis()
        private set

    /**
     * Returns an empty HashSet, not null, when nothing is stored.
     */
    fun getFavoriteLive(): Set<String>? = prefs.getStringSet(FAVORITE_LIVE, HashSet())

    val favoriteLiveFlow get() = observeSharedPreferencesStringSet(prefs, FAVORITE_LIVE)

    fun setFavoriteLive(favoriteLive: Set<String>?) =
        prefs.edit().putStringSet(FAVORITE_LIVE, favoriteLive).apply()

    /**
     * The default is true, so force refresh is on until setTranslationsForceRefresh(false) is
     * called. The timestamp below reads -1 until set.
     */
    fun getTranslationsForceRefresh(): Boolean = prefs.getBoolean(TRANSLATIONS_FORCE_REFRESH, true)

    fun setTranslationsForceRefresh(force: Boolean) =
        prefs.edit().putBoolean(TRANSLATIONS_FORCE_REFRESH, force).apply()

    fun getTranslationsTimestamp(): Long = prefs.getLong(TRANSLATIONS_TIMESTAMP, -1)

    fun setTranslationsTimestamp(timestamp: Long) =
        prefs.edit().putLong(TRANSLATIONS_TIMESTAMP, timestamp).apply()

    val updateApkUri: String?
        get() = prefs.getString(UPDATE_APK_URI, null)

    val vegasApkUri: String?
        get() = prefs.getString(VEGAS_APK_URI, null)

    fun getRememberMeToken(): String? = prefs.getString(REMEMBER_ME_TOKEN, null)

    fun setRememberMeToken(token: String?) {
        prefs.edit().also {
            it.putString(REMEMBER_ME_TOKEN, token)
            it.apply()
        }
    }

    fun clearRememberMeToken() {
        prefs.edit().also {
            // Removes only the main token; the copy under the backup key stays.
            it.remove(REMEMBER_ME_TOKEN)
        }.apply()
    }

    /**
     * Stored under RORO_BACKUP_PREFIX + REMEMBER_ME_TOKEN, so it survives clearRememberMeToken.
     */
    fun getRememberMeTokenBackup(): String? = prefs.getString(RORO_BACKUP_PREFIX + REMEMBER_ME_TOKEN, null)

    fun setRememberMeTokenBackup(token: String?) {
        prefs.edit().also {
            it.putString(RORO_BACKUP_PREFIX + REMEMBER_ME_TOKEN, token)
            it.apply()
        }
    }

    fun setUpdateApkUri(apkUri: String?) {
        prefs.edit().also {
            it.putString(UPDATE_APK_URI, apkUri)
        }.apply()
    }

    fun setVegasApkUri(apkUri: String?) {
        prefs.edit().also {
            it.putString(VEGAS_APK_URI, apkUri)
        }.apply()
    }

    fun setDownloadManagerIdentifier(identifier: Long) {
        prefs.edit().putLong(DOWNLOAD_MANAGER_IDENTIFIER, identifier).apply()
    }

    fun setBranchOfficeTimestamp(timestamp: Long) {
        prefs.edit().putLong(BRANCH_OFFICE_TIMESTAMP, timestamp).apply()
    }

    fun getBranchOfficeTimestamp(): Long = prefs.getLong(BRANCH_OFFICE_TIMESTAMP, 0)

    /**
     * The default is true, so the keep-me-logged-in choice is on until it is turned off.
     */
    fun getKeepMeLoggedIn(): Boolean = prefs.getBoolean(KEEP_ME_LOGGED, true)

    /**
     * When no value has been written, the default comes from LocalConfig.isSite with the listed
     * site codes. Once setNewDesign writes a value, that stored value wins on every site.
     */
    fun isNewDesignEnabled() = prefs.getBoolean(IS_NEW_DESIGN, LocalConfig.isSite("CP", "HR", "RO"))

    /** The legacy ticket FAB belongs to the old design; the new design has the ticket FAB container. */
    fun isLegacyFabEnabled() = !isNewDesignEnabled()

    fun setNewDesign(newDesign: Boolean) = prefs.edit().also {
        it.putBoolean(IS_NEW_DESIGN, newDesign)
    }.apply()

    fun setKeepMeLoggedIn(keepMeLoggedIn: Boolean) =
        prefs.edit().putBoolean(KEEP_ME_LOGGED, keepMeLoggedIn).apply()

    fun setViewedBonusItems(bonusItems: List<BonusItem>?) {
        // Gson turns a null list into the text "null" and an empty list into "[]".
        val bonusItemsJson = Gson().toJson(bonusItems)
        prefs.edit().also { it.putString(VIEWED_BONUS_ITEMS, bonusItemsJson) }.apply()
    }

    fun getViewedBonusItems(): MutableList<BonusItem>? {
        val viewedBonusItems = prefs.getString(VIEWED_BONUS_ITEMS, "")
        // A missing key reads as "" and gives null. A stored "null" parses to a null array and
        // also gives null. "[]" gives an empty ArrayList. The result is a new mutable copy.
        val result: MutableList<BonusItem>? = if (viewedBonusItems != "") {
            Gson().fromJson(viewedBonusItems, Array<BonusItem>::class.java)?.let { ArrayList(listOf(*it)) }
        } else {
            null
        }
        return result
    }

    /**
     * The notification flags and the cross-sell dialog flag below default to true; the updating
     * flag defaults to false.
     */
    fun getNotificationUpdate(): Boolean = prefs.getBoolean(NOTIFICATION_UPDATE, true)

    fun getNotificationTicketChange(): Boolean = prefs.getBoolean(NOTIFICATION_TICKET_CHANGE, true)

    fun setNotificationTicketChange(notificationTicketChange: Boolean) =
        prefs.edit().putBoolean(NOTIFICATION_TICKET_CHANGE, notificationTicketChange).apply()


    fun getCrossSellVegasDialog(): Boolean = prefs.getBoolean(CROSS_SELL_VEGAS_DIALOG, true)

    fun setCrossSellVegasDialog(crossSellVegasDialog: Boolean) =
        prefs.edit().putBoolean(CROSS_SELL_VEGAS_DIALOG, crossSellVegasDialog).apply()

    fun getQuickbetJalvedorId(): String? = prefs.getString(QUICK_JALVEDOR_ID, null)

    fun setQuickbetJalvedorId(quickbetJalvedorId: String?) =
        prefs.edit().putString(QUICK_JALVEDOR_ID, quickbetJalvedorId).apply()

    fun getUpdating(): Boolean = prefs.getBoolean(IS_UPDATING, false)

    fun setUpdating(updating: Boolean) = prefs.edit().putBoolean(IS_UPDATING, updating).apply()

    fun getRatingHiddenInterval(): String? =
        prefs.getString(RATING_HIDDEN_INTERVAL, RATING_HIDDEN_INTERVAL_DEFAULT_VALUE)

    fun setRatingHiddenInterval(ratingHiddenInterval: String?) =
        prefs.edit().putString(RATING_HIDDEN_INTERVAL, ratingHiddenInterval).apply()

    fun getRatingShownTime(): Int =
        prefs.getInt(RATING_SHOWN_TIME, RATING_SHOWN_TIME_DEFAULT_VALUE)

    fun setRatingShownTime(ratingShownTime: Int) =
        prefs.edit().putInt(RATING_SHOWN_TIME, ratingShownTime).apply()

    fun getRatingShownAppVersion(): String? =
        prefs.getString(RATING_SHOWN_APP_VERSION, null)

    fun setRatingShownAppVersion(ratingShownAppVersion: String?) =
        prefs.edit().putString(RATING_SHOWN_APP_VERSION, ratingShownAppVersion).apply()

    fun isHomepageVisit(): Boolean = prefs.getBoolean(HOMEPAGE_VISIT, false)

    fun setHomepageVisit(value: Boolean) =
        prefs.edit().putBoolean(HOMEPAGE_VISIT, value).apply()

    fun getTicketAcceptedCount(): Int = prefs.getInt(TICKET_ACCEPTED_COUNT, 0)

    /**
     * Reads the current count and writes count + 1. Starting from a missing key, the first call
     * stores 1.
     */
    fun incrementTicketAcceptedCount() =
        prefs.edit().putInt(TICKET_ACCEPTED_COUNT, getTicketAcceptedCount() + 1).apply()

    /**
     * With nothing stored the name read is IGNORE. A stored name that matches no enum constant
     * makes valueOf throw IllegalArgumentException.
     */
    fun getChangesHandlingType() = prefs.getString(
        CHANGES_HANDLING_TYPE,
        ChangesHandlingType.IGNORE.name
    )?.let {
        ChangesHandlingType.valueOf(it)
    }

    fun setChangesHandlingType(type: ChangesHandlingType?) {
        // A null type stores a null string, which the editor treats as a remove, so the getter
        // falls back to IGNORE.
        prefs.edit().putString(CHANGES_HANDLING_TYPE, type?.name).apply()
    }

    fun setYmChatId(value: String) {
        prefs.edit().putString(YM_CHAT_ID, value).apply()
    }

    fun isYmWelcomeMessage(): Boolean = prefs.getBoolean(YM_CHAT_WELCOME, false)
    fun setYmWelcomeMessage(ymChatWelcome: Boolean) =
        prefs.edit().putBoolean(YM_CHAT_WELCOME, ymChatWelcome).apply()

    var isThemeLogged
        get() = prefs.getBoolean(IS_THEME_LOGGED, false)
        set(isTheme) = prefs.edit().putBoolean(IS_THEME_LOGGED, isTheme).apply()

    /**
     * The getter and the flow both use LocalConfig.defaultDarkTheme, so they report the same value
     * before the first write.
     */
    fun isDarkThemeEnabled() = prefs.getBoolean(DARK_THEME_ENABLED, LocalConfig.defaultDarkTheme)

    fun getDarkThemeEnabledFlow() = observeSharedPreferencesBoolean(prefs,
        DARK_THEME_ENABLED,
        LocalConfig.defaultDarkTheme
    )

    fun setDarkThemeEnabled(darkThemeEnabled: Boolean) =
        prefs.edit().putBoolean(DARK_THEME_ENABLED, darkThemeEnabled).apply()

    // The endpoint is stored with a prefix telling which API it belongs to
    fun getEndpoint(): ApiEndpoint? {
        // Only a missing key yields null. A value with neither prefix makes error() throw
        // IllegalStateException.
        val raw = prefs.getString(API_ENDPOINT, null)
        return when {
            raw == null -> null
            raw.startsWith(PREFIX_OLD) -> ApiEndpoint.OldApi(raw.removePrefix(PREFIX_OLD))
            raw.startsWith(PREFIX_NEW) -> ApiEndpoint.NewApi(raw.removePrefix(PREFIX_NEW))
            else -> error("Unknown prefix of $raw")
        }
    }

    fun setEndpoint(endpoint: ApiEndpoint?) {
        // For example, a NewApi whose url is u is stored as "new:" + u. A null endpoint stores
        // null, which removes the key.
        val raw = when (endpoint) {
            is ApiEndpoint.NewApi -> "$PREFIX_NEW${endpoint.url}"
            is ApiEndpoint.OldApi -> "$PREFIX_OLD${endpoint.url}"
            null -> null
        }
        prefs.edit().putString(API_ENDPOINT, raw).apply()
    }

    fun getQuietHoursChecked(): Boolean = prefs.getBoolean(QUIET_HOURS_CHECKED, false)

    fun setShareToClub(value: Boolean) =
        prefs.edit().putBoolean(SHARE_TO_CLUB, value).apply()

    fun getShareToClub(): Boolean =
        prefs.getBoolean(SHARE_TO_CLUB, true)

    fun setQuietHoursChecked(quietHoursChecked: Boolean) =
        prefs.edit().putBoolean(QUIET_HOURS_CHECKED, quietHoursChecked).apply()

    /**
     * Both quiet-hours bounds read as an empty string, not null, when unset. getShareToClub below
     * defaults to true.
     */
    fun getQuietHoursFrom(): String? = prefs.getString(QUIET_HOURS_FROM, "")

    fun setScoreboardLocked(value: Boolean) =
        prefs.edit().putBoolean(SCOREBOARD_LOCKED, value).apply()

    fun getScoreboardLocked(): Boolean =
        prefs.getBoolean(SCOREBOARD_LOCKED, false)

    fun setQuietHoursFrom(quietHoursFrom: String?) =
        prefs.edit().putString(QUIET_HOURS_FROM, quietHoursFrom).apply()

    fun getQuietHoursTo(): String? = prefs.getString(QUIET_HOURS_TO, "")

    fun setQuietHoursTo(quietHoursTo: String?) =
        prefs.edit().putString(QUIET_HOURS_TO, quietHoursTo).apply()

    fun setHideFlagAfterLost(value: Boolean) =
        prefs.edit().putBoolean(HIDE_FLAG_AFTER_LOST, value).apply()

    fun isHideFlagPostAlert(): Boolean = prefs.getBoolean(HIDE_FLAG_AFTER_LOST, false)

    fun setHpAnimFinished(finished: Boolean) =
        prefs.edit().putBoolean(HP_ANIM_FINISHED, finished).apply()

    fun getHpAnimFinished() = prefs.getBoolean(HP_ANIM_FINISHED, false)

    fun setAskedForNotificationsPermission(finished: Boolean) = prefs.edit().putBoolean(KEY_ASKED_FOR_NOTIFICATIONS_PERMISSION, finished).apply()

    fun getAskedForNotificationsPermission() = prefs.getBoolean(KEY_ASKED_FOR_NOTIFICATIONS_PERMISSION, false)

    fun setDoNotShowBatteryManager(doNot: Boolean) =
        prefs.edit().putBoolean(DO_NOT_SHOW_BATTERY_MANAGER, doNot).apply()

    fun isDoNotShowBatteryManager(): Boolean = prefs.getBoolean(DO_NOT_SHOW_BATTERY_MANAGER, false)

    /**
     * A null userId is never found, because only non-null ids are added.
     */
    fun isBiometricDialogUser(userId: String?): Boolean {
        val userSet: MutableSet<String> =
            prefs.getStringSet(USER_SET_BIOMETRIC_DIALOG_DISPLAY, HashSet()) ?: mutableSetOf()
        return userSet.contains(userId)
    }

    fun addBiometricDialogUser(userId: String?) {
        val userSet: MutableSet<String> =
            HashSet(prefs.getStringSet(USER_SET_BIOMETRIC_DIALOG_DISPLAY, HashSet()) ?: mutableSetOf())
        userId?.let { userSet.add(it) }
        prefs.edit().putStringSet(USER_SET_BIOMETRIC_DIALOG_DISPLAY, userSet).apply()
    }

    fun saveCredentials(login: String?, backupLogin: String?, password: String?, backupPassword: String?) {
        // All four values go into one editor, so they are applied together. A null argument
        // removes that key.
        prefs.edit()
            .putString(USERNAME, login)
            .putString(PASSWORD, password)
            .putString(BACKUP_USERNAME, backupLogin)
            .putString(BACKUP_PASSWORD, backupPassword)
            .apply()
    }

    /**
     * Without a stored value the name read is "SLIDER". A stored name that is not a
     * DepositInputMethod constant makes valueOf throw IllegalArgumentException.
     */
    fun getQuickBetDepositInputMethod() = QuickbetDepositInputHolder.DepositInputMethod.valueOf(
        prefs.getString(QUICKBET_BALANCE_DEPOSIT_INPUT_METHOD, "SLIDER")!!
    )

    fun setQuickBetDepositInputMethod(method: QuickbetDepositInputHolder.DepositInputMethod) {
        prefs.edit().putString(QUICKBET_BALANCE_DEPOSIT_INPUT_METHOD, method.name).apply()
    }

    fun setStatsCollapsed(
        isCollapsed: Boolean,
        statsType: StatsType,
        tableType: TableType,
        pathForSport: String?
    ) {
        // The default LinkedHashSet is returned when no collapsed set is stored yet.
        val allCollapsed = prefs.getStringSet(COLLAPSED_STATS_KEY, LinkedHashSet())
        val key = statsType.buildStatsKey(tableType, pathForSport)
        // isCollapsed true adds the key built by buildStatsKey, and false removes it. Removing a
        // key that is absent leaves the set unchanged.
        if (isCollapsed) {
            allCollapsed?.add(key)
        } else {
            allCollapsed?.remove(key)
        }
        prefs.edit().remove(COLLAPSED_STATS_KEY).apply()
        prefs.edit().putStringSet(COLLAPSED_STATS_KEY, allCollapsed).apply()
    }

    fun setStatsFavorited(
        isCollapsed: Boolean,
        statsType: StatsType,
        tableType: TableType,
        pathForSport: String?
    ) {
        val allFavorited = prefs.getStringSet(FAVORITED_STATS_KEY, LinkedHashSet())
        val key = statsType.buildStatsKey(tableType, pathForSport)
        // Here isCollapsed true adds the key to the favorited set, and false removes it.
        if (isCollapsed) {
            allFavorited?.add(key)
        } else {
            allFavorited?.remove(key)
        }
        prefs.edit().remove(FAVORITED_STATS_KEY).apply()
        prefs.edit().putStringSet(FAVORITED_STATS_KEY, allFavorited).apply()
    }

    fun setHiddenBalance(hide: Boolean) {
        prefs.edit().putBoolean(HIDDEN_BALANCE, hide).apply()
    }

    fun isHiddenBalance(): Boolean {
        return prefs.getBoolean(HIDDEN_BALANCE, false)
    }

    // Property and short forms that Kotlin callers use for the preferences above. Where a getX/setX function
    // already holds the JVM name, the accessor gets its own JVM name.

    fun ensureFirstRunTime() = setFirstRunTimeIfNotSet()

    /**
     * Stores the current time in seconds, the value lastCrashTime later reads.
     */
    fun saveLastCrashTime() = updateLastCrashTime()

    val darkThemeEnabledFlow: Flow<Boolean>
        @JvmName("darkThemeEnabledFlowValue") get() = getDarkThemeEnabledFlow()

    val isDarkThemeEnabledFlow: Flow<Boolean>
        get() = getDarkThemeEnabledFlow()

    val isTablet: Boolean
        get() = context.resources.configuration.smallestScreenWidthDp >= 600

    var quietHoursFrom: String?
        @JvmName("quietHoursFromValue") get() = getQuietHoursFrom()
        @JvmName("quietHoursFromValue") set(value) = setQuietHoursFrom(value)

    var quietHoursTo: String?
        @JvmName("quietHoursToValue") get() = getQuietHoursTo()
        @JvmName("quietHoursToValue") set(value) = setQuietHoursTo(value)

    var isForumFlagInfoShown: Boolean
        get() = prefs.getBoolean(FORUM_FLAG_INFO_SHOWN, false)
        set(value) = prefs.edit().putBoolean(FORUM_FLAG_INFO_SHOWN, value).apply()

    // The newer match detail screens follow the new design flag.
    fun isNewMatchDetailEnabled(): Boolean = isNewDesignEnabled()

    fun isNewDetailEnabled(): Boolean = isNewDesignEnabled()

    val useLiveDetailContainer: Boolean
        get() = isNewDesignEnabled()

    var isDarkThemeEnabled: Boolean
        @JvmName("isDarkThemeEnabledValue") get() = isDarkThemeEnabled()
        @JvmName("setDarkThemeEnabledValue") set(value) = setDarkThemeEnabled(value)

    val isHiddenBalance: Boolean
        @JvmName("isHiddenBalanceValue") get() = isHiddenBalance()

    val isNewDesignEnabled: Boolean
        @JvmName("isNewDesignEnabledValue") get() = isNewDesignEnabled()

    var newDesign: Boolean
        /**
         * Reads and writes the same IS_NEW_DESIGN key as isNewDesignEnabled and setNewDesign.
         */
        @JvmName("newDesignValue") get() = isNewDesignEnabled()
        @JvmName("newDesignValue") set(value) {
            setNewDesign(value)
        }

    val isNotificationUpdateEnabled: Boolean
        get() = getNotificationUpdate()

    var endpoint: ApiEndpoint?
        @JvmName("endpointValue") get() = getEndpoint()
        @JvmName("endpointValue") set(value) = setEndpoint(value)

    var rememberMeToken: String?
        @JvmName("rememberMeTokenValue") get() = getRememberMeToken()
        @JvmName("rememberMeTokenValue") set(value) = setRememberMeToken(value)

    var rememberMeTokenBackup: String?
        @JvmName("rememberMeTokenBackupValue") get() = getRememberMeTokenBackup()
        @JvmName("rememberMeTokenBackupValue") set(value) = setRememberMeTokenBackup(value)

    var favoriteLive: Set<String>?
        @JvmName("favoriteLiveValue") get() = getFavoriteLive()
        @JvmName("favoriteLiveValue") set(value) = setFavoriteLive(value)

    val isShareToClub: Boolean
        get() = getShareToClub()

    var updating: Boolean
        @JvmName("updatingValue") get() = getUpdating()
        @JvmName("updatingValue") set(value) = setUpdating(value)

    /**
     * updating and isUpdating both read and write IS_UPDATING.
     */
    var isUpdating: Boolean
        get() = getUpdating()
        @JvmName("isUpdatingValue") set(value) = setUpdating(value)

    var branchOfficeTimestamp: Long
        @JvmName("branchOfficeTimestampValue") get() = getBranchOfficeTimestamp()
        @JvmName("branchOfficeTimestampValue") set(value) = setBranchOfficeTimestamp(value)

    var translationsTimestamp: Long
        @JvmName("translationsTimestampValue") get() = getTranslationsTimestamp()
        @JvmName("translationsTimestampValue") set(value) = setTranslationsTimestamp(value)

    var isTranslationsForceRefresh: Boolean
        get() = getTranslationsForceRefresh()
        @JvmName("isTranslationsForceRefreshValue") set(value) = setTranslationsForceRefresh(value)

    /**
     * The property sessionId already produces a JVM getter named getSessionId, so this function
     * takes a different JVM name.
     */
    @JvmName("sessionIdValue")
    fun getSessionId(): String? = sessionId

    var currentJalvedorId: String?
        @JvmName("currentJalvedorIdValue") get() = getCurrentJalvedorId()
        @JvmName("currentJalvedorIdValue") set(value) = setCurrentJalvedorId(value)

    // The combined (fast) betslip keeps its id where the quick bet does.
    var combinedJalvedorId: String?
        get() = getQuickbetJalvedorId()
        set(value) = setQuickbetJalvedorId(value)

    fun setJalvedorId(id: String?) = setCurrentJalvedorId(id)

    fun setFastJalvedorId(id: String?) = setQuickbetJalvedorId(id)

    fun saveTicket(id: String?) = setCurrentJalvedorId(id)

    fun saveSecondaryTicket(id: String?) = setQuickbetJalvedorId(id)

    /**
     * Reads through getUsername, so it returns "" rather than null when unset. The setter writes
     * USERNAME directly.
     */
    var username: String?
        @JvmName("usernameValue") get() = getUsername()
        set(value) = prefs.edit().putString(USERNAME, value).apply()

    var usernameIv: String?
        get() = prefs.getString(USERNAME_IV, null)
        set(value) = prefs.edit().putString(USERNAME_IV, value).apply()

    var passwordIv: String?
        get() = prefs.getString(PASSWORD_IV, null)
        set(value) = prefs.edit().putString(PASSWORD_IV, value).apply()

    /**
     * The password, usernameIv and passwordIv properties already produce getters with these JVM
     * names, so the functions are renamed.
     */
    @JvmName("passwordValue")
    fun getPassword(): String? = password

    @JvmName("usernameIvValue")
    fun getUsernameIv(): String? = usernameIv

    @JvmName("passwordIvValue")
    fun getPasswordIv(): String? = passwordIv

    /**
     * Reads and writes the BIOMETRICS key, as setBiometrics does, so biometricsFlow sees every
     * change made through either.
     */
    var isBiometrics: Boolean
        get() = biometrics
        @JvmName("isBiometricsValue") set(value) {
            biometrics = value
        }

    @JvmName("setBiometricsValue")
    fun setBiometrics(value: Boolean) {
        biometrics = value
    }

    var isKeepMeLoggedIn: Boolean
        get() = getKeepMeLoggedIn()
        @JvmName("isKeepMeLoggedInValue") set(value) = setKeepMeLoggedIn(value)

    // Auto login is the keep-me-logged-in choice.
    var isAutoLoginEnabled: Boolean
        get() = getKeepMeLoggedIn()
        set(value) = setKeepMeLoggedIn(value)

    /**
     * Defaults to false, unlike isKeepMeLoggedIn, which defaults to true.
     */
    var isRememberMeCheck: Boolean
        get() = prefs.getBoolean(REMEMBER_ME_CHECK, false)
        set(value) = prefs.edit().putBoolean(REMEMBER_ME_CHECK, value).apply()

    var isBalanceVisible: Boolean
        get() = !isHiddenBalance()
        set(value) = setHiddenBalance(!value)

    // The device id that the log-in request and the client identifier carry.
    val clientIdentifier: String?
        get() = getChatDeviceId()

    val loginUrl: String
        get() = getChatDeviceId()

    var authCookie: String?
        get() = prefs.getString(AUTH_COOKIE, null)
        set(value) = prefs.edit().putString(AUTH_COOKIE, value).apply()

    var notificationToken: String?
        @JvmName("notificationTokenValue") get() = getNotificationToken()
        @JvmName("notificationTokenValue") set(value) {
            setNotificationToken(value)
        }

    var apiVersion: String?
        @JvmName("apiVersionValue") get() = getApiVersion()
        @JvmName("apiVersionValue") set(value) = setApiVersion(value)

    var isCrossSellVegasDialog: Boolean
        get() = getCrossSellVegasDialog()
        @JvmName("isCrossSellVegasDialogValue") set(value) {
            setCrossSellVegasDialog(value)
        }

    var isScoreboardLocked: Boolean
        get() = getScoreboardLocked()
        @JvmName("isScoreboardLockedValue") set(value) {
            setScoreboardLocked(value)
        }

    var ymChatId: String
        /**
         * Never null: a missing value reads as "".
         */
        @JvmName("ymChatIdValue") get() = getYmChatId()
        @JvmName("ymChatIdValue") set(value) = setYmChatId(value)

    // Ends the local session: a new session id and no cookie.
    fun invalidate() {
        // Leaves the stored credentials and remember-me tokens untouched. Only the in-memory
        // session id and the stored cookie change.
        regenerateSessionId()
        authCookie = null
    }
}
