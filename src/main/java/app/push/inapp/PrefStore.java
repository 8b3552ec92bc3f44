/*
 * Stores device and registration values as strings in one private SharedPreferences file, with a
 * static getter and setter for each key. Each method opens the file by name, so the methods share
 * no state apart from the file itself. Getters return "" for a key that was never written, and
 * setters queue the write with apply. setDeviceId also forwards the new id as a custom event to
 * PushConnector when an instance exists.
 */
package app.push.inapp;

import android.content.Context;
import android.content.SharedPreferences;

import galroren.core.PushConnector;

/**
 * All members are static, so the class is used without creating an instance.
 */
public class PrefStore  {


    /**
     * Name of the single preferences file that holds every key below. Renaming it would leave
     * values written under the old name unreachable.
     */
    public static final  String SHARED_PREF_REF_NAME    = "gcmlib_pref";

    /**
     * Key names are public so other code can read or observe the same entries directly.
     */
    public static final  String SHARED_SAVED_TOKEN = "SHARED_SAVED_TOKEN";
    public static final  String SHARED_SAVED_SUBSCRIPTION_STATUS = "SHARED_SAVED_SUBSCRIPTION_STATUS";

    public static final  String SHARED_SAVED_RSA_PUBLIC_KEY = "SHARED_SAVED_RSA_PUBLIC_KEY";
    public static final  String SHARED_SAVED_SENDER_ID       = "SHARED_SAVED_SENDER_ID";
    public static final  String SHARED_SAVED_ADID            = "SHARED_SAVED_ADID";
    public static final  String SHARED_SAVED_ANDROID_ID      = "SHARED_SAVED_ANDROID_ID";
    public static final  String SHARED_SAVED_ANDROID_NAME    = "SHARED_SAVED_ANDROID_NAME";
    public static final  String SHARED_SAVED_CARRIER_NAME    = "SHARED_SAVED_CARRIER_NAME";
    public static final  String SHARED_SAVED_DEVICE_OS       = "SHARED_SAVED_DEVICE_OS";
    public static final  String SHARED_SAVED_GEOCODE         = "SHARED_SAVED_GEOCODE";
    public static final  String SHARED_SAVED_LANGUAGE        = "SHARED_SAVED_LANGUAGE";
    public static final  String SHARED_SAVED_LIBRARY_NAME    = "SHARED_SAVED_LIBRARY_NAME";
    public static final  String SHARED_SAVED_REFERRER        = "SHARED_SAVED_REFERRER";
    public static final  String SHARED_SAVED_TIME_ZONE       = "SHARED_SAVED_TIME_ZONE";
    public static final  String SHARED_SAVED_USERAGENT       = "SHARED_SAVED_USERAGENT";
    public static final  String SHARED_SAVED_VERSION_NAME    = "SHARED_SAVED_VERSION_NAME";
    public static final  String SHARED_SAVED_DEVICE_ID       = "SHARED_SAVED_DEVICE_ID";
    public static final  String SHARED_SAVED_USER_ID         = "SHARED_SAVED_USER_ID";
    public static final  String SHARED_SAVED_EXTERNAL_ID     = "SHARED_SAVED_EXTERNAL_ID";

