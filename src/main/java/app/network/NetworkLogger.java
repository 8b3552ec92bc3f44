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
    public static final NetworkLogger instance = new NetworkLogger();
    /**
     * Shared by nextRequestId and logRequest, both synchronized on the instance. Ids start at 0
     * and do not repeat when called through instance.
     */
    public static int requestCounter = 0;
    public static final Gson gson = new GsonBuilder().create();
    public static final int logLevel = 8;

    public final synchronized int nextRequestId() {
        int i = requestCounter;
        requestCounter = i + 1;
        return i;
    }

    public final String cookieHeader() {
        try {
            // the Koin lookup throws this without declaring it; this lets the catch below compile
            if (false) {
                throw (NoBeanDefFoundException) null;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("{Cookie: ");
            // Both beans come from the root scope. If either is missing, the result is an empty
            // string, not the braces.
            Object obj = getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(WebViewCookieJar.class), null, null);
            WebViewCookieJar webViewCookieJar = (WebViewCookieJar) obj;
            Object obj2 = getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
            sb.append(webViewCookieJar.getCookieForUrl(((Retrofit) obj2).baseUrl().toString()));
            sb.append(" }");
            return sb.toString();
        } catch (NoBeanDefFoundException unused) {
            return "";
        }
    }

    /**
     * Same Response-<id> tag as logResponse, so a failure pairs with its request.
     */
    public final void logException(int i, Throwable th) {
        String str = "Response-" + i;
        Log.e(str, "exception", th);
        FileLogger.Companion.logError(str, "exception", th);
    }

    public final synchronized int logRequest(String str, Object... objArr) {
        // Takes the next id the same way nextRequestId does. Callers pass it on to logResponse or
        // logException.
        int i = requestCounter;
        requestCounter = i + 1;
        StringBuilder sb = new StringBuilder();
        sb.append(str + "(");
        int length = objArr.length;
        int i2 = 0;
        while (i2 < length) {
            Object obj = objArr[i2];
            i2++;
            // A comma is added only once something follows "(". For example, "get" with 1 and 2
            // gives get(1,2).
            if (sb.toString().length() > str.length() + 1) {
                sb.append(",");
            }
            sb.append(obj);
        }
        sb.append(")");
        String sb2 = sb.toString();
        String str2 = "Request-" + i;
        Log.d(str2, sb2);
        FileLogger.Companion.logDebug(str2, sb2);
        return i;
    }

    public final <T> void logResponse(int i, Response<T> response) {
        StringBuilder sb = new StringBuilder();
        sb.append(response.code() + ": ");
        try {
            // nothing here declares this; this lets the catch below compile
            if (false) {
                throw (IOException) null;
            }
            // Success logs the body as JSON. Otherwise it logs the message and the error body's
            // string form.
            if (response.isSuccessful()) {
                sb.append(gson.toJson(response.body()));
            } else {
                sb.append(response.message() + " - " + response.errorBody());
            }
        } catch (IOException unused) {
        }
        String sb3 = sb.toString();
        String str = "Response-" + i;
        Log.d(str, sb3);
        FileLogger.Companion.logDebug(str, sb3);
    }

    public final String toJsonWithKey(String str, Map<String, ? extends Object> map) {
        try {
            // A null or empty key gives bare JSON. Key "user" with {a=1} gives user:{"a":1}. Any
            // failure returns an empty string.
            String json = str == null || str.length() == 0 ? gson.toJson(map) : str + ':' + gson.toJson(map);
            return json;
        } catch (Exception unused) {
            return "";
        }
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
