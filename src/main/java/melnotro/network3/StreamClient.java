/*
 * Builds the Retrofit-backed StreamApi for one live stream, choosing the base URL and the body
 * format from the stream's provider. The constructor maps the provider through WhenMappings to a
 * configuration key and calls useGsonConverter or useSimpleXmlConverter to fill retrofit. It then
 * creates streamApi from whatever retrofit holds at that moment. A null or unmapped provider, a
 * missing configuration or a missing URL leaves retrofit and streamApi null, so callers of
 * getStreamApi must handle null.
 */
package melnotro.network3;

import android.util.Log;

import cz.pelvalin.fortuna.model.live.stream.LiveStreamType;
import cz.pelvalin.fortuna.services.rest.api.StreamApi;

import app.cms.chat.ConfigurationHolder;
import app.config.AppConfiguration;
import app.livestream.LiveStreamBase;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public final class StreamClient {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public Retrofit retrofit;
    public final StreamApi streamApi;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public StreamClient(LiveStreamBase liveStream) {
        Intrinsics.checkNotNullParameter(liveStream, "liveStream");
        LiveStreamType provider = liveStream.getProvider();
        if (provider == null) {
            Log.wtf("StreamClient", "Wrong site");
        } else {
            // Branch numbers come from WhenMappings: 1 and 2 share the betradar URL, 3 is IMG, 4
            // LIVEBOX, 5 SPORTSMAN and 6 PERFORM, and 0 means unmapped.
            int i = WhenMappings.$EnumSwitchMapping$0[provider.ordinal()];
            if (i == 1 || i == 2) {
                AppConfiguration configuration = ConfigurationHolder.INSTANCE.getConfiguration();
                useGsonConverter(configuration != null ? configuration.getStreamUrl("betradar") : null);
            } else if (i == 3) {
                AppConfiguration configuration = ConfigurationHolder.INSTANCE.getConfiguration();
                useGsonConverter(configuration != null ? configuration.getStreamUrl("img") : null);
            } else if (i == 4) {
                AppConfiguration configuration = ConfigurationHolder.INSTANCE.getConfiguration();
                useGsonConverter(configuration != null ? configuration.getStreamUrl("lbx") : null);
            } else if (i == 5) {
                AppConfiguration configuration = ConfigurationHolder.INSTANCE.getConfiguration();
                useSimpleXmlConverter(configuration != null ? configuration.getStreamUrl("sportsman") : null);
            } else if (i == 6) {
                AppConfiguration configuration = ConfigurationHolder.INSTANCE.getConfiguration();
                useSimpleXmlConverter(configuration != null ? configuration.getStreamUrl("perform") : null);
            } else {
                Log.wtf("StreamClient", "Wrong site");
            }
        }
        Retrofit retrofit = this.retrofit;
        // Evaluated once, so later changes to the public retrofit field never replace streamApi.
        this.streamApi = retrofit != null ? (StreamApi) retrofit.create(StreamApi.class) : null;
    }

    public final Retrofit createRetrofit(String baseUrl, Converter.Factory factory, OkHttpClient client) {
        // A null URL skips building; Retrofit's builder rejects a base URL that does not end with
        // a slash, so the configured URLs must end that way.
        if (baseUrl != null) {
            return new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(factory).build();
        }
        return null;
    }

    public final void useGsonConverter(String baseUrl) {
        // Each call builds a fresh OkHttpClient with default settings.
        OkHttpClient client = new OkHttpClient.Builder().build();
        GsonConverterFactory factory = GsonConverterFactory.create();
        Intrinsics.checkNotNullExpressionValue(factory, "create()");
        this.retrofit = createRetrofit(baseUrl, factory, client);
    }

    public final void useSimpleXmlConverter(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().build();
        SimpleXmlConverterFactory factory = SimpleXmlConverterFactory.create();
        Intrinsics.checkNotNullExpressionValue(factory, "create()");
        this.retrofit = createRetrofit(baseUrl, factory, client);
    }

    public final StreamApi getStreamApi() {
        return this.streamApi;
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Indexed by ordinal, and each lookup is guarded so that a constant absent at run time
            // just leaves no entry; every slot left unset stays 0 and leads to the Wrong site log.
            int[] mapping = new int[LiveStreamType.values().length];
            try {
                mapping[LiveStreamType.BETRADAR.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[LiveStreamType.BETRADAR_AV.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[LiveStreamType.IMG.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[LiveStreamType.LIVEBOX.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[LiveStreamType.SPORTSMAN.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[LiveStreamType.PERFORM.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {
            }
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
