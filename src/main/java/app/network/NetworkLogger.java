/*
 * Logs network traffic under paired tags. logRequest takes the next number from a shared static
 * counter and writes a method-call line under "Request-N". The caller then passes that number to
 * logResponse or logException, so the matching line lands under "Response-N". Every line goes both
 * to Android's logcat and to FileLogger. cookieHeader and toJsonWithKey build strings for callers;
 * the first resolves its beans through Koin.
 */
package app.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.network2.WebViewCookieJar;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import app.logging.FileLogger;

import java.io.IOException;
import java.util.Map;

import org.koin.core.Koin;
import org.koin.core.error.NoBeanDefFoundException;

import retrofit2.Response;
import retrofit2.Retrofit;

public final class NetworkLogger implements KoinComponent {
    /**
     * Shared instance through which callers reach the synchronized counter methods, so they all
     * use one lock.
     */
    public static final NetworkLogger instance = new NetworkLogger();
    /**
     * Next id to hand out. It starts at 0, so the first request gets 0. Within this class it
     * changes only inside the two synchronized methods.
     */
    public static int requestCounter = 0;
    public static final Gson gson = new GsonBuilder().create();
    public static final int logLevel = 8;

    /**
     * Returns the current counter and advances it, e.g. 0 and then 1. It takes the same step as
     * the start of logRequest, so on one instance ids from either method never repeat.
     */
    public final synchronized int nextRequestId() {
        int requestId = requestCounter;
        requestCounter = requestId + 1;
        return requestId;
    }

    /**
     * Builds "{Cookie: <value> }" from the cookie jar's entry for Retrofit's base URL, with both
     * objects taken from Koin's root scope. If either bean is not defined, it returns the empty
     * string instead of failing.
     */
    public final String cookieHeader() {
        try {
            // the Koin lookup throws this without declaring it; this lets the catch below compile
            if (false) {
                throw (NoBeanDefFoundException) null;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("{Cookie: ");
            WebViewCookieJar webViewCookieJar = (WebViewCookieJar) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(WebViewCookieJar.class), null, null);
            Retrofit retrofit = (Retrofit) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
            sb.append(webViewCookieJar.getCookieForUrl(retrofit.baseUrl().toString()));
            sb.append(" }");
            return sb.toString();
        } catch (NoBeanDefFoundException unused) {
            return "";
        }
    }

    /**
     * Logs at error level under the same Response-N tag that logResponse uses, so a failed call
     * still pairs with its Request-N line.
     */
    public final void logException(int requestId, Throwable error) {
        String tag = "Response-" + requestId;
        Log.e(tag, "exception", error);
        FileLogger.Companion.logError(tag, "exception", error);
    }

    /**
     * Formats "method(a,b,c)" from each argument's string form, logs it at debug level under
     * Request-N and returns N. A null argument prints as "null", and with no arguments the text is
     * "method()".
     */
    public final synchronized int logRequest(String method, Object... args) {
        int requestId = requestCounter;
        requestCounter = requestId + 1;
        StringBuilder sb = new StringBuilder();
        sb.append(method + "(");
        for (Object arg : args) {
            // Before the first argument the buffer holds exactly "method(", so a comma goes in
            // only once something follows it. An argument whose text is empty leaves the length
            // unchanged, so the next one gets no comma.
            if (sb.toString().length() > method.length() + 1) {
                sb.append(",");
            }
            sb.append(arg);
        }
        sb.append(")");
        String message = sb.toString();
        String tag = "Request-" + requestId;
        Log.d(tag, message);
        FileLogger.Companion.logDebug(tag, message);
        return requestId;
    }

    /**
     * Starts with the HTTP status code. On success it appends the body serialized by Gson;
     * otherwise it appends the status message and the error body's string form, e.g. "404: Not
     * Found - <errorBody>".
     */
    public final <T> void logResponse(int requestId, Response<T> response) {
        StringBuilder sb = new StringBuilder();
        sb.append(response.code() + ": ");
        try {
            // nothing here declares this; this lets the catch below compile
            if (false) {
                throw (IOException) null;
            }
            if (response.isSuccessful()) {
                sb.append(gson.toJson(response.body()));
            } else {
                sb.append(response.message() + " - " + response.errorBody());
            }
        } catch (IOException unused) {
        }
        String message = sb.toString();
        String tag = "Response-" + requestId;
        Log.d(tag, message);
        FileLogger.Companion.logDebug(tag, message);
    }

    /**
     * Returns the map as JSON, prefixed by "key:" when the key is non-empty, e.g. key "x" with
     * {a=1} gives x:{"a":1}. A null or empty key gives the bare JSON, and any exception yields the
     * empty string.
     */
    public final String toJsonWithKey(String key, Map<String, ? extends Object> map) {
        try {
            return key == null || key.length() == 0 ? gson.toJson(map) : key + ':' + gson.toJson(map);
        } catch (Exception unused) {
            return "";
        }
    }

    @Override
    public Koin getKoin() {
        // Koin's default lookup, which cookieHeader uses to reach the root scope.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
