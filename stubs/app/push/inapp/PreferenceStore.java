// Stand-in for the XtremePush SDK's preference store (its internal settings class; the SDK is not served by any
// registry reachable here, and the tree's copy of the SDK lacks this class). Only the members the copy calls. Every value
// lives in one private preferences file, "xp_pref", under the name of the setting (setX and getX/isX share a key); a
// setting never stored reads as false, 0, "" or an empty set. getDeviceId and getInstallationId read the server id
// that registration stores, getRegisteredToken/getRegisteredDeviceKey the token and API key, getInboxBadgeCount the
// stored badge. The pending push intent is kept in memory only.
package app.push.inapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class PreferenceStore {
    public static final String PREFS_NAME = "xp_pref";

    private static Intent pendingPushIntent;

    private PreferenceStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static Intent getPendingPushIntent() {
        return pendingPushIntent;
    }

    public static void setPendingPushIntent(Intent intent) {
        pendingPushIntent = intent;
    }

    public static boolean isInAppEnabled(Context context) {
        return prefs(context).getBoolean("InApp", false);
    }

    public static boolean isInAppDisplayEnabled(Context context) {
        return prefs(context).getBoolean("InAppDisplay", false);
    }

    public static boolean isGeofencingEnabled(Context context) {
        return prefs(context).getBoolean("Geofencing", false);
    }

    public static String getInstallationId(Context context) {
        return prefs(context).getString("ServerId", "");
    }

    public static boolean isBeaconsEnabled(Context context) {
        return prefs(context).getBoolean("Beacons", false);
    }

    public static void setInForeground(boolean value, Context context) {
        prefs(context).edit().putBoolean("InForeground", value).apply();
    }

    public static boolean hasCustomChannels(Context context) {
        return prefs(context).getBoolean("CustomChannels", false);
    }

    public static boolean isDefaultChannelEnabled(Context context) {
        return prefs(context).getBoolean("DefaultChannel", false);
    }

    /** Stores the time of the call. */
    public static void refreshTimestamp(Context context) {
        prefs(context).edit().putLong("Timestamp", System.currentTimeMillis()).apply();
    }

    public static String getRegisteredToken(Context context) {
        return prefs(context).getString("Token", "");
    }

    public static String getRegisteredDeviceKey(Context context) {
        return prefs(context).getString("ApiKey", "");
    }

    public static void setTrackingFlag(String value, Context context) {
        prefs(context).edit().putString("TrackingFlag", value).apply();
    }

    public static String getTrackingFlag(Context context) {
        return prefs(context).getString("TrackingFlag", "");
    }

    public static String getUserIdentifier(Context context) {
        return prefs(context).getString("UserIdentifier", "");
    }

    public static void setUserIdentifier(Context context, String value) {
        prefs(context).edit().putString("UserIdentifier", value).apply();
    }

    public static void setInitialUserIdentifier(Context context, String value) {
        prefs(context).edit().putString("InitialUserIdentifier", value).apply();
    }

    public static String getDeviceId(Context context) {
        return prefs(context).getString("ServerId", "");
    }

    public static boolean isInboxEnabled(Context context) {
        return prefs(context).getBoolean("InboxEnabled", false);
    }

    public static boolean isInboxBadgeEnabled(Context context) {
        return prefs(context).getBoolean("InboxBadgeEnabled", false);
    }

    public static boolean isInboxAutoDownloadEnabled(Context context) {
        return prefs(context).getBoolean("InboxAutoDownload", false);
    }

    public static boolean isBadgeResumeEnabled(Context context) {
        return prefs(context).getBoolean("BadgeResume", false);
    }

    public static boolean isLocationDialogEnabled(Context context) {
        return prefs(context).getBoolean("LocationDialog", false);
    }

    public static void setInbox(String value, Context context) {
        prefs(context).edit().putString("Inbox", value).apply();
    }

    public static String getLastPushId(Context context) {
        return prefs(context).getString("LastPushId", "");
    }

    public static String getLastNotificationPushId(Context context) {
        return prefs(context).getString("LastNotificationPushId", "");
    }

    public static void setLastNotificationPushId(Context context, String value) {
        prefs(context).edit().putString("LastNotificationPushId", value).apply();
    }

    public static void setLastPushId(Context context, String value) {
        prefs(context).edit().putString("LastPushId", value).apply();
    }

    public static boolean isSessionOnStartEnabled(Context context) {
        return prefs(context).getBoolean("SessionOnStart", false);
    }

    public static boolean isSessionOnForegroundEnabled(Context context) {
        return prefs(context).getBoolean("SessionOnForeground", false);
    }

    public static boolean isAutoRegisterEnabled(Context context) {
        return prefs(context).getBoolean("AutoRegister", false);
    }

    public static String getInboxIconName(Context context) {
        return prefs(context).getString("InboxIconName", "");
    }

    public static int getInboxBadgeCount(Context context) {
        try {
            return Integer.parseInt(prefs(context).getString("InboxBadge", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isBadgeVisible(Context context) {
        return prefs(context).getBoolean("BadgeVisible", false);
    }

    public static int getBadgeBackgroundColor(Context context) {
        return prefs(context).getInt("BadgeBackgroundColor", 0);
    }

    public static int getBadgeTextColor(Context context) {
        return prefs(context).getInt("BadgeTextColor", 0);
    }

    public static boolean isAdIdCollectionEnabled(Context context) {
        return prefs(context).getBoolean("AdIdCollection", false);
    }

    public static void setAdvertisingId(String value, Context context) {
        prefs(context).edit().putString("AdvertisingId", value).apply();
    }

    public static void setUserAgent(String value, Context context) {
        prefs(context).edit().putString("UserAgent", value).apply();
    }

    public static boolean isConfigStored(Context context) {
        return prefs(context).contains("AppKey");
    }

    public static boolean isForegroundHitStrategyVisibility(Context context) {
        return prefs(context).getBoolean("ForegroundHitStrategyVisibility", false);
    }

    public static boolean isBackgroundHitStrategyVisibility(Context context) {
        return prefs(context).getBoolean("BackgroundHitStrategyVisibility", false);
    }

    public static Set<String> getPinnedCertificates(Context context) {
        return new HashSet<>(prefs(context).getStringSet("PinnedCertificates", new HashSet<>()));
    }

    public static int getFlushInterval(Context context) {
        return prefs(context).getInt("FlushInterval", 0);
    }

    public static int getRequestTimeout(Context context) {
        return prefs(context).getInt("RequestTimeout", 0);
    }

    public static int getRetryDelay(Context context) {
        return prefs(context).getInt("RetryDelay", 0);
    }

    public static String getSenderId(Context context) {
        return prefs(context).getString("SenderId", "");
    }

    public static void setSenderId(String value, Context context) {
        prefs(context).edit().putString("SenderId", value).apply();
    }

    public static void setGeofencingEnabled(Context context, boolean value) {
        prefs(context).edit().putBoolean("Geofencing", value).apply();
    }

    public static void setBeaconsEnabled(Context context, boolean value) {
        prefs(context).edit().putBoolean("Beacons", value).apply();
    }

    public static void setChannelsEnabled(boolean value, Context context) {
        prefs(context).edit().putBoolean("Channels", value).apply();
    }

    public static void setCampaignSource(String value, Context context) {
        prefs(context).edit().putString("CampaignSource", value).apply();
    }

    public static void setCampaignMedium(String value, Context context) {
        prefs(context).edit().putString("CampaignMedium", value).apply();
    }

    public static void setForegroundService(boolean value, Context context) {
        prefs(context).edit().putBoolean("ForegroundService", value).apply();
    }

    public static void setTrackingId(String value, Context context) {
        prefs(context).edit().putString("TrackingId", value).apply();
    }

    public static void setAutoTrack(boolean value, Context context) {
        prefs(context).edit().putBoolean("AutoTrack", value).apply();
    }

    public static void setDebugTracking(boolean value, Context context) {
        prefs(context).edit().putBoolean("DebugTracking", value).apply();
    }

    public static void setUserPlatform(String value, Context context) {
        prefs(context).edit().putString("UserPlatform", value).apply();
    }

    public static void setMinRssi(int value, Context context) {
        prefs(context).edit().putInt("MinRssi", value).apply();
    }

    public static void setMaxRssi(int value, Context context) {
        prefs(context).edit().putInt("MaxRssi", value).apply();
    }

    public static void setDeepLinkEnabled(boolean value, Context context) {
        prefs(context).edit().putBoolean("DeepLink", value).apply();
    }

    public static void setLaunchActivityName(String value, Context context) {
        prefs(context).edit().putString("LaunchActivityName", value).apply();
    }

    public static void setUserId(String value, Context context) {
        prefs(context).edit().putString("UserId", value).apply();
    }

    public static void setUserEmail(String value, Context context) {
        prefs(context).edit().putString("UserEmail", value).apply();
    }

    public static void setPermissionPromptEnabled(boolean value, Context context) {
        prefs(context).edit().putBoolean("PermissionPrompt", value).apply();
    }

    public static void setPinnedCertificates(Set<String> value, Context context) {
        prefs(context).edit().putStringSet("PinnedCertificates", value).apply();
    }

    public static void setConfiguredSenderId(String value, Context context) {
        prefs(context).edit().putString("ConfiguredSenderId", value).apply();
    }

    public static void setDataRetention(boolean value, Context context) {
        prefs(context).edit().putBoolean("DataRetention", value).apply();
    }

    public static void setDataRetentionSynced(boolean value, Context context) {
        prefs(context).edit().putBoolean("DataRetentionSynced", value).apply();
    }

    public static void setAutoRegister(boolean value, Context context) {
        prefs(context).edit().putBoolean("AutoRegister", value).apply();
    }

    public static void setClientVersion(String value, Context context) {
        prefs(context).edit().putString("ClientVersion", value).apply();
    }

    public static void setSecretPresent(boolean value, Context context) {
        prefs(context).edit().putBoolean("SecretPresent", value).apply();
    }

    public static void setAnalyticsEnabled(boolean value, Context context) {
        prefs(context).edit().putBoolean("Analytics", value).apply();
    }

    public static void setFcmEnabled(Context context, boolean value) {
        prefs(context).edit().putBoolean("Fcm", value).apply();
    }

    public static void setDebugDelivery(Context context, boolean value) {
        prefs(context).edit().putBoolean("DebugDelivery", value).apply();
    }

    public static void setHitsEnabled(Context context, boolean value) {
        prefs(context).edit().putBoolean("Hits", value).apply();
    }

    public static void setAppSecret(String value, Context context) {
        prefs(context).edit().putString("AppSecret", value).apply();
    }

    public static void setSessionTimeout(int value, Context context) {
        prefs(context).edit().putInt("SessionTimeout", value).apply();
    }

    public static void setSyncInterval(long value, Context context) {
        prefs(context).edit().putLong("SyncInterval", value).apply();
    }

    public static void setMaxQueueSize(int value, Context context) {
        prefs(context).edit().putInt("MaxQueueSize", value).apply();
    }

    public static void setBeaconNearRange(float value, Context context) {
        prefs(context).edit().putFloat("BeaconNearRange", value).apply();
    }

    public static void setBeaconFarRange(float value, Context context) {
        prefs(context).edit().putFloat("BeaconFarRange", value).apply();
    }

    public static void setRegionRadiusA(float value, Context context) {
        prefs(context).edit().putFloat("RegionRadiusA", value).apply();
    }

    public static void setRegionRadiusC(float value, Context context) {
        prefs(context).edit().putFloat("RegionRadiusC", value).apply();
    }

    public static void setRegionRadiusB(float value, Context context) {
        prefs(context).edit().putFloat("RegionRadiusB", value).apply();
    }

    public static void setRegionRadiusD(float value, Context context) {
        prefs(context).edit().putFloat("RegionRadiusD", value).apply();
    }

    public static void setLocationAccuracy(float value, Context context) {
        prefs(context).edit().putFloat("LocationAccuracy", value).apply();
    }

    public static void setVerboseLogging(boolean value, Context context) {
        prefs(context).edit().putBoolean("VerboseLogging", value).apply();
    }

    public static void setForegroundHitStrategyVisibility(boolean value, Context context) {
        prefs(context).edit().putBoolean("ForegroundHitStrategyVisibility", value).apply();
    }

    public static void setBackgroundHitStrategyVisibility(boolean value, Context context) {
        prefs(context).edit().putBoolean("BackgroundHitStrategyVisibility", value).apply();
    }

    public static void setFlushInterval(int value, Context context) {
        prefs(context).edit().putInt("FlushInterval", value).apply();
    }

    public static void setRequestTimeout(int value, Context context) {
        prefs(context).edit().putInt("RequestTimeout", value).apply();
    }

    public static void setRetryDelay(int value, Context context) {
        prefs(context).edit().putInt("RetryDelay", value).apply();
    }

    public static void setServerUrl(String value, Context context) {
        prefs(context).edit().putString("ServerUrl", value).apply();
    }

    public static void setAppKey(String value, Context context) {
        prefs(context).edit().putString("AppKey", value).apply();
    }

    public static void setBackgroundSync(boolean value, Context context) {
        prefs(context).edit().putBoolean("BackgroundSync", value).apply();
    }

    public static void setProximityEnabled(boolean value, Context context) {
        prefs(context).edit().putBoolean("Proximity", value).apply();
    }

    public static void setDebugLogsEnabled(boolean value, Context context) {
        prefs(context).edit().putBoolean("DebugLogs", value).apply();
    }

    public static void setAdIdCollection(boolean value, Context context) {
        prefs(context).edit().putBoolean("AdIdCollection", value).apply();
    }

    public static void setUserAgentCollection(boolean value, Context context) {
        prefs(context).edit().putBoolean("UserAgentCollection", value).apply();
    }

    public static void setOptOut(boolean value, Context context) {
        prefs(context).edit().putBoolean("OptOut", value).apply();
    }

    public static void setInAppEnabled(boolean value, Context context) {
        prefs(context).edit().putBoolean("InApp", value).apply();
    }

    public static void setTokenRefresh(boolean value, Context context) {
        prefs(context).edit().putBoolean("TokenRefresh", value).apply();
    }

    public static void setServerId(Context context, String value) {
        prefs(context).edit().putString("ServerId", value).apply();
    }

    public static String getToken(Context context) {
        return prefs(context).getString("Token", "");
    }

    public static void setToken(String value, Context context) {
        prefs(context).edit().putString("Token", value).apply();
    }

    public static void setApiKey(Context context, String value) {
        prefs(context).edit().putString("ApiKey", value).apply();
    }

    public static String getInboxBadge(Context context) {
        return prefs(context).getString("InboxBadge", "");
    }

    public static void setInboxBadge(String value, Context context) {
        prefs(context).edit().putString("InboxBadge", value).apply();
    }

    public static void savePrivateKey(String value, Context context) {
        prefs(context).edit().putString("PrivateKey", value).apply();
    }

    public static void savePublicKey(String value, Context context) {
        prefs(context).edit().putString("PublicKey", value).apply();
    }

    public static String getGeocode(Context context) {
        return prefs(context).getString("Geocode", "");
    }

    public static String getUserAgent(Context context) {
        return prefs(context).getString("UserAgent", "");
    }

    public static boolean isAdTrackingEnabled(Context context) {
        return prefs(context).getBoolean("AdTracking", false);
    }

    public static String getAdid(Context context) {
        return prefs(context).getString("Adid", "");
    }

    public static String getReferrer(Context context) {
        return prefs(context).getString("Referrer", "");
    }

    public static String getSubscriptionStatus(Context context) {
        return prefs(context).getString("SubscriptionStatus", "");
    }

    public static String getExternalId(Context context) {
        return prefs(context).getString("ExternalId", "");
    }

    public static String getUserId(Context context) {
        return prefs(context).getString("UserId", "");
    }

    public static String getPushKeys(Context context) {
        return prefs(context).getString("PushKeys", "");
    }

}
