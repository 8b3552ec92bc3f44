package app.network2;

import android.content.Context;

import com.google.gson.JsonDeserializer;

import melnotro.m00.b;
import melnotro.m00.m;
import melnotro.m00.u;
import melnotro.m00.x;

import java.util.List;
import java.util.Map;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public interface NetworkFactory {
    /**
     * Several durations, flags and strings share a type and are passed by position. Swapping two
     * of them still compiles, so keep the argument order the same in implementations and callers.
     */
    x createClient(Context context, List<String> values, String firstText, String secondText, String thirdText, long firstDuration, long secondDuration, long thirdDuration, boolean firstFlag, boolean secondFlag, m store, List<? extends u> firstChain, List<? extends u> secondChain, b handler);

    Retrofit createRetrofit(x client, String baseUrl, Map<Class<?>, ? extends JsonDeserializer<?>> deserializers, List<? extends Converter.Factory> converterFactories, List<? extends CallAdapter.Factory> callAdapterFactories);
}
