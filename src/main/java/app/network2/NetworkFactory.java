/*
 * Declares two builder methods for the networking stack. The first assembles an OkHttpClient from
 * a context, string settings, three durations, two flags, a cookie jar, two interceptor lists and
 * an authenticator. The second builds a Retrofit instance over a given client and base URL, using
 * per-class Gson deserializers, converter factories and call adapter factories.
 */
package app.network2;

import android.content.Context;

import com.google.gson.JsonDeserializer;

import okhttp3.Authenticator;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.List;
import java.util.Map;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public interface NetworkFactory {
    OkHttpClient createClient(Context context, List<String> values, String firstText, String secondText, String thirdText, long firstDuration, long secondDuration, long thirdDuration, boolean firstFlag, boolean secondFlag, CookieJar store, List<? extends Interceptor> firstChain, List<? extends Interceptor> secondChain, Authenticator handler);

    Retrofit createRetrofit(OkHttpClient client, String baseUrl, Map<Class<?>, ? extends JsonDeserializer<?>> deserializers, List<? extends Converter.Factory> converterFactories, List<? extends CallAdapter.Factory> callAdapterFactories);
}