    /**
     * getString returns "" when the key is absent. It throws ClassCastException if a non-string
     * value was stored under the key.
     */
    public static String getAdid(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_ADID, "");
    }
    /**
     * Android returns the same SharedPreferences instance for a given name within a process, so
     * each call re-fetches a shared object rather than reopening the file.
     */
    public static String getAndroidId(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_ANDROID_ID, "");
    }
    public static String getAndroidName(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_ANDROID_NAME, "");
    }
    public static String getCarrierName(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_CARRIER_NAME, "");
    }
    public static String getDeviceOs(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_DEVICE_OS, "");
    }
    /**
     * An empty result means nothing was stored, or the key was removed by a setter that was passed
     * null.
     */
    public static String getExternalId(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_EXTERNAL_ID, "");
    }
    public static String getGeocode(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_GEOCODE, "");
    }
    public static String getLanguage(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_LANGUAGE, "");
    }
    public static String getLibraryName(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_LIBRARY_NAME, "");
    }
    public static String getReferrer(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_REFERRER, "");
    }
    /**
     * The status is kept as a string, so callers must parse it themselves; an unset status comes
     * back as "".
     */
    public static String getSubscriptionStatus(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_SUBSCRIPTION_STATUS, "");
    }

    public static String getTimeZone(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_TIME_ZONE, "");
    }
    /**
     * Example: before setToken is ever called, this returns "". After setToken(ctx, "x") it
     * returns "x" at once, even before the disk write finishes.
     */
    public static String getToken(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_TOKEN, "");
    }
    public static String getUserAgent(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_USERAGENT, "");
    }
    public static String getUserId(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_USER_ID, "");
    }
    public static String getVersionName(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_VERSION_NAME, "");
    }

    public static String getDeviceId(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_DEVICE_ID, "");
    }

    /**
     * The key is kept as a plain string under the same private file as the other values.
     */
    public static String getRsaPublicKey(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_RSA_PUBLIC_KEY, "");
    }

    public static String getSenderId(Context ctx) {
        SharedPreferences prefs =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        return  prefs.getString(SHARED_SAVED_SENDER_ID, "");
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background without
     * reporting failure. Passing null removes the key, so the getter then returns "".
     */
    public static void setAdid(Context ctx, String value) {
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_ADID, value);
        edit.apply();
    }

    /**
     * Follows the same pattern as setAdid: a new editor and a single apply for each call.
     */
    public static void setAndroidId(Context ctx, String value) {
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_ANDROID_ID, value);
        edit.apply();
    }

    public static void setAndroidName(Context ctx, String value) {
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_ANDROID_NAME, value);
        edit.apply();
    }

    public static void setCarrierName(Context ctx, String value) {
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_CARRIER_NAME, value);
        edit.apply();
    }

    /**
     * Along with storing the id, this reports it as the custom event "GalroRenDeviceID" whenever a
     * PushConnector instance exists.
     */
    public static void setDeviceId(Context ctx, String value) {
        // The editor is created before the event is sent, but the value is not applied until the
        // last line.
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_DEVICE_ID, value);
        // A static field is read, so the event is sent only if the connector already exists;
        // otherwise the id is just stored.
        PushConnector instance = PushConnector.instance;
        if(instance != null){
            // The event runs before apply, so getDeviceId called synchronously inside
            // onCustomEvent still returns the previous id.
            instance.onCustomEvent("GalroRenDeviceID",value);
        }
        // Only at this point does the new id become visible to getDeviceId.
        edit.apply();
    }

    public static void setDeviceOs(Context ctx, String value) {
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_DEVICE_OS, value);
        edit.apply();
    }

    public static void setExternalId(Context ctx, String value) {
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_EXTERNAL_ID, value);
        edit.apply();
    }

    public static void setGeocode(Context ctx, String value) {
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_GEOCODE, value);
        edit.apply();
    }

    public static void setLanguage(Context ctx, String value) {
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_LANGUAGE, value);
        edit.apply();
    }

    public static void setLibraryName(Context ctx, String value) {
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_LIBRARY_NAME, value);
        edit.apply();
    }

    /**
     * Overwrites any earlier key value; a null value removes the entry.
     */
    public static void setRsaPublicKey(Context ctx, String value) {
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_RSA_PUBLIC_KEY, value);
        edit.apply();
    }

    public static void setReferrer(Context ctx, String value) {
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_REFERRER, value);
        edit.apply();
    }

    public static void setSenderId(Context ctx, String value) {
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_SENDER_ID, value);
        edit.apply();
    }

    public static void setSubscriptionStatus(Context ctx, String value) {
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_SUBSCRIPTION_STATUS, value);
        edit.apply();
    }

    public static void setTimeZone(Context ctx, String value) {
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_TIME_ZONE, value);
        edit.apply();
    }

    /**
     * A later getToken in the same process sees the new value at once, because apply updates
     * memory before the disk write.
     */
    public static void setToken(Context ctx, String value) {
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_TOKEN, value);
        edit.apply();
    }

    public static void setUserAgent(Context ctx, String value) {
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_USERAGENT, value);
        edit.apply();
    }

    public static void setUserId(Context ctx, String value) {
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_USER_ID, value);
        edit.apply();
    }

    /**
     * Each setter opens its own editor, so storing several values at once costs one background
     * write per setter.
     */
    public static void setVersionName(Context ctx, String value) {
        SharedPreferences pref =  ctx.getSharedPreferences(SHARED_PREF_REF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(SHARED_SAVED_VERSION_NAME, value);
        edit.apply();
    }
}
