/*
 * Tracks which device and user properties changed since they were last recorded.
 * buildUserProperties reads each current value from Build, system settings, TelephonyManager,
 * PackageManager, Locale, TimeZoneUtil or PreferenceStore, and compares it with the copy held in
 * PrefStore. applyUserProperties writes a map of those changes into PrefStore under the same keys.
 * resetUserProperties seeds PrefStore directly from the device. Passing the map from build to
 * apply makes the next build skip those keys until their values change again.
 */
package app.push.inapp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class AnalyticsUserProperties {
  // Collects only the properties whose current value differs from the stored one.
  public static Map<String, String> buildUserProperties(Context context) {
    Map<String, String> eventProperties = new HashMap<String, String>();

    // Each comparison calls equals on the PrefStore value, so every PrefStore getter used here
    // must return a non-null string.
    String prevToken = PrefStore.getToken(context);
    String token = PreferenceStore.getToken(context);
    if (!prevToken.equals(token)) {
      eventProperties.put("token", token);
    }

    String prevAndroidName = PrefStore.getAndroidName(context);
    String androidName = Build.BRAND;
    if (!prevAndroidName.equals(androidName)) {
      eventProperties.put("name", androidName);
    }

    String prevAndroidId = PrefStore.getAndroidId(context);
    String androidId = Settings.Secure.getString(
        context.getApplicationContext()
            .getContentResolver(),
        Settings.Secure.ANDROID_ID);
    if (!prevAndroidId.equals(androidId)) {
      eventProperties.put("device_id", androidId);
    }

    String prevDeviceOs = PrefStore.getDeviceOs(context);
    String deviceOs = Build.VERSION.RELEASE;
    if (!prevDeviceOs.equals(deviceOs)) {
      eventProperties.put("device_os", deviceOs);
    }

    String prevGeocode = PrefStore.getGeocode(context);
    String geocode = PreferenceStore.getGeocode(context);
    // An empty stored geocode falls back to CountryCodeProvider, so in that case the provider's
    // code is what gets compared and sent.
    if (geocode.isEmpty()) {
      geocode = CountryCodeProvider.getCountryCode(context);
    }
    if (!prevGeocode.equals(geocode)) {
      eventProperties.put("country", geocode);
    }

    TelephonyManager manager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String prevCarrierName = PrefStore.getCarrierName(context);
    String carrierName = manager.getSimOperatorName();
    String networkName = manager.getNetworkOperatorName();
    // The SIM operator name wins whenever it is non-empty. The network operator name is used only
    // as a fallback and only if non-empty. For example, SIM "" with network "X" and stored "Y"
    // puts carrier_name "X", while SIM "" with network "" puts nothing.
    if (carrierName == null || carrierName.equals("")) {
      if (networkName != null && !networkName.equals("") && !prevCarrierName.equals(networkName)) {
        eventProperties.put("carrier_name", networkName);
      }
    } else if (!prevCarrierName.equals(carrierName)) {
      eventProperties.put("carrier_name", carrierName);
    }

    String prevTimezone = PrefStore.getTimeZone(context);
    String timezone = TimeZoneUtil.getTimeZoneId();
    if (!prevTimezone.equals(timezone)) {
      eventProperties.put("timezone", timezone);
    }

    String prevVersionName = PrefStore.getVersionName(context);
    String versionName = null;

    PackageManager packageManager = context.getPackageManager();
    if (packageManager != null) {
      // The value stays null without a PackageManager and stays "none" if the lookup throws.
      // Otherwise it becomes name and code joined by a space, so versionName "2.1" with
      // versionCode 45 gives "2.1 45".
      versionName = "none";
      try {
        PackageInfo pInfo =
            packageManager.getPackageInfo(context.getPackageName(), 0);
        versionName = pInfo.versionName + " " + pInfo.versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        // do nothing
      }
    }

    if (!prevVersionName.equals(versionName)) {
      eventProperties.put("bundle_version", versionName);
    }

    String prevLibraryName = PrefStore.getLibraryName(context);
    // resetUserProperties stores the same literal, so the two must change together. If they
    // differ, every device reports lib_version again after a reset.
    String libraryName = "a-03112021";
    if (!prevLibraryName.equals(libraryName)) {
      eventProperties.put("lib_version", libraryName);
    }

    String prevLanguage = PrefStore.getLanguage(context);
    String language = Locale.getDefault().getLanguage();
    if (!prevLanguage.equals(language)) {
      eventProperties.put("language", language);
    }

    String prevUserAgent = PrefStore.getUserAgent(context);
    String userAgent = PreferenceStore.getUserAgent(context);
    if (!prevUserAgent.equals(userAgent)) {
      eventProperties.put("user_agent", userAgent);
    }

    // The adid and referrer are compared only while ad tracking is enabled. When it is disabled
    // they are never reported, whatever their values.
    if (PreferenceStore.isAdTrackingEnabled(context)) {
      String prevAdid = PrefStore.getAdid(context);
      String adid = PreferenceStore.getAdid(context);
      if (!prevAdid.equals(adid)) {
        eventProperties.put("device_adid", adid);
      }

      String prevReferrer = PrefStore.getReferrer(context);
      String referrer = PreferenceStore.getReferrer(context);
      if (!prevReferrer.equals(referrer)) {
        eventProperties.put("referrer", referrer);
      }
    }

    String prevSubscription = PrefStore.getSubscriptionStatus(context);
    String subscription = PreferenceStore.getSubscriptionStatus(context);
    if (!prevSubscription.equals(subscription)) {
      eventProperties.put("subscription", subscription);
    }

    String prevExternalId = PrefStore.getExternalId(context);
    String externalId = PreferenceStore.getExternalId(context);
    if (!prevExternalId.equals(externalId)) {
      eventProperties.put("external_id", externalId);
    }

    String prevInternalId = PrefStore.getUserId(context);
    String internalId = PreferenceStore.getUserId(context);
    if (!prevInternalId.equals(internalId)) {
      eventProperties.put("user_id", internalId);
    }

    String prevXpDeviceId = PrefStore.getDeviceId(context);
    String xpDeviceId = PreferenceStore.getDeviceId(context);
    // Unlike the keys above, this key and the two below are added only when the new value is
    // non-empty, so clearing one is never reported.
    if (!prevXpDeviceId.equals(xpDeviceId) && xpDeviceId != null && !xpDeviceId.equals("")) {
      eventProperties.put("xp_device_id", xpDeviceId);
    }

    String prevSenderId = PrefStore.getSenderId(context);
    String senderId = PreferenceStore.getSenderId(context);
    if (!prevSenderId.equals(senderId) && senderId != null && !senderId.equals("")) {
      eventProperties.put("push_sender_id", senderId);
    }

    // The push keys are compared against the value kept in PrefStore's RSA public key slot, and
    // applyUserProperties writes push_keys back into that same slot.
    String prevPushKeys = PrefStore.getRsaPublicKey(context);
    String pushKeys = PreferenceStore.getPushKeys(context);
    if (!prevPushKeys.equals(pushKeys) && pushKeys != null && !pushKeys.equals("")) {
      eventProperties.put("push_keys", pushKeys);
    }

    return eventProperties;
  }

  /**
   * Keys not listed in the switch are ignored. The adid and referrer are written only if ad
   * tracking is still enabled at apply time, so a map built earlier may leave them unsaved.
   */
  public static void applyUserProperties(Context context, Map<String, String> userProperties) {
    Set<String> keys = userProperties.keySet();
    for (String key : keys) {
      switch (key) {
        case "token":
          PrefStore.setToken(context, userProperties.get(key));
          break;
        case "name":
          PrefStore.setAndroidName(context, userProperties.get(key));
          break;
        case "device_id":
          PrefStore.setAndroidId(context, userProperties.get(key));
          break;
        case "device_os":
          PrefStore.setDeviceOs(context, userProperties.get(key));
          break;
        case "country":
          PrefStore.setGeocode(context, userProperties.get(key));
          break;
        case "carrier_name":
          PrefStore.setCarrierName(context, userProperties.get(key));
          break;
        case "timezone":
          PrefStore.setTimeZone(context, userProperties.get(key));
          break;
        case "bundle_version":
          PrefStore.setVersionName(context, userProperties.get(key));
          break;
        case "lib_version":
          PrefStore.setLibraryName(context, userProperties.get(key));
          break;
        case "language":
          PrefStore.setLanguage(context, userProperties.get(key));
          break;
        case "user_agent":
          PrefStore.setUserAgent(context, userProperties.get(key));
          break;
        case "device_adid":
          if (PreferenceStore.isAdTrackingEnabled(context)) {
            PrefStore.setAdid(context, userProperties.get(key));
          }
          break;
        case "referrer":
          if (PreferenceStore.isAdTrackingEnabled(context)) {
            PrefStore.setReferrer(context, userProperties.get(key));
          }
          break;
        case "subscription":
          PrefStore.setSubscriptionStatus(context, userProperties.get(key));
          break;
        case "external_id":
          PrefStore.setExternalId(context, userProperties.get(key));
          break;
        case "user_id":
          PrefStore.setUserId(context, userProperties.get(key));
          break;
        case "xp_device_id":
          PrefStore.setDeviceId(context, userProperties.get(key));
          break;
        case "push_sender_id":
          PrefStore.setSenderId(context, userProperties.get(key));
          break;
        case "push_keys":
          PrefStore.setRsaPublicKey(context, userProperties.get(key));
          break;
      }
    }
  }

  /**
   * Overwrites only the device facts and four user fields. The token, geocode, subscription, user
   * id, device id, sender id and push keys keep their stored values.
   */
  public static void resetUserProperties(Context context) {
    PrefStore.setDeviceOs(context, Build.VERSION.RELEASE);

    PrefStore.setAndroidId(context, Settings.Secure.getString(
        context.getApplicationContext()
            .getContentResolver(),
        Settings.Secure.ANDROID_ID));

    PrefStore.setAndroidName(context, Build.BRAND);

    TelephonyManager manager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    // Only the SIM operator name is stored, with no network-name fallback. When the SIM name is
    // empty and a network name exists, the next build reports carrier_name.
    PrefStore.setCarrierName(context, manager.getSimOperatorName());

    PrefStore.setTimeZone(context, TimeZoneUtil.getTimeZoneId());

    String versionName = null;

    PackageManager packageManager = context.getPackageManager();
    if (packageManager != null) {
      versionName = "none";
      try {
        PackageInfo pInfo =
            packageManager.getPackageInfo(context.getPackageName(), 0);
        versionName = pInfo.versionName + " " + pInfo.versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        // do nothing
      }
    }

    PrefStore.setVersionName(context, versionName);
    PrefStore.setLibraryName(context, "a-03112021");
    PrefStore.setLanguage(context, Locale.getDefault().getLanguage());
    // These four are emptied, so the next build reports each whose current value is non-empty. The
    // adid and referrer are reported only while ad tracking is enabled.
    PrefStore.setAdid(context, "");
    PrefStore.setReferrer(context, "");
    PrefStore.setUserAgent(context, "");
    PrefStore.setExternalId(context, "");
  }
}
